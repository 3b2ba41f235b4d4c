/*
 * Shows an "about us" screen where four tappable items copy contact details or offer to open an
 * outside app. Taps on the web address, phone number and QQ number copy a string to the clipboard
 * and show a toast. The web and phone taps, and the QR code tap, also raise a confirmation dialog.
 * One TipDialog is built on first use and reused, and its listener reads the shared field type
 * when the user confirms. So the last tap decides whether confirming opens the site, dials the
 * number or starts WeChat.
 */
package com.belsatec.user.ui.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.ui.dialogs.ShowDownApkDialog;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.utils.SystemUtils;

public class AboutMineActivity extends BaseActivity
{
    /**
     * Single confirmation dialog shared by every case; it is null until showTips first runs, so
     * its listener is registered exactly once.
     */
    private TipDialog mTipDialog;

    private ClipboardManager myClipboard;
    /**
     * Chooses what confirming the dialog does: 1 opens the site, 2 dials, 4 starts WeChat. The QQ
     * tap sets 3, which the listener has no branch for. It is read when the button is pressed, not
     * when the dialog is built.
     */
    private int type = 1;
    @Override
    public int getActivityBG(){
        return R.color.text_split;
    }

    /**
     * Each case overwrites type before the dialog is shown, so the dialog always acts on the item
     * tapped last.
     */
    @OnClick({R.id.text_copy_web,R.id.text_copy_call, R.id.text_copy_qq,  R.id.ll_qrcode})
    public void textClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_qrcode:
                // Created on the first QR code tap and kept for later taps.
                if (mShowDownApkDialog == null)
                    mShowDownApkDialog = new ShowDownApkDialog(mContext);
                type = 4;
                // Call this before showQrcode: on the first tap it creates mTipDialog, which is
                // passed on the next line. With shownByCaller true, showTips only sets the button label
                // and leaves showing the dialog to the caller.
                showTips("打开微信", "是否打开微信关注公众号?",true);
                mShowDownApkDialog.showQrcode("http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID",mTipDialog);
                break;
            case R.id.text_copy_web:
                myClipboard.setPrimaryClip(ClipData.newPlainText("text", "http://www.shop.example/"));
                showMsg("复制成功");
                type = 1;
                showTips("去打开", "是否去打开示例商城官网?",false);
                break;
            case R.id.text_copy_call:
                myClipboard.setPrimaryClip(ClipData.newPlainText("text", "400-0000-000"));
                showMsg("复制成功");
                type = 2;
                showTips("去拨打", "是否去拨打电话400-0000-000?",false);
                break;
            case R.id.text_copy_qq:
                myClipboard.setPrimaryClip(ClipData.newPlainText("text", "123456"));
                showMsg("复制成功");
                // No dialog follows this copy, so type 3 only matters if an open dialog is later
                // confirmed.
                type = 3;
                break;

        }
    }

    /**
     * Stays null until the first QR code tap creates it.
     */
    private ShowDownApkDialog mShowDownApkDialog;
    /**
     * Builds the dialog on the first call only, then updates the confirm label on every call. When
     * shownByCaller is true, message is not shown, because the caller displays mTipDialog itself.
     */
    private void showTips(String buttonText, String message,boolean shownByCaller)
    {
        if (null == mTipDialog)
        {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener()
            {
                @Override
                public void onClickTextBySelect(boolean isOk)
                {
                    // The dialog is dismissed before acting, for both confirm and cancel.
                    mTipDialog.dismiss();
                    if (isOk)
                    {
                        // type is read here at confirm time. For example, tapping the web item and
                        // then the QR code leaves 4, so confirming starts WeChat.
                        if(type == 1){
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://www.shop.example/");
                            intent.setData(content_url);
                            startActivity(intent);
                        }else if(type == 2){
                            SystemUtils.startDta(mContext, "400-0000-000");
                        }else if(type ==4){
                            SystemUtils.stat_wx(mContext);
                        }
                    }
                }
            });
        }
        mTipDialog.setRight(true, buttonText);
        if (!shownByCaller)
            mTipDialog.showTip(message);
    }

    @Override
    public void initView() {
        // textClick writes to this clipboard in three of its cases, so initView must run before
        // any tap is handled.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("关于我们");

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_about_mine;
    }
}
