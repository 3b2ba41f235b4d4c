/*
 * Shows the user's coupons and handles a tap on one, either to start a purchase flow or to hand
 * the coupon back to the screen that opened this fragment. The list first comes from the copy
 * stored under "coupon_data_list" in SpUtils, then a couponeIndex request replaces it and rewrites
 * that stored copy. The adapter and the request share mCouponListModels, which is refilled in
 * place and then followed by notifyDataSetChanged. The "type" argument picks the mode: when it is
 * empty, onClickText opens an activity by project type; otherwise it checks the coupon against the
 * project ids passed in and returns the coupon's id and money as the activity result.
 */
package com.belsatec.user.ui.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belsatec.user.R;
import com.belsatec.user.adapter.CouponsListAdapter;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetShopServicesModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.HistoryInsurableActivity;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.OilRechargeActivity;
import com.belsatec.user.ui.activitys.SelectShopActivity;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConponsListFragment extends BaseFragments implements AdapterClickListener<NetShopServicesModel.TicksBean> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tipTextView)
    TextView mTextViewTip;

    private CouponsListAdapter mCouponsListAdapter;

    /**
     * The adapter is given this list instance, so it must be refilled with clear/addAll rather
     * than reassigned, or the adapter would keep showing the old rows.
     */
    private List<NetShopServicesModel.TicksBean> mCouponListModels = new ArrayList<>();
    /**
     * Replaced in initView by the list parsed from the "project_id_list" argument; only read in
     * selection mode.
     */
    private List<String> projectIdList = new ArrayList<>();
    /**
     * Null or empty means browse mode, and the request sends "all" in its place; any other value
     * means selection mode.
     */
    private String type;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public void initView() {
        Gson gson = new Gson();
        // Expects a JSON array of strings, e.g. ["12","15"] gives two project ids.
        projectIdList = gson.fromJson(getArguments().getString("project_id_list"), new TypeToken<List<String>>() {
        }.getType());
        type = getArguments().getString("type");
        // Shows the stored list from the last successful request straight away, before the network
        // reply; the tip is hidden only when that list has at least one entry.
        List<NetShopServicesModel.TicksBean> models = (List<NetShopServicesModel.TicksBean>) SpUtils.getmSpUtils(mContext).getObjectByInput("coupon_data_list");
        if (models != null && models.size() > 0) {
            mCouponListModels.addAll(models);
            mTextViewTip.setVisibility(View.GONE);
        } else {
            mTextViewTip.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCouponsListAdapter = new CouponsListAdapter(mCouponListModels, mContext);
        mCouponsListAdapter.setMainOrderListModelAdapterClickListener(this);
        mRecyclerView.setAdapter(mCouponsListAdapter);
        // Runs after the adapter is attached, because the callback refills mCouponListModels and
        // notifies the adapter.
        getCoupons();
    }

    private void getCoupons() {
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();

        hashMap.put("type", TextUtils.isEmpty(type) ? "all" : type);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).couponeIndex(hashMap).enqueue(new Callback<BaseResponse<List<NetShopServicesModel.TicksBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetShopServicesModel.TicksBean>>> call, Response<BaseResponse<List<NetShopServicesModel.TicksBean>>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 removes the stored userInfo and u_token, closes the tracked
                    // activities with remoteAll and starts MainActivity.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        if (response.body().getData() != null) {
                            // Saving the fresh list here is what initView reads back the next time
                            // this fragment opens.
                            SpUtils.getmSpUtils(mContext).putObjectByInput("coupon_data_list", response.body().getData());
                            mCouponListModels.clear();
                            mCouponListModels.addAll(response.body().getData());
                            if (mCouponListModels.size() > 0) {
                                mTextViewTip.setVisibility(View.GONE);
                            } else {
                                mTextViewTip.setVisibility(View.VISIBLE);
                            }
                            mCouponsListAdapter.notifyDataSetChanged();
                        } else {
                            mTextViewTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mTextViewTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTextViewTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetShopServicesModel.TicksBean>>> call, Throwable t) {
                setLoaddingDimiss();
                mTextViewTip.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_coupons_list;
    }

    @Override
    public void onClickText(NetShopServicesModel.TicksBean couponListModel, int position) {
        // The usable flag is compared as the text "false", so any other value, null included, lets
        // the tap through.
        if ("false".equals(couponListModel.getUsable())) {
            showMsg("该优惠券已过期不能使用");
        } else if (TextUtils.isEmpty(type) && "1".equals(couponListModel.getProject_type())) {
            Intent intent = new Intent(mContext, OilRechargeActivity.class);
            intent.putExtra("couponId", couponListModel.getId());
            intent.putExtra("money", couponListModel.getMoney());
            startAct(intent);
        } else if (TextUtils.isEmpty(type) && "2".equals(couponListModel.getProject_type())) {
            Intent intent = new Intent(mContext, HistoryInsurableActivity.class);
            intent.putExtra("couponId", couponListModel.getId());
            intent.putExtra("money", couponListModel.getMoney());
            startAct(intent);
        } else if (TextUtils.isEmpty(type)) {
            Intent intent = new Intent(mContext, SelectShopActivity.class);
            intent.putExtra("couponId", couponListModel.getId());
            startAct(intent);
        } else {
            // Selection mode: a type "0" coupon with a compliant project list is refused when more
            // than one project is selected, unless its type is "deduct".
            if (("0".equals(couponListModel.getProject_type())) && (couponListModel.getCompliant_project() != null)) {
                if (projectIdList.size() > 1 && !"deduct".equals(couponListModel.getType())) {
                    showMsg("该优惠券只能用于单个服务");
                    return;
                }
                // retainAll shrinks the coupon's own compliant list to the selected ids, e.g.
                // compliant ["3","7"] and selected ["7"] leave ["7"] and the check passes, while
                // selected ["5"] leaves it empty and the coupon is refused.
                couponListModel.getCompliant_project().retainAll(projectIdList);
                if (couponListModel.getCompliant_project().size() == 0) {
                    showMsg("该优惠券只能用于" + couponListModel.getCoupon_name());
                    return;
                }
            }
            // Any coupon whose project type is not "0" is refused once at least one project is
            // selected; with no projects selected, every coupon that got this far is returned.
            if ((projectIdList != null && projectIdList.size() > 0) && !"0".equals(couponListModel.getProject_type())) {
                showMsg("该优惠券只能用于" + couponListModel.getCoupon_name());
            } else {
                Intent i = new Intent();
                i.putExtra("couponId", couponListModel.getId());
                i.putExtra("money", couponListModel.getMoney());
                // The coupon comes back to the caller as the couponId and money extras with result
                // code 0, and then this screen closes.
                getActivity().setResult(0, i);
                finishAct();
            }
        }
    }
}
