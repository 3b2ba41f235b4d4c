/*
 * Shows a VIP package's share QR code and lets the user share it to Moments, send it to a friend,
 * or save it. initView sizes the image view and requests the share data for the vip_id passed in
 * the launching intent. A successful response puts the QR code URL into mFileBeen and displays it.
 * Each button then loads that URL through Glide as a bitmap and hands it to ShareUtils. Until a
 * URL has arrived, the buttons only show a "no image" message.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.VipsShareBean;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.GlideUtils;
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

public class VipsShareActivity extends BaseActivity {

    @BindView(R.id.iv_webs_view)
    ImageView mIvWebsView;
    private VipsShareBean mCodeBean;
    /**
     * Holds at most one entry, the QR code URL from the latest response; all three buttons read
     * only index 0.
     */
    private List<String> mFileBeen = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_vips_share;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("分享套餐");
        ViewGroup.LayoutParams layoutParams = mIvWebsView.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(mContext);
        // Height follows a 750:1180 width-to-height proportion; for a 1080-pixel-wide screen, 1080
        // * 1180 / 750 = 1699 after integer division. Multiplying first keeps the precision that
        // dividing first would lose.
        layoutParams.height = width * 1180 / 750;
        mIvWebsView.setLayoutParams(layoutParams);
        initVipsShareDate();
    }

    @OnClick({R.id.tv_invite_wxmt, R.id.tv_invite_wxfd, R.id.tv_invite_down})
    public void onTextClick(View view) {
        // Guards all three buttons until a QR code URL is present; a response without a qrcode
        // leaves the list empty, so this message keeps showing.
        if (mFileBeen == null || mFileBeen.size() == 0) {
            showMsg("暂无图片");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_invite_wxmt:
                setLoaddingMsg(true, "正在加载");
                // Glide delivers the bitmap asynchronously; the loading dialog is dismissed once it
                // arrives or fails to load.
                Glide.with(mContext).asBitmap().load(mFileBeen.get(0)).into(new LoadingBitmapTarget() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setLoaddingDimiss();
                        // The bitmap is first written to a file because the share call takes a
                        // File, not a Bitmap.
                        File file = ShareUtils.saveImage(mContext, resource);
                        ShareUtils.shareMoment(mContext, file);
                    }
                });
                break;
            case R.id.tv_invite_wxfd:
                setLoaddingMsg(true, "正在加载");
                Glide.with(mContext).asBitmap().load(mFileBeen.get(0)).into(new LoadingBitmapTarget() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setLoaddingDimiss();
                        File file = ShareUtils.saveImage(mContext, resource);
                        // Same flow as the Moments button; only the share target differs.
                        ShareUtils.shareFriend(mContext, file);
                    }
                });
                break;
            case R.id.tv_invite_down:
                setLoaddingMsg(true, "正在加载");
                Glide.with(mContext).asBitmap().load(mFileBeen.get(0)).into(new LoadingBitmapTarget() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setLoaddingDimiss();
                        // Saves the bitmap directly, and no share step follows.
                        ShareUtils.downImage(mContext, resource);
                        showMsg("保存成功");
                    }
                });
                break;
        }
    }

    /**
     * 获取分享套餐二维码
     */
    private void initVipsShareDate() {
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        // The package id comes only from the launching intent's vip_id extra and is sent
        // unchanged.
        hashMap.put("vip_id", getIntent().getStringExtra("vip_id"));
        setLoaddingMsg(true, "获取分享套餐");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).shareVip(hashMap).enqueue(new Callback<BaseResponse<VipsShareBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<VipsShareBean>> call, Response<BaseResponse<VipsShareBean>> response) {
                setLoaddingDimiss();
                // A missing body is reported as a network problem, not as a server error.
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                    return;
                }
                // Codes 250 and 202 delete the stored user info and token, then open the login
                // screen.
                if (response.body().getCode() == 250 || response.body().getCode() == 202) {
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    startAct(new Intent(mContext, LoginActivity.class));
                } else if ((response.body().getCode() == 200 || response.body().getCode()==251) && response.body().getData() != null) {
                    VipsShareBean codeBean = response.body().getData();
                    mCodeBean = codeBean;
                    String qrcode = codeBean.getQrcode();
                    if (qrcode != null) {
                        // Cleared first so that a repeated load replaces the URL instead of
                        // appending one, which keeps index 0 current.
                        mFileBeen.clear();
                        mFileBeen.add(qrcode);
                        GlideUtils.loadWithDefult(qrcode, mIvWebsView);
                    }
                } else {
                    // Any other code, including a success code with no data, shows the server's
                    // message.
                    showMsg(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VipsShareBean>> call, Throwable t) {
                setLoaddingDimiss();
                // Transport failures show the exception message after the dialog is closed.
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
