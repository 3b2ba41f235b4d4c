/*
 * Shows the splash layout for three seconds while refreshing cached lookup data, then opens
 * GuideActivity or MainActivity. initView copies the stored token into AppConfigs.HEADER and
 * starts three requests: shop cities, car plates and cities. Each request stores a successful,
 * non-empty result in SpUtils under its own key. The delayed navigation does not wait for these
 * requests, and nothing here cancels them when the activity finishes. Failures and empty results
 * leave the cached values untouched.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;

import com.belsatec.user.AppConfigs;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CarPlateModel;
import com.belsatec.user.model.NetCitysModel;
import com.belsatec.user.model.NetShopCityModel;
import com.belsatec.user.model.NetShopCityModel2;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // AppConfigs.HEADER is set from the stored u_token before any of the requests below is
        // started.
        AppConfigs.HEADER = SpUtils.getmSpUtils(mContext).getValuesByKey("u_token");
        getShopCitys2();
        getCarPlate();
        getCity();
        // Posting to the decor view runs the navigation choice on the main thread after 3000 ms.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                String versionCache = SpUtils.getmSpUtils(mContext).getValuesByKey("guide_version");
                // The guide opens when no guide_version is stored or when the stored value differs
                // from the version SystemUtils reports for this package, for example stored 1.0
                // and installed 1.1. Otherwise MainActivity opens.
                if (TextUtils.isEmpty(versionCache) || !versionCache.equals(SystemUtils.getVersion(mContext, mContext.getPackageName()))) {
                    startAct(new Intent(mContext, GuideActivity.class));
                } else {
                    startAct(new Intent(mContext, MainActivity.class));
                }
                // The splash finishes after either start, so the back button does not return to
                // it.
                finishAct();
            }
        }, 3000);
    }

    /**
     * Stores the list under shop_citys, the same key that getShopCitys2 writes, so whichever
     * stores last replaces the other's value.
     */
    private void getShopCitys() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).shopCitys().enqueue(new Callback<BaseResponse<List<NetShopCityModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetShopCityModel>>> call, Response<BaseResponse<List<NetShopCityModel>>> response) {
                // Success means code 200 or 251 with a non-empty data list. Anything else,
                // including onFailure, keeps the old cache.
                if (response != null && response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null && response.body().getData().size() > 0) {
                    SpUtils.getmSpUtils(mContext).putObjectByInput("shop_citys", response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetShopCityModel>>> call, Throwable t) {

            }
        });
    }

    private void getShopCitys2() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).shopCitys2().enqueue(new Callback<BaseResponse<List<NetShopCityModel2>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetShopCityModel2>>> call, Response<BaseResponse<List<NetShopCityModel2>>> response) {
                if (response != null && response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null && response.body().getData().size() > 0) {
                    SpUtils.getmSpUtils(mContext).putObjectByInput("shop_citys", response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetShopCityModel2>>> call, Throwable t) {

            }
        });
    }

    private void getCarPlate() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).homePlates().enqueue(new Callback<BaseResponse<CarPlateModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<CarPlateModel>> call, Response<BaseResponse<CarPlateModel>> response) {
                // Only the plates list inside the model is cached, and only when that list is
                // non-empty.
                if (response != null && response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null && response.body().getData().getPlates() != null && response.body().getData().getPlates().size() > 0) {
                    SpUtils.getmSpUtils(mContext).putObjectByInput("car_plate_list", response.body().getData().getPlates());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CarPlateModel>> call, Throwable t) {

            }
        });
    }

    /**
     * 更新所有城市信息的本地缓存
     */
    private void getCity() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getCities().enqueue(new Callback<BaseResponse<List<NetCitysModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetCitysModel>>> call, Response<BaseResponse<List<NetCitysModel>>> response) {
                if (response != null && response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null && response.body().getData().size() > 0) {
                    // The city list is stored under city_list_data_car, a different key from
                    // shop_citys.
                    SpUtils.getmSpUtils(mContext).putObjectByInput("city_list_data_car", response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetCitysModel>>> call, Throwable t) {

            }
        });
    }
}
