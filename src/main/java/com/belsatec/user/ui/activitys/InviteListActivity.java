/*
 * Shows the user's referral earnings and referred users, and links onward to withdrawal and two
 * detail lists. initView sets up the title action, underlines the two clickable amounts, and
 * attaches an adapter over mObjects1 before initInviteListDate requests the data. On a code-200
 * reply the handler keeps the bean for the withdraw action, fills the four amount views, and
 * rebuilds mObjects1 from parent relations followed by grand relations before notifying the
 * adapter. Tapping the total opens InviteList1Activity, and tapping the withdrawn amount opens
 * InviteList2Activity.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.adapter.InviteListAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.InviteListBean;
import com.belsatec.user.net.InterApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteListActivity extends BaseActivity {
    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;

    @BindView(R.id.tv_invite_top0)
    TextView mTvInviteTop0;
    @BindView(R.id.tv_invite_top1)
    TextView mTvInviteTop1;
    @BindView(R.id.tv_invite_top2)
    TextView mTvInviteTop2;
    @BindView(R.id.tv_invite_top3)
    TextView mTvInviteTop3;
    private InviteListAdapter mInviteListAdapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced, which
     * keeps the adapter's reference valid.
     */
    private ArrayList<InviteListBean.UserBean> mObjects1 = new ArrayList<>();
    /**
     * Null until the first successful load, so the withdraw action does nothing before then.
     */
    private InviteListBean mDataBean;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invite_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("我的推荐");
        setImageViewSub("立即提现", R.color.color_green, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBean != null) {
                    Intent intent = new Intent(mContext, InvitePaysActivity.class);
                    // Passes the pending amount string on under the "invite_nums" key.
                    intent.putExtra("invite_nums", mDataBean.getPending_amount());
                    startAct(intent);
                }
            }
        });

        // Only top0 and top1 are underlined, and these are the two views onTextClick handles.
        mTvInviteTop0.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvInviteTop1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The adapter is attached before the request, so notifyDataSetChanged later refreshes this
        // same list.
        mInviteListAdapter = new InviteListAdapter(mObjects1, mContext);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView1.setAdapter(mInviteListAdapter);

        initInviteListDate();
    }


    //获取我的推荐
    private void initInviteListDate() {
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        setLoaddingMsg(true, "获取我的推荐");
        BaseNetManager
                .getmBaseNetManager()
                .getRetrofit()
                .create(InterApi.class)
                .inviteInfo(params)
                .enqueue(new Callback<BaseResponse<InviteListBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<InviteListBean>> call, Response<BaseResponse<InviteListBean>> response) {
                        setLoaddingDimiss();
                        if (response != null && response.body() != null) {
                            // Only code 200 with data fills the screen; unlike the other screens,
                            // 251 is not accepted here, and any other code shows the server
                            // message.
                            if (response.body().getCode() == 200 && response.body().getData() != null) {
                                InviteListBean listBean = response.body().getData();
                                // Kept so the title's withdraw action can read the pending amount.
                                mDataBean = listBean;
                                // Each amount must be a numeric string for parseDouble. The total
                                // is withdrawn + withdrawing + pending, added as decimals. For
                                // example, "10.5", "2" and "3" show "15.5", while whole sums show a
                                // trailing ".0" such as "15.0".
                                double num0 = Double.parseDouble(listBean.getWithdraw_amount());
                                double num1 = Double.parseDouble(listBean.getWithdrawing_amount());
                                double num2 = Double.parseDouble(listBean.getPending_amount());
                                // BigDecimal addition avoids double rounding in the sum: "0.1",
                                // "0.2" and "0" give "0.3", where adding the doubles would give
                                // 0.30000000000000004.
                                mTvInviteTop0.setText(BigDecimal.valueOf(num0).add(BigDecimal.valueOf(num1)).add(BigDecimal.valueOf(num2)) + "");
                                // The three component amounts are shown exactly as the server sent
                                // them.
                                mTvInviteTop1.setText(listBean.getWithdraw_amount());
                                mTvInviteTop2.setText(listBean.getWithdrawing_amount());
                                mTvInviteTop3.setText(listBean.getPending_amount());

                                // Clearing first makes each load replace the list instead of
                                // appending to it.
                                mObjects1.clear();
                                List<InviteListBean.UserBean> parentUsers = listBean.getUser_relation_parent();
                                if (parentUsers != null && parentUsers.size() != 0) {
                                    // Parent relations go first and grand relations follow, in one
                                    // flat list.
                                    mObjects1.addAll(parentUsers);
                                }
                                List<InviteListBean.UserBean> grandUsers = listBean.getUser_relation_grand();
                                if (grandUsers != null && grandUsers.size() != 0) {
                                    mObjects1.addAll(grandUsers);
                                }
                                // A full refresh, since the whole list may have changed.
                                mInviteListAdapter.notifyDataSetChanged();
                            } else {
                                showMsg(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<InviteListBean>> call, Throwable t) {
                        setLoaddingDimiss();
                        showMsg("请求异常：" + t.getMessage());
                    }
                });
    }


    /**
     * Only the total and the withdrawn amount are clickable; top2 and top3 are display-only.
     */
    @OnClick({R.id.tv_invite_top0, R.id.tv_invite_top1})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_top0:
                Intent intent = new Intent(mContext, InviteList1Activity.class);
                startAct(intent);
                break;
            case R.id.tv_invite_top1:
                Intent intent1 = new Intent(mContext, InviteList2Activity.class);
                startAct(intent1);
                break;
        }
    }

}
