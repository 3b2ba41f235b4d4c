/*
 * Drives a pay-password change screen made of three panels. The first panel (ll_flag) asks whether
 * the user remembers the old password. text_r switches to the remember panel (ll_flag2) and
 * text_no_r to the verification-code panel (ll_flag3); each also shows the OK button and the
 * text_change link. The isRember flag records which panel is showing. It decides what text_change
 * does: leave the remember panel, or show a dialog with troubleshooting tips for a verification
 * code that didn't arrive.
 */
package com.belsatec.user.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.ui.dialogs.TipDialog;

public class EditPayPWDActivity extends BaseActivity {
    /**
     * True only while the remember panel is showing. It starts false and is set false again by
     * text_no_r and by leaving the remember panel through text_change.
     */
    private boolean isRember = false;
    @BindView(R.id.text_change)
    TextView text_change;//按钮：更换来取码方式；

    /**
     * Created on the first text_change tap outside the remember panel, then reused for every later
     * tap.
     */
    private TipDialog mTipDialog;

    @BindView(R.id.text_ok)
    TextView mTextViewOk;
    @BindView(R.id.ll_flag)
    LinearLayout mLinearLayoutFirst;
    @BindView(R.id.ll_flag2)
    LinearLayout mLinearLayoutRemeber;
    @BindView(R.id.ll_flag3)
    LinearLayout mLinearLayoutNoRemeber;


    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.base_color);
        setImageViewBack(true);
        setTextViewContent("修改支付密码");
    }

    /**
     * One handler for three views, chosen by view id. The binding class wires these ids to this
     * method.
     */
    @OnClick({R.id.text_change, R.id.text_no_r, R.id.text_r})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_change:
                // Outside the remember panel, text_change only shows help and changes no panel.
                if (!isRember) {
                    if (mTipDialog == null) {
                        mTipDialog = new TipDialog(mContext);
                        mTipDialog.setLeft(true, "取消");
                        mTipDialog.setRight(true, "我知道了");
                        mTipDialog.setContext(false);
                        // Both dialog buttons lead here, and whichever is pressed the dialog just
                        // closes.
                        mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                            @Override
                            public void onClickTextBySelect(boolean isYes) {
                                mTipDialog.disMsg();
                            }
                        });
                    }
                    // The tip text lists three causes for a missing code, separated by newline
                    // characters.
                    mTipDialog.showTip("1.请检查是否是安全软件拦截短信\n2.手机是否欠费\n3.当前手机通讯是否保持通畅");
                } else {
                    //换一种方式；
                    isRember = false;
                    mLinearLayoutRemeber.setVisibility(View.GONE);
                    mLinearLayoutNoRemeber.setVisibility(View.VISIBLE);
                    text_change.setText("收不到验证码？");

                }
                break;
            //记得原密码
            case R.id.text_r:
                // Hides the question panel and reveals the OK button and text_change, which this
                // branch and text_no_r's both set visible.
                isRember = true;
                mLinearLayoutFirst.setVisibility(View.GONE);
                mLinearLayoutRemeber.setVisibility(View.VISIBLE);
                mTextViewOk.setVisibility(View.VISIBLE);
                text_change.setVisibility(View.VISIBLE);
                text_change.setText("换个方式修改密码");

                break;
            //不记得原密码
            case R.id.text_no_r:
                isRember = false;
                mLinearLayoutFirst.setVisibility(View.GONE);
                mLinearLayoutNoRemeber.setVisibility(View.VISIBLE);
                mTextViewOk.setVisibility(View.VISIBLE);
                text_change.setVisibility(View.VISIBLE);
                text_change.setText("收不到验证码？");
                break;
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_edit_pay_pwd;
    }

    /**
     * Shows only a success message. It reads no input and sends no request.
     */
    public void onSubmit(View view) {
        showMsg("修改成功");
    }
}
