/*
 * Reuses the order-detail dialog layout under another title to list an added order's number, each
 * service with its price, and the paid amount.
 */
package com.belsatec.user.ui.dialogs;

import android.content.Context;

import com.belsatec.user.model.NetOrdersModel;

import java.util.List;

/**
 * 追加订单: 单号, 追加的服务及价格, 实付金额
 */
public class ShowSubOrderDialog extends ShowOrderDetailDialog {
    public ShowSubOrderDialog(Context context) {
        super(context, "追加订单");
    }

    /**
     * Overloads the parent's showDetail rather than overriding it. For two services priced 10 and
     * 5 with a payment of 15, the rows read: order number, ¥10, ¥5, ¥15. A null subOrder drops the
     * first and last rows.
     */
    public void showDetail(List<NetOrdersModel.SubOrderDetail> details, NetOrdersModel.SubOrderBean subOrder) {
        mList.removeAllViews();
        if (subOrder != null) {
            addRow(mList, "订单号", subOrder.getOrder_sn());
        }
        if (details != null) {
            for (NetOrdersModel.SubOrderDetail detail : details) {
                addRow(mList, detail.getProject_name(), "¥" + detail.getPrice());
            }
        }
        if (subOrder != null) {
            addRow(mList, "实付", "¥" + subOrder.getPay_amount());
        }
        show();
    }
}
