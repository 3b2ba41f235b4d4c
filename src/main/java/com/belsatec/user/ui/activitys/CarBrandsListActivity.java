/*
 * Picks a car model in two steps in one list view. On start it fetches brands. The first tap on a
 * brand fetches that brand's models and replaces the list, and a later tap returns the model id
 * and a combined name to the caller. Whether a tap picks a brand or a model depends only on
 * whether mModels has been loaded. Both responses pass through check before use, and a code of 250
 * clears the stored session and reopens MainActivity.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetBrandsModel;
import com.belsatec.user.model.NetCarModelsModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择品牌车型: 先列品牌, 选中后列该品牌的车型, 选中车型返回 models_id / models_name
 */
public class CarBrandsListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;

    private List<NetBrandsModel.BrandsBean> mBrands;
    /**
     * Null until a brand's models load. This null test is what turns list taps into brand picks
     * rather than model picks.
     */
    private List<NetCarModelsModel> mModels;
    /**
     * The chosen brand, kept so the returned name and the title can include its name.
     */
    private NetBrandsModel.BrandsBean mBrand;

    @Override
    public int getContentLayout() {
        return R.layout.activity_car_brands_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("选择品牌");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mModels == null) {
                    mBrand = mBrands.get(position);
                    getModels();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("models_id", mModels.get(position).getId());
                    // Brand name, a space, then the model name. For brand X and model Y this gives
                    // "X Y".
                    intent.putExtra("models_name", mBrand.getName() + " " + mModels.get(position).getName());
                    setResult(RESULT_OK, intent);
                    finishAct();
                }
            }
        });
        setLoaddingMsg(true, "获取品牌中...");
        // Retrofit's enqueue runs the request off the main thread and, on Android, calls back on
        // the main thread, so the callbacks can update the list.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).brands().enqueue(new Callback<BaseResponse<NetBrandsModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetBrandsModel>> call, Response<BaseResponse<NetBrandsModel>> response) {
                // Dismissed first in both callbacks, so the loading box closes whatever the
                // outcome.
                setLoaddingDimiss();
                // A success code with null data leaves the list as it was and shows no message.
                if (check(response) && response.body().getData() != null) {
                    mBrands = response.body().getData().getBrands();
                    List<String> names = new ArrayList<>();
                    for (NetBrandsModel.BrandsBean brand : mBrands) {
                        names.add(brand.getName());
                    }
                    show(names);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetBrandsModel>> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable shows the network hint. Otherwise string concatenation shows
                // the message, rendering a null message as the text "null".
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    private void getModels() {
        setLoaddingMsg(true, "获取车型中...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        // Request parameters come from BaseNetManager's getHashMap, plus the chosen brand's id.
        hashMap.put("brand_id", mBrand.getId());
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).carModels(hashMap).enqueue(new Callback<BaseResponse<List<NetCarModelsModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetCarModelsModel>>> call, Response<BaseResponse<List<NetCarModelsModel>>> response) {
                setLoaddingDimiss();
                if (check(response) && response.body().getData() != null) {
                    mModels = response.body().getData();
                    List<String> names = new ArrayList<>();
                    for (NetCarModelsModel model : mModels) {
                        names.add(model.getName());
                    }
                    // The title switches from the prompt to the brand name once the models are
                    // listed.
                    setTextViewContent(mBrand.getName());
                    show(names);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetCarModelsModel>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    private void show(List<String> names) {
        // Rows use layout_pop_item with the text in tv_title. Setting a new adapter swaps brands
        // for models in the same view.
        mListView.setAdapter(new ArrayAdapter<>(mContext, R.layout.layout_pop_item, R.id.tv_title, names));
    }

    /**
     * 200/251 为成功; 250 登录失效; 其余提示消息
     */
    private boolean check(Response<? extends BaseResponse> response) {
        // A missing response or body counts as a network problem.
        if (response == null || response.body() == null) {
            showMsg("请检查网络配置!");
            return false;
        }
        if (response.body().getCode() == 250) {
            showMsg("" + response.body().getMessage());
            // Removes the stored user info and token, calls remoteAll on the activity tracker,
            // then opens MainActivity.
            SpUtils.getmSpUtils(mContext).remove("userInfo");
            SpUtils.getmSpUtils(mContext).remove("u_token");
            ActivityControllUtils.getActivityControllUtils().remoteAll();
            startAct(new Intent(mContext, MainActivity.class));
            return false;
        }
        if (response.body().getCode() == 200 || response.body().getCode() == 251) {
            return true;
        }
        // Any code other than 200, 250 or 251 shows the server message and fails.
        showMsg("" + response.body().getMessage());
        return false;
    }
}
