/*
 * Shows the signed-in user's personal center: on every resume it either resets the page to
 * logged-out placeholders or fetches the profile with Retrofit. An accepted profile is trimmed
 * into a new NetUserInfoModel, cached through SpUtils, drawn by initLoginData and used to register
 * JPush alias and tags. Taps reach onTextClick, which opens other activities, most of them only
 * after a login check, and passes along money, integral and mDataBean from the last accepted load.
 * The pending request is kept in mUserInfoCall so that a newer request or onDestroyView can cancel
 * it.
 */
package com.belsatec.user.ui.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belsatec.user.AppConfigs;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.EditUserInfoActivity;
import com.belsatec.user.ui.activitys.ExchInfoActivity;
import com.belsatec.user.ui.activitys.InviteCodeActivity;
import com.belsatec.user.ui.activitys.LoginActivity;
import com.belsatec.user.ui.activitys.MineCarsActivity;
import com.belsatec.user.ui.activitys.OnlineSystemActivity;
import com.belsatec.user.ui.activitys.OrdersActivity;
import com.belsatec.user.ui.activitys.ReportCarActivity;
import com.belsatec.user.ui.activitys.SettingsActivity;
import com.belsatec.user.ui.activitys.ShopGoodsActivity;
import com.belsatec.user.ui.activitys.VipsInfoActivity;
import com.belsatec.user.ui.activitys.VipsListActivity;
import com.belsatec.user.ui.activitys.WalletActivity;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.List;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: Main个人中心
 */
