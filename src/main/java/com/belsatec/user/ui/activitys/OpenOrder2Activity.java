/*
 * Runs the car-wash order screen. It fills the car form from a cached car list and then from the
 * server, loads the shop's service catalog, and lets the user pick up to three services for the
 * chosen car type. It recomputes the count and the total, applies a coupon picked in another
 * screen, and posts the order, which opens the payment screen. Intent extras decide which tabs and
 * address rows appear, and the selected tab sets not_key, which is sent with the order. mObjects2,
 * selectGoodsBeans and mNetShopServicesModel are shared by the grid, price and coupon code. The
 * service list, the more-services screen and the time picker do nothing until getProject has
 * stored the catalog.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belsatec.user.R;
import com.belsatec.user.adapter.CarTypesAdapter;
import com.belsatec.user.adapter.ProJectAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.model.CouponsModel;
import com.belsatec.user.model.KeyOrderModel;
import com.belsatec.user.model.NetCarTypeModel;
import com.belsatec.user.model.NetShopServicesModel;
import com.belsatec.user.model.NetVipOrderModel;
import com.belsatec.user.model.TabEntity;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.CCXToast;
import com.belsatec.user.ui.dialogs.OpenTimeDialog;
import com.belsatec.user.ui.view.ClearEditText;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StatusBarUtils;
import com.belsatec.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenOrder2Activity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.et_open_park)
    ClearEditText mEtOpenPark;
    @BindView(R.id.ll_open_park)
    LinearLayout mLlOpenPark;
    @BindView(R.id.et_open_keys)
    ClearEditText mEtOpenKeys;
    @BindView(R.id.ll_open_keys)
    LinearLayout mLlOpenKeys;
    @BindView(R.id.et_open_time)
    ClearEditText mEtOpenTime;
    @BindView(R.id.ll_open_time)
    LinearLayout mLlOpenTime;
    @BindView(R.id.et_open_nums)
    ClearEditText mEtOpenNums;
    @BindView(R.id.et_open_mobi)
    ClearEditText mEtOpenMobi;
    @BindView(R.id.recycler_view_type)
    RecyclerView mRecyclerViewType;
    @BindView(R.id.tv_service_num)
    TextView mTvServiceNum;
    @BindView(R.id.text_coupon_money)
    TextView mTextViewCouponMoney;
    @BindView(R.id.text_pay_total_money)
    TextView mTextViewTotal;
    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.text_service_time)
    TextView mTextViewServiceTime;
    @BindView(R.id.text_tip)
    TextView mTextViewTip;
    @BindView(R.id.edit_input)
    EditText mEditTextInput;

    /**
     * Car-type options for the two-column type grid; the click handler keeps the select flag on
     * exactly one of them.
     */
    private List<NetCarTypeModel> mObjects1 = new ArrayList<>();
    /**
     * Services shown in the service grid for the current car type. The adapter is built on this
     * same list object, so it is always cleared and refilled in place, never replaced.
     */
    private List<NetShopServicesModel.GoodsBean> mObjects2 = new ArrayList<>();

    /**
     * Services the user has picked. It drives the count label, the coupon request and the order's
     * project ids, and the click handler keeps it to at most three entries.
     */
    private List<NetShopServicesModel.GoodsBean> selectGoodsBeans = new ArrayList<>();

    private CarTypesAdapter mCarTypesAdapter;
    private ProJectAdapter mProJectAdapter;
    /**
     * Shop catalog stored by getProject. It stays null until that call succeeds; the methods that
     * read it either check for null or run only after it is set.
     */
    private NetShopServicesModel mNetShopServicesModel;


    private String shopId;
    private String project_id;
    private String range;
    private String rangeDesc;
    private String vacancyDesc;
    private String date;
    private String time;
    /**
     * Car type used to filter services by their car_id. It starts at "2" to match the type that
     * initCarTypeData creates already selected.
     */
    private String carTypeId;
    /**
     * Sum of shop prices of the selected shown services, set by initTotalPrice and sent to the
     * coupon screen. setCoupon subtracts its discounted total from this to get couponMoney.
     */
    private double totalPrice;
    /**
     * Order mode. It is sent as not_key when loading services and as get_type with the order, and
     * tab selection sets it to "0", "1" or "2".
     */
    private String not_key;
    private String carId;
    /**
     * Discount as formatted text such as "20.00", set by setCoupon. pay resets it to null when no
     * coupon id is held.
     */
    private String couponMoney;
    private boolean isShowWallet = false;
    /**
     * Coupon ids sent with the order. initCouponNum empties it and setCoupon then adds the first
     * returned coupon, so after a coupon result it holds one id.
     */
    private List<String> couponIdList = new ArrayList<>();
    private List<CouponsModel.DataBean> couponsList;

    /**
     * Tab titles in tab order. onTabSelect maps a position back to its title through this list, so
     * it must match mTabEntities in length and order.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_open_order2;
    }

    @Override
    public void initView() {
        StatusBarUtils.statusBarLightMode(this, true, R.color.transparent);
        // These extras steer the whole screen. project_id "-1" selects the timed night order, and
        // not_key and range decide which tabs exist.
        shopId = getIntent().getStringExtra("shopId");
        project_id = getIntent().getStringExtra("project_id");
        range = getIntent().getStringExtra("range");
        rangeDesc = getIntent().getStringExtra("range_desc");
        vacancyDesc = getIntent().getStringExtra("vacancy_desc");
        not_key = getIntent().getStringExtra("not_key");

        mEtOpenNums.setClearIconDismiss(true);
        mEtOpenMobi.setClearIconDismiss(true);

        // The first matching case wins. project_id "-1" gives one tab with the park, key and time
        // rows. Otherwise not_key "0" gives the key-deposit tab, plus the pickup tab when range is
        // "0", and shows only the park row. Otherwise range "0" gives only the pickup tab, with
        // park and key rows. If nothing matches, mTitles stays empty and the rows keep the
        // visibility set in the layout.
        if (StringUtils.isEqual(project_id, "-1")) {
            mTitles.add("夜间服务");

            mLlOpenPark.setVisibility(View.VISIBLE);
            mLlOpenKeys.setVisibility(View.VISIBLE);
            mLlOpenTime.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEqual(not_key, "0")) {
            mTitles.add("存钥下单");
            if (StringUtils.isEqual(range, "0")) {
                mTitles.add("上门取钥");
            }

            mLlOpenPark.setVisibility(View.VISIBLE);
            mLlOpenKeys.setVisibility(View.GONE);
            mLlOpenTime.setVisibility(View.GONE);
        } else if (StringUtils.isEqual(range, "0")) {
            mTitles.add("上门取钥");

            mLlOpenPark.setVisibility(View.VISIBLE);
            mLlOpenKeys.setVisibility(View.VISIBLE);
            mLlOpenTime.setVisibility(View.GONE);
        }
        initIndicator();
        // Starts the cached car fill, the car list request and the catalog request; the two
        // network calls complete later, in either order.
        initData();
    }

    private void initData() {
        initCarInfoData();
        initCarTypeData();
    }

    private void initIndicator() {
        for (int i = 0; i < mTitles.size(); i++) {
            // Each title becomes a tab entity with no icons, so the tab bar shows text only.
            mTabEntities.add(new TabEntity(mTitles.get(i), 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching on the title rather than the position keeps this correct for whichever
                // subset of tabs initView created.
                switch (mTitles.get(position)) {
                    case "存钥下单":
                        not_key = "0";
                        mLlOpenPark.setVisibility(View.VISIBLE);
                        mLlOpenKeys.setVisibility(View.GONE);
                        mLlOpenTime.setVisibility(View.GONE);
                        break;
                    case "上门取钥":
                        // Picking the pickup tab changes nothing when not_key is already "1" or
                        // this is the night order, so the rows and mode stay as they were.
                        if ("1".equals(not_key) || "-1".equals(project_id)) {
                            return;
                        }
                        // With range "1" the range_desc text is shown, and not_key and the row
                        // visibility are left unchanged.
                        if ("1".equals(range)) {
                            showMsg(rangeDesc);
                        } else {
                            not_key = "1";
                            mLlOpenPark.setVisibility(View.VISIBLE);
                            mLlOpenKeys.setVisibility(View.VISIBLE);
                            mLlOpenTime.setVisibility(View.GONE);
                        }
                        break;
                    case "门店下单":
                        not_key = "2";
                        mLlOpenPark.setVisibility(View.GONE);
                        mLlOpenKeys.setVisibility(View.GONE);
                        mLlOpenTime.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 初始化车牌信息
     */
    private void initCarInfoData() {
        // The cached list is read first so the form shows a car at once. getCars then refreshes
        // the cache and overwrites the fields with the first car from the server.
        List<CarsListModel> carList = (List<CarsListModel>) SpUtils.getmSpUtils(mContext).getObjectByInput("mine_car_list");
        if (carList != null && carList.size() > 0) {
            initCarInfo(carList.get(0));
        }
        getCars();
    }

    private void initCarInfo(CarsListModel carInfo) {
        if (carInfo != null) {
            // A missing key or parking area becomes an empty string, while a missing plate or
            // phone becomes a run of spaces. carId is taken whatever the other fields hold and is
            // later sent as car_id.
            mEtOpenKeys.setText(TextUtils.isEmpty(carInfo.getKey_area()) ? "" : carInfo.getKey_area());
            mEtOpenPark.setText(TextUtils.isEmpty(carInfo.getArea()) ? "" : carInfo.getArea());
            mEtOpenNums.setText(TextUtils.isEmpty(carInfo.getCar_number()) ? "          " : carInfo.getCar_number());
            mEtOpenMobi.setText(TextUtils.isEmpty(carInfo.getMobile()) ? "          " : carInfo.getMobile());
            carId = carInfo.getId();
        }
    }

    /**
     * 车辆类型
     */
    private void initCarTypeData() {
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerViewType.setNestedScrollingEnabled(false);

        // Two fixed car types. Their ids "2" and "1" are compared with each service's car_id, and
        // the first is created selected to match the default carTypeId.
        mObjects1.add(new NetCarTypeModel("2", "小轿车", R.drawable.selector_car_type_xj, true));
        mObjects1.add(new NetCarTypeModel("1", "SUV·七座型", R.drawable.selector_car_type_suv, false));

        carTypeId = "2";

        mCarTypesAdapter = new CarTypesAdapter(mObjects1, mContext);
        mCarTypesAdapter.setMainOrderListModelAdapterClickListener(new AdapterClickListener<NetCarTypeModel>() {
            @Override
            public void onClickText(NetCarTypeModel netCarTypeModel, int position) {
                // carTypeId is set first because initProjectData filters by it. The recalculation
                // runs only when the tapped type was not already selected, so tapping the current
                // type just redraws. The loop below then leaves exactly the tapped type selected.
                carTypeId = netCarTypeModel.getId();

                if (!netCarTypeModel.isSelect()) {
                    initProjectData();
                    initServiceTime();
                    initCouponNum();
                    initTotalPrice();
                    initServiceNum();
                }

                for (NetCarTypeModel carType : mObjects1) {
                    carType.setSelect(carType == netCarTypeModel);
                }
                mCarTypesAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerViewType.setAdapter(mCarTypesAdapter);

        // The catalog request starts only after carTypeId has its default, since filling the grid
        // from the response filters by it.
        getProject(shopId);
    }

    private void getProject(String id) {
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("shop_id", id);
        params.put("not_key", not_key);
        params.put("project_id", "" + project_id);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).shopGetSerivices(params).enqueue(new Callback<BaseResponse<NetShopServicesModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetShopServicesModel>> call, Response<BaseResponse<NetShopServicesModel>> response) {
                // Code 250 clears the stored user info and token, closes activities through
                // remoteAll and opens MainActivity. Codes 200 and 251 count as success, and any
                // other code shows the server message; pay handles its response the same way.
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {/*token过期或失效*/
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        if (response.body().getData() == null) {
                            showMsg("" + response.body().getMessage());
                            return;
                        }
                        // The catalog is stored before setProjectData runs, because that method
                        // reads it to fill the grid.
                        mNetShopServicesModel = response.body().getData();

                        setProjectData();
                    } else {/*code错误*/
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetShopServicesModel>> call, Throwable t) {
                setLoaddingDimiss();
                // Shows the exception's localized text, or the network hint when no throwable is
                // given.
                showMsg(t == null ? "请检查网络配置!" : (t.getLocalizedMessage() + ""));
            }
        });
    }

    /**
     * Fills or refreshes mObjects2 from the catalog. The first fill runs when nothing is shown
     * yet, and a refill runs on a car-type change.
     */
    private void initProjectData() {
        // 服务数据尚未加载
        if (mNetShopServicesModel == null) {
            return;
        }
        if (mObjects2 == null || mObjects2.size() == 0) {//项目列表为空
            // When nothing is shown, the source list is the children of the moreGoods group whose
            // id equals project_id, if a specific project_id is given. Otherwise it is the plain
            // goods list, or, if that is empty, the moreGoods group with id "1". getProjectData
            // then keeps only the entries for carTypeId.
            if (!TextUtils.isEmpty(project_id) && !StringUtils.isEqual(project_id, "-1")) {//有指定项目类型
                List<NetShopServicesModel.MoreGoodsBean> moreGoodsBeans = mNetShopServicesModel.getMoreGoods();
                if (moreGoodsBeans != null && moreGoodsBeans.size() != 0) {
                    for (NetShopServicesModel.MoreGoodsBean moreGoodsBean : moreGoodsBeans) {
                        if (project_id.equals(moreGoodsBean.getId())) {
                            List<NetShopServicesModel.GoodsBean> goodsBeans = moreGoodsBean.getChildren();
                            getProjectData(goodsBeans);
                            break;
                        }
                    }
                }
            } else {//无指定项目类型
                List<NetShopServicesModel.GoodsBean> goodsBeanList = mNetShopServicesModel.getGoods();
                if (goodsBeanList != null && goodsBeanList.size() != 0) {
                    getProjectData(goodsBeanList);
                } else {
                    List<NetShopServicesModel.MoreGoodsBean> moreGoodsBeans = mNetShopServicesModel.getMoreGoods();
                    if (moreGoodsBeans != null && moreGoodsBeans.size() != 0) {
                        for (NetShopServicesModel.MoreGoodsBean moreGoodsBean : moreGoodsBeans) {//默认选择标准服务列表（id == 1）
                            if ("1".equals(moreGoodsBean.getId())) {
                                List<NetShopServicesModel.GoodsBean> goodsBeans = moreGoodsBean.getChildren();
                                getProjectData(goodsBeans);
                                break;
                            }
                        }
                    }
                }
            }
            // 车型切换时再次首填: 通知已建好的适配器
            if (mProJectAdapter != null) {
                mProJectAdapter.notifyDataSetChanged();
            }
        } else {//项目列表不为空
            // When services are already shown, every moreGoods child for the new car type is
            // gathered, and only those whose project_name matches a shown entry are kept, taking
            // over its select flag. For example, if type "2" shows a selected item named X and the
            // user taps type "1", the type-"1" child named X is shown and stays selected, while
            // names with no type-"1" child drop out.
            List<NetShopServicesModel.GoodsBean> goodsBeansTemp = new ArrayList<>();
            List<NetShopServicesModel.MoreGoodsBean> moreGoodsBeans = mNetShopServicesModel.getMoreGoods();
            if (moreGoodsBeans != null && moreGoodsBeans.size() != 0) {
                for (NetShopServicesModel.MoreGoodsBean moreGoodsBean : moreGoodsBeans) {
                    List<NetShopServicesModel.GoodsBean> goodsBeans = moreGoodsBean.getChildren();
                    for (NetShopServicesModel.GoodsBean bean : goodsBeans) {
                        if (bean.getCar_id().equals(carTypeId)) {
                            goodsBeansTemp.add(bean);
                        }
                    }
                }
            }

            List<NetShopServicesModel.GoodsBean> goodsBeans = new ArrayList<>();
            for (NetShopServicesModel.GoodsBean newBean : goodsBeansTemp) {
                for (NetShopServicesModel.GoodsBean oldBean : mObjects2) {
                    if (newBean.getProject_name().equals(oldBean.getProject_name())) {
                        newBean.setSelect(oldBean.isSelect());
                        goodsBeans.add(newBean);
                    }
                }
            }

            /*主要用于当前服务项目中包含多个车型，用于当前所选车型在其他车型中不存在时过滤*/
            mObjects2.clear();
            // selectGoodsBeans is rebuilt from the new list so it holds the new car type's
            // objects, whose prices feed the totals.
            selectGoodsBeans.clear();
            mObjects2.addAll(goodsBeans);
            // The adapter exists here because this branch needs a non-empty list, and that only
            // happens after setProjectData has built the adapter.
            mProJectAdapter.notifyDataSetChanged();

            for (NetShopServicesModel.GoodsBean bean : mObjects2) {
                if (bean.isSelect()) {
                    selectGoodsBeans.add(bean);
                }
            }
        }
    }

    /**
     * Replaces the shown list with the entries for carTypeId and clears their select flags, so a
     * fresh fill starts with nothing selected. A null or empty source leaves both lists untouched.
     */
    private void getProjectData(List<NetShopServicesModel.GoodsBean> goodsBeans) {
        if (goodsBeans != null && goodsBeans.size() != 0) {
            mObjects2.clear();
            selectGoodsBeans.clear();
            for (NetShopServicesModel.GoodsBean bean : goodsBeans) {
                if (bean.getCar_id().equals(carTypeId)) {
                    bean.setSelect(false);
                    mObjects2.add(bean);
                }
            }
        }
    }

    private void setProjectData() {
        // The list is filled before the adapter is created, so the grid's first draw already shows
        // the filtered services.
        initProjectData();

        mRecyclerViewService.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerViewService.setNestedScrollingEnabled(false);

        mProJectAdapter = new ProJectAdapter(mObjects2, mContext);
        mProJectAdapter.setMainOrderListModelAdapterClickListener(new AdapterClickListener<NetShopServicesModel.GoodsBean>() {
            @Override
            public void onClickText(NetShopServicesModel.GoodsBean goodsBean, int position) {
                // Deselecting clears the flag on every shown item with the same project_id and
                // removes every matching entry from selectGoodsBeans. The n-- keeps the index on
                // the element that slid into the removed slot. It also clears the flag in every
                // moreGoods group so the model handed to MoreServiceActivity agrees.
                if (goodsBean.isSelect()) {//当前已选中/取消选中
                    goodsBean.setSelect(false);

                    for (int n = 0; n < mObjects2.size(); n++) {
                        NetShopServicesModel.GoodsBean bean = mObjects2.get(n);
                        if (bean.getProject_id().equals(goodsBean.getProject_id())) {
                            bean.setSelect(false);
                        }
                    }
                    mProJectAdapter.notifyDataSetChanged();

                    for (int n = 0; n < selectGoodsBeans.size(); n++) {
                        NetShopServicesModel.GoodsBean bean = selectGoodsBeans.get(n);
                        if (bean.getProject_id().equals(goodsBean.getProject_id())) {
                            selectGoodsBeans.remove(n);
                            n--;
                        }
                    }

                    List<NetShopServicesModel.MoreGoodsBean> moreGoodsBeans = mNetShopServicesModel.getMoreGoods();
                    for (NetShopServicesModel.MoreGoodsBean moreGoodsBean : moreGoodsBeans) {
                        List<NetShopServicesModel.GoodsBean> goodsBeans1 = moreGoodsBean.getChildren();
                        for (NetShopServicesModel.GoodsBean good : goodsBeans1) {
                            if (good.getProject_id().equals(goodsBean.getProject_id())) {
                                good.setSelect(false);
                            }
                        }
                    }
                } else if (selectGoodsBeans.size() >= 3) {
                    CCXToast.getCCXToast(mContext).showToast("一次最多只能选3个服务");
                } else {//当前未选中/选中
                    // Every shown item that shares the project_id is flagged, but only the tapped
                    // object is added to selectGoodsBeans.
                    goodsBean.setSelect(true);

                    for (int n = 0; n < mObjects2.size(); n++) {
                        NetShopServicesModel.GoodsBean bean = mObjects2.get(n);
                        if (bean.getProject_id().equals(goodsBean.getProject_id())) {
                            bean.setSelect(true);
                        }
                    }

                    selectGoodsBeans.add(goodsBean);


                    //互斥项1
                    if (goodsBean.getProject_name().equals("精洗")) {
                        for (int n = 0; n < mObjects2.size(); n++) {
                            NetShopServicesModel.GoodsBean bean = mObjects2.get(n);
                            if (bean.getProject_name().equals("极致精洗") && bean.isSelect()) {
                                bean.setSelect(false);
                            }
                        }

                        for (int n = 0; n < selectGoodsBeans.size(); n++) {
                            NetShopServicesModel.GoodsBean bean = selectGoodsBeans.get(n);
                            if (bean.getProject_name().equals("极致精洗")) {
                                selectGoodsBeans.remove(n);
                                n--;
                            }
                        }
                    }


                    //互斥项2
                    if (goodsBean.getProject_name().equals("极致精洗")) {
                        for (int n = 0; n < mObjects2.size(); n++) {
                            NetShopServicesModel.GoodsBean bean = mObjects2.get(n);
                            if (bean.getProject_name().equals("精洗") && bean.isSelect()) {
                                bean.setSelect(false);
                            }
                        }
                        for (int n = 0; n < selectGoodsBeans.size(); n++) {
                            NetShopServicesModel.GoodsBean bean = selectGoodsBeans.get(n);
                            if (bean.getProject_name().equals("精洗")) {
                                selectGoodsBeans.remove(n);
                                n--;
                            }
                        }
                    }


                    mProJectAdapter.notifyDataSetChanged();

                    // Copies the new flag into every moreGoods group so the catalog handed to
                    // MoreServiceActivity shows the same choice.
                    List<NetShopServicesModel.MoreGoodsBean> moreGoodsBeans = mNetShopServicesModel.getMoreGoods();
                    for (NetShopServicesModel.MoreGoodsBean moreGoodsBean : moreGoodsBeans) {
                        List<NetShopServicesModel.GoodsBean> goodsBeans1 = moreGoodsBean.getChildren();
                        for (NetShopServicesModel.GoodsBean good : goodsBeans1) {
                            if (good.getProject_id().equals(goodsBean.getProject_id())) {
                                good.setSelect(true);
                            }
                        }
                    }
                }

                // Every tap recomputes the total, coupon label and count. Because initCouponNum
                // drops the coupon ids, any coupon must be picked again after the selection
                // changes.
                initServiceTime();
                initCouponNum();
                initTotalPrice();
                initServiceNum();
            }
        });
        mRecyclerViewService.setAdapter(mProJectAdapter);

        // Runs the same recalculation once after loading, so the labels match the freshly filled
        // list.
        initServiceTime();
        initCouponNum();
        initTotalPrice();
        initServiceNum();
    }

    private void updateProjectData() {
        // After MoreServiceActivity returns, the grid shows exactly the services picked there, and
        // mObjects2 then holds the same objects as selectGoodsBeans. A null or empty result leaves
        // the grid as it was.
        if (selectGoodsBeans != null && selectGoodsBeans.size() != 0) {
            mObjects2.clear();
            mObjects2.addAll(selectGoodsBeans);
            mProJectAdapter.notifyDataSetChanged();

            initServiceTime();
            initCouponNum();
            initTotalPrice();
            initServiceNum();
        }
    }

    private void initServiceTime() {
        int time = 0;
        if (mObjects2 != null && mObjects2.size() > 0) {
            for (NetShopServicesModel.GoodsBean bean : mObjects2) {
                if (bean.isSelect()) {
                    time += bean.getWork_time();
                }
            }
        }
    }

    private void initTotalPrice() {
        // Sums the selected shown services' shop_price parsed as double; for example, 25.5 and 30
        // give "55.50". With an empty list the field is reset to 0, but the label keeps its last
        // text.
        totalPrice = 0;
        if (mObjects2 != null && mObjects2.size() > 0) {
            for (NetShopServicesModel.GoodsBean bean : mObjects2) {
                if (bean.isSelect()) {
                    totalPrice += Double.parseDouble(bean.getShop_price());
                }
            }
            mTextViewTotal.setText(String.format("%.2f", totalPrice));
        }
    }

    private void initServiceNum() {
        // The count comes from selectGoodsBeans, not from the flags in mObjects2.
        mTvServiceNum.setText("共" + selectGoodsBeans.size() + "项服务，实付 ¥");
    }

    private void initCouponNum() {
        if (mNetShopServicesModel != null) {
            // Dropping the ids and resetting the label means no earlier coupon still applies. This
            // happens only once the catalog has loaded.
            couponIdList.clear();

            mNetShopServicesModel.getTicks();
            mTextViewCouponMoney.setText("请选择优惠券");
        }
    }

    /**
     * One handler serves all these views, dispatched by id. Request codes 0, 1 and 2 match the
     * branches in onActivityResult.
     */
    @OnClick({R.id.tv_more, R.id.tv_open_cars, R.id.text_pay_order, R.id.ll_y, R.id.iv_open_back, R.id.et_open_time})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open_back:
                finishAct();
                break;
            case R.id.tv_more://标准服务全部
                if (mNetShopServicesModel != null) {
                    Intent intentt = new Intent(mContext, MoreServiceActivity.class);

                    // Every flag in the catalog is cleared and then set again for each child whose
                    // project_id is in selectGoodsBeans. The other screen therefore starts from
                    // the current choice, not from stale flags.
                    List<NetShopServicesModel.MoreGoodsBean> moreGoodsBeans = mNetShopServicesModel.getMoreGoods();
                    for (NetShopServicesModel.MoreGoodsBean moreGoodsBean : moreGoodsBeans) {
                        List<NetShopServicesModel.GoodsBean> goodsBeans1 = moreGoodsBean.getChildren();
                        for (NetShopServicesModel.GoodsBean good : goodsBeans1) {
                            good.setSelect(false);
                        }

                        for (NetShopServicesModel.GoodsBean bean : goodsBeans1) {
                            for (NetShopServicesModel.GoodsBean good : selectGoodsBeans) {
                                if (good.getProject_id().equals(bean.getProject_id())) {
                                    bean.setSelect(true);
                                }
                            }
                        }
                    }
                    // The whole catalog and the car type go to MoreServiceActivity, and its picks
                    // come back as JSON under more_service with request code 2.
                    intentt.putExtra("data", mNetShopServicesModel);
                    intentt.putExtra("carType", carTypeId);
                    startAct(intentt, 2);
                }
                break;
            case R.id.tv_open_cars:
                // Opens the car list in selection mode. The chosen car comes back under "data"
                // with request code 0.
                Intent intent = new Intent(mContext, MineCarsActivity.class);
                intent.putExtra("select", true);
                startAct(intent, 0);
                break;
            case R.id.ll_y:
                // The coupon screen needs at least one selected service. It gets the shop, the
                // mode, the selected project ids as a JSON array, the type "wash" and the current
                // totalPrice, and replies with request code 1.
                if (selectGoodsBeans == null || selectGoodsBeans.size() == 0) {
                    showMsg("请先选择服务项目");
                    return;
                }
                Intent intent1 = new Intent(mContext, CouponsActivity.class);
                intent1.putExtra("shop_id", shopId);
                intent1.putExtra("not_key", not_key);

                List<String> idList = new ArrayList<>();
                for (NetShopServicesModel.GoodsBean bean : selectGoodsBeans) {
                    idList.add(bean.getProject_id());
                }
                intent1.putExtra("project_id_list", new Gson().toJson(idList));
                intent1.putExtra("type", "wash");
                intent1.putExtra("total_price", totalPrice);
                startAct(intent1, 1);
                break;
            case R.id.text_pay_order:
                pay();
                break;
            case R.id.et_open_time://预约时间
                OpenTimeDialog timeDialog = new OpenTimeDialog(mContext);
                // 服务数据未到时没有可选时间
                NetShopServicesModel.TimeStepBean bean = mNetShopServicesModel == null ? null : mNetShopServicesModel.getTimeStep();
                if (bean != null) {
                    timeDialog.build(bean.getDate(), bean.getTime(), 0);
                    timeDialog.setOnChooseListener(new OpenTimeDialog.OnChooseListener() {
                                @Override
                                public void onChooseResult(String date, String time) {
                                    // The stored date and time are what pay sends for the night
                                    // order; the field shows them joined by a space.
                                    OpenOrder2Activity.this.date = date;
                                    OpenOrder2Activity.this.time = time;
                                    mEtOpenTime.setValue(date + " " + time);
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    private void pay() {
        // Checks run in order: phone present, phone format, plate, park area if its row is
        // visible, key area if its row is visible, and at least one service. The first failure
        // shows its message, mostly the field's hint, and stops.
        if (StringUtils.isNull(mEtOpenMobi.getValue())) {
            showMsg(mEtOpenMobi.getHint().toString());
            return;
        } else if (!StringUtils.isMobile(mEtOpenMobi.getValue())) {
            showMsg("请输入正确的手机号");
            return;
        } else if (StringUtils.isNull(mEtOpenNums.getValue())) {
            showMsg(mEtOpenNums.getHint().toString());
            return;
        } else if (mLlOpenPark.getVisibility() == View.VISIBLE && StringUtils.isNull(mEtOpenPark.getValue())) {
            showMsg(mEtOpenPark.getHint().toString());
            return;
        } else if (mLlOpenKeys.getVisibility() == View.VISIBLE && StringUtils.isNull(mEtOpenKeys.getValue())) {
            showMsg(mEtOpenKeys.getHint().toString());
            return;
        } else if (selectGoodsBeans == null || selectGoodsBeans.size() == 0) {
            showMsg("请先选择服务项目");
            return;
        }

        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();

        // Both areas are sent whatever the rows' visibility.
        params.put("key_area", mEtOpenKeys.getValue());
        params.put("area", mEtOpenPark.getValue());
        params.put("car_number", mEtOpenNums.getValue());
        params.put("mobile", mEtOpenMobi.getValue());
        params.put("type_id", carTypeId);

        List<String> idList = new ArrayList<>();
        for (NetShopServicesModel.GoodsBean bean : selectGoodsBeans) {
            idList.add(bean.getProject_id());
        }

        // project_id is a JSON array of the selected services' project ids, built in selection
        // order.
        params.put("project_id", new Gson().toJson(idList));
        if (couponIdList != null && couponIdList.size() > 0) {
            params.put("coupon_id", new Gson().toJson(couponIdList));
        } else {
            // Without a coupon id, couponMoney is cleared, so the payment screen gets no discount
            // amount.
            couponMoney = null;
        }
        params.put("area_id", shopId);
        // The remark is added only when the user typed something.
        if (!TextUtils.isEmpty(mEditTextInput.getText().toString())) {
            params.put("remark", mEditTextInput.getText().toString());
        }
        params.put("car_id", carId);
        params.put("get_type", not_key);

        // The night order needs a chosen time. The check stops only when both date and time are
        // unset, and it returns before the request is sent.
        if (StringUtils.isEqual(project_id, "-1")) {
            if (StringUtils.isNull(date) && StringUtils.isNull(time)) {
                showMsg(mEtOpenTime.getHint().toString());
                return;
            }
            params.put("date", date);
            params.put("time", time);
        }

        // Location comes from BaseApp's stored coordinates, sent as text.
        params.put("longitude", BaseApp.lng + "");
        params.put("latitude", BaseApp.lat + "");
        // The loading dialog is dismissed at the start of both callbacks.
        setLoaddingMsg(true, "正在为您下单...");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).addOrder(params)
                .enqueue(new Callback<BaseResponse<NetVipOrderModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<NetVipOrderModel>> call, Response<BaseResponse<NetVipOrderModel>> response) {
                        setLoaddingDimiss();
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 250) {/*token过期或失效*/
                                showMsg("" + response.body().getMessage());
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                ActivityControllUtils.getActivityControllUtils().remoteAll();
                                startAct(new Intent(mContext, MainActivity.class));
                            } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                                if (response.body().getData() == null) {
                                    showMsg("" + response.body().getMessage());
                                    return;
                                }

                                // The payment screen gets type 3, the server's desc as the total
                                // text, pay_amount, the order id, and request code 0.
                                Intent intent = new Intent(mContext, OnLinePayActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("total", response.body().getData().getDesc() + "");
                                intent.putExtra("payMoney", response.body().getData().getPay_amount());
                                intent.putExtra("order_id", response.body().getData().getId());

                                //getWalletable 电子钱包是否可用 1.可用
                                isShowWallet = false;
                                if (selectGoodsBeans != null && selectGoodsBeans.size() != 0) {
                                    for (int i = 0; i < selectGoodsBeans.size(); i++) {
                                        if ("1".equals(selectGoodsBeans.get(i).getWalletable())) {
                                            isShowWallet = true;
                                        }
                                    }
                                }
                                intent.putExtra("isShowWallet", isShowWallet);

                                // Summarises the created order for the payment screen. hasKey is
                                // true when either the server's not_key or the local not_key is
                                // "1".
                                KeyOrderModel model = new KeyOrderModel();
                                model.setPayTime(response.body().getData().getCreated_at());
                                model.setOrderSn(response.body().getData().getOrders_sn());
                                model.setOrderId(response.body().getData().getId());
                                model.setMoney(response.body().getData().getPay_amount());
                                model.setCouponMoney(couponMoney);
                                model.setHasKey("1".equals(response.body().getData().getNot_key())
                                        || "1".equals(not_key));
                                intent.putExtra("orderData", model);
                                startAct(intent, 0);
                            } else {/*code错误*/
                                showMsg("" + response.body().getMessage());
                            }
                        } else {
                            showMsg("请检查网络配置!");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<NetVipOrderModel>> call, Throwable t) {
                        setLoaddingDimiss();
                        showMsg(t == null ? "请检查网络配置!" : (t.getLocalizedMessage() + ""));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car chosen in the car list refills the form and carId, the same way as at startup.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                CarsListModel model = (CarsListModel) data.getSerializableExtra("data");
                initCarInfo(model);
            }
        } else if (requestCode == 1 && resultCode == 0) {
            if (data != null) {
                Gson gson = new Gson();
                // initCouponNum runs before setCoupon so couponIdList is empty first and ends up
                // holding only the new coupon's id.
                couponsList = gson.fromJson(data.getStringExtra("coupons_data"),
                        new TypeToken<List<CouponsModel.DataBean>>() {
                        }.getType());
                initCouponNum();

                setCoupon(couponsList);
            }
        } else if (requestCode == 2 && resultCode == 0) {
            if (data != null) {
                Gson gson = new Gson();
                // This replaces selectGoodsBeans with freshly deserialized objects.
                // updateProjectData then copies them into the grid so both lists share them again.
                selectGoodsBeans = gson.fromJson(data.getStringExtra("more_service"),
                        new TypeToken<List<NetShopServicesModel.GoodsBean>>() {
                        }.getType());

                updateProjectData();
            }
        }
    }

    private void setCoupon(List<CouponsModel.DataBean> data) {
        // Applies only the first coupon in the list, and does nothing when no services are shown
        // or the list is empty. The coupon id is recorded before the type is examined.
        if (mObjects2 != null && mObjects2.size() != 0) {
            if (data != null && data.size() != 0) {
                CouponsModel.DataBean bean = data.get(0);
                couponIdList.add(bean.getId());
                List<String> compliant_project = bean.getCompliant_project();

                double totalP = 0;
                boolean hasShow = false;

                switch (bean.getType()) {
                    // The first selected service whose project_id is in compliant_project is
                    // priced at the coupon's money, and every other selected service at its shop
                    // price. hasShow stops a second match. For example, services A 30 (eligible)
                    // and B 20 with money 10 give 10 + 20 = 30, and couponMoney 50 - 30 = "20.00".
                    case "experience"://体验券
                        for (NetShopServicesModel.GoodsBean bean2 : mObjects2) {
                            if (bean2.isSelect()) {
                                boolean hasAdd = false;
                                for (String s : compliant_project) {
                                    if (!hasShow) {
                                        if (s.equals(bean2.getProject_id())) {
                                            hasShow = true;
                                            hasAdd = true;
                                            totalP += Double.parseDouble(bean.getMoney());
                                            break;
                                        }
                                    }
                                }
                                if (!hasAdd) {
                                    totalP += Double.parseDouble(bean2.getShop_price());
                                }
                            }
                        }

                        mTextViewTotal.setText("¥" + String.format("%.2f", totalP));
                        // couponMoney is totalPrice from initTotalPrice minus the discounted
                        // total, formatted to two decimals.
                        couponMoney = String.format("%.2f", totalPrice - totalP);
                        mTextViewCouponMoney.setText("已选用" + bean.getCoupon_name());
                        break;
                    case "offset"://一项适用服务免单
                        // Same matching as the experience case, but the one matched service costs
                        // nothing. For example, A 30 (eligible) and B 20 give 0 + 20 = 20, and
                        // couponMoney "30.00".
                        for (NetShopServicesModel.GoodsBean bean2 : mObjects2) {
                            if (bean2.isSelect()) {
                                boolean hasAdd = false;
                                for (String s : compliant_project) {
                                    if (!hasShow) {
                                        if (s.equals(bean2.getProject_id())) {
                                            hasShow = true;
                                            hasAdd = true;
                                            totalP += Double.parseDouble("0");
                                            break;
                                        }
                                    }
                                }
                                if (!hasAdd) {
                                    totalP += Double.parseDouble(bean2.getShop_price());
                                }
                            }
                        }

                        mTextViewTotal.setText("¥" + String.format("%.2f", totalP));
                        couponMoney = String.format("%.2f", totalPrice - totalP);
                        mTextViewCouponMoney.setText("已选用" + bean.getCoupon_name());
                        break;
                    case "voucher"://代金券
                        break;
                    case "deduct"://抵用券（全单减免）
                        // Sums every selected service and subtracts the coupon's money from the
                        // whole order. For example, 30 + 20 with money 10 gives 40, and
                        // couponMoney "10.00".
                        for (NetShopServicesModel.GoodsBean bean2 : mObjects2) {
                            if (bean2.isSelect()) {
                                totalP += Double.parseDouble(bean2.getShop_price());
                            }
                        }
                        totalP -= Double.parseDouble(bean.getMoney());

                        mTextViewTotal.setText("¥" + String.format("%.2f", totalP));
                        couponMoney = String.format("%.2f", totalPrice - totalP);
                        mTextViewCouponMoney.setText("已选用" + bean.getCoupon_name());
                        break;
                }
            }
        }

    }

    private void getCars() {
        // On codes 200 or 251 with a non-empty list, the list is saved as the cache read by
        // initCarInfoData, and the form is filled from its first car. Other codes and failures
        // leave the form as it is.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).carIndex()
                .enqueue(new Callback<BaseResponse<List<CarsListModel>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<CarsListModel>>> call, Response<BaseResponse<List<CarsListModel>>> response) {
                        setLoaddingDimiss();
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                                List<CarsListModel> mData = response.body().getData();
                                if (mData != null && mData.size() > 0) {
                                    SpUtils.getmSpUtils(mContext).putObjectByInput("mine_car_list", mData);
                                    initCarInfo(mData.get(0));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<CarsListModel>>> call, Throwable t) {
                    }
                });
    }
}
