/*
 * Shows the points-mall goods list and lets the user exchange an item for points. initView shows
 * any goods list cached earlier, then getData fetches the list from the server and stores
 * non-empty results back in the cache. Each onResume calls getUseInfo to refresh the points
 * balance and cache a reduced user profile under "userInfo", which ShowInfoActivity reads. A tap
 * on an item saves it in mNetShopGoodsModel and opens a confirm dialog. Confirming sends the
 * exchange request, and success opens a dialog showing that item.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.ShopGoodsAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetShopGoodsModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.ShowShopGoodsDialog;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopGoodsActivity extends BaseActivity implements AdapterClickListener<NetShopGoodsModel> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced, and notifyDataSetChanged must follow each change.
     */
    private List<NetShopGoodsModel> mNetShopGoodsModels = new ArrayList<>();
    @BindView(R.id.text_total)
    TextView mTextViewTotal;
    /**
     * Points balance shown in mTextViewTotal; it starts from the launching intent's "integral"
     * extra and is replaced by each user-info refresh.
     */
    private String integral;
    private ShowShopGoodsDialog mShowShopGoodsDialog;
    /**
     * Created on the first item tap and reused for later taps.
     */
    private TipDialog mTipDialog;

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.base_color);
        setImageViewBack(true);
        setTextViewContent("积分商城");
        integral = getIntent().getStringExtra("integral");
        // A missing or empty extra shows blank text rather than "null".
        mTextViewTotal.setText(TextUtils.isEmpty(integral) ? "" : integral);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        // A cached list from an earlier load fills the screen at once; the loading message appears
        // only when the cache is null or empty, and getData refreshes in both cases.
        List<NetShopGoodsModel> cacheData = (List<NetShopGoodsModel>) SpUtils.getmSpUtils(mContext).getObjectByInput("home_shop_goods_list_c");
        if (null == cacheData || cacheData.size() == 0) {
            setLoaddingMsg(true, "正在查询...");
        } else {
            mNetShopGoodsModels.addAll(cacheData);
        }

        mShopGoodsAdapter = new ShopGoodsAdapter(mNetShopGoodsModels, mContext);
        mShopGoodsAdapter.setAdapterClickListener(this);
        mRecyclerView.setAdapter(mShopGoodsAdapter);
        getData();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the balance is refreshed when returning to this screen, for
        // example after an exchange.
        getUseInfo();
        super.onResume();
    }

    /**
     * Fetches the goods list asynchronously. Codes 200 and 251 both count as success, 250 ends the
     * session, any other code shows the server message, and a null response or body shows a
     * network hint.
     */
    private void getData() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getIntergalGoods().enqueue(new Callback<BaseResponse<List<NetShopGoodsModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetShopGoodsModel>>> call, Response<BaseResponse<List<NetShopGoodsModel>>> response) {
                setLoaddingDimiss();
                if (null != response && null != response.body()) {
                    // Code 250 removes the stored user info and token, calls remoteAll on the
                    // activity controller, then opens MainActivity.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && null != response.body().getData()) {
                        List<NetShopGoodsModel> shopGoodsModels = response.body().getData();
                        // Clearing first means an empty success leaves the screen empty, while the
                        // cache is only written for a non-empty result, so the previous cached
                        // list survives an empty reply.
                        mNetShopGoodsModels.clear();
                        if (shopGoodsModels.size() > 0) {
                            mNetShopGoodsModels.addAll(shopGoodsModels);
                            SpUtils.getmSpUtils(mContext).putObjectByInput("home_shop_goods_list_c", mNetShopGoodsModels);
                        }
                        mShopGoodsAdapter.notifyDataSetChanged();
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetShopGoodsModel>>> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable falls back to the network hint instead of its message.
                showMsg(null == t ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_goods;
    }

    /**
     * Refreshes the user profile; only codes 200 or 251 with non-null data update anything, and
     * every other outcome only dismisses the loading message.
     */
    private void getUseInfo() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getUserInfo().enqueue(new Callback<BaseResponse<NetUserInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetUserInfoModel>> call, Response<BaseResponse<NetUserInfoModel>> response) {
                setLoaddingDimiss();
                if (null != response && null != response.body() && (response.body().getCode() == 200 || response.body().getCode() == 251)) {
                    if (null != response.body().getData()) {
                        NetUserInfoModel infoModel = response.body().getData();
                        // Only a chosen subset of fields is copied into a new model before it is
                        // cached under "userInfo".
                        NetUserInfoModel mNetUserInfoModel = new NetUserInfoModel();
                        List<NetUserInfoModel.UserCarBean> userCarBeans = infoModel.getUser_car();
                        // The car name is the first car's number, for example the first of two
                        // cars; with a null or empty car list a fixed placeholder text is stored
                        // instead.
                        if (null != userCarBeans && userCarBeans.size() > 0) {
                            mNetUserInfoModel.setCarName(userCarBeans.get(0).getCar_number());
                        } else {
                            mNetUserInfoModel.setCarName("未添加车辆信息");
                        }
                        mNetUserInfoModel.setWallet(infoModel.getWallet());
                        mNetUserInfoModel.setNickname(infoModel.getNickname());
                        mNetUserInfoModel.setMobile(infoModel.getMobile());
                        mNetUserInfoModel.setAvatar(infoModel.getAvatar());
                        mNetUserInfoModel.setIntegral(infoModel.getIntegral());
                        mNetUserInfoModel.setCard_id(infoModel.getCard_id());
                        mNetUserInfoModel.setCar_face_img(infoModel.getCar_face_img());
                        mNetUserInfoModel.setCar_reverse_img(infoModel.getCar_reverse_img());
                        integral = infoModel.getIntegral();
                        SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", mNetUserInfoModel);
                        SpUtils.getmSpUtils(mContext).put("u_name", infoModel.getNickname());
                        SpUtils.getmSpUtils(mContext).put("u_head", infoModel.getAvatar());
                        // Skips the text update when the bound view is null.
                        if (null != mTextViewTotal) {
                            mTextViewTotal.setText(TextUtils.isEmpty(integral) ? "" : integral);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetUserInfoModel>> call, Throwable t) {
                setLoaddingDimiss();
            }
        });
    }

    /**
     * Item tapped most recently; the confirm listener and the result dialog read it when they run,
     * so a later tap changes which item is exchanged.
     */
    private NetShopGoodsModel mNetShopGoodsModel;

    @Override
    public void onClickText(NetShopGoodsModel model, int position) {
        mNetShopGoodsModel = model;
       initShow();
    }

    /**
     * The listener is attached only when the dialog is first created; both buttons dismiss it, and
     * only the right button starts the exchange.
     */
    private void initShow(){
        if (null == mTipDialog) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setRight(true, "确认兑换");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isRight) {
                    mTipDialog.dismiss();
                    if (isRight) {
                        changeShopGoods();
                    }
                }
            });
        }
        mTipDialog.showTip("是否现在去兑换?");
    }

    private void setShowShopGoodsDialog(){
        if (null == mShowShopGoodsDialog) {
            mShowShopGoodsDialog = new ShowShopGoodsDialog(mContext);
        }
        // Fills the lazily created result dialog with the item that was just exchanged.
        mShowShopGoodsDialog.setShow(mNetShopGoodsModel);
    }

    private void changeShopGoods() {
        // Does nothing until an item has been tapped. The request carries the item id as
        // "goods_id"; response codes are handled as in getData, with success opening the result
        // dialog.
        if (null != mNetShopGoodsModel) {
            setLoaddingMsg(true, "正在兑换...");
            HashMap<String, String> mHashMap = BaseNetManager.getmBaseNetManager().getHashMap();
            mHashMap.put("goods_id", mNetShopGoodsModel.getId());
            BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).exchangeGoods(mHashMap).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    setLoaddingDimiss();
                    if (null != response && null != response.body()) {
                        if (response.body().getCode() == 250) {
                            showMsg("" + response.body().getMessage());
                            SpUtils.getmSpUtils(mContext).remove("userInfo");
                            SpUtils.getmSpUtils(mContext).remove("u_token");
                            ActivityControllUtils.getActivityControllUtils().remoteAll();
                            startAct(new Intent(mContext, MainActivity.class));
                        } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                            setShowShopGoodsDialog();
                        } else {
                            showMsg("" + response.body().getMessage());
                        }
                    } else {
                        showMsg("请检查网络配置!");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    setLoaddingDimiss();
                    showMsg(null == t ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                }
            });
        }
    }
}
