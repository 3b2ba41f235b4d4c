/*
 * Shows a list of cars in a RecyclerView, one row per CarsListModel, with the plate number, brand
 * logo and name, and an optional OBD label. onBindViewHolder fills each recycled row and stores
 * its position as a tag on the row and on its edit icon. The ViewHolder's click handler reads that
 * tag back and passes the clicked view, its id, the model and the position to the listener set
 * through setMainOrderListModelAdapterClickListener. The setShow flag is read only while binding.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarsListAdapter
        extends RecyclerView.Adapter<CarsListAdapter.ViewHolder> {

    /**
     * Assigned directly from the constructor argument, so the caller's list is the one shown and
     * later changes to it appear after a notify call. A null list gives zero rows.
     */
    List<CarsListModel> mMainOrderListModels;
    private Context mContext;
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private AdapterClickMoreListener<CarsListModel> mMainOrderListModelAdapterClickListener;
    /**
     * Controls whether the OBD label may show. It is read only in onBindViewHolder, so a change
     * reaches only rows bound after it.
     */
    private boolean isShow;

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setMainOrderListModelAdapterClickListener(AdapterClickMoreListener<CarsListModel> mainOrderListModelAdapterClickListener) {
        mMainOrderListModelAdapterClickListener = mainOrderListModelAdapterClickListener;
    }

    public CarsListAdapter(List<CarsListModel> mainOrderListModels, Context context) {
        mMainOrderListModels = mainOrderListModels;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_list_mine_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.itemView.setTag(position);
        viewHolder.iv_cars_edit.setTag(position);
        CarsListModel carsListModel = mMainOrderListModels.get(position);
        viewHolder.tv_cars_nums.setText("" + carsListModel.getCar_number());

        // Both branches write the logo and the name, so a recycled row never keeps the previous
        // car's brand.
        if (carsListModel.getBrand() != null) {
            GlideUtils.loadWithDefult(carsListModel.getBrand().getLogo(), viewHolder.iv_cars_logo);
            viewHolder.tv_cars_name.setText(carsListModel.getBrand().getBrand() + " " + carsListModel.getBrand().getModel());
        }else{
            GlideUtils.loadWithDefult(R.drawable.ic_mine_head,viewHolder.iv_cars_logo);
            viewHolder.tv_cars_name.setText("");
        }
        // The label shows only when isShow is true and the device id is non-empty. For example,
        // isShow true with an empty id hides it, and so does isShow false with a set id.
        viewHolder.tv_cars_bang.setVisibility(isShow && !TextUtils.isEmpty(carsListModel.getObd_device_id()) ? View.VISIBLE : View.GONE);
        viewHolder.tv_cars_bang.setText("已绑定OBD(" + carsListModel.getObd_device_id() + ")");
    }

    @Override
    public int getItemCount() {
        return mMainOrderListModels != null ? mMainOrderListModels.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_cars_nums;
        TextView tv_cars_name;
        TextView tv_cars_bang;
        ImageView iv_cars_logo;
        ImageView iv_cars_edit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_cars_nums = itemView.findViewById(R.id.tv_cars_nums);
            tv_cars_name = itemView.findViewById(R.id.tv_cars_name);
            tv_cars_bang = itemView.findViewById(R.id.tv_cars_bang);
            iv_cars_logo = itemView.findViewById(R.id.iv_cars_logo);
            iv_cars_edit = itemView.findViewById(R.id.iv_cars_edit);
            itemView.setOnClickListener(this);
            // The whole row and the edit icon both route to onClick. The view id passed on lets
            // one listener tell an edit tap from a row tap.
            iv_cars_edit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mMainOrderListModelAdapterClickListener != null) {
                // The position tag was set in onBindViewHolder on both clickable views. With no
                // listener set, the tag is never read and the tap is ignored.
                int position = (int) v.getTag();
                mMainOrderListModelAdapterClickListener.onClickText(v, v.getId(), mMainOrderListModels.get(position), position);
            }
        }
    }
}