public class RechargeMainFragments extends BaseFragments {
    /**
     * The nine bound views are set by the companion binding class and set back to null by its
     * unbind, so they can only be touched between binding and unbind.
     */
    @BindView(R.id.iv_mine_head)
    RoundImageView mIvMineHead;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.iv_mine_cars)
    ImageView mIvMineCars;
    @BindView(R.id.tv_mine_cars)
    TextView mTvMineCars;
    @BindView(R.id.tv_mine_rmbs)
    TextView mTvMineRmbs;
    @BindView(R.id.tv_mine_rmb0)
    TextView mTvMineRmb0;
    @BindView(R.id.tv_mine_rmb1)
    TextView mTvMineRmb1;
    @BindView(R.id.tv_mine_rmb2)
    TextView mTvMineRmb2;
    @BindView(R.id.tv_mine_rmb3)
    TextView mTvMineRmb3;
    /**
     * Copied from the last rendered profile in initLoginData and passed to the points shop; it
     * stays null until a profile has been rendered.
     */
    private String integral;
    /**
     * Raw data from the last accepted response, unlike the trimmed model cached in SpUtils; only
     * the membership-detail tap reads it.
     */
    private NetUserInfoModel mDataBean;
    /**
     * Wallet figure from the last rendered profile, passed to WalletActivity; null until a profile
     * has been rendered.
     */
    private String money;
    /**
     * Latest profile request; getUseInfo replaces it, and both getUseInfo and onDestroyView cancel
     * it.
     */
    private Call<BaseResponse<NetUserInfoModel>> mUserInfoCall;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        // The layout must contain every id that the binding class looks up, because each of those
        // lookups is required and fails when its view is absent.
        return R.layout.fragment_main_recharge;
    }

    /**
     * Nothing to prepare here: views come from the binding class and their content comes from
     * onResume.
     */
    @Override
    public void initView() {

    }

    /**
     * All 17 clickable views land here and are told apart by id. Most branches open their screen
     * only when isLoginBase() is true and open LoginActivity otherwise; the report, settings and
     * online-service entries skip that check.
     */
    @OnClick({R.id.iv_mine_head, R.id.tv_mine_name, R.id.tv_mine_cars, R.id.tv_mine_top0, R.id.tv_mine_top1, R.id.tv_mine_top2, R.id.tv_mine_top3,
            R.id.tv_mine_bot0, R.id.tv_mine_bot1, R.id.tv_mine_bot2, R.id.tv_mine_bot3, R.id.tv_mine_bot4, R.id.tv_mine_bot5, R.id.tv_mine_bot6, R.id.tv_mine_bot7,
            R.id.iv_mine_adv0, R.id.iv_mine_adv1})
    public void onTextClick(View view) {
        switch (view.getId()) {
            // Head image and name share one branch, so both open profile editing.
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                if (isLoginBase()) {
                    startAct(new Intent(mContext, EditUserInfoActivity.class));
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            // The cars text and tv_mine_bot2 both open MineCarsActivity.
            case R.id.tv_mine_cars:
                if (isLoginBase()) {
                    startAct(new Intent(mContext, MineCarsActivity.class));
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_top0:
                if (isLoginBase()) {
                    // The index extra matches the button's number, from top0 giving 0 through top3
                    // giving 3, so OrdersActivity learns which of the four entries was tapped.
                    Intent ordersIntent0 = new Intent(mContext, OrdersActivity.class);
                    ordersIntent0.putExtra("index", 0);
                    startAct(ordersIntent0);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_top1:
                if (isLoginBase()) {
                    Intent ordersIntent1 = new Intent(mContext, OrdersActivity.class);
                    ordersIntent1.putExtra("index", 1);
                    startAct(ordersIntent1);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_top2:
                if (isLoginBase()) {
                    Intent ordersIntent2 = new Intent(mContext, OrdersActivity.class);
                    ordersIntent2.putExtra("index", 2);
                    startAct(ordersIntent2);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_top3:
                if (isLoginBase()) {
                    Intent ordersIntent3 = new Intent(mContext, OrdersActivity.class);
                    ordersIntent3.putExtra("index", 3);
                    startAct(ordersIntent3);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_bot0:
                if (isLoginBase()) {
                    Intent vipsListIntent = new Intent(mContext, VipsListActivity.class);
                    startAct(vipsListIntent);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_bot1:
                if (isLoginBase()) {
                    Intent walletIntent = new Intent(mContext, WalletActivity.class);
                    // Before any profile has been rendered, money is still null and the extra
                    // carries null.
                    walletIntent.putExtra("money", money);
                    startAct(walletIntent);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_bot2:
                if (isLoginBase()) {
                    startAct(new Intent(mContext, MineCarsActivity.class));
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_bot3:
                // 举报
                Intent reportIntent = new Intent(mContext, ReportCarActivity.class);
                // This entry has no order behind it, so order_id is sent without an id.
                reportIntent.putExtra("order_id", "");
                startAct(reportIntent);
                break;
            case R.id.tv_mine_bot4:
                startAct(new Intent(mContext, SettingsActivity.class));
                break;
            case R.id.tv_mine_bot5:
                // 积分商城
                if (isLoginBase()) {
                    Intent shopIntent = new Intent(mContext, ShopGoodsActivity.class);
                    // Like money, integral is null until a profile has been rendered.
                    shopIntent.putExtra("integral", integral);
                    startAct(shopIntent);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_bot6:
                // 邀请码
                if (isLoginBase()) {
                    Intent inviteIntent = new Intent(mContext, InviteCodeActivity.class);
                    startAct(inviteIntent);
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_mine_bot7:
                // 在线客服
                startAct(new Intent(mContext, OnlineSystemActivity.class));
                break;
            case R.id.iv_mine_adv0:
                // 积分兑换说明页
                if (isLoginBase()) {
                    startAct(new Intent(mContext, ExchInfoActivity.class));
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.iv_mine_adv1:
                // 会员详情
                if (isLoginBase()) {
                    // This needs a profile load that has finished and a membership; a tap before
                    // the response arrives, or without a VIP, is ignored.
                    if (mDataBean != null && mDataBean.getVip() != null) {
                        Intent vipsInfoIntent = new Intent(mContext, VipsInfoActivity.class);
                        // Sends status "1" together with the id of the membership from the cached
                        // response.
                        vipsInfoIntent.putExtra("status", "1");
                        vipsInfoIntent.putExtra("item_id", mDataBean.getVip().getId());
                        startAct(vipsInfoIntent);
                    }
                } else
                    startAct(new Intent(mContext, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Loads the profile asynchronously, and every outcome dismisses the loading indicator first.
     * Only codes 200 and 251 with non-null data update the page and the cache. Any other code, or
     * null data, leaves the views as they are. A null response or body, or a network failure,
     * resets the page to the logged-out placeholders. A call cancelled in onDestroyView changes
     * nothing.
     */
    private void getUseInfo() {
        // 新请求取代未完成的上一个, 视图销毁时只需取消最后一个
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        // A fresh Call is built for each request, because a Retrofit Call can be enqueued only
        // once.
        mUserInfoCall = BaseNetManager.getmBaseNetManager().getRetrofit()
                .create(InterApi.class)
                .getUserInfo();
        mUserInfoCall.enqueue(new Callback<BaseResponse<NetUserInfoModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<NetUserInfoModel>> call, Response<BaseResponse<NetUserInfoModel>> response) {
                        // Dismissed before any checks, so the indicator goes away even when the
                        // response is then ignored.
                        setLoaddingDimiss();
                        if (null != response && null != response.body()) {
                            if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                                if (null != response.body().getData()) {
                                    NetUserInfoModel userInfo = response.body().getData();
                                    // The untouched response is kept for the membership tap before
                                    // it is trimmed below.
                                    mDataBean = userInfo;
                                    // 数据转换
                                    NetUserInfoModel model = new NetUserInfoModel();
                                    List<NetUserInfoModel.UserCarBean> userCars = userInfo.getUser_car();
                                    // Premium "0" shows the plain car icon with black text; any
                                    // other value, null included, shows the VIP icon with white
                                    // text, because "0".equals(null) is false.
                                    if ("0".equals(userInfo.getPremium())) {
                                        mIvMineCars.setImageResource(R.drawable.ic_mine_cars);
                                        mTvMineCars.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
                                    } else {
                                        mIvMineCars.setImageResource(R.drawable.ic_mine_vips);
                                        mTvMineCars.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                                    }
                                    // Only the first car's number is shown; with a null or empty
                                    // list the placeholder text is stored as the car name.
                                    if (null != userCars && userCars.size() > 0) {
                                        model.setCarName(userCars.get(0).getCar_number());
                                    } else {
                                        model.setCarName("未添加车辆信息");
                                    }
                                    model.setWallet(userInfo.getWallet());
                                    model.setWallet_total(userInfo.getWallet_total());
                                    model.setWallet_refuel(userInfo.getWallet_refuel());
                                    model.setWallet_beauty(userInfo.getWallet_beauty());
                                    model.setWallet_oil(userInfo.getWallet_oil());
                                    model.setNickname(userInfo.getNickname());
                                    model.setMobile(userInfo.getMobile());
                                    model.setAvatar(userInfo.getAvatar());
                                    model.setIntegral(userInfo.getIntegral());
                                    model.setCard_id(userInfo.getCard_id());
                                    model.setCar_face_img(userInfo.getCar_face_img());
                                    model.setCar_reverse_img(userInfo.getCar_reverse_img());
                                    if (null != userInfo.getGet_coupons() && userInfo.getGet_coupons().size() != 0) {
                                        model.setHasCoupons(false);
                                    } else {
                                        model.setHasCoupons(true);
                                    }
                                    // The whole model is cached under "userInfo", while nickname
                                    // and avatar are also stored on their own under "u_name" and
                                    // "u_head".
                                    SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", model);
                                    SpUtils.getmSpUtils(mContext).put("u_name", userInfo.getNickname());
                                    SpUtils.getmSpUtils(mContext).put("u_head", userInfo.getAvatar());
                                    // Rendering uses the trimmed model, so the car name or its
                                    // placeholder set above is what appears.
                                    initLoginData(model);
                                }
                            }
                        } else {
                            initLoginData(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<NetUserInfoModel>> call, Throwable t) {
                        // 页面视图已销毁时请求被取消, 不再更新视图
                        if (call.isCanceled()) {
                            return;
                        }
                        setLoaddingDimiss();
                        initLoginData(null);
                    }
                });
    }

    /**
     * Draws the logged-out placeholders when info is null, and the converted profile otherwise.
     * Only the non-null branch touches money, integral, AppConfigs.HEADER and push registration;
     * the null branch changes only the views.
     */
    private void initLoginData(NetUserInfoModel info) {
        if (null == info) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_head, mIvMineHead);
            mTvMineName.setText("车主信息");
            mTvMineCars.setText("立刻登录");
            mTvMineRmbs.setText("余额：0.00");
            mTvMineRmb0.setText("0.00");
            mTvMineRmb1.setText("0.00");
            mTvMineRmb2.setText("0.00");
            mTvMineRmb3.setText("0.00");
        } else {
            // Reloads the shared request header from the token cached under "u_token" each time a
            // profile is drawn.
            AppConfigs.HEADER = SpUtils.getmSpUtils(mContext).getValuesByKey("u_token");
            // A missing avatar falls back to the same default drawable that the logged-out state
            // uses.
            if (StringUtils.isNull(info.getAvatar())) {
                GlideUtils.loadWithDefult(R.drawable.ic_mine_head, mIvMineHead);
            } else {
                GlideUtils.loadWithDefult("" + info.getAvatar(), mIvMineHead);
            }
            // The name line is the greeting from SystemUtils.getHelloDate() followed directly by
            // the nickname, with nothing added between them.
            mTvMineName.setText(SystemUtils.getHelloDate() + info.getNickname());
            mTvMineCars.setText(info.getCarName());
            // The total is prefixed with the balance label, while the four detail texts show the
            // raw wallet strings.
            mTvMineRmbs.setText("余额：" + info.getWallet_total());
            mTvMineRmb0.setText(info.getWallet());
            mTvMineRmb1.setText(info.getWallet_refuel());
            mTvMineRmb2.setText(info.getWallet_beauty());
            mTvMineRmb3.setText(info.getWallet_oil());
            // Kept for the wallet and points-shop taps in onTextClick.
            money = info.getWallet();
            integral = info.getIntegral();
            // The alias is set only when a mobile number exists: first to an empty alias, then to
            // an MD5 hash built from the number, with sequence 0 for both calls.
            if (!TextUtils.isEmpty(info.getMobile())) {
                JPushInterface.setAlias(mContext.getApplicationContext(), 0, "");
                JPushInterface.setAlias(mContext.getApplicationContext(), 0, SystemUtils.MD5("ccx2019" + info.getMobile() + "phone"));
            }
            // One hashed tag goes into the set; setTags is called with null first and then with
            // the set, both under sequence 1.
            TreeSet<String> tags = new TreeSet<>();
            tags.add(SystemUtils.MD5("ccx2019ccx"));
            JPushInterface.setTags(mContext.getApplicationContext(), 1, null);
            JPushInterface.setTags(mContext.getApplicationContext(), 1, tags);
        }
    }

    /**
     * Runs on every return to the page, so a login completed in LoginActivity is shown once the
     * user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoginBase()) {
            getUseInfo();
        } else {
            initLoginData(null);
        }
    }

    /**
     * Only forwards to the superclass; loading is driven by onResume, not by visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onDestroyView() {
        // 视图解绑前取消未完成的资料请求, 回到前台时 onResume 会重新请求
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Nothing beyond the superclass: the request has already been cancelled in onDestroyView,
     * which runs before onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
