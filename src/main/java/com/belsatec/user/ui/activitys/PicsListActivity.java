/*
 * Shows three grids of image strings returned by getCarCheckImg, each three columns wide and
 * backed by its own list. initView builds the three adapters over mObjects0, mObjects1 and
 * mObjects2. It gives each adapter a click handler that opens PicsInfoActivity with that grid's
 * whole list and the tapped position, and then starts the request. When the response arrives, the
 * lists are refilled from the model's outside, inner and detail image lists, and each adapter is
 * notified.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.PicsListAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.PicsListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.net.InterApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicsListActivity extends BaseActivity {
    @BindView(R.id.recycler_view0)
    RecyclerView mRecyclerView0;

    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;

    @BindView(R.id.recycler_view2)
    RecyclerView mRecyclerView2;

    /**
     * One adapter per grid; the digit matches the list and RecyclerView it works with.
     */
    private PicsListAdapter mPicsListAdapter0, mPicsListAdapter1, mPicsListAdapter2;

    /**
     * These lists are created with the activity and never replaced, only cleared and refilled, so
     * the adapters and click handlers keep working on the same list objects.
     */
    private ArrayList<String> mObjects0 = new ArrayList<String>();
    private ArrayList<String> mObjects1 = new ArrayList<String>();
    private ArrayList<String> mObjects2 = new ArrayList<String>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_pics_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("验车反馈");

        mPicsListAdapter0 = new PicsListAdapter(mObjects0, mContext);
        // Three images per row.
        mRecyclerView0.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView0.setAdapter(mPicsListAdapter0);

        // Only position is used; the handler sends the full list so the next screen receives every
        // image of this grid along with which one was tapped.
        mPicsListAdapter0.setMainOrderListModelAdapterClickListener(new AdapterClickMoreListener<String>() {
            @Override
            public void onClickText(View view, int id, String entityType, int position) {
                Intent intent = new Intent(mContext, PicsInfoActivity.class);
                intent.putExtra("data", mObjects0);//传送数据
                intent.putExtra("position", position);//传送当前下标
                startAct(intent);
            }
        });

        mPicsListAdapter1 = new PicsListAdapter(mObjects1, mContext);
        mRecyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView1.setAdapter(mPicsListAdapter1);

        mPicsListAdapter1.setMainOrderListModelAdapterClickListener(new AdapterClickMoreListener<String>() {
            @Override
            public void onClickText(View view, int id, String entityType, int position) {
                Intent intent = new Intent(mContext, PicsInfoActivity.class);
                intent.putExtra("data", mObjects1);//传送数据
                intent.putExtra("position", position);//传送当前下标
                startAct(intent);
            }
        });

        mPicsListAdapter2 = new PicsListAdapter(mObjects2, mContext);
        mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView2.setAdapter(mPicsListAdapter2);

        mPicsListAdapter2.setMainOrderListModelAdapterClickListener(new AdapterClickMoreListener<String>() {
            @Override
            public void onClickText(View view, int id, String entityType, int position) {
                Intent intent = new Intent(mContext, PicsInfoActivity.class);
                intent.putExtra("data", mObjects2);//传送数据
                intent.putExtra("position", position);//传送当前下标
                startAct(intent);
            }
        });

        // Called last so all three adapters exist before the callback notifies them.
        initPicsListDate();
    }

    private void initPicsListDate() {
        // The loading message shown here is dismissed first in both onResponse and onFailure, so
        // it closes whatever the outcome.
        setLoaddingMsg(true, "获取验车反馈");
        // Builds the API proxy from the shared Retrofit instance on every call.
        InterApi interApi = BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class);
        // enqueue runs the request in the background; on Android, Retrofit delivers the callback
        // on the main thread, and the adapter updates below rely on that.
        interApi.getCarCheckImg()
                .enqueue(new Callback<BaseResponse<PicsListModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PicsListModel>> call, Response<BaseResponse<PicsListModel>> response) {
                        setLoaddingDimiss();
                        // A null body shows no message: the loader closes and the grids stay as
                        // they were.
                        if (response != null && response.body() != null) {
                            // Success needs both code 200 and non-null data; anything else shows
                            // the server's message.
                            if (response.body().getCode() == 200 && response.body().getData() != null) {
                                PicsListModel picsListModel = response.body().getData();
                                // All three lists are cleared before any is filled, so a reload
                                // replaces the images rather than appending to them.
                                mObjects0.clear();
                                mObjects1.clear();
                                mObjects2.clear();
                                List<String> check_img_outside = picsListModel.getCheck_img_outside();
                                List<String> check_img_inner = picsListModel.getCheck_img_inner();
                                List<String> check_img_detail = picsListModel.getCheck_img_detail();
                                // A null or empty list leaves that grid empty, but its adapter is
                                // still notified so earlier items disappear.
                                if (check_img_outside != null && check_img_outside.size() > 0) {
                                    mObjects0.addAll(check_img_outside);
                                }
                                mPicsListAdapter0.notifyDataSetChanged();
                                if (check_img_inner != null && check_img_inner.size() > 0) {
                                    mObjects1.addAll(check_img_inner);
                                }
                                mPicsListAdapter1.notifyDataSetChanged();
                                if (check_img_detail != null && check_img_detail.size() > 0) {
                                    mObjects2.addAll(check_img_detail);
                                }
                                mPicsListAdapter2.notifyDataSetChanged();

                            } else {
                                showMsg(response.body().getMessage());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PicsListModel>> call, Throwable t) {
                        setLoaddingDimiss();
                        // Network or parsing failures land here; the throwable's message is shown
                        // after a fixed prefix.
                        showMsg("请求异常：" + t.getMessage());
                    }
                });
    }
}
