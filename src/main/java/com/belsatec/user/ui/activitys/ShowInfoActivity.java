/*
 * Lets the user choose three images and upload them to the server, then save the image the server
 * returns. initView fills the header from the "userInfo" object cached by other screens. Tapping
 * one of three slots records the slot in mPosition and opens a single-image picker, and
 * onActivityResult writes the chosen path into mImagePaths at that slot. The done button uploads
 * only when all three slots hold a path. A successful upload loads the returned URL as a bitmap,
 * saves it on the device and closes the screen.
 */
package com.belsatec.user.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.ShareUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;
import com.belsatec.user.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowInfoActivity extends BaseActivity {
    @BindView(R.id.iv_mine_head)
    RoundImageView mIvMineHead;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_mobi)
    TextView mTvMineMobi;
    @BindView(R.id.ll_show_imgs)
    LinearLayout mLlShowImgs;
    /**
     * Slot index from 0 to 2 of the last tapped image; it is set before the picker opens and read
     * in onActivityResult to place the result.
     */
    private int mPosition;

    @Override
    public int getContentLayout() {
        return R.layout.activity_show_info;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("我的专属");
        NetUserInfoModel userInfo = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        if (null != userInfo) {
            if (StringUtils.isNull(userInfo.getAvatar())) {
                GlideUtils.loadWithDefult(R.drawable.ic_mine_head, mIvMineHead);
            } else {
                GlideUtils.loadWithDefult("" + userInfo.getAvatar(), mIvMineHead);
            }
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                mTvMineName.setText(userInfo.getNickname());
            }
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                mTvMineMobi.setText(userInfo.getMobile());
            }
        }
    }

    @OnClick({R.id.iv_show_img0, R.id.iv_show_img1, R.id.iv_show_img2, R.id.iv_show_done})
    public void onTextClick(View view) {
        // Every slot tap opens the picker in single mode with request code 0; the slot itself
        // travels only through mPosition.
        switch (view.getId()) {
            case R.id.iv_show_done:
                initShowInfoDate();
                break;
            case R.id.iv_show_img0:
                mPosition = 0;
                selectPic(true, mImagePaths.size(), 0);
                break;
            case R.id.iv_show_img1:
                mPosition = 1;
                selectPic(true, mImagePaths.size(), 0);
                break;
            case R.id.iv_show_img2:
                mPosition = 2;
                selectPic(true, mImagePaths.size(), 0);
                break;
        }
    }

    /**
     * @param canSingle true: 最多选择一张图片, false: 可以选择多张图片
     */
    private void selectPic(boolean canSingle, int num, int code) {
        // num affects only multiple mode, where the limit is 16 minus num, so num 3 allows 13
        // images; in single mode the limit is always 1. code is passed as the request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(canSingle ? 1 : (16 - num))// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .compress(true)// 是否压缩
                .selectionMode(canSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .forResult(code);
    }

    /**
     * Image paths indexed by slot, where "" marks a slot not yet filled; the upload needs exactly
     * three entries and no empty one.
     */
    private List<String> mImagePaths = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request code that returns RESULT_OK is handled
        // here.
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (null == result || result.size() == 0) {
                return;
            }
            // Entries whose path lacks a jpg, jpeg or png ending show a notice and are skipped;
            // path keeps the last accepted entry, using the compressed copy when compression was
            // applied.
            for (LocalMedia localMedia : result) {
                if (null != localMedia) {
                    if (endsWithLowerCase(localMedia.getPath())) {
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else {
                            path = localMedia.getPath();
                        }
                    } else {
                        showMsg("存在不支持的图片格式，已智能移除");
                    }
                }
            }
            // 空位占位，保证图片按位置存放
            while (mImagePaths.size() < mPosition) {
                mImagePaths.add("");
            }
            // Example: choosing slot 2 first pads the empty list to two "" entries, then inserts
            // at 2, giving ["", "", p2]; choosing slot 0 next replaces index 0, giving [p0, "",
            // p2]. The padding runs even when no path was accepted.
            switch (mPosition) {
                case 0:
                    if (!StringUtils.isNull(path)) {
                        // The child index of mLlShowImgs must match the slot, and the cast expects
                        // each child to be an ImageView.
                        GlideUtils.loadWithDefult(path, (ImageView) mLlShowImgs.getChildAt(0));
                        if (mImagePaths.size() >= 1) {
                            // Removing and reinserting at the same index replaces the slot without
                            // moving later entries.
                            mImagePaths.remove(0);
                            mImagePaths.add(0, path);
                        } else {
                            mImagePaths.add(0, path);
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isNull(path)) {
                        GlideUtils.loadWithDefult(path, (ImageView) mLlShowImgs.getChildAt(1));
                        if (mImagePaths.size() >= 2) {
                            mImagePaths.remove(1);
                            mImagePaths.add(1, path);
                        } else {
                            mImagePaths.add(1, path);
                        }
                    }
                    break;
                case 2:
                    if (!StringUtils.isNull(path)) {
                        GlideUtils.loadWithDefult(path, (ImageView) mLlShowImgs.getChildAt(2));
                        if (mImagePaths.size() >= 3) {
                            mImagePaths.remove(2);
                            mImagePaths.add(2, path);
                        } else {
                            mImagePaths.add(2, path);
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Lower-cases the path first, so an ending such as ".PNG" also passes.
     */
    private boolean endsWithLowerCase(String path) {
        String lowerPath = path.toLowerCase();
        return lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg") || lowerPath.endsWith("png");
    }

    /**
     * Builds a multipart map with an empty "text" field plus one image part per slot, then posts
     * it.
     */
    public void initShowInfoDate() {
        HashMap<String, RequestBody> fileMap = new HashMap<>();
        fileMap.put("text", SystemUtils.toRequestBody(""));
        // Refuses the upload unless three slots are filled, for example [p0, "", p2] is rejected.
        if (mImagePaths.size() == 3 && !mImagePaths.contains("")) {
            for (int i = 0; i < mImagePaths.size(); i++) {
                Object item = mImagePaths.get(i);
                //如果类型是String
                if (item instanceof String) {
                    if (null != item && !TextUtils.isEmpty(String.valueOf(item))) {
                        String path = String.valueOf(item);
                        //根据文件路径获取file
                        File file = new File(path);
                        // The part's media type comes from the file type derived from the path.
                        String type = SystemUtils.getFileType(path);
                        //创建请求体
                        RequestBody requestImage = RequestBody.create(MediaType.parse(SystemUtils.getMediaType(type)), file);
                        //上传的key，后边filename对应后台的key
                        fileMap.put("images[" + i + "]\"; filename=\"" + file.getName(), requestImage);
                    }
                }
            }
            setLoaddingMsg(true, "正在添加专属");
            BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).show(fileMap).enqueue(new Callback<BaseResponse<String>>() {
                @Override
                public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                    setLoaddingDimiss();
                    if (null != response && null != response.body()) {
                        // Only code 200 counts as success here; other codes show the server
                        // message, and a null body shows nothing.
                        if (response.body().getCode() == 200) {
                            showMsg(response.body().getMessage());
                            setLoaddingMsg(true, "正在保存");
                            String url = response.body().getData();
                            // Saving happens only once the returned URL loads as a bitmap; the
                            // screen finishes either way, since the upload has succeeded.
                            Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    setLoaddingDimiss();
                                    // The loaded bitmap is saved through ShareUtils before the
                                    // screen closes.
                                    ShareUtils.downImage(mContext, resource);
                                    showMsg("保存成功");
                                    finishAct();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    setLoaddingDimiss();
                                    showMsg("保存失败");
                                    finishAct();
                                }
                            });
                        } else {
                            showMsg(response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                    setLoaddingDimiss();
                    showMsg("请求异常：" + t.getMessage());
                }
            });
        } else {
            showMsg("必须添加3张图片");
        }
    }
}
