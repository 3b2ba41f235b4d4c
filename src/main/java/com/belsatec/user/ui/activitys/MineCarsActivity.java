/*
 * Lists the user's cars and either opens one in the detail screen or, in selection mode, hands the
 * chosen car back to the caller. initView first fills the list from a locally cached copy under
 * "mine_car_list" so entries can appear before the network answers. onResume then fetches the list
 * from the server, refills the shared mCarsListModels in place, refreshes the adapter and rewrites
 * the cache. Adapter clicks arrive in onClickText, and detail screens are started with request
 * code 0. When selecting, a car sent back from the detail screen is passed straight on to this
 * screen's caller.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.CarsListAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineCarsActivity extends BaseActivity implements AdapterClickMoreListener<CarsListModel> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_add)
    LinearLayout mTextViewAdd;

    private CarsListAdapter mCarsListAdapter;
    /**
     * The adapter receives this same list instance, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged, and never reassigned.
     */
    private List<CarsListModel> mCarsListModels = new ArrayList<>();

    private boolean isSelect = false; // 是否是选中车辆

    @Override
    public int getContentLayout() {
        return R.layout.activity_mine_cars;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes cars added or edited in the detail screen show up when
        // the user comes back.
        getCars();
    }

    @Override
    public void initView() {
        // The incoming extra is named "select", but it is forwarded to the detail screen under
        // "isSelect".
        isSelect = getIntent().getBooleanExtra("select", false);
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("我的车辆");
        setImageViewSub("添加车辆", R.color.color_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, MineCarDeailsActivity.class);
                mIntent.putExtra("isSelect", isSelect);
                startAct(mIntent, 0);
            }
        });

        // The cache is empty on first use, so the null and size checks leave the list empty until
        // the server responds.
        List<CarsListModel> carsListModels = (List<CarsListModel>) SpUtils.getmSpUtils(mContext).getObjectByInput("mine_car_list");

        if (null != carsListModels && carsListModels.size() > 0) {
            mCarsListModels.addAll(carsListModels);
        }

        mCarsListAdapter = new CarsListAdapter(mCarsListModels, mContext);
        // The "obd" extra only toggles the adapter's show flag and defaults to false.
        mCarsListAdapter.setShow(getIntent().getBooleanExtra("obd", false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCarsListAdapter);
        mCarsListAdapter.setMainOrderListModelAdapterClickListener(this);


    }

    @Override
    public void onClickText(View view, int id, CarsListModel data, int position) {
        // The edit icon always opens the detail screen, even in selection mode, with isSave false
        // and the tapped car attached.
        if (id == R.id.iv_cars_edit) {
            Intent mIntent = new Intent(mContext, MineCarDeailsActivity.class);
            mIntent.putExtra("isSave", false);
            mIntent.putExtra("data", data);
            mIntent.putExtra("isSelect", isSelect);
            startAct(mIntent, 0);
        } else {
            // In selection mode, a tap anywhere else on the row returns the car immediately
            // instead of opening it.
            if (isSelect) {
                Intent mIntent = new Intent();
                mIntent.putExtra("data", data);
                // Result code 0 equals Activity.RESULT_CANCELED, so callers can only tell a chosen
                // car apart by the "data" extra.
                setResult(0, mIntent);
                finishAct();
            } else {
                Intent mIntent = new Intent(mContext, MineCarDeailsActivity.class);
                mIntent.putExtra("data", data);
                mIntent.putExtra("isSave", false);
                mIntent.putExtra("isSelect", isSelect);
                startAct(mIntent, 0);
            }
        }
    }

    private void getCars() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).carIndex().enqueue(new Callback<BaseResponse<List<CarsListModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CarsListModel>>> call, Response<BaseResponse<List<CarsListModel>>> response) {
                // Runs before any checks, so the loading indicator is dismissed whether or not the
                // body is usable.
                setLoaddingDimiss();
                // A missing body leaves both the list and the cache unchanged and shows no
                // message.
                if (null != response && null != response.body()) {
                    // Codes 200 and 251 both count as success; for example, 251 with null data
                    // empties the list and caches an empty list.
                    if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        List<CarsListModel> carsListModels = response.body().getData();
                        // Clearing first makes an empty server answer empty the screen and the
                        // cache as well, instead of keeping stale cars.
                        mCarsListModels.clear();
                        if (null != carsListModels && carsListModels.size() > 0) {
                            mCarsListModels.addAll(carsListModels);
                        }
                        mCarsListAdapter.notifyDataSetChanged();
                        SpUtils.getmSpUtils(mContext).putObjectByInput("mine_car_list", mCarsListModels);
                    } else {
                        showMsg(response.body().getMessage() + "");
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CarsListModel>>> call, Throwable t) {
                setLoaddingDimiss();
                // Falls back to a fixed network hint only when no throwable is given; otherwise it
                // shows the throwable's localized message.
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A plain back press from the detail screen also yields result code 0 with null data, so
        // the "data" check is what keeps this screen open in that case.
        if (isSelect && requestCode == 0 && resultCode == 0) {
            if (data != null && data.getSerializableExtra("data") != null) {
                setResult(0, data);
                finishAct();
            }

        }
    }
}
