/*
 * Shows one tab of the user's orders, chosen by the "index" argument, and pages them from the
 * server into a pull-to-refresh ListView. initView maps the index to a state string, wires the
 * adapter and refresh layout, and loads page 1. onRefresh resets the page to 1 and onLoadMore
 * moves it forward; both call getOrder, which replaces or extends mDataBeans and caches it under a
 * key for that state. Row taps return through OnClickText, which toggles a row, opens dialogs,
 * starts pay, reorder, report or comment screens, or sends cancel requests whose success reloads
 * the list. Every server call here treats code 250 as a lost login: it clears the stored user and
 * token, closes all tracked activities and opens MainActivity.
 */
package com.belsatec.user.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.belsatec.user.R;
import com.belsatec.user.adapter.OrderListAdapter;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.KeyOrderModel;
import com.belsatec.user.model.NetOrdersModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.CommentActivity;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.OnLinePayActivity;
import com.belsatec.user.ui.activitys.ReportCarActivity;
import com.belsatec.user.ui.activitys.SelectShopActivity;
import com.belsatec.user.ui.dialogs.ShowOrderDetailDialog;
import com.belsatec.user.ui.dialogs.ShowSubOrderDialog;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the refresh and load-more listener for its own SmartRefreshLayout and as the adapter's
 * click callback, so all list events end in this class.
 */
