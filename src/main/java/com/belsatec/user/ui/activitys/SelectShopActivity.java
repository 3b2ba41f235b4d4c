/*
 * Lists shops for the user to choose from, fetched from the server using the user's coordinates,
 * an optional project id from the starting intent, and the name typed in the search box. initView
 * wires the adapter over the shared mObjects list. It then calls getShopData at start, on the
 * keyboard search action, on each text change and on a tap on the empty-state view. getShopData
 * rebuilds mObjects from each accepted reply and caches it, and the adapter reports taps back
 * through onClickText. That callback opens navigation or a call dialog, or, for a logged-in user,
 * checks the shop's range and opening hours before opening OpenOrder2Activity with the shop and
 * intent extras.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.ShopListAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetShopListModel;
import com.belsatec.user.model.ShopListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.ui.view.ClearEditText;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.MapListUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>
 * 选择门店
 * </p>
 */

public class SelectShopActivity extends BaseActivity implements AdapterClickMoreListener<ShopListModel> {
    @BindView(R.id.et_shop_name)
    ClearEditText mEtShopName;
    @BindView(R.id.iv_shop_logo)
    ImageView mIvShopLogo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Backing list handed to the adapter by reference; getShopData clears and refills this same
     * instance so notifyDataSetChanged shows the new rows.
     */
    private List<ShopListModel> mObjects = new ArrayList<>();
    private ShopListAdapter mShopListAdapter;
    /**
     * Created on the first navigation tap and reused after that.
     */
    private MapListUtils mMapListUtils;
    /**
     * Call dialog kept across calls; see initCall.
     */
    private TipDialog mTipDialog;
    /**
     * Read from the intent in initView; it picks the logo and filters the shop query, and the
     * value "-1" also changes the range check in onClickText.
     */
    private String project_id;
    @BindView(R.id.tv_list_null)
    TextView mTvListNull;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_shop;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("选择门店");
        // A missing extra leaves this null, which TextUtils.isEmpty treats like an empty string.
        project_id = getIntent().getStringExtra("project_id");
        // Each listed id loads its own logo; an id outside the listed cases loads nothing, while
        // an empty or absent id loads the same image as id "1".
        if (!TextUtils.isEmpty(project_id)) {
            switch (project_id) {
                case "1":
                    GlideUtils.loadWithDefult("https://images.example/static/dt/3%20%402x.png", mIvShopLogo);
                    break;
                case "6":
                    GlideUtils.loadWithDefult("https://images.example/static/dt/2%20%402x.png", mIvShopLogo);
                    break;
                case "15":
                    GlideUtils.loadWithDefult("https://images.example/static/dt/4%402x.png", mIvShopLogo);
                    break;
                case "29":
                    GlideUtils.loadWithDefult("https://images.example/static/dt/5%402x.png", mIvShopLogo);
                    break;
                case "49":
                    GlideUtils.loadWithDefult("https://images.example/static/dt/1%20%402x.png", mIvShopLogo);
                    break;
                case "-1":
                    GlideUtils.loadWithDefult("https://images.example/static/newindex/yjfw.png", mIvShopLogo);
                    break;
            }
        } else {
            GlideUtils.loadWithDefult("https://images.example/static/dt/3%20%402x.png", mIvShopLogo);
        }
        // The adapter must exist before the first getShopData call below, since the reply handler
        // notifies it.
        mShopListAdapter = new ShopListAdapter(mObjects, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mShopListAdapter);
        mShopListAdapter.setMainOrderListModelAdapterClickListener(this);
        mEtShopName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key runs a query; returning false for other actions leaves their
                // default handling to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getShopData();
                    return true;
                }
                return false;
            }
        });
        // Each change, including clearing the box, queries again; the name check in the callbacks
        // drops replies for earlier text.
        mEtShopName.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String s) {
                getShopData();
            }
        });

        // The empty-state view also works as a retry button after a failure or an empty result.
        mTvListNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopData();
            }
        });
        getShopData();
    }

    @Override
    public void onClickText(View view, int id, final ShopListModel shopListModel, int position) {
        if (id == R.id.text_go) {
            // Navigation runs from the app-wide BaseApp.lat/lng to the shop's coordinates,
            // labelled with the shop's address and name.
            if (mMapListUtils == null)
                mMapListUtils = new MapListUtils(mContext);
            //进入导航
            mMapListUtils.showMap(BaseApp.lat + "", BaseApp.lng + "", shopListModel.getLat(), shopListModel.getLng(), shopListModel.getAddr(), shopListModel.getName());
        } else if (id == R.id.item_call) {
            initCall(shopListModel.getCall());
        }else {
            // Ordering needs a login; otherwise the login screen opens and the choice is dropped.
            if (isLoginBase()) {
                // The range message blocks ordering when the shop's range flag is "1" and either
                // its not_key is "1" or the page was opened with project_id "-1"; e.g. not_key
                // "0", project_id "-1" and range "1" show range_desc.
                if (("1".equals(shopListModel.getNot_key()) || "-1".equals(project_id)) && "1".equals(shopListModel.getRang())) {
                    showMsg(shopListModel.getRange_desc());
                } else {
                    // workTime was built in getShopData as start + "-" + stop, so a start of
                    // "09:00" and a stop of "18:00" split back into those two parts.
                    String[] wrokTime = shopListModel.getWorkTime().split("-");
                    if (SystemUtils.isOpenDoorTime(wrokTime[0], wrokTime[1])) {
                        openOrder2Activity(shopListModel);
                    } else {
                        // Outside opening hours the user may still order after confirming; only
                        // the right button (t true) continues to the order page.
                        final TipDialog tipDialog = new TipDialog(mContext);
                        tipDialog.setLeft(true, "取消");
                        tipDialog.setRight(true, "继续下单");
                        tipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                            @Override
                            public void onClickTextBySelect(boolean t) {
                                tipDialog.dismiss();
                                if (t) {
                                    openOrder2Activity(shopListModel);
                                }
                            }
                        });
                        tipDialog.showTip("该店铺不在营业时间内，现在下单将于下个工作日施工！");
                    }
                }
            } else {
                startAct(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    private void openOrder2Activity(ShopListModel shopListModel) {
        // project_id and couponId are forwarded from the intent that opened this page; the
        // remaining extras describe the chosen shop.
        Intent intent = new Intent(mContext, OpenOrder2Activity.class);
        intent.putExtra("project_id", getIntent().getStringExtra("project_id"));
        intent.putExtra("shopId", shopListModel.getId());
        intent.putExtra("couponId", getIntent().getStringExtra("couponId"));
        intent.putExtra("range", shopListModel.getRang());
        intent.putExtra("range_desc", shopListModel.getRange_desc());
        intent.putExtra("vacancy_desc", shopListModel.getVacancy_desc());
        intent.putExtra("not_key", shopListModel.getNot_key());
        startAct(intent);
    }

    private void initCall(final String phone) {
        // The call dialog is built once and then reused. The listener and the prompt text are set
        // again on each call, so the number dialed is the one shown.
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setRight(true, "去拨打");
        }
        mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
            @Override
            public void onClickTextBySelect(boolean t) {
                mTipDialog.dismiss();
                if (t) {
                    SystemUtils.startDta(mContext, phone);
                }
            }
        });
        mTipDialog.showTip("是否拨打电话 " + phone);
    }

    private void getShopData() {
        // Location is always sent; project_id and name are added only when non-empty.
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("lng", String.valueOf(BaseApp.lng));//经度
        params.put("lat", String.valueOf(BaseApp.lat));//纬度
        if (!TextUtils.isEmpty(project_id)) {
            params.put("project_id", project_id);
        }
        // Captured here so both callbacks can compare it with the box's current text and ignore a
        // reply to an older query.
        final String name = mEtShopName.getValue();
        if (!StringUtils.isNull(name)) {
            params.put("name", name);
        }
        // The call runs asynchronously, and Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so the callbacks can update views directly.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class)
                .getShopList(params)
                .enqueue(new retrofit2.Callback<BaseResponse<List<NetShopListModel>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<NetShopListModel>>> call, Response<BaseResponse<List<NetShopListModel>>> response) {
                        // Views are not touched once the activity is finishing, nor by the answer
                        // to a name that has since been changed (a newer query is on its way).
                        if (SelectShopActivity.this == null || SelectShopActivity.this.isFinishing() || !name.equals(mEtShopName.getValue()))
                            return;
                        setLoaddingDimiss();
                        if (response != null && response.body() != null) {
                            // Codes 200 and 251 are both treated as success; any other code, or a
                            // missing data field, keeps the rows already listed and only shows the
                            // empty-state view.
                            if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                                List<NetShopListModel> data = response.body().getData();
                                // mObjects is cleared on every accepted answer. An empty result
                                // also shows the empty-state view.
                                mObjects.clear();
                                if (data != null && data.size() > 0) {
                                    mTvListNull.setVisibility(View.GONE);
                                    for (NetShopListModel s : data) {
                                        ShopListModel shopListModel = new ShopListModel();
                                        shopListModel.setAddr(s.getAddress());
                                        shopListModel.setCall(s.getPhone());
                                        // geo_spacing is shown with an "m" suffix, e.g. 350
                                        // becomes "350m".
                                        shopListModel.setDistant(s.getGeo_spacing() + "m");
                                        shopListModel.setId(s.getId());
                                        shopListModel.setLat(s.getLatitude());
                                        shopListModel.setLng(s.getLongitude());
                                        shopListModel.setName(s.getShop_name());
                                        // mObjects was cleared above, so only the first shop of
                                        // the reply gets the near flag; with three shops the first
                                        // gets true and the other two false.
                                        shopListModel.setNear(mObjects.size() == 0);
                                        shopListModel.setTypes(s.getLable());
                                        shopListModel.setVacancy_cabinet(s.getVacancy());
                                        shopListModel.setRang(s.getRange());
                                        shopListModel.setRange_desc(s.getRange_desc());
                                        shopListModel.setShopLogo(s.getCover());
                                        // Joined with "-" so onClickText can split it back into
                                        // start and stop.
                                        shopListModel.setWorkTime(s.getStart_time() + "-" + s.getStop_time());
                                        shopListModel.setVacancy_desc(s.getVacancy_desc());
                                        shopListModel.setNot_key(s.getNot_key());
                                        // Cover image URLs are copied only when the reply has
                                        // some; otherwise the model's strings stay unset.
                                        if (s.getShop_cover() != null && s.getShop_cover().size() > 0) {
                                            List<Object> shopCovers = new ArrayList<>();
                                            for (int i = 0; i < s.getShop_cover().size(); i++) {
                                                shopCovers.add(s.getShop_cover().get(i).getUrl());
                                            }
                                            shopListModel.setStrings(shopCovers);
                                        }
                                        mObjects.add(shopListModel);
                                    }
                                    mShopListAdapter.notifyDataSetChanged();
                                } else {
                                    mShopListAdapter.notifyDataSetChanged();
                                    mTvListNull.setVisibility(View.VISIBLE);
                                }
                                // The current mObjects is stored whenever the response code is
                                // accepted, so an empty result stores an empty list.
                                SpUtils.getmSpUtils(mContext).putObjectByInput("main_select_shop_list", mObjects);
                            } else {
                                mTvListNull.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTvListNull.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<NetShopListModel>>> call, Throwable t) {
                        if (SelectShopActivity.this == null || SelectShopActivity.this.isFinishing() || !name.equals(mEtShopName.getValue()))
                            return;
                        // A failed request keeps the rows already listed and shows the empty-state
                        // view, which can be tapped to retry.
                        setLoaddingDimiss();
                        mTvListNull.setVisibility(View.VISIBLE);
                    }
                });
    }
}
