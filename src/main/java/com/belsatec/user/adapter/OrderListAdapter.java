/*
 * Binds order records to a swipeable list built on BaseSwipeAdapter, which calls generateView to
 * inflate a row and fillValues to fill it. The index field picks both the layout and what each row
 * shows. Values 0 and 1 use the first layout with different buttons, and 2 uses the second layout
 * with report and comment actions. Every clickable view carries its position and its row as tags
 * and sends taps to this adapter's onClick, which forwards them to the OnClickText listener.
 * Swiping is turned off when the adapter is built in select mode.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.belsatec.user.R;
import com.belsatec.user.model.NetOrdersModel;
import com.belsatec.user.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderListAdapter extends BaseSwipeAdapter implements View.OnClickListener {

    List<NetOrdersModel.DataBean> mMainOrderListModels;
    private Context mContext;
    private boolean isSelect = false;
    /**
     * Selects the list variant and is read on every bind. Rows already on screen keep their old
     * look after setIndex until they are bound again.
     */
    private int index = 0;

    public OrderListAdapter(List<NetOrdersModel.DataBean> mainOrderListModels, Context context, boolean select) {
        mMainOrderListModels = mainOrderListModels;
        mContext = context;
        isSelect = select;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, decided by index alone: 2 gives type 1 and any other value
        // gives type 0. For example, index 1 gives type 0 and the first layout.
        return index == 2 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two types makes the list keep separate recycled views for the two layouts, so
        // a view inflated for one layout is not filled as the other.
        return 2;
    }

    private OnClickText mBankListModelAdapterClickListener;

    public void setBankListModelAdapterClickListener(OnClickText bankListModelAdapterClickListener) {
        mBankListModelAdapterClickListener = bankListModelAdapterClickListener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup viewGroup) {
        View v;
        if (getItemViewType(position) == 0) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_order_list_adapter, viewGroup, false);
        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_order_success_list_dapter2, viewGroup, false);
        }

        final SwipeLayout swipeLayout = v.findViewById(getSwipeLayoutResourceId(position));
        // In select mode the row cannot be swiped open. setClickToClose lets a tap on an open row
        // close it.
        swipeLayout.setSwipeEnabled(!isSelect);
        swipeLayout.setClickToClose(true);
        // AutoUtils.autoSize runs only here, when a view is first inflated, not on each bind in
        // fillValues.
        AutoUtils.autoSize(v);
        return v;
    }


    @Override
    public void fillValues(int position, View view) {
        if (getItemViewType(position) == 0) {
            LinearLayout ll_item = view.findViewById(R.id.ll_item);
            TextView text_cancel = view.findViewById(R.id.text_cancel);
            TextView text_pay = view.findViewById(R.id.text_pay);
            TextView text_cact = view.findViewById(R.id.text_cancelbymoney);
            TextView text_detail = view.findViewById(R.id.text_z);
            // Sets the first visibility of the four buttons for index 0 or 1. The visibility of
            // text_cact is decided again further down from the order's key data. The value set
            // here survives only where that later code leaves it alone, which is the branch with
            // no cabinet info.
            if (index == 0) {
                text_cancel.setVisibility(View.VISIBLE);
                text_pay.setVisibility(View.VISIBLE);
                text_cact.setVisibility(View.GONE);
                text_detail.setVisibility(View.GONE);
            } else if (index == 1) {
                text_cancel.setVisibility(View.GONE);
                text_pay.setVisibility(View.GONE);
                text_cact.setVisibility(View.VISIBLE);
                text_detail.setVisibility(View.VISIBLE);
            }
            // Positions are stored as tags so onClick can look up the order, the row under the swipe key.
            ll_item.setTag(position);
            text_cancel.setTag(position);
            text_pay.setTag(position);
            text_cact.setTag(position);
            text_detail.setTag(position);
            ll_item.setTag(R.id.swipe, view);
            text_cancel.setTag(R.id.swipe, view);
            text_pay.setTag(R.id.swipe, view);
            text_cact.setTag(R.id.swipe, view);
            text_detail.setTag(R.id.swipe, view);
            ll_item.setOnClickListener(this);
            text_cancel.setOnClickListener(this);
            text_pay.setOnClickListener(this);
            text_cact.setOnClickListener(this);
            text_detail.setOnClickListener(this);

            NetOrdersModel.DataBean item = getItem(position);
            NetOrdersModel.CleanOrderBean cleanOrder = item.getClean_order();
            // A missing clean order, shop or state reads as empty, so a recycled row keeps none of
            // the previous order's details.
            if (cleanOrder == null) cleanOrder = new NetOrdersModel.CleanOrderBean();
            NetOrdersModel.ShopBean shop = cleanOrder.getShop();
            if (shop == null) shop = new NetOrdersModel.ShopBean();
            NetOrdersModel.DataBean.StateBean stateBean = item.getService_state_fm();
            if (stateBean == null) stateBean = new NetOrdersModel.DataBean.StateBean();
            TextView text_main = view.findViewById(R.id.text_main);
            TextView text_type = view.findViewById(R.id.text_type);
            TextView text_tips = view.findViewById(R.id.text_tips);
            TextView text_shop = view.findViewById(R.id.text_shop);
            TextView text_time = view.findViewById(R.id.text_time);
            LinearLayout ll_root = view.findViewById(R.id.ll_root);
            ImageView text_more = view.findViewById(R.id.text_more);


            // Both the detail block and the arrow icon are set in each case, so a recycled row
            // follows its own order's expanded state.
            if (item.isIs_show_more()) {
                ll_root.setVisibility(View.VISIBLE);
                text_more.setImageResource(R.drawable.ic_order_tops);
            } else {
                ll_root.setVisibility(View.GONE);
                text_more.setImageResource(R.drawable.ic_order_bots);
            }

            TextView text_nums = view.findViewById(R.id.text_nums);
            TextView text_mobi = view.findViewById(R.id.text_mobi);
            TextView text_park = view.findViewById(R.id.text_park);
            TextView text_keys = view.findViewById(R.id.text_keys);
            TextView text_code = view.findViewById(R.id.text_code);
            TextView text_sums = view.findViewById(R.id.text_sums);
            text_main.setText(item.getDesc());
            text_shop.setText(shop.getShop_name());
            text_time.setText(item.getCreated_at());
            text_nums.setText(cleanOrder.getPlate_number());
            text_mobi.setText("用户名：" + cleanOrder.getMobile());
            text_park.setText("停车位：" + cleanOrder.getParking_space());
            text_sums.setText("¥" + item.getOrder_amount());


            // With index 0 the status line is a fixed label in the warning color. Otherwise it
            // shows the order's state description in the success color.
            if (index == 0) {
                text_tips.setText("待支付");
                text_tips.setTextColor(ContextCompat.getColor(mContext, R.color.color_warning));
            } else {
                text_tips.setText(stateBean.getState_desc());
                text_tips.setTextColor(ContextCompat.getColor(mContext, R.color.color_success));
            }

            // A not_key equal to "0" takes the key-cabinet path with the first type icon. Any
            // other value takes the key-space path with the second icon.
            if (StringUtils.isEqual(item.getNot_key(), "0")) {
                text_type.setBackgroundResource(R.drawable.ic_order_res0);
                NetOrdersModel.KeyBean cabinetInfo = item.getCabinet_info();
                // Without cabinet info the cabinet line is hidden, and the save code appears only
                // when show_savecode is non-zero. This branch does not touch text_cact.
                if (cabinetInfo == null) {
                    text_keys.setVisibility(View.GONE);
                    if (stateBean.getShow_savecode() == 0) {
                        text_code.setVisibility(View.GONE);
                    } else {
                        text_code.setVisibility(View.VISIBLE);
                        text_code.setText("存钥码：" + item.getUser_savecode());
                    }
                } else {
                    text_keys.setVisibility(View.VISIBLE);
                    text_keys.setText("钥匙柜：" + cabinetInfo.getAddr());
                    // With a cabinet the code line is always visible. It shows the pick code when
                    // show_pickcode is 1 and a fixed placeholder text otherwise.
                    if (stateBean.getShow_pickcode() == 1) {
                        text_code.setVisibility(View.VISIBLE);
                        text_code.setText("取钥码：" + cabinetInfo.getUser_pickcode());
                    } else {
                        text_code.setVisibility(View.VISIBLE);
                        text_code.setText("取钥码：技师完成服务后可见");
                    }
                    // The cancel-by-money button needs both can_cancel equal to 1 and index 1. For
                    // example, can_cancel 1 under index 0 hides it.
                    if (stateBean.getCan_cancel() == 1 && index == 1) {
                        text_cact.setVisibility(View.VISIBLE);
                    } else {
                        text_cact.setVisibility(View.GONE);
                    }
                }
            } else {

                text_type.setBackgroundResource(R.drawable.ic_order_res1);

                // The key address and check code lines each show only when StringUtils.isNull does
                // not report the value. Otherwise the line is hidden.
                if (StringUtils.isNull(cleanOrder.getKey_space())) {
                    text_keys.setVisibility(View.GONE);
                } else {
                    text_keys.setVisibility(View.VISIBLE);
                    text_keys.setText("取钥地址：" + cleanOrder.getKey_space());
                }
                if (StringUtils.isNull(cleanOrder.getUser_code())) {
                    text_code.setVisibility(View.GONE);
                } else {
                    text_code.setVisibility(View.VISIBLE);
                    text_code.setText("验车码：" + cleanOrder.getUser_code());
                }
                // Here the button depends on receive_status. Index 1 with receive_status 0 shows
                // it, and receive_status 1 hides it.
                if (cleanOrder.getReceive_status() == 0 && index == 1) {
                    text_cact.setVisibility(View.VISIBLE);
                } else {
                    text_cact.setVisibility(View.GONE);
                }

            }


        } else {

            // This is the index 2 layout, which reads the order through getItem at each use.
            // Report and comment carry the same position and row tags as the first layout, so
            // onClick treats them alike.
            TextView text_main = view.findViewById(R.id.text_main);
            TextView text_time = view.findViewById(R.id.text_time);
            TextView text_nums = view.findViewById(R.id.text_nums);
            TextView text_shop = view.findViewById(R.id.text_shop);
            TextView text_sums = view.findViewById(R.id.text_sums);
            TextView tvReport = view.findViewById(R.id.text_report);
            TextView tvComment = view.findViewById(R.id.tv_comment);
            tvReport.setTag(position);
            tvComment.setTag(position);
            tvReport.setTag(R.id.swipe, view);
            tvComment.setTag(R.id.swipe, view);
            tvReport.setOnClickListener(this);
            tvComment.setOnClickListener(this);
            text_main.setText(getItem(position).getDesc());
            text_time.setText(getItem(position).getCreated_at());
            text_sums.setText("总计：¥" + getItem(position).getOrder_amount());
            // With no clean order, the plate, shop, report and comment views are hidden. The other
            // branch turns them on again, because a recycled row may arrive with them hidden.
            if (getItem(position).getClean_order() == null) {
                text_nums.setVisibility(View.GONE);
                text_shop.setVisibility(View.GONE);
                tvReport.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
            } else {
                text_nums.setVisibility(View.VISIBLE);
                tvReport.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                text_nums.setText("车牌号：" + getItem(position).getClean_order().getPlate_number());
                if (getItem(position).getClean_order().getShop() == null) {
                    text_shop.setVisibility(View.GONE);
                } else {
                    text_shop.setVisibility(View.VISIBLE);
                    text_shop.setText("门店：" + getItem(position).getClean_order().getShop().getShop_name());
                }
                // The comment button shows only for states "2" and "3".
                if ("2".equals(getItem(position).getState())) {
                    tvComment.setText("去评价");
                    tvComment.setClickable(true);
                } else if ("3".equals(getItem(position).getState())) {
                    tvComment.setText("已评价");
                    tvComment.setClickable(false);
                } else {
                    tvComment.setVisibility(View.GONE);
                }
            }

        }
    }


    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since size() is called on it
        // directly.
        return mMainOrderListModels.size();
    }


    @Override
    public NetOrdersModel.DataBean getItem(int position) {
        return mMainOrderListModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so an id follows the slot and not the order when the
        // list changes.
        return position;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every view given this listener in fillValues carries an Integer position tag, which
        // unboxes here. The row stored under the swipe key is handed to the listener as a
        // SwipeLayout. Taps are dropped when no listener is set.
        int position = (int) view.getTag();
        if (mBankListModelAdapterClickListener != null) {
            mBankListModelAdapterClickListener.OnClickText((SwipeLayout) view.getTag(R.id.swipe), id, mMainOrderListModels.get(position), position);
        }
    }

    /**
     * One callback serves every clickable view in both layouts. The id argument tells the buttons
     * and the row apart.
     */
    public interface OnClickText {
        void OnClickText(SwipeLayout swipeLayout, int id, NetOrdersModel.DataBean dataBean, int position);
    }

}
