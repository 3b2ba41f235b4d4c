/*
 * A general prompt dialog with a message, optional left and right buttons, and a download progress
 * mode. Callers configure it with setLeft, setRight, setContext or setPro_text, then either show
 * it with showTip or feed it progress through update. Button taps are only forwarded to
 * ISelectListener and never close the dialog, so the caller has to call disMsg. showTip switches
 * to the message view and setPro_text switches to the progress view.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsatec.user.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * description: 提示
 */

public class TipDialog extends Dialog implements View.OnClickListener {
    private TextView mTextViewOk;
    private TextView text_total;
    private TextView mTextViewCancel;
    private TextView mTextViewContent;
    private View mView;
    private Context mContext;
    /**
     * Receives false for the cancel button and true for any other clicked view.
     */
    private ISelectListener mISelectPicListener;
    private LinearLayout ll_pro;
    ProgressBar pro_text;

    public void setISelectPicListener(ISelectListener ISelectPicListener) {
        this.mISelectPicListener = ISelectPicListener;
    }

    /**
     * Shows or hides the divider mView together with the left button. Because of the "" + msg
     * concatenation, a null msg is displayed as the text null.
     */
    public void setLeft(boolean isShow, String msg) {
        if (mTextViewCancel != null) {
            mTextViewCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mView.setVisibility(!isShow ? View.GONE : View.VISIBLE);
            mTextViewCancel.setText("" + msg);
        }
    }

    public void setRight(boolean isShow, String msg) {
        if (mTextViewOk != null) {
            mTextViewOk.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mTextViewOk.setText("" + msg);
        }
    }

    /**
     * Chooses centred or left-aligned message text.
     */
    public void setContext(boolean isCen) {
        mTextViewContent.setGravity(isCen ? Gravity.CENTER : Gravity.LEFT);
    }

    /**
     * Switches to the progress row and stops back-press and outside-touch cancelling. With isForce
     * both buttons are hidden, so only code can close the dialog. Otherwise the right button stays
     * visible with a download-in-background label for the listener to act on.
     */
    public void setPro_text(boolean isForce) {
        ll_pro.setVisibility(View.VISIBLE);
        mTextViewContent.setVisibility(View.GONE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (isForce) {
            mTextViewCancel.setVisibility(View.GONE);
            mTextViewOk.setVisibility(View.GONE);
        } else {
            mTextViewCancel.setVisibility(View.GONE);
            mTextViewOk.setText("后台下载");
        }
    }

    /**
     * Shows the percentage and bar progress. For example, total 2000 and downloaded 500 show 25%. The
     * division is in float, so a total of 0 does not throw.
     */
    public void update(int total, int downloaded) {
        float progress = 1.0f * downloaded / total;
        // The cast truncates, so 1999 of 2000 shows 99%, and the text only reaches 100% once
        // downloaded equals total.
        int percent = (int) (progress * 100);
        text_total.setText(percent + "%");
        // The bar takes the raw counts as max and progress rather than the computed percentage.
        pro_text.setMax(total);
        pro_text.setProgress(downloaded);
    }

    /**
     * Both buttons are wired to onClick here, before any setter runs. The window is full width,
     * with its height following the content.
     */
    public TipDialog(Context context) {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_tip_dialog_layout, null, false);
        mTextViewOk = contentView.findViewById(R.id.text_ok);
        ll_pro = contentView.findViewById(R.id.ll_pro);
        pro_text = contentView.findViewById(R.id.pro_text);
        text_total = contentView.findViewById(R.id.text_total);
        mTextViewCancel = contentView.findViewById(R.id.text_cancel);
        mTextViewContent = contentView.findViewById(R.id.text_t);
        mView = contentView.findViewById(R.id.v_l);
        mTextViewOk.setOnClickListener(this);
        mTextViewCancel.setOnClickListener(this);
        AutoUtils.autoSize(contentView);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); // 背景透明
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    public void disMsg() {
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps do nothing at all, not even dismiss the dialog.
        if (mISelectPicListener != null) {
            if (v.getId() == R.id.text_cancel) {
                mISelectPicListener.onClickTextBySelect(false);
            } else {
                mISelectPicListener.onClickTextBySelect(true);
            }
        }
    }

    /**
     * Restores the message view hidden by setPro_text, but leaves unchanged the cancelable flags
     * that setPro_text cleared.
     */
    public void showTip(String msg) {
        mTextViewContent.setVisibility(View.VISIBLE);
        ll_pro.setVisibility(View.GONE);
        mTextViewContent.setText("" + msg);
        show();
    }

    /**
     * Works like the String version, but passes msg to setText as-is instead of concatenating it
     * with "".
     */
    public void showTip(Spanned msg) {
        mTextViewContent.setVisibility(View.VISIBLE);
        ll_pro.setVisibility(View.GONE);
        mTextViewContent.setText(msg);
        show();
    }

    public interface ISelectListener {
        void onClickTextBySelect(boolean isOk);
    }
}
