/*
 * Customer feedback screen with two tap targets. The feedback entry opens SystemCallbackActivity
 * for logged-in users and LoginActivity for everyone else. The call entry asks for confirmation in
 * a TipDialog before passing a fixed number to SystemUtils.startDta.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.utils.SystemUtils;

public class OnlineSystemActivity extends BaseActivity {
    /**
     * Created on the first call tap and reused after that.
     */
    private TipDialog mTipDialog;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("客服反馈");
    }

    @OnClick({R.id.ll_call_back, R.id.ll_call})
    public void onTextClick(View v) {
        switch (v.getId()) {
            case R.id.ll_call_back:
                // A user who is not logged in is sent to login, and the feedback screen does not
                // open.
                if (!isLoginBase()) {
                    startAct(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startAct(new Intent(mContext, SystemCallbackActivity.class));
                break;
            case R.id.ll_call:
                initCall("400-000-0000");
                break;
        }
    }

    private void initCall(final String phone) {
        // The listener captures phone from the first call, and later calls reuse it. So a
        // different number would still pass the first one to startDta, and only the prompt text
        // would change.
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setRight(true, "去拨打");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    mTipDialog.dismiss();
                    // The dialog is dismissed either way, and only a confirm with isOk true goes
                    // on to startDta.
                    if (isOk) {
                        SystemUtils.startDta(mContext, phone);
                    }
                }
            });
        }
        mTipDialog.showTip("是否拨打电话 " + phone);
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_online_system;
    }
}
