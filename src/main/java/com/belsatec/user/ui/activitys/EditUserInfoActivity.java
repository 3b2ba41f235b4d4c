/*
 * Runs the profile screen for a nickname and an avatar. initView shows the cached values stored
 * under the keys u_name and u_head. Saving a name calls changeNickname. Tapping the avatar or its
 * row opens a single-image picker, whose result arrives in onActivityResult and is uploaded
 * through changeAvatar as a multipart part. Both requests share one response rule: code 250 clears
 * the cached userInfo and u_token, closes the tracked activities and opens MainActivity. Codes 200
 * and 251 count as success and update the cache; any other code shows the server message.
 */
package com.belsatec.user.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.base.GlideApp;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class EditUserInfoActivity extends BaseActivity {
    /**
     * Path of the most recently picked image. Set in onActivityResult just before upload is
     * called.
     */
    String path = null;
    @BindView(R.id.text_name)
    EditText mEditText;
    @BindView(R.id.image_user_logo)
    ImageView mImageView;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("个人信息");
        // Both values come from the local cache, not the server, so they reflect the last
        // successful save.
        String userHead = SpUtils.getmSpUtils(mContext).getValuesByKey("u_head");
        String userName = SpUtils.getmSpUtils(mContext).getValuesByKey("u_name");
        mEditText.setText("" + userName);
        GlideApp.with(mContext.getApplicationContext())
                .load("" + userHead)
                .placeholder(R.drawable.ic_mine_head)
                .into(mImageView);
    }


    @OnClick({R.id.image_user_logo, R.id.text_name, R.id.text_save, R.id.ll_head, R.id.text_setting_mobi})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_save:
                // TextUtils.isEmpty rejects only null or zero-length text, so a name made only of
                // spaces is still sent.
                String name = mEditText.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    editName(name);
                } else {
                    showMsg("请输入昵称");
                }
                break;
            // The avatar image and its surrounding row both open the same picker.
            case R.id.image_user_logo:
            case R.id.ll_head:
                selectPic();
                break;
            // Makes the name field editable and focused. A successful save in editName takes
            // focusability away again.
            case R.id.text_name:
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.requestFocus();
                break;
            case R.id.text_setting_mobi:
                // Sends a logged-out user to LoginActivity instead. The return skips opening
                // EditMobiActivity.
                if(!isLoginBase()){
                    startAct(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startAct(new Intent(mContext, EditMobiActivity.class));
                break;
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_edit_user_info;
    }

    /**
     * Opens the gallery for images only, with exactly one selectable and compression on. The
     * choice comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void selectPic() {
        PictureSelector
                .create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Only RESULT_OK with the picker's request code
        // leads to an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {

                        // Uses the compressed copy when the picker made one, otherwise the
                        // original file's path.
                        if (selectList.get(0).isCompressed()) {
                            path = selectList.get(0).getCompressPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                        upload(path);
                    }

                    break;
            }
        }
    }

    private void editName(String changeName) {
        setLoaddingMsg(true, "正在修改昵称中...");
        // Starts from the shared network manager's map and adds the new name under nickname.
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("nickname", changeName);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).changeNickname(params).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
                // The loading indicator is dismissed first, so it closes whatever the response
                // holds.
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 ends the session. Removing userInfo and u_token and closing the
                    // tracked activities makes MainActivity start without the old login.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        showMsg("修改成功");
                        mEditText.setFocusable(false);
                        mEditText.setFocusableInTouchMode(false);
                        mEditText.clearFocus();
                        SpUtils.getmSpUtils(mContext).put("u_name",changeName);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    // A response with no body is reported as a network problem.
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                // onFailure shows the throwable's localized message, or the network hint when no
                // throwable is given.
                showMsg((t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage()));
            }
        });
    }

    private void upload(String imagePath) {
        setLoaddingMsg(true, "更换头像中...");
        HashMap<String, RequestBody> params = new HashMap<>();
        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The key carries the filename inside the part header. For a file a.jpg the key is
        // headimg"; filename="a.jpg, so the part is named headimg and sent with filename a.jpg.
        params.put("headimg\"; filename=\"" + file.getName(), requestFile);

        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).changeAvatar(params).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        // On success the image is shown from the local file path, and that same
                        // local path is cached under u_head for initView.
                        GlideApp.with(mContext.getApplicationContext())
                                .load(imagePath)
                                .placeholder(R.drawable.ic_mine_head)
                                .into(mImageView);
                        SpUtils.getmSpUtils(mContext).put("u_head",imagePath);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                showMsg((t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage()));
            }
        });
    }
}
