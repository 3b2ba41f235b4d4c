/*
 * Shows a wallet bill for one month or one year. It turns the chosen period into a start and an
 * end date string, sends them to the payment-info call and fills a RecyclerView and a pay/income
 * total from the reply. initView formats the period label from the current time, attaches the
 * adapter to the shared mListBeans list and calls initTime, which sets start_time and end_time and
 * then runs getWallet. The isMoth flag drives every step: the label format, the picker columns,
 * and whether the range spans a month or a year. A tap on the label opens a picker, and its
 * selection comes back through onTimeSelect, which runs initTime again.
 */
package com.belsatec.user.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belsatec.user.R;
import com.belsatec.user.adapter.WalletRecordAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetWalletRecordModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTimeSelectListener because initTimeDialog passes this activity to the picker
 * builder, so confirmed picks arrive in onTimeSelect.
 */
public class WalletRecordActivity extends BaseActivity implements OnTimeSelectListener {
    @BindView(R.id.text_trans)
    TextView mTextViewTrans;
    @BindView(R.id.text_mouth)
    TextView text_mouth;
    @BindView(R.id.text_total)
    TextView text_total;
    @BindView(R.id.text_tip)
    TextView mTextViewTip;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private WalletRecordAdapter mWalletRecordAdapter;
    /**
     * The adapter keeps this same list instance, so rows change only by mutating it in place and
     * then calling notifyDataSetChanged.
     */
    private List<NetWalletRecordModel.ListBean> mListBeans = new ArrayList<>();
    /**
     * true means month mode and false means year mode; it starts in month mode and only the
     * text_trans tap flips it.
     */
    private boolean isMoth = true;

    /**
     * Sent as startDate and endDate; start is the first day of the chosen period, end is the first
     * day of the period after it.
     */
    private String start_time;
    private String end_time;
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView pvTime;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("账单");

