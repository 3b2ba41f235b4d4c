/*
 * Lists users who were invited, showing an avatar, a nickname and a join time for each. The
 * ViewHolder finds its three views once per inflated row, and onBindViewHolder only fills them.
 * The list is held by reference, so the caller must notify the adapter after changing it.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.InviteListBean;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.StringUtils;

import java.util.List;

/**
 * 我的推荐: 被邀请的用户
 */
public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.ViewHolder> {
    private List<InviteListBean.UserBean> mObjects;
    private Context mContext;

    public InviteListAdapter(List<InviteListBean.UserBean> objects, Context context) {
        mObjects = objects;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invite_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InviteListBean.UserBean bean = mObjects.get(position);
        // When StringUtils.isNull reports no avatar, the bundled default head drawable is loaded
        // instead of a URL. Otherwise the avatar URL is loaded.
        if (StringUtils.isNull(bean.getAvatar())) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_head, holder.iv_invite_head);
        } else {
            GlideUtils.loadWithDefult(bean.getAvatar(), holder.iv_invite_head);
        }
        holder.tv_invite_name.setText(bean.getNickname());
        holder.tv_invite_time.setText(bean.getCreated_at());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mObjects == null ? 0 : mObjects.size();
    }

    /**
     * Caches the three child views, so each bind avoids repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_invite_head;
        TextView tv_invite_name;
        TextView tv_invite_time;

        ViewHolder(View itemView) {
            super(itemView);
            iv_invite_head = itemView.findViewById(R.id.iv_invite_head);
            tv_invite_name = itemView.findViewById(R.id.tv_invite_name);
            tv_invite_time = itemView.findViewById(R.id.tv_invite_time);
        }
    }
}
