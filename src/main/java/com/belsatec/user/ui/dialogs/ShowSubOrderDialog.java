package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetOrdersModel;

import java.util.List;

/**
 * 追加订单: 单号, 追加的服务及价格, 实付金额
 */
public class ShowSubOrderDialog extends Dialog {
    private LinearLayout mList;

    public ShowSubOrderDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_show_list);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("追加订单");
        mList = findViewById(R.id.ll_dialog_list);
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDetail(List<NetOrdersModel.SubOrderDetail> details, NetOrdersModel.SubOrderBean subOrder) {
        mList.removeAllViews();
        if (subOrder != null) {
            ShowOrderDetailDialog.addRow(mList, "订单号", subOrder.getOrder_sn());
        }
        if (details != null) {
            for (NetOrdersModel.SubOrderDetail detail : details) {
                ShowOrderDetailDialog.addRow(mList, detail.getProject_name(), "¥" + detail.getPrice());
            }
        }
        if (subOrder != null) {
            ShowOrderDetailDialog.addRow(mList, "实付", "¥" + subOrder.getPay_amount());
        }
        show();
    }
}
