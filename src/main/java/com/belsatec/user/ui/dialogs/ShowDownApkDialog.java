/*
 * Displays a QR code built from a URL with the app logo, and when OK is tapped writes that bitmap
 * to external storage as a JPEG. showQrcode has to run first: it creates mBitmap, stores the
 * TipDialog to chain to and shows the dialog. The OK handler then saves the image, reports the
 * result through the hosting BaseActivity and dismisses.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * description: 下载APK二维码
 */

public class ShowDownApkDialog extends Dialog {
    private Bitmap mBitmap;
    private Context mContext;
    private ImageView mImageView;
    /**
     * Optional follow-up prompt set by showQrcode; it is skipped when null.
     */
    private TipDialog mTipDialog;

    public ShowDownApkDialog(Context context) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_show_qrcode_dialog, null, false);
        mImageView = contentView.findViewById(R.id.dialog_show_qrcode);
        TextView textViewOk = contentView.findViewById(R.id.text_ok);
        AutoUtils.autoSize(contentView);
        setContentView(contentView);
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each save gets a new name from currentTimeMillis under an images folder,
                    // created if missing, so earlier files are not overwritten.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/images/";//保存的地址
                    File root = new File(path);
                    if (root != null) {
                        if (!root.exists()) {
                            root.mkdirs();
                        }
                        path = path + System.currentTimeMillis() + ".jpg";//保存文件的全名
                        FileOutputStream out = new FileOutputStream(path);
                        // Saves as JPEG at quality 70. compress returns false on failure, and that
                        // result is turned into an IOException so the catch reports it like any
                        // other error.
                        boolean saved = mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                        out.close();
                        if (!saved) {
                            throw new IOException("compress failed");
                        }
                        ((BaseActivity) mContext).showMsg("保存成功");
                        if (mTipDialog != null) {
                            mTipDialog.showTip("是否打开微信关注公众号?");
                        }
                    }
                } catch (Throwable e) {
                    ((BaseActivity) mContext).showMsg("保存失败");
                }
                // Runs after both the success path and the catch, so the dialog closes after an OK
                // tap whatever the save result.
                dismiss();
            }
        });
    }

    public void showQrcode(String url, TipDialog tipDialog) {
        this.mTipDialog = tipDialog;
        // The bitmap is sized by AutoUtils from 344 design units in each direction, with the
        // decoded pic_app_logo passed in as the logo.
        mBitmap = CodeUtils.createImage(url, AutoUtils.getPercentWidthSize(344), AutoUtils.getPercentHeightSize(344), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pic_app_logo));
        mImageView.setImageBitmap(mBitmap);
        show();
    }
}