public class OrdersFragment extends BaseFragments implements OnLoadMoreListener, OnRefreshListener, OrderListAdapter.OnClickText {
    @BindView(R.id.recycler_view)
    ListView mListView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tipTextView)
    TextView mTextViewTip;

    private OrderListAdapter mOrderListAdapter;
    /**
     * One-based page number sent as "page". It is shared by refresh, load-more and
     * onActivityResult, and getOrder reads it when the reply arrives to decide between replacing
     * and appending rows.
     */
    private int page = 1;
    /**
     * Handed to the adapter by reference, so getOrder clears and refills this same list in place;
     * the adapter sees the changes after notifyDataSetChanged.
     */
    private List<NetOrdersModel.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Created on first use by initDetail and reused for later taps.
     */
    private ShowOrderDetailDialog mShowOrderDetailDialog;
    private TipDialog mTipDialog;
    /**
     * Created on first use by initSubOrder and reused for later taps.
     */
    private ShowSubOrderDialog mShowSubOrderDialog;
    /**
     * Tab position from the fragment arguments. It picks orderState and is also passed to the
     * adapter.
     */
    private int index;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here; a missing "index" key falls back to 0, the
        // "created" tab.
        index = getArguments().getInt("index", 0);
        if (index == 0) {
            orderState = "created";
        } else if (index == 1) {
            orderState = "serving";
        } else if (index == 2) {
            orderState = "records";
        } else {
            orderState = "records";
        }
        // The third adapter argument is true for indexes 0, 1 and 2 and false for any other value.
        mOrderListAdapter = new OrderListAdapter(mDataBeans, mContext, index == 2 || index == 1 || index == 0 ? true : false);
        mOrderListAdapter.setIndex(index);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mListView.setAdapter(mOrderListAdapter);
        mOrderListAdapter.setBankListModelAdapterClickListener(this);
        // First load of the tab; page is still 1, so the reply replaces the list.
        getOrder(orderState);
        mTextViewTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty-list tip starts the refresh animation, which calls onRefresh
                // and reloads page 1.
                mSmartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Set in initView before the first request; every later getOrder call and the cache key read
     * it.
     */
    private String orderState = null;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_orders;
    }

    /**
     * Posts the current page and the given state, then updates the list and the refresh indicators
     * from the reply. For example, if page is 3 and the server returns 10 rows while 20 are shown,
     * the 10 are appended, giving 30.
     */
    private void getOrder(String state) {
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("page", "" + page);
        params.put("state", "" + state);//created，serving，records
        // Shows a loading message; both the response and failure callbacks dismiss it first.
        setLoaddingMsg(true, "查询订单中...");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).orderIndex(params).enqueue(new Callback<BaseResponse<NetOrdersModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetOrdersModel>> call, Response<BaseResponse<NetOrdersModel>> response) {
                setLoaddingDimiss();
                try {
                    if (response != null && response.body() != null) {
                        // Code 250 means the session is no longer valid. Load-more is stopped for
                        // good, the message is shown, stored credentials are removed and the app
                        // restarts at MainActivity.
                        if (response.body().getCode() == 250) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            showMsg("" + response.body().getMessage());
                            SpUtils.getmSpUtils(mContext).remove("userInfo");
                            SpUtils.getmSpUtils(mContext).remove("u_token");
                            ActivityControllUtils.getActivityControllUtils().remoteAll();
                            startAct(new Intent(mContext, MainActivity.class));
                        } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                            if (response.body().getData() != null) {
                                List<NetOrdersModel.DataBean> list = response.body().getData().getData();
                                // An empty or null page on the first request clears old rows and
                                // shows the tip; on a later page it only marks the end, so
                                // load-more stops firing.
                                if (list == null || list.size() == 0) {
                                    if (page == 1) {
                                        mDataBeans.clear();
                                        mSmartRefreshLayout.finishRefresh();
                                        mTextViewTip.setVisibility(View.VISIBLE);
                                    } else {
                                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    }
                                } else {
                                    // Rows only replace the list when this was a page-1 request;
                                    // otherwise they are appended after the existing ones.
                                    if (page == 1) {
                                        mDataBeans.clear();
                                        mSmartRefreshLayout.finishRefresh();
                                    } else {
                                        mSmartRefreshLayout.finishLoadMore();
                                    }
                                    mTextViewTip.setVisibility(View.GONE);
                                    mDataBeans.addAll(list);
                                }
                                //保存页面数据
                                SpUtils.getmSpUtils(mContext).putObjectByInput("main_order_list_" + orderState, mDataBeans);

                                mOrderListAdapter.notifyDataSetChanged();
                            } else {
                                if (page == 1) {
                                    mTextViewTip.setVisibility(View.VISIBLE);
                                    mSmartRefreshLayout.finishRefresh();
                                } else {
                                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                }
                            }
                        } else {
                            // Any other code is handled like an empty reply: the tip on page 1,
                            // end of data on later pages.
                            if (page == 1) {
                                mTextViewTip.setVisibility(View.VISIBLE);
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            }
                        }
                    } else {
                        // No response body: the tip is shown on page 1 only, but both the refresh
                        // and load-more indicators are closed.
                        if (page == 1) {
                            mTextViewTip.setVisibility(View.VISIBLE);
                        }
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                } catch (Throwable e) {
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<NetOrdersModel>> call, Throwable t) {
                setLoaddingDimiss();
                Log.d("77777777777", "" + t.getLocalizedMessage());
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                if (page == 1) {
                    mTextViewTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getOrder(orderState);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the reply replace mDataBeans rather than extend it.
        page = 1;
        getOrder(orderState);
    }

    @Override
    public void OnClickText(SwipeLayout itemView, int id, NetOrdersModel.DataBean dataBean, int position) {

        if (id == R.id.ll_item) {

            // Flips the row's expanded flag and redraws the whole list so the adapter shows or
            // hides the extra part.
            dataBean.setIs_show_more(dataBean.isIs_show_more() ? false : true);
            mOrderListAdapter.notifyDataSetChanged();
        } else if (id == R.id.text_z) {
            initDetail(dataBean.getFlows());
        } else if (id == R.id.text_cancel) {

            // A new confirm dialog per tap; only a positive choice sends the cancel request, and
            // the dialog closes either way.
            TipDialog tipDialog = new TipDialog(mContext);
            tipDialog.setLeft(true, "取消");
            tipDialog.setRight(true, "确认");
            tipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    if (isOk) {
                        cancleOrder(dataBean.getId());
                    }
                    tipDialog.dismiss();
                }
            });
            tipDialog.showTip("您确认要取消订单？");

        } else if (id == R.id.text_cancelbymoney) {
            // Paid-order cancel needs clean_order. It acts only while receive_status is 0. With no
            // cabinet info it confirms and calls cancleOrderAndMoney; with cabinet info it sends
            // nothing and only shows the user's pick code.
            NetOrdersModel.CleanOrderBean cleanOrder = dataBean.getClean_order();
            if (cleanOrder == null) {
                showMsg("数据异常");
            } else {
                if (cleanOrder.getReceive_status() == 0) {
                    if (dataBean.getCabinet_info() == null) {
                        TipDialog tipDialog = new TipDialog(mContext);
                        tipDialog.setLeft(true, "取消");
                        tipDialog.setRight(true, "确认");
                        tipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                            @Override
                            public void onClickTextBySelect(boolean isOk) {
                                if (isOk) {
                                    cancleOrderAndMoney(dataBean.getId(), dataBean.getOrder_sn());
                                }
                                tipDialog.dismiss();
                            }
                        });
                        tipDialog.showTip("您确认要取消订单？");
                    } else {
                        TipDialog tipDialog = new TipDialog(mContext);
                        // Single-button notice: the left button is hidden and any tap just
                        // dismisses it.
                        tipDialog.setLeft(false, "");
                        tipDialog.setRight(true, "我知道了");
                        tipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                            @Override
                            public void onClickTextBySelect(boolean isOk) {
                                tipDialog.dismiss();
                            }
                        });
                        String pickcode = dataBean.getCabinet_info().getUser_pickcode();
                        // The pick code is passed with a colour between two text pieces to build
                        // the notice text.
                        tipDialog.showTip(SystemUtils.getTextHtml("您已存钥匙，请先去所存的钥匙柜输入取钥码：", "#FF7B44", pickcode, "取钥匙，取钥匙成功自动取消订单！"));
                    }
                }
            }
        } else if (id == R.id.text_pay) {
            // Payment needs clean_order, because the wallet flag and key flag below read it.
            if (dataBean.getClean_order() == null) {
                showMsg("数据异常");
                return;
            }
            Intent intent = new Intent(mContext, OnLinePayActivity.class);
            // Type 3 together with total, payMoney and order_id tells OnLinePayActivity what to
            // charge.
            intent.putExtra("type", 3);
            intent.putExtra("total", "" + dataBean.getDesc());
            intent.putExtra("payMoney", dataBean.getPay_amount());//实际支付费用
            intent.putExtra("order_id", "" + dataBean.getId());
            // The wallet option is offered only when clean_order has a shop_project whose
            // walletable value is exactly "1".
            intent.putExtra("isShowWallet", dataBean.getClean_order().getShop_project() != null && "1".equals(dataBean.getClean_order().getShop_project().getWalletable()));

            KeyOrderModel keyOrderModel = new KeyOrderModel();
            keyOrderModel.setPayTime(dataBean.getCreated_at());
            keyOrderModel.setOrderSn(dataBean.getOrder_sn());
            keyOrderModel.setOrderId(dataBean.getId());
            keyOrderModel.setMoney(dataBean.getPay_amount());
            keyOrderModel.setCouponMoney(dataBean.getCoupon_amount());//优惠, 成功页自带 ¥
            // hasKey is true if either the order's own not_key or its shop's not_key equals "1".
            keyOrderModel.setHasKey("1".equals(dataBean.getNot_key()) || (dataBean.getClean_order().getShop() != null && "1".equals(dataBean.getClean_order().getShop().getNot_key())) ? true : false);//存钥匙
            intent.putExtra("orderData", keyOrderModel);

            startAct(intent);
        } else if (R.id.text_again == id) {
            if (dataBean.getClean_order() == null) {
                showMsg("数据异常");
                return;
            }
            Intent intentSelect = new Intent(mContext, SelectShopActivity.class);
            // Reorder opens shop selection for the same project id taken from clean_order.
            intentSelect.putExtra("project_id", dataBean.getClean_order().getProject_id());
            startAct(intentSelect);
        } else if (id == R.id.text_report) {
            if (dataBean.getClean_order() == null) {
                showMsg("数据异常");
                return;
            }
            Intent intent = new Intent(mContext, ReportCarActivity.class);
            // The report and comment screens get clean_order's id, not the outer order id used by
            // cancel and pay.
            intent.putExtra("order_id", dataBean.getClean_order().getId());
            startAct(intent);
        } else if (id == R.id.tv_comment) {
            if (dataBean.getClean_order() == null) {
                showMsg("数据异常");
                return;
            }
            Intent intent = new Intent(mContext, CommentActivity.class);
            intent.putExtra("order_id", dataBean.getClean_order().getId());
            // Started for a result so that onActivityResult can reload the list after a comment is
            // posted.
            startActivityForResult(intent, REQUEST_CODE);
        } else if (id == R.id.text_sub_detail) {
            //副单
            initSubOrder(dataBean.getSub_extra_order(), dataBean.getSub_order());
        }
    }

    /**
     * Builds the sub-order dialog on first use and shows the given data in the same instance each
     * time.
     */
    private void initSubOrder(List<NetOrdersModel.SubOrderDetail> sub_extra_order, NetOrdersModel.SubOrderBean sub_order) {
        if (mShowSubOrderDialog == null) {
            mShowSubOrderDialog = new ShowSubOrderDialog(mContext);
        }
        mShowSubOrderDialog.showDetail(sub_extra_order, sub_order);
    }

    /**
     * Builds the detail dialog on first use and shows the order's flow entries.
     */
    private void initDetail(List<NetOrdersModel.FlowsBean> flowsBeans) {
        if (mShowOrderDetailDialog == null) {
            mShowOrderDetailDialog = new ShowOrderDetailDialog(mContext);
        }
        mShowOrderDetailDialog.showDetail(flowsBeans);
    }

    /**
     * Builds a single-button notice once, keeping only the left button, which dismisses it, and
     * then shows a fixed message each time it is called.
     */
    private void initTip() {
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setRight(false, "");
            mTipDialog.setLeft(true, "我知道了");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    mTipDialog.dismiss();
                }
            });
        }
        mTipDialog.showTip("您已存钥匙，请先去所存的钥匙柜输入取钥码取钥匙，取钥匙成功自动取消订单！");
    }

    /**
     * Sends orders_id to releaseOrder. On 200 or 251 it calls autoRefresh, so the list reloads
     * from page 1; other codes show the server message.
     */
    private void cancleOrder(String orders_id) {

        setLoaddingMsg(true, "取消订单中...");
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("orders_id", orders_id);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).releaseOrder(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                setLoaddingDimiss();
                // A missing body shows a network hint instead of a server message.
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        mSmartRefreshLayout.autoRefresh();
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
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Like cancleOrder, but calls cancelOrder and also sends the order number as "orders_sn".
     */
    private void cancleOrderAndMoney(String orders_id, String order_sn) {

        setLoaddingMsg(true, "取消订单中...");
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("orders_id", orders_id);
        params.put("orders_sn", order_sn);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).cancelOrder(params).enqueue(new Callback<BaseResponse>() {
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
                        mSmartRefreshLayout.autoRefresh();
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
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends orders_id to deleteOrder with the same handling of the reply codes as the two cancel
     * methods.
     */
    private void delOrder(String orders_id) {
        setLoaddingMsg(true, "删除订单中...");
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("orders_id", orders_id);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).deleteOrder(params).enqueue(new Callback<BaseResponse>() {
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
                        mSmartRefreshLayout.autoRefresh();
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
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Marks the CommentActivity launch so that onActivityResult can recognise its return.
     */
    private final int REQUEST_CODE = 102;
    /**
     * Only a RESULT_OK return causes a reload.
     */
    private final int RESULT_CODE = Activity.RESULT_OK;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CODE) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            page = 1;
            getOrder(orderState);
        }
    }

}
