/*
 * Shows a Baidu map and a list of places near the device, loaded once from the first location fix.
 * The "index" argument picks the source: 0 and 1 call two server endpoints, and 2 and 3 run a
 * nearby POI keyword search. Each loader clears and refills the shared mObjects list, drops one
 * marker per placed row and notifies the adapter. Tapping a marker scrolls the list to the
 * matching row, and tapping a row either offers a transit route or opens OpenOrder2Activity.
 * onResume starts the LocationClient built in initView, and the MapView gets the fragment's
 * lifecycle calls.
 */
package com.belsatec.user.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.belsatec.user.R;
import com.belsatec.user.adapter.ShopItemsAdapter;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetKeyNearModel;
import com.belsatec.user.model.NetNearShopModel;
import com.belsatec.user.model.ShopItemModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.OpenOrder2Activity;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 附近网点
 */
public class ShopMainKeyAddrFragment extends BaseFragments implements AdapterClickListener<ShopItemModel>, ShopItemsAdapter.OnClickType {


    /**
     * Built on the first row tap in modes 2 and 3 and reused after that; only its select listener
     * is replaced on each tap.
     */
    private TipDialog mTipDialog;
    /**
     * Latitude and longitude of the handled fix, both 0.0 until it arrives. Distance labels, the
     * POI search centre and the route start all read these two fields.
     */
    private double lat;
    private double lon;
    @BindView(R.id.ll_iron)
    LinearLayout mLinearLayout;
    /**
     * Mode read from the "index" argument: 0 server shops, 1 keyIndex entries, 2 POI search that
     * also shows the two-brand filter row, and any other value a POI search with the charging
     * keyword.
     */
    private int index;

    @BindView(R.id.text_zgsh)
    TextView mTextViewSh;
    @BindView(R.id.text_zgsy)
    TextView mTextViewSy;

