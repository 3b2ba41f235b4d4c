/*
 * Confirms a points exchange by showing the goods' name in the title and its image, with an OK
 * button that dismisses the dialog.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetShopGoodsModel;
import com.belsatec.user.utils.GlideUtils;

/**
 * 积分兑换成功: 商品图片和名称
 */
public class ShowShopGoodsDialog extends Dialog {

    public ShowShopGoodsDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_show_image);
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setShow(NetShopGoodsModel model) {
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("兑换成功：" + model.getName());
        GlideUtils.loadWithDefult(model.getImage(), findViewById(R.id.iv_dialog_image));
        show();
    }
}
