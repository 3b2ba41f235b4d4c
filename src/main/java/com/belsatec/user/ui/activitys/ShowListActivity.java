/*
 * Shows the user's own images in a banner and lets them share the current one to two targets or
 * save it to the device. Each onResume fetches the list through InterApi.myshow. The callback
 * fills both the banner and mFileBeen from the same url list, so a banner position is also an
 * index into mFileBeen. onTextClick reads that shared list: it loads the url at the banner's
 * current position as a bitmap with Glide and hands it to ShareUtils. The title-bar entry and the
 * empty-list text both open ShowInfoActivity, and when the user comes back, onResume reloads the
 * list.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.ShowListBean;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.view.BannerView;
import com.belsatec.user.utils.CommonUtils;
import com.belsatec.user.utils.ScreenUtils;
import com.belsatec.user.utils.ShareUtils;
import com.belsatec.user.utils.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowListActivity extends BaseActivity {
    @BindView(R.id.bv_home_head)
    BannerView mBvHomeHead;
    @BindView(R.id.tv_list_null)
    TextView mTvListNull;

    /**
     * Urls of the banner images, in banner order. A successful non-empty load replaces them and an
     * empty load clears them. onTextClick refuses to act while the list is empty.
     */
    private List<String> mFileBeen = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_show_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("我的专属");
        setImageViewSub("添加专属", R.color.color_green, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowInfoActivity.class);
                startAct(intent);
            }
        });
        // The banner height is the screen width less 100dp, scaled by 960/670 in integer math.
        // Example: on a 1080px screen where 100dp comes to 300px, the width is 780 and 780 * 960 /
        // 670 = 1117px.
        ViewGroup.LayoutParams layoutParams = mBvHomeHead.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 100);
        layoutParams.height = width * 960 / 670;
        mBvHomeHead.setLayoutParams(layoutParams);

        mTvListNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowInfoActivity.class);
                startAct(intent);
            }
        });
    }

    /**
     * 获取我的专属列表
     */
    private void initShowListDate() {
        // Takes the request parameters from BaseNetManager's shared map and shows a loading
        // message that each callback path below closes first.
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        setLoaddingMsg(true, "获取我的专属");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).myshow(hashMap).enqueue(new Callback<BaseResponse<List<ShowListBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ShowListBean>>> call, Response<BaseResponse<List<ShowListBean>>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Codes 202 and 250 remove the stored userInfo and u_token and open
                    // LoginActivity, leaving the banner and mFileBeen as they were.
                    if (response.body().getCode() == 202 || response.body().getCode() == 250) {
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        startAct(new Intent(mContext, LoginActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        List<ShowListBean> showBeen = response.body().getData();

                        List<String> homeBeen = new ArrayList<>();
                        // Each item contributes its url in server order, and that order defines
                        // the banner positions.
                        for (ShowListBean showBean : showBeen) {
                            homeBeen.add(showBean.getUrl());
                        }

                        if (homeBeen != null && homeBeen.size() != 0) {
                            mTvListNull.setVisibility(View.GONE);
                        } else {
                            mTvListNull.setVisibility(View.VISIBLE);
                            // An empty list empties the banner and mFileBeen, so nothing an
                            // earlier load put there is shared or saved.
                            mBvHomeHead.initData(homeBeen);
                            mFileBeen.clear();
                            return;
                        }
                        // setBottomMargin and isAutoPlay are chained on what initData returns.
                        // mFileBeen is then refilled from the same list so that it lines up with
                        // the banner positions.
                        mBvHomeHead.initData(homeBeen).setBottomMargin(5).isAutoPlay();
                        mFileBeen.clear();
                        mFileBeen.addAll(homeBeen);
                    } else {
                        showMsg(response.body().getMessage());
                        mTvListNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null response or body is treated as a network problem and shows the
                    // empty-list text.
                    showMsg("请检查网络配置!");
                    mTvListNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ShowListBean>>> call, Throwable t) {
                setLoaddingDimiss();
                // A transport failure shows the exception message and the empty-list text.
                // mFileBeen keeps whatever the last successful load stored.
                showMsg("请求异常：" + t.getMessage());
                mTvListNull.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One handler serves all three buttons, and the view id picks shareMoment, shareFriend or
     * downImage.
     */
    @OnClick({R.id.tv_invite_wxmt, R.id.tv_invite_wxfd, R.id.tv_invite_down})
    public void onTextClick(View view) {
        // mFileBeen is empty when no load has finished yet or the last result was empty. In that
        // case all three actions stop here, before any index is read.
        if (mFileBeen == null || mFileBeen.size() == 0) {
            showMsg("暂无图片");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_invite_wxmt:
                setLoaddingMsg(true, "正在加载");
                // The banner's current position picks the url. The loading message closes once the
                // bitmap is ready or fails to load.
                Glide.with(mContext).asBitmap().load(mFileBeen.get(mBvHomeHead.getPosition())).into(new LoadingBitmapTarget() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setLoaddingDimiss();
                        // The bitmap is first written to a file, because shareMoment and
                        // shareFriend are given a File rather than the Bitmap.
                        File file = ShareUtils.saveImage(mContext, resource);
                        ShareUtils.shareMoment(mContext, file);
                    }
                });
                break;
            case R.id.tv_invite_wxfd:
                setLoaddingMsg(true, "正在加载");
                Glide.with(mContext).asBitmap().load(mFileBeen.get(mBvHomeHead.getPosition())).into(new LoadingBitmapTarget() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setLoaddingDimiss();
                        File file = ShareUtils.saveImage(mContext, resource);
                        ShareUtils.shareFriend(mContext, file);
                    }
                });
                break;
            case R.id.tv_invite_down:
                setLoaddingMsg(true, "正在加载");
                Glide.with(mContext).asBitmap().load(mFileBeen.get(mBvHomeHead.getPosition())).into(new LoadingBitmapTarget() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setLoaddingDimiss();
                        // Saving passes the bitmap straight to downImage with no separate file
                        // step, then shows the saved message.
                        ShareUtils.downImage(mContext, resource);
                        showMsg("保存成功");
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        // Loading here rather than in initView refreshes the list each time the activity returns
        // to the front, for example after ShowInfoActivity closes.
        super.onResume();
        initShowListDate();
    }
}