    /**
     * The map-switch case flips between normal and satellite maps. Each text case first clears
     * every overlay so the old markers go, colours the tapped text with base_color and the other
     * with text_flag, then searches with that text's keyword. The list is replaced only when the
     * search returns results.
     */
    @OnClick({R.id.switch_map, R.id.text_zgsh, R.id.text_zgsy})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.switch_map:
                isMap = !isMap;
                mBaiduMap.setMapType(isMap ? BaiduMap.MAP_TYPE_NORMAL : BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.text_zgsh:
                mBaiduMap.clear();
                mTextViewSh.setTextColor(ContextCompat.getColor(mContext, R.color.base_color));
                mTextViewSy.setTextColor(ContextCompat.getColor(mContext, R.color.text_flag));
                getAddOil("中国石化");
                break;
            case R.id.text_zgsy:
                mBaiduMap.clear();
                mTextViewSy.setTextColor(ContextCompat.getColor(mContext, R.color.base_color));
                mTextViewSh.setTextColor(ContextCompat.getColor(mContext, R.color.text_flag));
                getAddOil("中国石油");
                break;
        }
    }

    @BindView(R.id.bmapView)
    MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * 是否是地图模式
     */
    private boolean isMap = true;
    /**
     * 定位
     */
    private LocationClient mLocationClient;
    @BindView(R.id.recycler_list_view)
    RecyclerView mRecyclerView;
    private ShopItemsAdapter mShopItemsAdapter;
    /**
     * Guards the one-time recentring in onReceiveLocation, so the camera is moved to the fix at
     * most once.
     */
    private boolean isHas = false;
    /**
     * The adapter is given this same list, so loaders clear and add to it in place and then call
     * notifyDataSetChanged. Positions reported by the adapter index into it.
     */
    private List<ShopItemModel> mObjects = new ArrayList<>();

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public void initView() {
        // Throws if the fragment was created without arguments, since getArguments() is then null;
        // a missing key reads as 0, the shop mode.
        index = getArguments().getInt("index");
        mLinearLayout.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        // The permission request is asynchronous, so location may be started in onResume before
        // the user answers.
        judgePermission();
        mBaiduMap = mMapView.getMap();
        // Modes 2 and 3 open at zoom 15, and modes 0 and 1 at 13.
        float zoom = 13f;
        if (index == 2 || index == 3) {
            // 地图缩放比例
            zoom = 15f;
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(zoom);
        mBaiduMap.animateMapStatus(msu);


        // 显示定位
        mBaiduMap.setMyLocationEnabled(true);
        // 开启定位
        mLocationClient = new LocationClient(mContext.getApplicationContext());
        LocationClientOption option = new LocationClientOption();

        //打开GPS模式
        option.setOpenGps(true);

        // Fixes come back in Baidu's bd09ll coordinates, which the map and DistanceUtil use here
        // without conversion.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix per start instead of periodic updates.
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        // FOLLOWING mode keeps the camera tracking the device's location marker.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null, 0xAAFFFF88, 0xAAFFFF88);
        mBaiduMap.setMyLocationConfiguration(configuration);
        //单次监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mShopItemsAdapter = new ShopItemsAdapter(mObjects, mContext);
        mRecyclerView.setAdapter(mShopItemsAdapter);
        // This fragment takes both adapter callbacks: row text taps reach onClickText, and typed
        // button taps reach onClickTyItem.
        mShopItemsAdapter.setMainOrderListModelAdapterClickListener(this);
        // Removed again in onDestroy before the map view is destroyed.
        mBaiduMap.setOnMarkerClickListener(listener);

        mShopItemsAdapter.setOnClickType(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shop_main_key_addr_layout;
    }

    @Override
    public void onClickText(ShopItemModel data, int position) {
        if (index == 2 || index == 3) {
            if (mTipDialog == null) {
                mTipDialog = new TipDialog(mContext);
                mTipDialog.setLeft(true, "取消");
                mTipDialog.setRight(true, "查看");
            }
            // 每次点击都重新绑定，以便路线终点为当前点击的条目
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    mTipDialog.disMsg();
                    if (isOk) {
                        // The route runs from the stored fix to the tapped row, whose coordinate
                        // strings are parsed as doubles. Any exception thrown while launching the
                        // transit route becomes a short message instead of a crash.
                        LatLng startPoint = new LatLng(lat, lon);
                        LatLng endPoint = new LatLng(Double.valueOf(data.getLat()), Double.valueOf(data.getLng()));
                        RouteParaOption option = new RouteParaOption()
                                .startPoint(startPoint)
                                .endPoint(endPoint)
                                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
                        try {
                            BaiduMapRoutePlan.openBaiduMapTransitRoute(option, mContext);
                        } catch (Exception e) {
                            showMsg("调起地图失败");
                        }
                    }
                }
            });
            mTipDialog.showTip("是否查看路线? ");
        }
    }

    @Override
    public void onClickTyItem(int type, int position) {
        if (isLoginBase()) {
            mContext.sendBroadcast(new Intent("com.main.activity"));
            showMsg("请先登录！");
        } else if (index == 0 && type == 1) {
            //直营点
            showMsg("直营网点暂不支持智能存取");
        } else if (index == 1 && type == 2) {
            showMsg("钥匙柜暂不支持自行到店");
        } else {
            Intent intent = new Intent(mContext, OpenOrder2Activity.class);
            intent.putExtra("type", type);
            intent.putExtra("data", mObjects.get(position));
            startAct(intent);
        }
    }


    /**
     * Handles location fixes for the fragment: it stores the first one, starts the mode's loader
     * and places or recentres the map's location marker.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null || isSearch) {
                return;
            }
            isSearch = true;
            lat = location.getLatitude();
            lon = location.getLongitude();
            //请求后台，获取当前位置附近网点
            if (index == 0) {
                getShops();
            } else if (index == 1) {
                getIndex();
            } else if (index == 2) {
                getAddOil("加油");
            } else {
                getAddOil("充电");
            }
            LogUtils.v(lon + "---" + lat);
            // If the map has no location data yet, the fix becomes the location marker. Otherwise
            // the camera is moved to the fix once, guarded by isHas.
            if (mBaiduMap.getLocationData() == null) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
            } else {
                if (!isHas) {
                    isHas = true;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(msu);
                }
            }
        }
    }

    /**
     * 点击事件
     */
    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Shows the marker's title, which add() set from the place name.
            showMsg(marker.getTitle());
            LatLng ll = marker.getPosition();
            for (int i = 0; i < mObjects.size(); i++) {
                String lat = mObjects.get(i).getLat();
                String lon = mObjects.get(i).getLng();
                // Markers are matched to list rows by comparing coordinate strings, so a row only
                // matches when its stored lat/lng text equals the double's default string form.
                // POI rows are stored that way; server rows must already use the same text. A row
                // without coordinates matches nothing.
                if (("" + ll.latitude).equals(lat) && ("" + ll.longitude).equals(lon)) {
                    mRecyclerView.smoothScrollToPosition(i);
                    break;
                }
            }
            return false;
        }
    };


    @Override
    public void onResume() {
        // The MapView needs the host's resume and pause calls forwarded to it.
        mMapView.onResume();
        super.onResume();
        // Starting only a stopped client avoids a second start. Any extra fix is ignored anyway
        // through isSearch.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners, route planning, the POI search and location are released before the map view
        // is destroyed. mMapView is then set to null so a late fix returns early in
        // onReceiveLocation.
        mBaiduMap.removeMarkerClickListener(listener);
        BaiduMapRoutePlan.finish(mContext);
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * The missing permissions are asked for together in one request (code 200), since a request
     * made while another is pending is dropped. Below API 23 they are granted at install, so
     * nothing is asked.
     */
    protected void judgePermission() {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.READ_PHONE_STATE};
            if (ContextCompat.checkSelfPermission(mContext, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perms[0]);
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (ContextCompat.checkSelfPermission(mContext, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perms[0]);
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
            if (ContextCompat.checkSelfPermission(mContext, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perms[0]);
            }
        }
        if (missing.size() > 0) {
            // requestPermissions needs an Activity; if mContext is not one, this cast throws
            // ClassCastException.
            ActivityCompat.requestPermissions((Activity) mContext, missing.toArray(new String[0]), 200);
        }
    }


    /**
     * Takes longitude before latitude, and every caller passes them in that order. The icon
     * depends on the mode. Concatenating with "" turns a null name into the title "null".
     */
    private void add(double lon, double lat, String name) {
        // add marker overlay
        LatLng point = new LatLng(lat, lon);
        BitmapDescriptor bitmap;
        if (index == 3) {
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.pic_shop_add_dian_bg);
        } else if (index == 2) {
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.pic_shop_add_iron_bg);
        } else {
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.pic_map_mark_bg);
        }
        OverlayOptions option = new MarkerOptions()
                .position(point).title("" + name)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
    }

    /**
     * 获取网点
     */
    private void getShops() {
        // Fetches every shop from the server with no distance filter, makes one list row and one
        // marker per shop, and measures each shop's distance from the stored fix. Old overlays are
        // not cleared first.
        BaseNetManager.getmBaseNetManager().getRetrofit()
                .create(InterApi.class)
                .getShops()
                .enqueue(new Callback<BaseResponse<List<NetNearShopModel>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<NetNearShopModel>>> call, Response<BaseResponse<List<NetNearShopModel>>> response) {
                        setLoaddingDimiss();
                        if (response == null || response.body() == null) {
                            showMsg("请检查网络配置!");
                        } else {
                            // Codes 200 and 251 are both treated as success. Other codes and empty
                            // data leave the list and the map untouched, with no message.
                            if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                                List<NetNearShopModel> data = response.body().getData();
                                if (data != null && data.size() > 0) {
                                    mObjects.clear();
                                    ShopItemModel m;
                                    for (NetNearShopModel n : data) {
                                        m = new ShopItemModel(0);
                                        m.setAddr(n.getShop_name());
                                        m.setId(n.getId() + "");
                                        m.setLat(n.getLatitude());
                                        m.setLng(n.getLongitude());
                                        m.setShop(n.getAddress());
                                        // Double.valueOf throws on null or non-numeric coordinate
                                        // text, so every shop must carry numeric latitude and
                                        // longitude strings.
                                        double distance = DistanceUtil.getDistance(new LatLng(lat, lon), new LatLng(Double.valueOf(n.getLatitude()), Double.valueOf(n.getLongitude())));
                                        String d;
                                        // Distances under 1000 m stay in metres and larger ones
                                        // become kilometres, each with two decimals. For example
                                        // 850.126 shows as "850.13m", and 2345.6 becomes 2.3456
                                        // and shows as "2.35km".
                                        if (distance < 1000.0) {
                                            d = String.format("%.2f", distance) + "m";
                                        } else {
                                            distance /= 1000.0;
                                            d = String.format("%.2f", distance) + "km";
                                        }
                                        m.setJuli(d + "");
                                        mObjects.add(m);
                                        add(Double.valueOf(n.getLongitude()), Double.valueOf(n.getLatitude()), n.getShop_name());
                                    }
                                    mShopItemsAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<NetNearShopModel>>> call, Throwable t) {
                        setLoaddingDimiss();
                        // A null Throwable gets the generic network message; otherwise its
                        // localized message is shown.
                        showMsg(t == null ? "请检查网络配置!" : t.getLocalizedMessage() + "");
                    }
                });
    }


    /**
     * Loads keyIndex entries from the server. Entries without coordinates stay at distance 0, so
     * they show "0.00m", get no marker, and no marker tap can reach them.
     */
    private void getIndex() {
        BaseNetManager.getmBaseNetManager().getRetrofit()
                .create(InterApi.class)
                .keyIndex()
                .enqueue(new Callback<BaseResponse<List<NetKeyNearModel>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<NetKeyNearModel>>> call, Response<BaseResponse<List<NetKeyNearModel>>> response) {
                        setLoaddingDimiss();
                        if (response == null || response.body() == null) {
                            showMsg("请检查网络配置!");
                        } else {
                            if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                                List<NetKeyNearModel> data = response.body().getData();
                                if (data != null && data.size() > 0) {
                                    mObjects.clear();
                                    ShopItemModel s;
                                    for (NetKeyNearModel n : data) {
                                        s = new ShopItemModel(1);
                                        s.setId("" + n.getId());
                                        s.setImei(n.getImei() + "");
                                        // The summary joins province, city and area, and the
                                        // detail line joins area and address, with no separators.
                                        s.setAddr(n.getProvince() + n.getCity() + n.getArea());
                                        s.setShop(n.getArea() + n.getAddr());
                                        double distance = 0;
                                        if (!TextUtils.isEmpty(n.getLatitude()) && !TextUtils.isEmpty(n.getLongitude())) {
                                            distance = DistanceUtil.getDistance(new LatLng(lat, lon), new LatLng(Double.valueOf(n.getLatitude()), Double.valueOf(n.getLongitude())));
                                            //添加标点
                                            add(Double.valueOf(n.getLongitude()), Double.valueOf(n.getLatitude()), n.getAddr());
                                        }
                                        String d;
                                        if (distance < 1000.0) {
                                            d = String.format("%.2f", distance) + "m";
                                        } else {
                                            distance /= 1000.0;
                                            d = String.format("%.2f", distance) + "km";
                                        }
                                        s.setJuli(d + "");
                                        // Free count is total ports minus used ports, so 8 ports
                                        // with 3 used shows 5.
                                        s.setUseNUM(n.getPort_nums() - n.getUsed_nums());
                                        mObjects.add(s);
                                    }
                                    mShopItemsAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<NetKeyNearModel>>> call, Throwable t) {
                        setLoaddingDimiss();
                        showMsg(t == null ? "请检查网络配置!" : t.getLocalizedMessage() + "");
                    }
                });
    }

    /**
     * Set by the first accepted fix, which makes the data load run once per fragment.
     */
    private boolean isSearch = false;

    /**
     * Created on the first search, reused for later ones, and destroyed in onDestroy.
     */
    PoiSearch mPoiSearch;

    private OnGetPoiSearchResultListener mOnGetPoiSearchResultListener;

    /**
     * Searches for POIs matching key within 5000 m of lat/lon as they stand at call time. Results
     * arrive asynchronously through a listener that is created once and reused.
     */
    private void getAddOil(String key) {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        if (mOnGetPoiSearchResultListener == null) {
            mOnGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    //获取POI检索结果
                    if (poiResult != null) {
                        List<PoiInfo> list = poiResult.getAllPoi();
                        // A null or empty result leaves the current rows as they are. A non-empty
                        // one replaces them all and adds one marker per POI.
                        if (list != null && list.size() != 0) {
                            mObjects.clear();
                            for (int i = 0; i < list.size(); i++) {
                                PoiInfo poiInfo = list.get(i);
                                ShopItemModel model = new ShopItemModel(2);
                                model.setShop(poiInfo.getName());
                                model.setAddr(poiInfo.getAddress() + poiInfo.getName());
                                // Coordinates are stored as the double's default string form,
                                // which is what onMarkerClick compares against.
                                model.setLng(poiInfo.getLocation().longitude + "");
                                model.setLat(poiInfo.getLocation().latitude + "");
                                double distance = DistanceUtil.getDistance(new LatLng(lat, lon), new LatLng(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude));
                                String d;
                                if (distance < 1000.0) {
                                    d = String.format("%.2f", distance) + "m";
                                } else {
                                    distance /= 1000.0;
                                    d = String.format("%.2f", distance) + "km";
                                }
                                model.setJuli(d + "");
                                add(poiInfo.getLocation().longitude, poiInfo.getLocation().latitude, poiInfo.getName());
                                mObjects.add(model);
                            }
                            mShopItemsAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                }
            };
        }
        // The same listener instance is set again before each search, so it is attached even on
        // the first call.
        mPoiSearch.setOnGetPoiSearchResultListener(mOnGetPoiSearchResultListener);
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(lat, lon))
                .radius(5000)
                .keyword(key));
    }
}
