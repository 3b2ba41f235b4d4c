/*
 * Shows one shop, passed by the caller as a serialized ShopListModel under the extra "data".
 * initView fills the header images or logo, name, tag labels, a fixed five-star rating, hours,
 * address and distance. Clicks on the call, navigate and order controls reach onTextClick through
 * the view binding. Calling asks for confirmation in a reused TipDialog before dialing. Navigating
 * hands the BaseApp coordinates and the shop's coordinates to a lazily created MapListUtils.
 * Ordering requires login, then checks the range flags and opening hours before starting
 * OpenOrder2Activity with the shop's id and range fields.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.model.ShopListModel;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.ui.view.BannerView2;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.ui.view.StarBarView;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.MapListUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情
 *
 */
public class ShopDetailActivity extends BaseActivity {
    /**
     * These fields are filled by the view binding, so they are null before binding and after
     * unbind.
     */
    @BindView(R.id.iv_shop_logo)
    RoundImageView mIvShopLogo;
    @BindView(R.id.bv_shop_head)
    BannerView2 mBvShopHead;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.ll_shop_tips)
    LinearLayout mLlShopTips;
    @BindView(R.id.sb_shop_star)
    StarBarView mSbShopStar;
    @BindView(R.id.tv_shop_star)
    TextView mTvShopStar;
    @BindView(R.id.tv_shop_time)
    TextView mTvShopTime;
    @BindView(R.id.tv_shop_addr)
    TextView mTvShopAddr;
    @BindView(R.id.tv_shop_goto)
    TextView mTvShopGoto;
    /**
     * Created on the first call request and reused afterwards; its listener captures the phone
     * number passed on that first call.
     */
    private TipDialog mTipDialog;
    /**
     * Set once in initView from the intent; every click path reads it.
     */
    private ShopListModel mShopListModel;
    /**
     * Created lazily on the first navigate click and kept for later clicks.
     */
    private MapListUtils mMapListUtils;

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("门店详情");

        // getSerializableExtra returns null when the caller passed no data, and then no view is
        // filled, so the layout's defaults stay visible.
        mShopListModel = (ShopListModel) getIntent().getSerializableExtra("data");
        if (mShopListModel != null) {
            List<Object> objectList = mShopListModel.getStrings();
            // With two or more images the banner carousel is used; with zero or one, or a null
            // list, only the logo is loaded. For example, three URLs start an auto-playing banner,
            // while a single URL is passed over in favour of getShopLogo.
            if (objectList != null && objectList.size() > 1) {
                List<String> listTemp = new ArrayList<>();
                for (Object object : objectList) {
                    // Each element is cast to String, so the list must contain only strings or a
                    // ClassCastException is thrown.
                    listTemp.add((String) object);
                }
                mBvShopHead.initData(listTemp).setBottomMargin(5).isAutoPlay();
            } else {
                GlideUtils.loadWithDefult(mShopListModel.getShopLogo(), mIvShopLogo);
            }
            mTvShopName.setText(mShopListModel.getName());
            //标签
            List<String> types = mShopListModel.getTypes();
            if (types != null && types.size() != 0) {
                // Tag i is shown in child i of the tips layout, so the layout needs at least as
                // many TextView children as there are tags; children past the last tag keep their
                // layout visibility.
                for (int i = 0; i < types.size(); i++) {
                    ((TextView) mLlShopTips.getChildAt(i)).setVisibility(View.VISIBLE);
                    ((TextView) mLlShopTips.getChildAt(i)).setText(types.get(i));
                }
            }
            // The rating is fixed at five of five whatever the model holds.
            mSbShopStar.setStarMaxNumber(5);
            mSbShopStar.setStarRating(5);
            mTvShopStar.setText("5.0分");
            mTvShopTime.setText(mShopListModel.getWorkTime());
            mTvShopAddr.setText(mShopListModel.getAddr());
            // The distance value is appended unformatted after the prefix text.
            mTvShopGoto.setText("距离我" + mShopListModel.getDistant());
        }

    }


    @OnClick({R.id.iv_shop_call, R.id.iv_shop_goto, R.id.tv_shop_done})
    public void onTextClick(View view) {
        // Dispatches on the id of the clicked view; the binding attaches listeners to exactly
        // these three ids.
        switch (view.getId()) {
            case R.id.iv_shop_call:
                initCall(mShopListModel.getCall());
                break;
            case R.id.iv_shop_goto:
                if (mMapListUtils == null) {
                    mMapListUtils = new MapListUtils(mContext);
                }
                // The BaseApp coordinates are converted to strings to match the shop coordinates;
                // they are passed first, then the shop's latitude and longitude, then its address
                // and name.
                mMapListUtils.showMap(BaseApp.lat + "", BaseApp.lng + "", mShopListModel.getLat(), mShopListModel.getLng(), mShopListModel.getAddr(), mShopListModel.getName());
                break;
            case R.id.tv_shop_done:
                //先判断登录
                initOpenOrderData();
                break;
        }
    }

    /**
     * 初始化电话
     */
    private void initCall(final String phone) {
        // Built once; later calls only set the message and show it again.
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setRight(true, "去拨打");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    // The dialog is dismissed on either button, and only the confirm side (isOk
                    // true) dials.
                    mTipDialog.dismiss();
                    if (isOk) {
                        SystemUtils.startDta(mContext, phone);
                    }
                }
            });

        }
        mTipDialog.showTip("是否拨打电话 " + phone);
    }

    /**
     * 先判断营业时间
     */
    private void initOpenOrderData() {
        // When the user is not logged in, they are sent to LoginActivity and nothing else happens,
        // so the order tap must be repeated after logging in.
        if (isLoginBase()) {//已经登录，再判断营业时间
            // The order is blocked with the range description only when both flags equal the
            // string "1"; any other value, including null, passes on to the hours check.
            if ("1".equals(mShopListModel.getNot_key()) && "1".equals(mShopListModel.getRang())) {//设置关键字 and 不属于附近配送范围
                showMsg(mShopListModel.getRange_desc());
            } else {
                // The work time is split at the hyphen, and the first two parts are taken as
                // opening and closing times; for example "08:00-18:00" gives "08:00" and "18:00".
                String[] workTime = mShopListModel.getWorkTime().split("-");
                if (SystemUtils.isOpenDoorTime(workTime[0], workTime[1])) {//在营业时间内
                    openOrder2Activity(mShopListModel);
                } else {//不在营业时间内,再跳转下单界面
                    // Outside opening hours the user can still proceed, but only after confirming
                    // in a fresh dialog.
                    final TipDialog tipDialog = new TipDialog(mContext);
                    tipDialog.setLeft(true, "取消");
                    tipDialog.setRight(true, "继续下单");
                    tipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                        @Override
                        public void onClickTextBySelect(boolean isOk) {
                            tipDialog.dismiss();
                            if (isOk) {
                                openOrder2Activity(mShopListModel);
                            }
                        }
                    });
                    tipDialog.showTip("该店铺不在营业时间内，现在下单将于下个工作日施工！");
                }
            }
        } else {//没有登录
            startAct(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 下单界面
     */
    private void openOrder2Activity(ShopListModel shopListModel) {
        // The order screen receives the shop id plus the range flag, its description, the vacancy
        // hint and the keyword flag, which are the same fields the range check reads.
        Intent intent = new Intent(mContext, OpenOrder2Activity.class);
        intent.putExtra("shopId", mShopListModel.getId());//商户
        intent.putExtra("range", mShopListModel.getRang());//是否属于附近配送范围
        intent.putExtra("range_desc", mShopListModel.getRange_desc());//是否属于附近配送范围描述
        intent.putExtra("vacancy_desc", mShopListModel.getVacancy_desc());//关键字包含提示
        intent.putExtra("not_key", mShopListModel.getNot_key());//设置关键字
        startAct(intent);
    }
}
