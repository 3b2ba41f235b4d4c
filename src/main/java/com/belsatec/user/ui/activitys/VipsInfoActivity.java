/*
 * Shows the details of one VIP package and lets the user share or buy it. initView calls
 * initVipsInfoData, which requests the package by the "status" and "item_id" extras. It stores the
 * result in mDataBean and fills the icon, share button, buy label and long image. The buy text
 * calls openVip, which creates an order from mDataBean's id and opens OnLinePayActivity with the
 * amount and order id. The share icon opens VipsShareActivity with the same id.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetVipOrderModel;
import com.belsatec.user.model.NetVipsListModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.CommonUtils;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipsInfoActivity extends BaseActivity {

    @BindView(R.id.iv_webs_view)
    ImageView mIvWebsView;
    @BindView(R.id.wv_webs_view)
    WebView   mWvWebsView;
    @BindView(R.id.iv_webs_long)
    ImageView mIvWebsLong;
    @BindView(R.id.iv_vips_share)
    ImageView mIvVipsShare;
    @BindView(R.id.tv_vips_buys)
    TextView  mTvVipsBuys;

    /**
     * Set only when the detail request succeeds with data. The share and buy clicks both read it.
     */
    private NetVipsListModel mDataBean;

    @Override
    public int getContentLayout() {
        return R.layout.activity_vips_info;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("产品详情");

        initVipsInfoData();
    }

    private void initVipsInfoData() {
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        // Prefixing with "" turns a missing extra into the text "null" instead of a null map
        // value.
        hashMap.put("status", "" + getIntent().getStringExtra("status"));
        hashMap.put("item_id", "" + getIntent().getStringExtra("item_id"));
        setLoaddingMsg(true, "获取具体项目");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getItemInfo(hashMap)
                .enqueue(new Callback<BaseResponse<NetVipsListModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<NetVipsListModel>> call, Response<BaseResponse<NetVipsListModel>> response) {
                        setLoaddingDimiss();
                        if ((null == response) || (null == response.body())) {
                            showMsg("请检查网络配置!");
                        } else {
                            // Codes 202 and 250 clear the stored user info and token and open
                            // LoginActivity. The 200 and 251 success codes proceed only when data
                            // is present, and anything else shows the server message.
                            if ((response.body().getCode() == 202) || (response.body().getCode() == 250)) {
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                startAct(new Intent(mContext, LoginActivity.class));
                            } else if (((response.body().getCode() == 200) || (response.body().getCode() == 251)) && (null != response.body().getData())) {
                                NetVipsListModel dataBean = response.body().getData();
                                mDataBean = dataBean;
                                GlideUtils.loadWithDefult(dataBean.getIcon_url(), mIvWebsView);
                                // The share icon appears and is animated only when the package
                                // allows sharing. Otherwise it is removed from layout.
                                if (dataBean.isIs_share()) {
                                    mIvVipsShare.setVisibility(View.VISIBLE);
                                    CommonUtils.startAnim2Left(mIvVipsShare);
                                } else {
                                    mIvVipsShare.setVisibility(View.GONE);
                                }
                                // A value equal to "0" shows the free-claim label. A value "99"
                                // instead shows "¥99 立即购买".
                                if (StringUtils.isEqual(dataBean.getValue(), "0")) {
                                    mTvVipsBuys.setText("免费领取");
                                } else {
                                    mTvVipsBuys.setText("\u00A5" + dataBean.getValue() + " 立即购买");
                                }

                                // A second loading message covers the long image download. It is
                                // dismissed when the bitmap arrives or fails to load.
                                setLoaddingMsg(true, "正在加载");
                                // The long image is loaded as a Bitmap into the ImageView, not
                                // through GlideUtils like the icon.
                                Glide.with(mContext).asBitmap().load(dataBean.getSimple_icon())
                                        .into(new LoadingBitmapTarget() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                setLoaddingDimiss();
                                                mIvWebsLong.setImageBitmap(resource);
                                            }
                                        });

                            } else {
                                showMsg(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<NetVipsListModel>> call, Throwable t) {
                        setLoaddingDimiss();
                        // Shows the throwable's message after the request-error prefix.
                        showMsg("请求异常：" + t.getMessage());
                    }
                });
    }

    @OnClick({R.id.iv_vips_share, R.id.tv_vips_buys})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.iv_vips_share:
                // Passes the package id from mDataBean, which is filled only after a successful
                // detail request.
                Intent intent = new Intent(mContext, VipsShareActivity.class);
                intent.putExtra("vip_id", mDataBean.getId());
                startAct(intent);
                break;
            case R.id.tv_vips_buys:
                openVip();
                break;
        }
    }

    private void openVip() {
        // 项目详情未获取到时不能购买
        if (mDataBean == null) {
            return;
        }
        // Starts from BaseNetManager's shared parameter map and adds the package id for the order
        // request.
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("vip_id", "" + mDataBean.getId());
        setLoaddingMsg(true, "正在购买套餐");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).openVip(hashMap)
                .enqueue(new Callback<BaseResponse<NetVipOrderModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<NetVipOrderModel>> call, Response<BaseResponse<NetVipOrderModel>> response) {
                        setLoaddingDimiss();
                        if ((null == response) || (null == response.body())) {
                            showMsg("请检查网络配置!");
                        } else {
                            if ((response.body().getCode() == 202) || (response.body().getCode() == 250)) {
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                startAct(new Intent(mContext, LoginActivity.class));
                            } else if (((response.body().getCode() == 200) || (response.body().getCode() == 251)) && (null != response.body().getData())) {
                                Intent mIntent = new Intent(mContext, OnLinePayActivity.class);
                                mIntent.putExtra("type", 2);
                                mIntent.putExtra("total", "购买套餐" + response.body().getData().getPay_amount());
                                mIntent.putExtra("payMoney", response.body().getData().getPay_amount());
                                mIntent.putExtra("order_id", "" + response.body().getData().getOrders_id());
                                startAct(mIntent);
                            } else {
                                showMsg(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<NetVipOrderModel>> call, Throwable t) {
                        setLoaddingDimiss();
                        showMsg("请求异常：" + t.getMessage());
                    }
                });
    }
}