        // The current time is passed in whole seconds, and the pattern depends on the mode.
        text_mouth.setText(isMoth ? SystemUtils.getFileTime(System.currentTimeMillis() / 1000, "yyyy年MM月") :
                SystemUtils.getFileTime(System.currentTimeMillis() / 1000, "yyyy年"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        setLoaddingMsg(true, "正在查询...");
        // The adapter must exist before initTime runs, because getWallet calls
        // notifyDataSetChanged on it.
        mWalletRecordAdapter = new WalletRecordAdapter(mListBeans, mContext);
        mRecyclerView.setAdapter(mWalletRecordAdapter);

        // The builder has to be ready before the label can be tapped, because getTimePreview
        // builds the picker from mTimePickerBuilder; initTime then fires the first request for the
        // current period.
        initTimeDialog();
        initTime(new Date());
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_wallet_record;
    }

    @OnClick({R.id.text_mouth, R.id.text_trans})
    public void onTextClick(View v) {
        switch (v.getId()) {
            case R.id.text_mouth://时间选择器
                getTimePreview(isMoth);
                pvTime.show();
                break;

            case R.id.text_trans://年月账单之间转换
                // Switching mode drops any picked date and queries the current month or year
                // again; the toggle shows the year-bill text in month mode and the month-bill text
                // in year mode.
                isMoth = !isMoth;
                mTextViewTrans.setText(isMoth ? "年账单" : "月账单");
                text_mouth.setText(isMoth ? SystemUtils.getFileTime(System.currentTimeMillis() / 1000, "yyyy年MM月") :
                        SystemUtils.getFileTime(System.currentTimeMillis() / 1000, "yyyy年"));
                initTime(new Date());
                break;
        }
    }

    //初始化时间选择器
    private void initTimeDialog() {
        // The column flags set here are replaced by getTimePreview before every build, so this
        // setType only fixes the starting state.
        mTimePickerBuilder = new TimePickerBuilder(this, this)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_split))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.base_color))//取消按钮文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间的label文字
                .isDialog(true);//是否显示为对话框样式
    }


    /**
     * Month mode: a date in month 12 of year Y gives start Y-12-01, and Calendar.add rolls the
     * copy to month 01 of Y+1, so end is (Y+1)-01-01. Year mode gives Y-01-01 to (Y+1)-01-01. The
     * day of the given date is never used.
     */
    private void initTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (isMoth) {//月账单
            calendar.add(Calendar.MONTH, 1);
            start_time = SystemUtils.getFileTime(date.getTime() / 1000, "yyyy-MM") + "-01";
            end_time = SystemUtils.getFileTime(calendar.getTimeInMillis() / 1000, "yyyy-MM") + "-01";
        } else {
            calendar.add(Calendar.YEAR, 1);
            start_time = SystemUtils.getFileTime(date.getTime() / 1000, "yyyy") + "-01-01";
            end_time = SystemUtils.getFileTime(calendar.getTimeInMillis() / 1000, "yyyy") + "-01-01";
        }
        // Every change of period ends in a fresh request.
        getWallet();
    }

    private void getWallet() {
        // 先清掉上一期的账单和合计
        mListBeans.clear();
        mWalletRecordAdapter.notifyDataSetChanged();
        text_total.setText("");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("startDate", start_time);
        hashMap.put("endDate", end_time);
        // The request runs asynchronously, and Retrofit delivers these callbacks on the Android
        // main thread, which is why they touch views directly.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getPaymentInfo(hashMap).enqueue(new Callback<BaseResponse<NetWalletRecordModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetWalletRecordModel>> call, Response<BaseResponse<NetWalletRecordModel>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 shows the server message, removes the stored userInfo and u_token
                    // entries, calls remoteAll and then starts MainActivity.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        // With no data the total stays blank, because getWallet cleared it before
                        // the request.
                        if (response.body().getData() == null) {
                            mTextViewTip.setVisibility(View.VISIBLE);
                        } else {
                            NetWalletRecordModel mData = response.body().getData();
                            List<NetWalletRecordModel.ListBean> list = mData.getList();
                            NetWalletRecordModel.CountBean count = mData.getCount();
                            if (count != null) {
                                // The total is written only when the reply carries a count;
                                // otherwise it stays empty.
                                text_total.setText("支出 ¥" + count.getPay() + "      收入 ¥" + count.getIncome());
                            }
                            // Clearing again makes mListBeans hold exactly this reply's rows
                            // before addAll.
                            mListBeans.clear();
                            if (list == null || list.size() == 0) {
                                mTextViewTip.setVisibility(View.VISIBLE);
                            } else {
                                mListBeans.addAll(list);
                                mTextViewTip.setVisibility(View.GONE);
                            }
                            mWalletRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any other code, a null response or null body, or a failure shows the
                        // empty tip over the list that getWallet already emptied.
                        mTextViewTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTextViewTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetWalletRecordModel>> call, Throwable t) {
                setLoaddingDimiss();
                mTextViewTip.setVisibility(View.VISIBLE);
            }
        });
    }


    // 弹出日期时间选择器
    private void getTimePreview(boolean withMonth) {
        // withMonth switches the month column. true shows year and month, false shows year only.
        mTimePickerBuilder.setType(new boolean[]{true, withMonth, false, false, false, false});
        // A new picker view is built on each open, so its columns match the current mode; pvTime
        // is replaced every time.
        pvTime = mTimePickerBuilder.build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The picker container is anchored to the bottom at full width. The dialog window is
            // widened to match its parent, slides in, and dims the screen behind it only slightly
            // (0.1).
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(layoutParams);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // In year mode only the year of the picked date counts, for both the label and the range.
        text_mouth.setText(isMoth ? SystemUtils.getFileTime(date.getTime() / 1000, "yyyy年MM月") :
                SystemUtils.getFileTime(date.getTime() / 1000, "yyyy年"));
        initTime(date);
    }

}
