/*
 * Shows an invite banner and lets the user share or save the image that belongs to the banner's
 * current page. initView sizes the banner, then initInviteCodeDate fetches two image lists:
 * home_img fills the banner and save_img is copied into mFileBeen. onTextClick pairs the two lists
 * by index, loading the mFileBeen entry at the banner's current position through Glide and handing
 * the bitmap to ShareUtils to post to moments, send to a friend, or save on the device. The
 * title's right action opens InviteListActivity, and the fourth button opens ShowInfoActivity.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.InviteCodeBean;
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

public class InviteCodeActivity extends BaseActivity {
    @BindView(R.id.bv_home_head)
    BannerView mBvHomeHead;
    /**
     * Save images matched by index to the banner pages; the list starts empty and is replaced only
     * when a non-empty save_img list arrives.
     */
    private List<String> mFileBeen = new ArrayList<>();
    private InviteCodeBean mCodeBean;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("邀请有礼");
        setImageViewSub("我的推荐", R.color.color_green, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InviteListActivity.class);
                startAct(intent);
            }
        });

        ViewGroup.LayoutParams lp = mBvHomeHead.getLayoutParams();
        // The banner's width is the screen width minus 100dp.
        int width = ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 100.0F);
        // The height keeps a 750:1034 width-to-height ratio, and multiplying before dividing
        // limits the loss from integer division; a 1080px screen at density 3 gives width 780 and
        // height 780*1034/750 = 1075.
        int height = width * 1034 / 750;
        lp.height = height;
        mBvHomeHead.setLayoutParams(lp);

        // The request is sent only after the banner has been sized.
        initInviteCodeDate();
    }


    //获取邀请有礼图片
    private void initInviteCodeDate() {
        // Only the base params from BaseNetManager are sent; nothing is added.
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        setLoaddingMsg(true, "获取邀请有礼");
        BaseNetManager
                .getmBaseNetManager()
                .getRetrofit()
                .create(InterApi.class)
                .inviteUser(params)
                .enqueue(new Callback<BaseResponse<InviteCodeBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<InviteCodeBean>> call, Response<BaseResponse<InviteCodeBean>> response) {
                        setLoaddingDimiss();
                        if (response != null && response.body() != null) {
                            // Codes 250 and 202 clear the stored userInfo and u_token and open
                            // LoginActivity.
                            if (response.body().getCode() == 250 || response.body().getCode() == 202) {
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startAct(intent);
                            } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                                InviteCodeBean codeBean = response.body().getData();
                                mCodeBean = codeBean;
                                List<String> homeBeen = codeBean.getHome_img();
                                List<String> saveBeen = codeBean.getSave_img();


                                // The banner is set up only for a non-empty list; otherwise it
                                // keeps whatever it was showing.
                                if (homeBeen != null && homeBeen.size() != 0) {
                                    mBvHomeHead.initData(homeBeen)
                                            .setBottomMargin(5)
                                            .isAutoPlay();
                                }
                                if (saveBeen != null && saveBeen.size() != 0) {
                                    // Clearing first keeps a later response from adding
                                    // duplicates; an empty or missing save_img leaves the previous
                                    // images in place.
                                    mFileBeen.clear();
                                    mFileBeen.addAll(saveBeen);
                                }
                            } else {
                                showMsg(response.body().getMessage());
                            }
                        } else {
                            showMsg("请检查网络配置!");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<InviteCodeBean>> call, Throwable t) {
                        setLoaddingDimiss();
                        showMsg("请求异常：" + t.getMessage());
                    }
                });
    }


    @OnClick({R.id.tv_invite_wxmt, R.id.tv_invite_wxfd, R.id.tv_invite_down, R.id.tv_invite_show})
    public void onTextClick(View view) {
        // Until a save image for the banner's current page arrives, every bound button only shows
        // "暂无图片". This includes tv_invite_show, which uses no image.
        if (mFileBeen == null || mFileBeen.size() <= mBvHomeHead.getPosition()) {
            showMsg("暂无图片");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_invite_wxmt:
                //微信朋友圈
                setLoaddingMsg(true, "正在加载");
                Glide.with(mContext)
                        .asBitmap()
                        .load(mFileBeen.get(mBvHomeHead.getPosition()))
                        .into(new LoadingBitmapTarget() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                setLoaddingDimiss();
                                // The bitmap is written to a file first because the share call
                                // takes a File.
                                File file = ShareUtils.saveImage(mContext, resource);
                                ShareUtils.shareMoment(mContext, file);
                            }
                        });
                break;
            case R.id.tv_invite_wxfd:
                //微信好友
                setLoaddingMsg(true, "正在加载");
                Glide.with(mContext)
                        .asBitmap()
                        .load(mFileBeen.get(mBvHomeHead.getPosition()))
                        .into(new LoadingBitmapTarget() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                setLoaddingDimiss();
                                File file = ShareUtils.saveImage(mContext, resource);
                                ShareUtils.shareFriend(mContext, file);
                            }
                        });
                break;
            case R.id.tv_invite_down:
                //下载
                setLoaddingMsg(true, "正在加载");
                Glide.with(mContext)
                        .asBitmap()
                        .load(mFileBeen.get(mBvHomeHead.getPosition()))
                        .into(new LoadingBitmapTarget() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                setLoaddingDimiss();
                                // Here the bitmap goes straight to downImage, and the success
                                // message follows that call.
                                ShareUtils.downImage(mContext, resource);
                                showMsg("保存成功");
                            }
                        });
                break;
            case R.id.tv_invite_show:
                Intent intent = new Intent(mContext, ShowInfoActivity.class);
                startAct(intent);
                break;
        }
    }
}
