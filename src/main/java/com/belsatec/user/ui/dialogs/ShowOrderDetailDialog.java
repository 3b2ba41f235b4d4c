/*
 * Lists an order's progress in a titled dialog, one row per step with its description and creation
 * time; the OK button dismisses it. The package-private constructor and addRow let subclasses
 * reuse the same layout with another title and other rows.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetOrdersModel;

import java.util.List;

/**
 * 订单进度: 每个流程一行(说明, 时间)
 */
public class ShowOrderDetailDialog extends Dialog {
    LinearLayout mList;

    public ShowOrderDetailDialog(Context context) {
        this(context, "订单进度");
    }

    /**
     * Used by subclasses to replace the default title. The layout must contain tv_dialog_title,
     * ll_dialog_list and tv_dialog_ok.
     */
    ShowOrderDetailDialog(Context context, String title) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_show_list);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        mList = findViewById(R.id.ll_dialog_list);
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    static void addRow(LinearLayout list, String left, String right) {
        // Inflated against the list without attaching, so the row gets the list's layout params
        // before addView.
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_dialog_row, list, false);
        ((TextView) row.findViewById(R.id.tv_row_left)).setText(left);
        ((TextView) row.findViewById(R.id.tv_row_right)).setText(right);
        list.addView(row);
    }

    public void showDetail(List<NetOrdersModel.FlowsBean> flows) {
        // Clearing first keeps repeated calls from stacking rows. A null list shows an empty
        // dialog.
        mList.removeAllViews();
        if (flows != null) {
            for (NetOrdersModel.FlowsBean flow : flows) {
                addRow(mList, flow.getDesc(), flow.getCreated_at());
            }
        }
        show();
    }
}
