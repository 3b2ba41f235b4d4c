/*
 * Runs the app's home screen. initView sizes the banner, wires three lists whose taps open detail
 * screens, registers a broadcast receiver, builds an address picker and starts a countdown. Home
 * data is requested only when the receiver gets the ".fragment.main" broadcast; a successful
 * response fills the banner, weather, announcement badge and both activity grids, and is kept in
 * mDataBean for later taps. onResume fetches the user profile when logged in, caches a reduced
 * copy through SpUtils and registers push alias and tags. Each request is kept in a field, so a
 * newer request cancels the older one and onDestroyView cancels both.
 */
package com.belsatec.user.ui.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belsatec.user.AppConfigs;
import com.belsatec.user.R;
import com.belsatec.user.adapter.ShopBaosAdapter;
import com.belsatec.user.adapter.ShopHomeAdapter;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.map.TrackSearchActivity;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetHomeInfoModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.model.ShopListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.picker.AddressBean;
import com.belsatec.user.picker.OnPickerClickListener;
import com.belsatec.user.picker.PickerData;
import com.belsatec.user.picker.PickerView;
import com.belsatec.user.ui.activitys.EditUserInfoActivity;
import com.belsatec.user.ui.activitys.LoginActivity;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.NotiInfoActivity;
import com.belsatec.user.ui.activitys.NotiListActivity;
import com.belsatec.user.ui.activitys.PicsListActivity;
import com.belsatec.user.ui.activitys.SelectShopActivity;
import com.belsatec.user.ui.activitys.ShopDetailActivity;
import com.belsatec.user.ui.activitys.VipsInfoActivity;
import com.belsatec.user.ui.activitys.WebViewActivity;
import com.belsatec.user.ui.dialogs.GetCouPonDialog;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.ui.view.BannerView2;
import com.belsatec.user.ui.view.NoticeView;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.SPUtils2;
import com.belsatec.user.utils.ScreenUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragments {

    /**
     * Pull-to-refresh spinner. Both callbacks of the home request stop it, whatever the outcome.
     */
    @BindView(R.id.sl_home_view)
    SwipeRefreshLayout mSlHomeView;
    @BindView(R.id.bv_home_head)
    BannerView2 mBvHomeHead;
    @BindView(R.id.tv_home_addr)
    TextView mTvHomeAddr;
    @BindView(R.id.tv_home_tian)
    TextView mTvHomeTian;
    /**
     * Shows every notice text collected in mStrings, joined into one line.
     */
    @BindView(R.id.tv_home_noti)
    NoticeView mTvHomeNoti;
    /**
     * Hour, minute and second fields of the countdown, written every tick by initDownTimer.
     */
    @BindView(R.id.tv_home_hour)
    TextView mTvHomeHour;
    @BindView(R.id.tv_home_minu)
    TextView mTvHomeMinu;
    @BindView(R.id.tv_home_secn)
    TextView mTvHomeSecn;
    @BindView(R.id.iv_home_mid1)
    ImageView mIvHomeMid1;
    @BindView(R.id.tv_home_mid1)
    TextView mTvHomeMid1;
    @BindView(R.id.iv_home_mid2)
    ImageView mIvHomeMid2;
    @BindView(R.id.tv_home_mid2)
    TextView mTvHomeMid2;

    /**
     * Horizontal shop strip. The two grids below show the content of the first and second activity
     * groups from the home response.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.iv_mine_head)
    RoundImageView mIvMineHead;
    /**
     * Badge driven by the stored "main_code_total" value in initNotiListData.
     */
    @BindView(R.id.tv_home_poin)
    TextView mTvHomePoin;
    /**
     * Badge for an unseen announcement. It is shown when the newest announcement id differs from
     * the stored one, and hidden again when the message list is opened.
     */
    @BindView(R.id.tv_home_nums)
    TextView mTvHomeNums;

    /**
     * Each adapter is built on one of the lists below and reads it directly. Contents must
     * therefore be changed in place and followed by notifyDataSetChanged, not replaced with a new
     * list.
     */
    private ShopHomeAdapter mShopListAdapter;
    private ShopBaosAdapter mShopListAdapter1;
    private ShopBaosAdapter mShopListAdapter2;
    private TipDialog mTipDialog;
    private List<ShopListModel> mObjects = new ArrayList<>();
    /**
     * Cleared and refilled from the home response. Replacing the reference would detach it from
     * mShopListAdapter1 and mShopListAdapter2.
     */
    private List<NetHomeInfoModel.ActivityBean.ContentBean> mObjects1 = new ArrayList<>();
    private List<NetHomeInfoModel.ActivityBean.ContentBean> mObjects2 = new ArrayList<>();
    private List<String> mStrings = new ArrayList<>();
    /**
     * Stays null when the remaining time is not positive; onDestroy checks for that.
     */
    private CountDownTimer mDownTimer;
    /**
     * Created once by initRegister. The null check there stops a second registration when initView
     * runs again.
     */
    private MainDataRe mMainDataRe;
    private PickerView mPickerView;
    /**
     * The last successful home response, null until one arrives. The rental and used-car buttons
     * and the coupon dialog depend on it, and do nothing while it is null.
     */
    private NetHomeInfoModel mDataBean;
    /**
     * Created on first use and then reused. Later showings only refresh its coupon data.
     */
    private GetCouPonDialog getCouPonDialog;
    /**
     * The cached profile read in showCouPonDialog. getCoupons updates its coupon flag and writes
     * it back.
     */
    private NetUserInfoModel netUserInfoModel;
    /**
     * Held so a new request can cancel an older one still in flight, and so onDestroyView can
     * cancel both.
     */
    private Call<BaseResponse<NetHomeInfoModel>> mHomeInfoCall;
    private Call<BaseResponse<NetUserInfoModel>> mUserInfoCall;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Keeps the banner at a 710:300 width-to-height ratio. The multiplication comes before the
        // division so the integer result keeps its precision; for a 1080 px screen, 1080 * 300 /
        // 710 = 456 px, whereas dividing first would give 300.
        ViewGroup.LayoutParams layoutParams = mBvHomeHead.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        layoutParams.height = screenWidth * 300 / 710;
        mBvHomeHead.setLayoutParams(layoutParams);
        mSlHomeView.setColorSchemeResources(R.color.color_green);
        // The refresh only asks the host activity to locate again. The cast requires the fragment
        // to sit in MainActivity, otherwise it throws ClassCastException.
        mSlHomeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.startLocation();
            }
        });
        // A tapped shop is passed whole to ShopDetailActivity under the "data" extra.
        mShopListAdapter = new ShopHomeAdapter(mObjects, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        mRecyclerView.setAdapter(mShopListAdapter);
        mShopListAdapter.setMainOrderListModelAdapterClickListener(new AdapterClickMoreListener<ShopListModel>() {
            @Override
            public void onClickText(View view, int id, ShopListModel entity, int position) {
                Intent toDetail = new Intent(mContext, ShopDetailActivity.class);
                toDetail.putExtra("data", entity);
                startAct(toDetail);
            }
        });
        // Both grids share the same behaviour: a tap opens VipsInfoActivity with status "1" and
        // the item's id. This matches the banner's status "1" route.
        mShopListAdapter1 = new ShopBaosAdapter(mObjects1, mContext);
        mRecyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView1.setAdapter(mShopListAdapter1);
        mShopListAdapter1.setMainOrderListModelAdapterClickListener(new AdapterClickMoreListener<NetHomeInfoModel.ActivityBean.ContentBean>() {
            @Override
            public void onClickText(View view, int id, NetHomeInfoModel.ActivityBean.ContentBean entity, int position) {
                Intent intent = new Intent(mContext, VipsInfoActivity.class);
                intent.putExtra("status", "1");
                intent.putExtra("item_id", entity.getId());
                startAct(intent);
            }
        });
        mShopListAdapter2 = new ShopBaosAdapter(mObjects2, mContext);
        mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView2.setAdapter(mShopListAdapter2);
        mShopListAdapter2.setMainOrderListModelAdapterClickListener(new AdapterClickMoreListener<NetHomeInfoModel.ActivityBean.ContentBean>() {
            @Override
            public void onClickText(View view, int id, NetHomeInfoModel.ActivityBean.ContentBean entity, int position) {
                Intent intent = new Intent(mContext, VipsInfoActivity.class);
                intent.putExtra("status", "1");
                intent.putExtra("item_id", entity.getId());
                startAct(intent);
            }
        });
        // AddressBean.getData runs before its static province, city and district tables are read
        // into the picker data.
        initRegister();
        AddressBean.getData(mContext);
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(AddressBean.mProvinceDatas);
        pickerData.setSecondDatas(AddressBean.mCitisDatasMap);
        pickerData.setThirdDatas(AddressBean.mDistrictDatasMap);
        pickerData.setInitSelectText("浙江");
        initListener(pickerData);
        // initDownTimer ignores a non-positive remaining time, leaving the countdown fields as
        // laid out.
        initDownTimer(StringUtils.getRemainTime());
    }


    /**
     * The confirm handler writes the province, then the city, then the district, and skips any
     * that are empty. The label therefore ends on the most specific level chosen: with a province
     * and city picked and no district, it shows the city. It only changes the label and starts no
     * request.
     */
    private void initListener(PickerData pickerData) {
        mPickerView = new PickerView(getActivity(), pickerData);
        mPickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData data) {

            }

            @Override
            public void OnPickerConfirmClick(PickerData data) {
                String sheng = data.getFirstText();

                if (!StringUtils.isNull(sheng)) {
                    mTvHomeAddr.setText(sheng);
                }
                String shi = data.getSecondText();
                if (!StringUtils.isNull(shi)) {
                    mTvHomeAddr.setText(shi);
                }
                String qu = data.getThirdText();
                if (!StringUtils.isNull(qu)) {
                    mTvHomeAddr.setText(qu);
                }
            }
        });
    }

    /**
     * Ticks once per second. Every callback checks isAdded, because the timer can outlive the
     * fragment's attachment and would otherwise write to views that are gone. The split expects
     * formatDuring to return at least three colon-separated fields, filled into hour, minute and
     * second in that order.
     */
    private void initDownTimer(long remainTime) {
        if (remainTime > 0) {
            mDownTimer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (isAdded()) {
                        String time = StringUtils.formatDuring(millisUntilFinished);
                        String[] strings = time.split(":");
                        mTvHomeHour.setText(strings[0]);
                        mTvHomeMinu.setText(strings[1]);
                        mTvHomeSecn.setText(strings[2]);
                    }
                }

                @Override
                public void onFinish() {
                    if (isAdded()) {
                        // On completion all three fields are reset to "00", so the display never
                        // stops on the last tick's value.
                        mTvHomeHour.setText("00");
                        mTvHomeMinu.setText("00");
                        mTvHomeSecn.setText("00");
                    }
                }
            }.start();
        }
    }


    private void initHomeInfoData() {
        // 获取首页数据，获取天气信息，公告等
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Coordinates are converted to text by string concatenation. A missing address is sent as
        // an empty city instead of null.
        stringStringHashMap.put("lng", "" + BaseApp.lng);
        stringStringHashMap.put("lat", "" + BaseApp.lat);
        stringStringHashMap.put("city", BaseApp.address == null ? "" : BaseApp.address);
        // The loading indicator is dismissed in onResponse and in the non-cancelled branch of
        // onFailure.
        setLoaddingMsg(true, "获取首页数据");
        // 新请求取代未完成的上一个, 视图销毁时只需取消最后一个
        if (mHomeInfoCall != null) {
            mHomeInfoCall.cancel();
        }
        // The new call is stored before enqueue, so onDestroyView can always reach the one in
        // flight.
        mHomeInfoCall = BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class)
                .getHomeInfo(stringStringHashMap);
        mHomeInfoCall.enqueue(new Callback<BaseResponse<NetHomeInfoModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<NetHomeInfoModel>> call, Response<BaseResponse<NetHomeInfoModel>> response) {
                        setLoaddingDimiss();
                        if (mSlHomeView != null) {
                            if (mSlHomeView.isRefreshing()) {
                                mSlHomeView.setRefreshing(false);
                            }
                        }

                        // Retrofit gives a null body for non-2xx responses, so HTTP errors also
                        // take this network message path.
                        if (response == null || response.body() == null) {
                            showMsg("网络异常：请检查网络连接");
                            return;
                        }
                        // Only code 200 with data updates the screen. Any other code, or 200
                        // without data, shows the server's message.
                        if (response.body().getCode() == 200 && response.body().getData() != null) {
                            NetHomeInfoModel dataBean = response.body().getData();
                            // Stored before the views are filled, so later taps on the rental,
                            // used-car and coupon entries see this response.
                            mDataBean = dataBean;
                            mTvHomeAddr.setText(dataBean.getCity());
                            mTvHomeTian.setText(dataBean.getNow_weather());

                            // The badge appears once per new announcement. With stored "notice_id"
                            // at its default "0" and a first id of "12", the badge shows and "12"
                            // is saved; the next response with "12" hides it. A null or empty list
                            // leaves the badge as it was.
                            List<NetHomeInfoModel.NoticeBean> noticeBeen = dataBean.getAnnouncement();
                            if (noticeBeen != null && noticeBeen.size() != 0) {
                                String noticeId = SPUtils2.getString(mContext, "notice_id", "0");
                                NetHomeInfoModel.NoticeBean noticeBean = noticeBeen.get(0);
                                if (!StringUtils.isEqual(noticeId, noticeBean.getId())) {
                                    mTvHomeNums.setVisibility(View.VISIBLE);
                                    SPUtils2.saveString(mContext, "notice_id", noticeBean.getId());
                                } else {
                                    mTvHomeNums.setVisibility(View.GONE);
                                }
                            }

                            List<NetHomeInfoModel.ActivityBean> activityBeen = dataBean.getActivity();
                            // At least two groups are required: group 0 feeds the first grid and
                            // group 1 the second, and any further groups are ignored. With fewer
                            // than two, both grids keep their old contents. A group whose content
                            // is null leaves only its own grid unchanged.
                            if (activityBeen != null && activityBeen.size() >= 2) {
                                NetHomeInfoModel.ActivityBean activityBean = activityBeen.get(0);
                                List<NetHomeInfoModel.ActivityBean.ContentBean> content = activityBean.getContent();
                                if (content != null) {
                                    GlideUtils.loadWithDefult(activityBean.getIcon(), mIvHomeMid1);
                                    mTvHomeMid1.setText(activityBean.getTitle());
                                    mObjects1.clear();
                                    mObjects1.addAll(content);
                                    mShopListAdapter1.notifyDataSetChanged();
                                }

                                NetHomeInfoModel.ActivityBean activityBean2 = activityBeen.get(1);
                                List<NetHomeInfoModel.ActivityBean.ContentBean> content2 = activityBean2.getContent();
                                if (content2 != null) {
                                    GlideUtils.loadWithDefult(activityBean2.getIcon(), mIvHomeMid2);
                                    mTvHomeMid2.setText(activityBean2.getTitle());
                                    mObjects2.clear();
                                    mObjects2.addAll(content2);
                                    mShopListAdapter2.notifyDataSetChanged();
                                }
                            }

                            // Image URLs are collected in response order. The click listener
                            // indexes imgsBeen by the same position, so the two lists stay
                            // aligned. Status "1" opens VIP info and "2" opens the notice page;
                            // any other status does nothing.
                            List<NetHomeInfoModel.BannerBean> imgsBeen = dataBean.getBanner();
                            if (imgsBeen != null) {
                                List<String> listTemp = new ArrayList<>();
                                for (int i = 0; i < imgsBeen.size(); i++) {
                                    listTemp.add(imgsBeen.get(i).getImage_url());
                                }
                                mBvHomeHead.initData(listTemp).setBottomMargin(5).isAutoPlay();
                                mBvHomeHead.listener(new BannerView2.OnResultListener() {
                                    @Override
                                    public void onResult(int position) {
                                        switch (imgsBeen.get(position).getStatus()) {
                                            case "1":
                                                Intent to1 = new Intent(mContext, VipsInfoActivity.class);
                                                to1.putExtra("status", imgsBeen.get(position).getStatus());
                                                to1.putExtra("item_id", imgsBeen.get(position).getItem_id());
                                                startAct(to1);
                                                break;
                                            case "2":// 公告页面
                                                Intent to2 = new Intent(mContext, NotiInfoActivity.class);
                                                to2.putExtra("status", imgsBeen.get(position).getStatus());
                                                to2.putExtra("item_id", imgsBeen.get(position).getItem_id());
                                                startAct(to2);
                                                break;
                                        }
                                    }
                                });
                            }
                        } else {
                            showMsg("请求失败：" + response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<NetHomeInfoModel>> call, Throwable t) {
                        // 页面视图已销毁时请求被取消, 不再更新视图
                        if (call.isCanceled()) {
                            return;
                        }
                        // Failures that are not cancellations dismiss the loading indicator, show
                        // the throwable's message and stop the refresh spinner.
                        setLoaddingDimiss();
                        showMsg("请求异常：" + t.getMessage());
                        if (mSlHomeView != null) {
                            if (mSlHomeView.isRefreshing()) {
                                mSlHomeView.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Codes 202 and 250 clear the stored profile and token and open login. Codes 200 and 251 with
     * data cache a trimmed profile and apply it. A null body or a failure falls back to the
     * default avatar. Any other code changes nothing.
     */
    private void getUseInfo() {
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        mUserInfoCall = BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class)
                .getUserInfo();
        mUserInfoCall.enqueue(new Callback<BaseResponse<NetUserInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetUserInfoModel>> call, Response<BaseResponse<NetUserInfoModel>> response) {
                setLoaddingDimiss();

                if (response == null || response.body() == null) {
                    initLoginData(null);
                    return;
                }

                if (response.body().getCode() == 202 || response.body().getCode() == 250) {
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");

                    startAct(new Intent(mContext, LoginActivity.class));
                } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                    if (response.body().getData() != null) {
                        NetUserInfoModel userData = response.body().getData();
                        // A fresh model is filled with selected fields only, so the cached
                        // "userInfo" holds just these values plus carName and the coupon flag.
                        NetUserInfoModel userModel = new NetUserInfoModel();

                        // Only the first car's number is kept. With no cars, the placeholder text
                        // is stored instead.
                        List<NetUserInfoModel.UserCarBean> userCars = userData.getUser_car();
                        if (userCars != null && userCars.size() > 0) {
                            userModel.setCarName(userCars.get(0).getCar_number());
                        } else {
                            userModel.setCarName("未添加车辆信息");
                        }

                        userModel.setWallet(userData.getWallet());
                        userModel.setWallet_total(userData.getWallet_total());

                        userModel.setNickname(userData.getNickname());
                        userModel.setMobile(userData.getMobile());

                        userModel.setAvatar(userData.getAvatar());

                        userModel.setIntegral(userData.getIntegral());

                        userModel.setCard_id(userData.getCard_id());
                        userModel.setCar_face_img(userData.getCar_face_img());
                        userModel.setCar_reverse_img(userData.getCar_reverse_img());

                        // The flag is true when the server's get_coupons list is null or empty.
                        // showCouPonDialog requires it before offering the dialog, and a
                        // successful getCoupons sets it back to false.
                        if (userData.getGet_coupons() == null || userData.getGet_coupons().size() == 0) {
                            userModel.setHasCoupons(true);
                        } else {
                            userModel.setHasCoupons(false);
                        }

                        // The whole model is cached under "userInfo"; name and avatar are also
                        // saved under their own keys.
                        SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", userModel);

                        SpUtils.getmSpUtils(mContext).put("u_name", userData.getNickname());
                        SpUtils.getmSpUtils(mContext).put("u_head", userData.getAvatar());

                        initLoginData(userModel);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetUserInfoModel>> call, Throwable t) {
                // A cancelled call comes from a newer request or from onDestroyView, so it returns
                // without touching the loading indicator or the avatar.
                if (call.isCanceled()) {
                    return;
                }
                setLoaddingDimiss();
                initLoginData(null);
            }
        });
    }

    /**
     * With null, only the default avatar is shown. With a profile, the stored token is copied into
     * AppConfigs.HEADER, the avatar is loaded, and push alias and tags are registered.
     */
    private void initLoginData(NetUserInfoModel userInfo) {
        if (userInfo == null) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_head, mIvMineHead);
        } else {
            // Reads the token from storage, so "u_token" must already be saved when a profile is
            // passed in.
            AppConfigs.HEADER = SpUtils.getmSpUtils(mContext).getValuesByKey("u_token");
            if (StringUtils.isNull(userInfo.getAvatar())) {
                GlideUtils.loadWithDefult(R.drawable.ic_mine_head, mIvMineHead);
            } else {
                GlideUtils.loadWithDefult("" + userInfo.getAvatar(), mIvMineHead);
            }

            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                //清除别名
                JPushInterface.setAlias(mContext.getApplicationContext(), 0, "");

                JPushInterface.setAlias(mContext.getApplicationContext(), 0, SystemUtils.MD5("ccx2019" + userInfo.getMobile() + "phone"));
            }

            TreeSet<String> tags = new TreeSet<>();
            tags.add(SystemUtils.MD5("ccx2019ccx"));
            // Tags are cleared with null and then set to a one-element set holding a fixed hash.
            // Both calls use sequence number 1.
            JPushInterface.setTags(mContext.getApplicationContext(), 1, null);
            JPushInterface.setTags(mContext.getApplicationContext(), 1, tags);
        }
    }

    /**
     * The profile is reloaded from storage on each call. The dialog is offered only when a cached
     * profile exists, home data has arrived and the coupon flag is true. The first showing builds
     * the dialog and wires the claim button to getCoupons; later showings refresh the coupon data
     * and show it again.
     */
    private void showCouPonDialog() {
        netUserInfoModel = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        if (netUserInfoModel != null && mDataBean != null && netUserInfoModel.isHasCoupons()) {
            if (getCouPonDialog == null) {
                getCouPonDialog = new GetCouPonDialog(mContext, mDataBean.getCoupon());
                getCouPonDialog.show();
                getCouPonDialog.setOnGetCouponClickListener(new GetCouPonDialog.OnGetCouponClickListener() {
                    @Override
                    public void onGetCoupon(View view) {
                        getCoupons();
                    }
                });
            } else {
                getCouPonDialog.refreshData(mDataBean.getCoupon());
                getCouPonDialog.show();
            }
        }
    }

    @OnClick({R.id.iv_home_bot0, R.id.iv_home_bot1, R.id.iv_home_bot2, R.id.iv_home_bot3, R.id.iv_home_noti,
            R.id.tv_home_top0, R.id.tv_home_top1, R.id.tv_home_top2, R.id.tv_home_top3, R.id.tv_home_top4, R.id.tv_home_top5,
            R.id.tv_home_top6, R.id.tv_home_top7, R.id.tv_home_top8, R.id.tv_home_top9, R.id.iv_mine_head, R.id.tv_home_addr, R.id.iv_home_scan,
            R.id.tv_home_noti})
    public void onViewClicked(View view) {
        // Entries for the picture library, vehicle track, message list and avatar require login
        // and open LoginActivity otherwise. The top category entries pass a fixed "project_id"
        // string to SelectShopActivity. Several entries only show a "coming soon" message.
        switch (view.getId()) {
            case R.id.iv_home_scan:
                // With camera permission already granted, the capture intent starts with request
                // code 1000. Otherwise permission is requested with code 100, which
                // onRequestPermissionsResult handles.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 1000);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 100);
                }
                break;
            case R.id.tv_home_addr:
                // The picker is built in initView; the check covers a tap that arrives before
                // that.
                if (mPickerView != null) {
                    mPickerView.show(mTvHomeAddr);
                }
                break;
            case R.id.iv_mine_head:
                if (isLoginBase()) {
                    startAct(new Intent(mContext, EditUserInfoActivity.class));
                } else {
                    startAct(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.iv_home_bot0: // 图片库
                if (isLoginBase()) {
                    startAct(new Intent(mContext, PicsListActivity.class));
                } else {
                    startAct(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.iv_home_bot1:
                showMsg("敬请期待");
                break;
            case R.id.iv_home_bot2: // 车辆轨迹
                if (isLoginBase()) {
                    startAct(new Intent(mContext, TrackSearchActivity.class));
                } else {
                    startAct(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.iv_home_bot3:
                showMsg("敬请期待");
                break;
            case R.id.iv_home_noti: // 消息点击

                if (isLoginBase()) {
                    startAct(new Intent(mContext, NotiListActivity.class));
                    // Opening the message list counts as reading the announcement, so its badge is
                    // hidden.
                    mTvHomeNums.setVisibility(View.GONE);
                } else {
                    startAct(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_home_top0:
                Intent intent0 = new Intent(mContext, SelectShopActivity.class);
                intent0.putExtra("project_id", "1");
                startAct(intent0);
                break;
            case R.id.tv_home_top1:
                Intent intent1 = new Intent(mContext, SelectShopActivity.class);
                intent1.putExtra("project_id", "6");
                startAct(intent1);
                break;
            case R.id.tv_home_top2:
                Intent intent2 = new Intent(mContext, SelectShopActivity.class);
                intent2.putExtra("project_id", "15");
                startAct(intent2);
                break;
            case R.id.tv_home_top3:
                Intent intent3 = new Intent(mContext, SelectShopActivity.class);
                intent3.putExtra("project_id", "29");
                startAct(intent3);
                break;
            case R.id.tv_home_top4:
                Intent intent4 = new Intent(mContext, SelectShopActivity.class);
                intent4.putExtra("project_id", "49");
                startAct(intent4);
                break;
            case R.id.tv_home_top5:
                Intent intent5 = new Intent(mContext, SelectShopActivity.class);
                intent5.putExtra("project_id", "-1");
                startAct(intent5);
                break;
            case R.id.tv_home_top6:
                showMsg("敬请期待");
                break;
            case R.id.tv_home_top7: // 豪车租赁
                // The web entries need the URLs from the last home response, so taps before the
                // first successful response are ignored.
                if (mDataBean != null) {
                    Intent toWeb = new Intent(mContext, WebViewActivity.class);
                    toWeb.putExtra("title", "豪车租赁");
                    toWeb.putExtra("url", mDataBean.getLuxury_car_rental());
                    startAct(toWeb);
                }
                break;
            case R.id.tv_home_top8: // 二手车
                if (mDataBean != null) {
                    Intent toWeb2 = new Intent(mContext, WebViewActivity.class);
                    toWeb2.putExtra("title", "二手车买卖");
                    toWeb2.putExtra("url", mDataBean.getUsed_car());
                    startAct(toWeb2);
                }
                break;
            case R.id.tv_home_top9:
                showMsg("敬请期待");
                break;
        }
    }

    /**
     * The dialog and its listener are built on the first call and reused afterwards. Confirming
     * dismisses the dialog and then dials; cancelling only dismisses.
     */
    private void initCall(final String phone) {
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setRight(true, "去拨打");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    mTipDialog.dismiss();
                    if (isOk) {
                        SystemUtils.startDta(mContext, phone);
                    }
                }
            });
        }
        mTipDialog.showTip("救援电话 " + phone);
    }

    /**
     * Handles two actions, both prefixed with the package name. ".fragment.main" updates the
     * address label and requests home data; ".main.message" refreshes the notice line and badge.
     */
    class MainDataRe extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ((mContext.getPackageName() + ".fragment.main").equals(intent.getAction())) {
                    // While no address is known, the label shows a "locating" placeholder.
                    mTvHomeAddr.setText(TextUtils.isEmpty(BaseApp.address) ? "定位中" : BaseApp.address);
                    initHomeInfoData();
                } else if ((mContext.getPackageName() + ".main.message").equals(intent.getAction())) {
                    initNotiListData();
                }
            }
        }
    }

    /**
     * One receiver is registered with two filters. A single unregisterReceiver call removes all of
     * its filters, which is why unResiger calls it only once.
     */
    private void initRegister() {
        if (mMainDataRe == null) {
            mMainDataRe = new MainDataRe();
            mContext.registerReceiver(mMainDataRe, new IntentFilter(mContext.getPackageName() + ".fragment.main"));
            mContext.registerReceiver(mMainDataRe, new IntentFilter(mContext.getPackageName() + ".main.message"));
        }
    }

    private void unResiger() {
        if (mMainDataRe != null) {
            mContext.unregisterReceiver(mMainDataRe);
        }
    }

    private void initNotiListData() {
        // Both values are read fresh from storage on each call, so broadcasts and resumes pick up
        // the latest counts and task message.
        String mainCodeTotal = SpUtils.getmSpUtils(mContext).getValuesByKey("main_code_total");
        String main_code_task_msg = SpUtils.getmSpUtils(mContext).getValuesByKey("main_code_task_msg");

        // The badge is hidden for an empty value, "0", or anything containing "-". For example,
        // "3" shows it and "-1" hides it.
        if (TextUtils.isEmpty(mainCodeTotal)
                || "0".equals(mainCodeTotal)
                || mainCodeTotal.contains("-")) {
            mTvHomePoin.setVisibility(View.GONE);
        } else {
            mTvHomePoin.setVisibility(View.VISIBLE);
        }

        // 通知消息
        String defaultNotice = "支持手机下单和上门取钥";
        String defaultNotice2 = "现在下单优惠多多";
        // Without a stored task message the two default texts are used. Each text is added only if
        // it is not already in mStrings, so repeated resumes and broadcasts do not duplicate
        // entries, and the list is never cleared. The notice view shows them all.
        if (TextUtils.isEmpty(main_code_task_msg)) {
            if (!mStrings.contains(defaultNotice)) {
                mStrings.add(defaultNotice);
            }
            if (!mStrings.contains(defaultNotice2)) {
                mStrings.add(defaultNotice2);
            }
        } else {
            if (!mStrings.contains(main_code_task_msg)) {
                mStrings.add(main_code_task_msg);
            }
        }
        mTvHomeNoti.setText(TextUtils.join("    ", mStrings));
    }

    /**
     * Called from the coupon dialog's claim button, so getCouPonDialog and netUserInfoModel are
     * already set by showCouPonDialog. Code 250 clears the session, closes all tracked activities
     * and restarts MainActivity. Codes 200 and 251 close the dialog and save the cleared coupon
     * flag. A null body shows a network message.
     */
    private void getCoupons() {
        setLoaddingMsg(true, "领取优惠券中...");
        BaseNetManager.getmBaseNetManager()
                .getRetrofit().create(InterApi.class)
                .getCoupons().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                setLoaddingDimiss();

                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        getCouPonDialog.dismiss();
                        showMsg("领取成功");
                        netUserInfoModel.setHasCoupons(false);
                        SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", netUserInfoModel);
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                // Falls back to a fixed network message when no throwable is given.
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. It checks the first permission and its result, and
        // launches the same capture intent as the scan button when granted.
        switch (requestCode) {
            case 100:
                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 1000);
                    } else {
                        showMsg("请允许相机权限");
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is refreshed on every resume when logged in; otherwise the default avatar is
        // shown. The notice line is rebuilt in both cases.
        if (isLoginBase()) {
            getUseInfo();
        } else {
            initLoginData(null);
        }
        initNotiListData();
    }

    @Override
    public void onDestroyView() {
        // 视图解绑前取消未完成的请求, 回到前台或收到定位广播时会重新请求
        if (mHomeInfoCall != null) {
            mHomeInfoCall.cancel();
        }
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered when the fragment is destroyed, because it was registered
        // on mContext and would otherwise outlive the fragment. The countdown stops with it.
        unResiger();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }
}
