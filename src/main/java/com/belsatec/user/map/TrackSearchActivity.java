/*
 * Shows a car's current position and its trip list as plain text. initView sets up the title and a
 * list with a non-selectable text header, then requests the user info. The first car in user_car
 * supplies the car_number for loadTrack, which sends the position and trip requests side by side
 * and fills the header and the list. Every response passes through check, which handles missing
 * bodies, session loss and error codes before the data is used.
 */
package com.belsatec.user.map;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetObdLocusDetailModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.model.OBDgpsModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆轨迹: 当前位置和行程列表(不用地图)
 */
public class TrackSearchActivity extends BaseActivity {
    /**
     * Header row of the list; its text is replaced when the position response arrives.
     */
    private TextView mTvHead;
    private ListView mListView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("车辆轨迹");
        mListView = findViewById(R.id.list_view);
        // While the trip adapter is missing or empty, this view replaces the whole list, header
        // included.
        mListView.setEmptyView(findViewById(R.id.tv_list_null));
        mTvHead = new TextView(mContext);
        // Padding values are in pixels, not dp.
        mTvHead.setPadding(40, 30, 40, 30);
        // isSelectable false keeps the header from reacting to taps. It is added before
        // setAdapter, as older platforms require.
        mListView.addHeaderView(mTvHead, null, false);
        // 车辆取自用户信息
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getUserInfo().enqueue(new Callback<BaseResponse<NetUserInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetUserInfoModel>> call, Response<BaseResponse<NetUserInfoModel>> response) {
                if (check(response)) {
                    List<NetUserInfoModel.UserCarBean> cars = response.body().getData().getUser_car();
                    if (cars == null || cars.isEmpty()) {
                        showMsg("请先添加车辆");
                    } else {
                        // Only the first car is used, and any other cars of the user are ignored.
                        loadTrack(cars.get(0).getCar_number());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetUserInfoModel>> call, Throwable t) {
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }

    /**
     * Both requests share one map holding only car_number. They run independently, so the header
     * and the list may fill in either order.
     */
    private void loadTrack(String carNumber) {
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        map.put("car_number", carNumber);
        InterApi api = BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class);
        api.gps(map).enqueue(new Callback<BaseResponse<OBDgpsModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<OBDgpsModel>> call, Response<BaseResponse<OBDgpsModel>> response) {
                if (check(response)) {
                    OBDgpsModel gps = response.body().getData();
                    // A null address or time prints as the text null through string concatenation.
                    mTvHead.setText("当前位置：" + gps.getAddress() + "\n" + gps.getTime());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<OBDgpsModel>> call, Throwable t) {
                showMsg("请求异常：" + t.getMessage());
            }
        });
        api.getTrip(map).enqueue(new Callback<BaseResponse<NetObdLocusDetailModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetObdLocusDetailModel>> call, Response<BaseResponse<NetObdLocusDetailModel>> response) {
                if (check(response)) {
                    List<String> rows = new ArrayList<>();
                    for (NetObdLocusDetailModel.TripBean trip : response.body().getData().getTrips()) {
                        // Each trip becomes one line: start time and address, an arrow, end time
                        // and address, then mileage with km, e.g. 08:00 A → 08:30 B  12km.
                        rows.add(trip.getStart_time() + " " + trip.getStart_addr() + " → " + trip.getEnd_time() + " " + trip.getEnd_addr() + "  " + trip.getMileage() + "km");
                    }
                    // A new adapter replaces any earlier one each time this response arrives.
                    mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetObdLocusDetailModel>> call, Throwable t) {
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }

    // 成功且有数据返回 true; 250 退出登录, 其余提示
    private boolean check(Response<? extends BaseResponse<?>> response) {
        // Retrofit leaves body null on non-2xx HTTP codes, so those also land here.
        if (response == null || response.body() == null) {
            showMsg("请检查网络配置!");
        } else if (response.body().getCode() == 250) {
            // The empty-string prefix turns a null message into the visible text null instead of
            // passing null.
            showMsg("" + response.body().getMessage());
            SpUtils.getmSpUtils(mContext).remove("userInfo");
            SpUtils.getmSpUtils(mContext).remove("u_token");
            ActivityControllUtils.getActivityControllUtils().remoteAll();
            startAct(new Intent(mContext, MainActivity.class));
        } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
            return true;
        } else {
            showMsg("" + response.body().getMessage());
        }
        return false;
    }
}
