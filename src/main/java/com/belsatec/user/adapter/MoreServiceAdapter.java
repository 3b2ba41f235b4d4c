/*
 * Shows service groups, each with a title and a vertical list of toggleable service rows built
 * fresh on every bind. Selection lives in each GoodsBean's select flag, not in the adapter. After
 * any change the full current selection is collected across all groups and passed to the listener.
 * A tap enforces a limit of three selected services and keeps two named services from being
 * selected together.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetShopServicesModel;
import com.belsatec.user.ui.dialogs.CCXToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多服务: 每组一个标题和若干可勾选的服务, 每次变动报告全部已选服务
 */
public class MoreServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetShopServicesModel.MoreGoodsBean> mList;
    private Context mContext;
    private OnSelectDataListener mListener;

    public interface OnSelectDataListener {
        void onSelectData(List<NetShopServicesModel.GoodsBean> selectGoodsBeans);
    }

    public MoreServiceAdapter(List<NetShopServicesModel.MoreGoodsBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * 设置时即报告已勾选的服务, 未改动直接确认也能带回
     */
    public void setSelectDataListener(OnSelectDataListener listener) {
        mListener = listener;
        report();
    }

    /**
     * Builds a new list on each call by walking all groups in order, so it reflects the flags at
     * that moment. Every group's getChildren must be non-null.
     */
    private List<NetShopServicesModel.GoodsBean> selected() {
        List<NetShopServicesModel.GoodsBean> select = new ArrayList<>();
        for (NetShopServicesModel.MoreGoodsBean group : mList) {
            for (NetShopServicesModel.GoodsBean bean : group.getChildren()) {
                if (bean.isSelect()) {
                    select.add(bean);
                }
            }
        }
        return select;
    }

    /**
     * Does nothing until a listener is set. setSelectDataListener calls this once so the initial
     * selection is delivered.
     */
    private void report() {
        if (mListener != null) {
            mListener.onSelectData(selected());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_more_service_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NetShopServicesModel.MoreGoodsBean group = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_group_name)).setText(group.getName());
        LinearLayout children = holder.itemView.findViewById(R.id.ll_children);
        // A recycled holder still holds the rows of the group it showed before. Without this
        // clear, rows from different groups would pile up.
        children.removeAllViews();
        for (final NetShopServicesModel.GoodsBean bean : group.getChildren()) {
            // Inflating with attachToRoot false keeps the layout params of the container, and
            // addView then attaches the row.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_project_adapter, children, false);
            ((TextView) row.findViewById(R.id.tv_project_name)).setText(bean.getProject_name());
            ((TextView) row.findViewById(R.id.tv_project_price)).setText("¥" + bean.getShop_price());
            row.setSelected(bean.isSelect());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cap blocks only new selections, so deselecting always works. For
                    // example, with 3 services selected, tapping a fourth shows the toast and
                    // changes nothing. This check runs before the exclusion step, so it counts a
                    // counterpart that would have been cleared.
                    if (!bean.isSelect() && selected().size() >= 3) {
                        CCXToast.getCCXToast(mContext).showToast("一次最多只能选3个服务");
                        return;
                    }
                    // The flag is toggled before the exclusion loop, so that loop sees the new
                    // state.
                    bean.setSelect(!bean.isSelect());
                    // 精洗与极致精洗互斥
                    String other = "精洗".equals(bean.getProject_name()) ? "极致精洗" : "极致精洗".equals(bean.getProject_name()) ? "精洗" : null;
                    // This iterates a snapshot from selected(), so clearing a flag inside the loop
                    // does not change the list being walked. It clears only when the tapped
                    // service has just been selected. For example, selecting 精洗 while 极致精洗 is
                    // selected unselects 极致精洗, and the count stays the same.
                    for (NetShopServicesModel.GoodsBean goods : selected()) {
                        if (bean.isSelect() && goods.getProject_name().equals(other)) {
                            goods.setSelect(false);
                        }
                    }
                    // Rebinds all groups, because the cleared counterpart may sit in another
                    // group's rows.
                    notifyDataSetChanged();
                    report();
                }
            });
            children.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, because unlike the other adapters there is no null check here.
        return mList.size();
    }
}
