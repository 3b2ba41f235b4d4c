/*
 * Shows an update notice whose body is HTML text, with a cancel button and a confirm button.
 * Callers construct the dialog, call build with the text and with whether the update is forced,
 * attach a listener with setOnChooseListener, and then show it. build and setOnChooseListener
 * return the dialog so these calls can be chained. ButterKnife fills the view fields through the
 * binding class, and taps on either button reach onViewClicked.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsatec.user.R;

public class VersionDialog extends Dialog {
    private Context mContext;
    private OnChooseListener mOnChooseListener;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_start)
    TextView mTxtStart;
    @BindView(R.id.txt_cancel)
    TextView mTxtCancel;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    public VersionDialog(Context context) {
        this(context, 0);
        mContext = context;
    }

    /**
     * ButterKnife.bind fills the fields from the inflated view, so it must run before build
     * touches mTxtStart. Touches outside the dialog never cancel it.
     */
    public VersionDialog(Context context, int themeResId) {
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_version, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        p.width = (int) (dm.widthPixels * 0.80); // 宽度为屏幕80%
        dialogWindow.setAttributes(p);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Null or empty text keeps the layout's own body text. A forced update hides cancel and its
     * divider and also blocks the back key, which leaves confirm as the only way out.
     */
    public VersionDialog build(String contentText, boolean isUpdate) {
        if (!TextUtils.isEmpty(contentText)) {
            mTxtStart.setText(Html.fromHtml(contentText));
        }
        if (isUpdate) {
            mTxtCancel.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
        }
        return this;
    }

    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                this.dismiss();
                break;
            case R.id.txt_confirm:
                if (mOnChooseListener != null) {
                    mOnChooseListener.onChooseResult(true);
                }
                this.dismiss();
                break;
        }
    }

    public VersionDialog setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
        return this;
    }


    public interface OnChooseListener {
        void onChooseResult(boolean isChoose);
    }
}
