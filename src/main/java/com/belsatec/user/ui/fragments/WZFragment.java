/*
 * Reads a plate number and a city from two inputs and sends them as a query request. It writes a
 * summary line, then one block per record, into the result text. The select text opens the car
 * list for a result, and onActivityResult copies the picked car's plate into the plate input so a
 * query can follow with it. Views come from WZFragment_ViewBinding. Retrofit runs the callback on
 * the main thread, so it can touch those views and the loading dialog directly.
 */
package com.belsatec.user.ui.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CarInfoWzModel;
import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.MineCarsActivity;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 违章查询: 车牌号与城市, 列出违章记录
 */
public class WZFragment extends BaseFragments {
    @BindView(R.id.edit_car)
    EditText mEditTextCar;
    @BindView(R.id.edit_city)
    EditText mEditTextCity;
    @BindView(R.id.text_result)
    TextView mTextViewResult;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wz;
    }

    @Override
    public void initView() {
    }

    /**
     * The binding wires both ids to this one handler, which switches on the view id.
     */
    @OnClick({R.id.text_select, R.id.text_query})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_select:
                // 由页面启动, 结果经 AddQueryCarActivity 转给当前页
                getActivity().startActivityForResult(new Intent(mContext, MineCarsActivity.class).putExtra("select", true), 0);
                break;
            case R.id.text_query:
                query();
                break;
        }
    }

    /**
     * Checks run before any request is sent. A blank or whitespace-only plate stops first, then a
     * blank city, each with its own message. Only after both pass is the loading dialog shown.
     */
    private void query() {
        String car = mEditTextCar.getText().toString().trim();
        String city = mEditTextCity.getText().toString().trim();
        if (TextUtils.isEmpty(car)) {
            showMsg("请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            showMsg("请输入查询城市");
            return;
        }
        setLoaddingMsg(true, "正在查询...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("car_number", car);
        hashMap.put("city", city);
        // The map from BaseNetManager is filled with car_number and city and passed to
        // InterApi.query. The reply is a BaseResponse that wraps a CarInfoWzModel.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).query(hashMap).enqueue(new Callback<BaseResponse<CarInfoWzModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<CarInfoWzModel>> call, Response<BaseResponse<CarInfoWzModel>> response) {
                // The dialog is dismissed first in every branch, so it never outlives the request.
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 shows the server message, removes the stored userInfo and u_token
                    // entries, finishes every tracked activity and starts MainActivity.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        CarInfoWzModel data = response.body().getData();
                        // Example: count 2, fen 6 and money 200 give 共2条违章，扣6分，罚款200元. Each record
                        // then adds a blank line, the date, two spaces and the area, and on the
                        // next line the act with its points and fine.
                        StringBuilder text = new StringBuilder("共" + data.getCount() + "条违章，扣" + data.getFen() + "分，罚款" + data.getMoney() + "元");
                        for (CarInfoWzModel.ListBean bean : data.getList()) {
                            text.append("\n\n").append(bean.getDate()).append("  ").append(bean.getArea()).append("\n").append(bean.getAct())
                                    .append("  扣").append(bean.getFen()).append("分  罚款").append(bean.getMoney()).append("元");
                        }
                        mTextViewResult.setText(text);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    // A null response or a null body shows the network hint.
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CarInfoWzModel>> call, Throwable t) {
                setLoaddingDimiss();
                // On a transport failure the exception text is shown, or the network hint if there
                // is no exception.
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started from text_select matches here. A result without the data extra
        // leaves the plate input unchanged.
        if (requestCode == 0 && data != null && data.getSerializableExtra("data") != null) {
            mEditTextCar.setText(((CarsListModel) data.getSerializableExtra("data")).getCar_number());
        }
    }
}
