/*
 * Lists nearby shops under an auto-playing banner and lets the user filter them by a name search
 * box and by a province, city and district picker. Every filter change, search action, empty-state
 * tap or matching broadcast goes through getShopData, which posts the current location, keyword,
 * sort and name to the shop-list API. It maps the reply into mObjects, which the RecyclerView
 * adapter shares, and caches that list. The picker lists are filled step by step from the cached
 * city tree: provinces at start-up, then cities after a province is chosen, then districts after a
 * city is chosen.
 */
package com.belsatec.user.ui.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belsatec.user.R;
import com.belsatec.user.adapter.ShopListAdapter;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetShopCityModel2;
import com.belsatec.user.model.NetShopListModel;
import com.belsatec.user.model.ShopListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.ShopDetailActivity;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.ui.view.BannerView2;
import com.belsatec.user.ui.view.ClearEditText;
import com.belsatec.user.utils.MapListUtils;
import com.belsatec.user.utils.ScreenUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;
import com.belsatec.user.utils.SystemUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 附近门店
 */

public class ShopMainFragments extends BaseFragments implements AdapterClickMoreListener<ShopListModel>, OnOptionsSelectListener {


    @BindView(R.id.sl_home_view)
    SwipeRefreshLayout mSlHomeView;

    @BindView(R.id.et_shop_name)
    ClearEditText mEtShopName;
    /**
     * Option lists for the three picker levels: provinces, cities of the chosen province and
     * districts of the chosen city. Only mCity0 is filled at start-up; the other two stay empty
     * until a higher level is picked.
     */
    private List<String> mCity0 = new ArrayList<>();
    private List<String> mCity1 = new ArrayList<>();
    private List<String> mCity2 = new ArrayList<>();
    @BindView(R.id.bv_home_head)
    BannerView2 mBvHomeHead;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_city0)
    TextView mTextViewCity0;
    @BindView(R.id.text_city1)
    TextView mTextViewCity1;
    @BindView(R.id.text_city2)
    TextView mTextViewCity2;
    @BindView(R.id.tv_list_null)
    TextView mTvListNull;

    private ShopListAdapter mShopListAdapter;
    private List<ShopListModel> mObjects = new ArrayList<>();
    /**
     * Region filter sent to the server; "全部" (all) means no keyword parameter is sent.
     */
    private String keyWord = "全部";
    private boolean isFlash = false;
    /**
     * Sent as the sort parameter; nothing in this class assigns it, so requests carry "0".
     */
    private int position = 0;
    private MainDataRe mMainDataRe;
    /**
     * Records which label opened the shared picker (0 province, 1 city, 2 district), so
     * onOptionsSelect knows which list the chosen index refers to.
     */
    private int optionType = 1;

    /**
     * Reloads the shop list when a broadcast arrives whose action is the package name plus
     * ".fragment.main"; any other action is ignored.
     */
    class MainDataRe extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null && (mContext.getPackageName()+".fragment.main").equals(intent.getAction())){


                getShopData( );

            }
        }
    }
    private TipDialog mTipDialog;
    /**
     * Asks for confirmation before dialling. The dialog is built on the first call and reused
     * after that; only the prompt text is set again on each call with the given number.
     */
    private void initCall(final String phone) {

        if (mTipDialog==null) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setRight(true, "去拨打");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    mTipDialog.dismiss();
                    if (isOk) {
                        SystemUtils.startDta(mContext,phone);
                    }
                }
            });
        }

        mTipDialog.showTip("是否拨打电话 "+phone);
    }





    @Override
    public int getContentLayout() {
        return R.layout.fragment_main_shop;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_white);
        setTextViewLeftName(R.drawable.ic_shop_maps, "附近门店");
        // Sets the banner height from its width at a 700:220 ratio. For example, a 1080 px screen
        // at density 3 gives 1080 - 60 = 1020 px of width, and 1020 * 220 / 700 = 320 px after
        // integer division.
        ViewGroup.LayoutParams layoutParams = mBvHomeHead.getLayoutParams();
        int bannerWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(20);
        layoutParams.height = bannerWidth * 220 / 700;
        mBvHomeHead.setLayoutParams(layoutParams);
        List<String> listTemp = new ArrayList<>();
        listTemp.add("https://cdn.example/static/dt/3%20%402x.png");
        listTemp.add("https://cdn.example/static/dt/2%20%402x.png");
        listTemp.add("https://cdn.example/static/dt/4%402x.png");
        listTemp.add("https://cdn.example/static/dt/5%402x.png");
        listTemp.add("https://cdn.example/static/dt/1%20%402x.png");

        mBvHomeHead.initData(listTemp).setBottomMargin(5).isAutoPlay();
        mSlHomeView.setColorSchemeResources(R.color.color_green);
        // Pull-to-refresh does not load shops directly; it asks MainActivity to start location.
        // The spinner is stopped in getShopData's callbacks.
        mSlHomeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.startLocation();
            }
        });
        // The adapter holds the same mObjects list, so the response handler must change that list
        // in place and notify the adapter, not assign a new list.
        mShopListAdapter = new ShopListAdapter(mObjects, mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mShopListAdapter);
        mShopListAdapter.setMainOrderListModelAdapterClickListener(this);
        initOptions();
        initShopCity();
        // Returns true only for the search action, which consumes it; other editor actions go on
        // to default handling.
        mEtShopName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isOK=false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getShopData( );
                    isOK=true;
                }

                return isOK;
            }
        });
        // Reloads on every text change, so each edit sends its own request.
        mEtShopName.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                getShopData();
            }
        });
        mTvListNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopData();
            }
        });

        // Registered once here and unregistered in onDestroy.
        initRegister();
    }

    /**
     * Fills the province list from the cached "shop_citys" tree. If the cache is missing or empty,
     * the method returns and mCity0 stays empty, so the province picker shows nothing.
     */
    private void initShopCity() {
        List<NetShopCityModel2> shop_citys = (List<NetShopCityModel2>) SpUtils.getmSpUtils(mContext).getObjectByInput("shop_citys");
        if (shop_citys == null || shop_citys.size() == 0) {
            return;
        }
        mCity0.clear();
        for (NetShopCityModel2 shopCity : shop_citys) {
            if (shopCity != null) {
                String province = shopCity.getProvince();
                mCity0.add(province + "");
            }
        }

    }

    @Override
    public void onClickText(View view, int id, ShopListModel data, int position) {
        if (id == R.id.text_go) {
            if (mMapListUtils == null) {
                mMapListUtils = new MapListUtils(mContext);
            }

            mMapListUtils.showMap(BaseApp.lat + "", BaseApp.lng + "", data.getLat(), data.getLng(),data.getAddr(),data.getName());
        } else if (id == R.id.item_call) {
            initCall(data.getCall());
        } else {
            //点击跳转到门店详情
            Intent intent = new Intent(mContext, ShopDetailActivity.class);
            intent.putExtra("data", data);
            startAct(intent);
        }
    }


    /**
     * Builds the query from the current filters and loads it asynchronously. Location always goes
     * first, then the keyword when it is set and not "全部", then sort, then the name when the
     * search box is not empty.
     */
    private void getShopData( ) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lng", BaseApp.lng + "");
        hashMap.put("lat", BaseApp.lat + "");
        if (!TextUtils.isEmpty(keyWord) && !"全部".equals(keyWord)) {
            hashMap.put("keyword", keyWord);
        }
        hashMap.put("sort", position + "");
        if (!StringUtils.isNull(mEtShopName.getValue())) {
            hashMap.put("name", mEtShopName.getValue());
        }

        BaseNetManager.getmBaseNetManager()
                .getRetrofit()
                .create(InterApi.class)
                .getShopList(hashMap)
                .enqueue(new Callback<BaseResponse<List<NetShopListModel>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<NetShopListModel>>> call, Response<BaseResponse<List<NetShopListModel>>> response) {
                        // The reply can arrive after the fragment is detached; returning early
                        // keeps it from touching views or the context that are no longer attached.
                        if (ShopMainFragments.this == null || !ShopMainFragments.this.isAdded()) {
                            return;
                        }
                        setLoaddingDimiss();


                        if (mSlHomeView != null && mSlHomeView.isRefreshing()) {
                            mSlHomeView.setRefreshing(false);
                        }
                        if (response != null && response.body() != null) {
                            // Codes 200 and 251 with non-null data both count as success; any
                            // other code only shows the empty-state text.
                            if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                                List<NetShopListModel> data = response.body().getData();
                                // An empty result clears the list and shows the empty-state text.
                                // A rejected or failed result only shows the text; mObjects and
                                // the adapter keep the shops from the last successful load.
                                if (data != null && data.size() > 0) {
                                    mTvListNull.setVisibility(View.GONE);

                                    mObjects.clear();
                                    for (NetShopListModel s : data) {
                                        ShopListModel shopListModel = new ShopListModel();
                                        shopListModel.setAddr(s.getAddress());
                                        shopListModel.setCall(s.getPhone());
                                        // Distance is shown as the raw geo_spacing value with an
                                        // "m" suffix, for example 350 becomes "350m".
                                        shopListModel.setDistant(s.getGeo_spacing() + "m");
                                        shopListModel.setId(s.getId());
                                        shopListModel.setLat(s.getLatitude());
                                        shopListModel.setLng(s.getLongitude());
                                        shopListModel.setName(s.getShop_name());
                                        // Only the first shop in the reply is marked as nearest,
                                        // because mObjects is empty just before it is added.
                                        shopListModel.setNear(mObjects.size() == 0);
                                        shopListModel.setTypes(s.getLable());
                                        shopListModel.setRang(s.getRange());
                                        shopListModel.setRange_desc(s.getRange_desc());
                                        shopListModel.setVacancy_cabinet(s.getVacancy());
                                        shopListModel.setShopLogo(s.getCover());
                                        shopListModel.setWorkTime(s.getStart_time() + "-" + s.getStop_time());
                                        shopListModel.setVacancy_desc(s.getVacancy_desc());
                                        shopListModel.setNot_key(s.getNot_key());
                                        // Gallery URLs are copied only when shop_cover has
                                        // entries; otherwise the model's image list is left unset.
                                        if (s.getShop_cover() != null && s.getShop_cover().size() > 0) {
                                            List<Object> strings = new ArrayList<>();
                                            for (int i = 0; i < s.getShop_cover().size(); i++) {
                                                strings.add(s.getShop_cover().get(i).getUrl());
                                            }

                                            shopListModel.setStrings(strings);
                                        }


                                        mObjects.add(shopListModel);
                                    }

                                    // Stores the mapped list under "main_shop_list" before the
                                    // adapter refreshes.
                                    SpUtils.getmSpUtils(mContext).putObjectByInput("main_shop_list", mObjects);
                                    mShopListAdapter.notifyDataSetChanged();
                                }else {
                                    mObjects.clear();
                                    mShopListAdapter.notifyDataSetChanged();
                                    mTvListNull.setVisibility(View.VISIBLE);
                                }
                            }else {
                                mTvListNull.setVisibility(View.VISIBLE);
                            }
                        }else {
                            mTvListNull.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<NetShopListModel>>> call, Throwable t) {
                        // On a network failure the list keeps its current shops; only the spinner
                        // and loading state are cleared and the empty-state text is shown.
                        if (ShopMainFragments.this == null || !ShopMainFragments.this.isAdded()) {
                            return;
                        }
                        setLoaddingDimiss();

                        if (mSlHomeView != null && mSlHomeView.isRefreshing()) {
                            mSlHomeView.setRefreshing(false);
                        }

                        mTvListNull.setVisibility(View.VISIBLE);
                    }
                });
    }

    private OptionsPickerView mOptionsPickerView;

    /**
     * One picker is built here and shared by all three labels; onTextClick swaps its data before
     * each show. It runs as a dialog, and the steps below stretch it to full width and pin it to
     * the bottom with a slide animation.
     */
    private void initOptions() {
        mOptionsPickerView = new OptionsPickerBuilder(mContext, this)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setOutSideCancelable(true)//点击屏幕背景可取消
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_split))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.base_color))
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        Dialog dialog = mOptionsPickerView.getDialog();
        if (dialog != null) {

            // Removes the default side margins of the picker container so it spans the whole
            // screen width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mOptionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Only a light dim is applied behind the bottom sheet.
                dialogWindow.setDimAmount(0.1F);
            }
        }

    }


    @OnClick({R.id.text_city0, R.id.text_city1, R.id.text_city2})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_city0:
                optionType = 0;
                mOptionsPickerView.setPicker(mCity0);
                mOptionsPickerView.show();
                break;

            case R.id.text_city1:
                optionType = 1;
                mOptionsPickerView.setPicker(mCity1);
                mOptionsPickerView.show();
                break;
            case R.id.text_city2:
                optionType = 2;
                mOptionsPickerView.setPicker(mCity2);
                mOptionsPickerView.show();
                break;
        }
    }

    /**
     * Only options0 is used, since each list is loaded as a single column.
     */
    @Override
    public void onOptionsSelect(int options0, int options1, int options2, View v) {
        // Choosing a province sets it as the keyword, resets both lower labels and loads at once.
        // It then rebuilds the city list from the cache.
        // 首次运行没有城市缓存时省份列表为空, 确认不做任何事
        if (optionType == 0 && mCity0.size() > 0) {
            keyWord = mCity0.get(options0);
            mTextViewCity0.setText(keyWord);
            mTextViewCity1.setText("全部");
            mTextViewCity2.setText("全部");
            getShopData( );
            List<NetShopCityModel2> shop_citys = (List<NetShopCityModel2>) SpUtils.getmSpUtils(mContext).getObjectByInput("shop_citys");
            if (shop_citys == null || shop_citys.size() == 0) {
                return;
            }
            for (NetShopCityModel2 shopCity : shop_citys) {
                if (shopCity != null) {
                    // A province matches when the chosen label contains its name. The first match
                    // rebuilds the city list, clears districts and stops the scan.
                    if (mCity0.get(options0).contains(shopCity.getProvince())) {
                        mCity1.clear();
                        mCity2.clear();
                        List<NetShopCityModel2.CityBean> cityBeans = shopCity.getCity();
                        for (NetShopCityModel2.CityBean cityBean : cityBeans) {
                            if (cityBean != null) {
                                String city_name = cityBean.getCity_name();
                                mCity1.add(city_name + "");
                            }
                        }
                        break;
                    }
                }
            }
            // After a province pick, the city label is shown only if cities were found, and the
            // district label is always hidden until a city is chosen.
            if (mCity1.size() == 0) {
                mTextViewCity1.setVisibility(View.GONE);
                mTextViewCity2.setVisibility(View.GONE);
            } else {
                mTextViewCity1.setVisibility(View.VISIBLE);
                mTextViewCity2.setVisibility(View.GONE);
            }
        } else if (optionType == 1) {
            keyWord = mCity1.get(options0);
            mTextViewCity1.setText(keyWord);
            mTextViewCity2.setText("全部");

            // Choosing "全部" as the city falls back to the province shown on the first label, so
            // the search widens to that province.
            if (StringUtils.isEqual(keyWord, "全部")) {
                keyWord = mTextViewCity0.getText().toString();
                getShopData( );
            } else {
                getShopData( );
            }

            List<NetShopCityModel2> shop_citys = (List<NetShopCityModel2>) SpUtils.getmSpUtils(mContext).getObjectByInput("shop_citys");
            if (shop_citys == null || shop_citys.size() == 0) {
                return;
            }
            // Scans the cities of every province. The break leaves only the inner loop, so a later
            // city whose name is contained in the selected label would rebuild mCity2 again.
            for (NetShopCityModel2 shopCity : shop_citys) {
                if (shopCity != null) {
                    List<NetShopCityModel2.CityBean> cityBeans = shopCity.getCity();
                    for (NetShopCityModel2.CityBean cityBean : cityBeans) {
                        if (cityBean != null && mCity1.get(options0).contains(cityBean.getCity_name())) {
                            mCity2.clear();
                            List<NetShopCityModel2.CityBean.DistrictListBean> listBeans = cityBean.getDistrict_list();
                            for (NetShopCityModel2.CityBean.DistrictListBean listBean : listBeans) {
                                if (listBean != null) {
                                    String district_name = listBean.getDistrict_name();
                                    mCity2.add(district_name + "");
                                }
                            }
                            break;
                        }
                    }
                }
            }
            // The district label is shown only when the chosen city has districts.
            if (mCity2.size() == 0) {
                mTextViewCity2.setVisibility(View.GONE);
            } else {
                mTextViewCity2.setVisibility(View.VISIBLE);
            }
        } else if (optionType == 2) {
            // Picking a district loads with that district as the keyword.
            keyWord = mCity2.get(options0);
            mTextViewCity2.setText(keyWord);
            // Choosing "全部" as the district falls back to the city label's text.
            if (StringUtils.isEqual(keyWord, "全部")) {
                keyWord = mTextViewCity1.getText().toString();
                getShopData( );
            } else {
                getShopData( );
            }
        }
    }


    /**
     * The null check keeps repeated calls from registering a second receiver.
     */
    private void initRegister( ) {
        if (mMainDataRe==null){
            mMainDataRe = new MainDataRe();
            mContext.registerReceiver(mMainDataRe,new IntentFilter(mContext.getPackageName()+".fragment.main"));
        }
    }

    /**
     * The receiver is not set back to null after it is unregistered.
     */
    private void unResiger( ) {
        if (mMainDataRe!=null){
            mContext.unregisterReceiver(mMainDataRe);
        }

    }
    private MapListUtils mMapListUtils;
    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Unregisters the broadcast receiver when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unResiger();
    }
}
