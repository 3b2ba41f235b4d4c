/*
 * Shows the recharge amounts for the page's mode and the user's oil cards, lets the user pick one
 * of each, and passes both picks to OilConfirmActivity. Amounts load once in initView. Cards come
 * first from a local cache, then from the server on every onResume while logged in, and each
 * server list replaces the cache. mCard and mAmount hold the current picks across list refreshes.
 * Unbinding a card reloads the list, and a card returned by the add page is selected once that
 * reload finds it.
 */
package com.belsatec.user.ui.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.HomeOlilRechargeModel;
import com.belsatec.user.model.OilCardListModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.AddOilCardActivity;
import com.belsatec.user.ui.activitys.LoginActivity;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.OilConfirmActivity;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 油卡充值页(参数 index 0 直充, 1 分期): 我的油卡, 添加/解绑, 充值金额, 去确认
 */
public class OilCardRechargeFragment extends BaseFragments {
    @BindView(R.id.ll_cards)
    LinearLayout mLinearLayoutCards;
    @BindView(R.id.ll_money)
    LinearLayout mLinearLayoutMoney;

    /**
     * Cards in display order. The list is filled from the cache at start and replaced as a whole
     * by each successful getCards.
     */
    private List<OilCardListModel> mCards = new ArrayList<>();
    /**
     * The selected card, or null when there are no cards. showCards keeps the selection by id
     * across refreshes.
     */
    private OilCardListModel mCard;
    /**
     * The picked amount string as sent by the server, without the 元 suffix. It stays null until a
     * tile is tapped.
     */
    private String mAmount;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_oil_card_recharge;
    }

    @Override
    public void initView() {
        // The amounts request is fired before the cache is read, so cached cards show immediately
        // while the amounts arrive asynchronously.
        getAmounts();
        // The cache holds the last server list under home_oil_list_card. With no cached list, the
        // card area stays blank until getCards returns.
        List<OilCardListModel> cache = (List<OilCardListModel>) SpUtils.getmSpUtils(mContext).getObjectByInput("home_oil_list_card");
        if (cache != null) {
            mCards.addAll(cache);
            showCards();
        }
    }

    // 每次回到本页刷新油卡, 另一页添加的卡也列出
    @Override
    public void onResume() {
        super.onResume();
        if (isLoginBase()) {
            getCards();
        }
    }

    /**
     * 充值金额: 直充或分期, 与 ll_money 的子项一一对应
     */
    private void getAmounts() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getHomeOil().enqueue(new Callback<BaseResponse<HomeOlilRechargeModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<HomeOlilRechargeModel>> call, Response<BaseResponse<HomeOlilRechargeModel>> response) {
                if (response != null && response.body() != null) {
                    if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        // A missing "index" argument reads as 0, which picks the recharge list.
                        // Any other value picks stages.
                        showAmounts(getArguments().getInt("index") == 0 ? response.body().getData().getRecharge() : response.body().getData().getStages());
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<HomeOlilRechargeModel>> call, Throwable t) {
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    private void showAmounts(List<String> amounts) {
        // The tiles are the existing children of ll_money, and amounts only relabel them. With six
        // children and three amounts, children 0 to 2 show "amount元" and children 3 to 5 become
        // INVISIBLE but keep their space. A null list hides every tile.
        for (int i = 0; i < mLinearLayoutMoney.getChildCount(); i++) {
            final TextView textView = (TextView) mLinearLayoutMoney.getChildAt(i);
            textView.setVisibility(amounts != null && i < amounts.size() ? View.VISIBLE : View.INVISIBLE);
            if (textView.getVisibility() != View.VISIBLE) {
                continue;
            }
            final String amount = amounts.get(i);
            textView.setText(amount + "元");
            // Tapping a tile stores its amount and marks only that tile selected, by comparing
            // each child to the tapped view.
            textView.setOnClickListener(v -> {
                mAmount = amount;
                for (int j = 0; j < mLinearLayoutMoney.getChildCount(); j++) {
                    mLinearLayoutMoney.getChildAt(j).setSelected(mLinearLayoutMoney.getChildAt(j) == v);
                }
            });
        }
    }

    private void showCards() {
        // Rebuilds every row on each call, including after a row tap.
        mLinearLayoutCards.removeAllViews();
        // 默认选第一张, 保留已选卡
        OilCardListModel selected = mCards.isEmpty() ? null : mCards.get(0);
        for (OilCardListModel card : mCards) {
            // Example: with cards A, B and C and mCard B, B stays selected. If B was unbound and
            // is absent, the selection falls back to A. An empty list sets mCard to null. Ids are
            // compared with equals, so card.getId() must not be null.
            if (mCard != null && card.getId().equals(mCard.getId())) {
                selected = card;
            }
        }
        mCard = selected;
        for (final OilCardListModel card : mCards) {
            // Each row's label is a brand prefix chosen by chargeType "0" versus any other value,
            // followed by gasCardName and game_userid.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_oil_card, mLinearLayoutCards, false);
            ((TextView) row.findViewById(R.id.text_card)).setText(("0".equals(card.getChargeType()) ? "中国石化 " : "中国石油 ")
                    + card.getGasCardName() + " " + card.getGame_userid());
            // The identity check works because mCard was just set to an element of mCards.
            row.setSelected(card == mCard);
            row.setOnClickListener(v -> {
                // Reselects the card and redraws the rows. The selection survives later refreshes
                // through the id match above.
                mCard = card;
                showCards();
            });
            row.findViewById(R.id.text_del).setOnClickListener(v -> delCard(card));
            mLinearLayoutCards.addView(row);
        }
    }

    private void getCards() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getOilListCard().enqueue(new Callback<BaseResponse<List<OilCardListModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<OilCardListModel>>> call, Response<BaseResponse<List<OilCardListModel>>> response) {
                // Dismissed in every outcome. This also closes the dialog that delCard leaves open
                // on success.
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 is handled as in delCard: the stored userInfo and u_token are
                    // removed, remoteAll is called, and MainActivity is started.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        mCards.clear();
                        mCards.addAll(response.body().getData());
                        // The fresh list is written back to the cache that initView reads.
                        SpUtils.getmSpUtils(mContext).putObjectByInput("home_oil_list_card", mCards);
                        showCards();
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<OilCardListModel>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    private void delCard(OilCardListModel card) {
        setLoaddingMsg(true, "正在解绑...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        // Only the card id is sent. The shown list does not change until the reload.
        hashMap.put("id", card.getId());
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).delCard(hashMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        setLoaddingDimiss();
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        // 重新获取列表, 由其关闭加载框
                        getCards();
                    } else {
                        setLoaddingDimiss();
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    setLoaddingDimiss();
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @OnClick({R.id.text_add, R.id.text_next})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_add:
                if (!isLoginBase()) {
                    // When not logged in, the login page opens instead of the add page.
                    startAct(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // 添加页返回新卡(结果码0, "data")
                startActivityForResult(new Intent(mContext, AddOilCardActivity.class).putExtra("isSave", false), 1);
                break;
            case R.id.text_next: {
                // Both a card and an amount are required. The card check runs first, so with
                // neither chosen only "请添加油卡" shows.
                if (mCard == null) {
                    showMsg("请添加油卡");
                    return;
                }
                if (mAmount == null) {
                    showMsg("请选择充值金额");
                    return;
                }
                Intent intent = new Intent(mContext, OilConfirmActivity.class);
                intent.putExtra("card", mCard);
                intent.putExtra("amount", mAmount);
                // The mode index and the couponId and money arguments are forwarded unchanged. A
                // missing argument string arrives as null.
                intent.putExtra("type", getArguments().getInt("index"));
                intent.putExtra("couponId", getArguments().getString("couponId"));
                intent.putExtra("couponMoney", getArguments().getString("money"));
                startAct(intent);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the add-card request. The returned card is stored as selected but not
        // drawn here. onResume follows, and getCards then keeps the card selected if its id is in
        // the new list.
        if (requestCode == 1 && data != null && data.getSerializableExtra("data") != null) {
            mCard = (OilCardListModel) data.getSerializableExtra("data");
        }
    }
}
