/*
 * First-run guide showing three drawable pages in a ViewPager, with an indicator that follows the
 * selected page and a start button that appears only on the last page. On Android 6.0+ it also
 * asks for location, storage and phone-state permissions that are not yet granted. If no home data
 * is cached under "home_index_data", it fetches that data in the background, caches it and
 * preloads its images through Glide. Tapping start opens the agreement page in WebViewActivity and
 * finishes the guide. requestPermissions fills permissionHintMap, which onRequestPermissionsResult
 * reads back to name the denied permissions.
 */
package com.belsatec.user.ui.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.GuideAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.base.GlideApp;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.HomeIndexModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.view.GuideButtonView;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.guide_button)
    GuideButtonView mGuideButtonView;
    @BindView(R.id.text_start)
    TextView mTextViewSelect;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private GuideAdapter mGuideAdapter;
    /**
     * Holds drawable resource ids boxed as Integer, which GuideAdapter receives as its page items.
     */
    private List<Object> mObjects = new ArrayList<>();

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getActivityBG() {
        return R.color.white;
    }

    @Override
    public void initView() {
        // The permission request is asynchronous, so page setup goes on while the system dialog is
        // pending.
        requestPermissions();
        mObjects.add(R.drawable.ic_guide_res0);
        mObjects.add(R.drawable.ic_guide_res1);
        mObjects.add(R.drawable.ic_guide_res2);
        mGuideAdapter = new GuideAdapter(mObjects, mContext);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mGuideAdapter);
        // The total of 3 matches the three drawables added above, giving page indexes 0 to 2.
        mGuideButtonView.setNumTotal(3);
        mTextViewSelect.setOnClickListener(this);

        HomeIndexModel homeIndexModel = (HomeIndexModel) SpUtils.getmSpUtils(mContext).getObjectByInput("home_index_data");
        // The fetch runs only when nothing is cached; an existing cached model is not refreshed
        // from this screen.
        if (homeIndexModel == null) {
            getHomeData();
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mGuideButtonView.setIsSelect(position);
        // Index 2 is the last of the three pages. INVISIBLE rather than GONE keeps the button's
        // layout space while it is hidden.
        mTextViewSelect.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", "平台用户协议和隐私政策");
        intent.putExtra("url", "http://static.example/Agreement/platformServices.html");
        intent.putExtra("iss_guide", "1");
        startAct(intent);
        // Finishing here means going back from the agreement page does not return to the guide.
        finishAct();
    }

    /**
     * 网络请求
     */
    private void getHomeData() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).homeIndex().enqueue(new Callback<BaseResponse<HomeIndexModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<HomeIndexModel>> call, Response<BaseResponse<HomeIndexModel>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Both 200 and 251 count as success. Other codes, and a null body on the
                    // success path, are dropped without a message.
                    if (response.body().getCode() == 200 ||
                            response.body().getCode() == 251) {
                        if (response.body().getData() != null) {
                            HomeIndexModel mData = response.body().getData();

                            // The model is cached before preloading starts, so an exception while
                            // preloading still leaves the cache written.
                            SpUtils.getmSpUtils(mContext).putObjectByInput("home_index_data", mData);
                            try {
                                if (mData.getScrollImages() != null && mData.getScrollImages().size() > 0) {
                                    for (HomeIndexModel.ScrollImagesBean mScrollImagesBean : mData.getScrollImages()) {
                                        if (!TextUtils.isEmpty(mScrollImagesBean.getUrl())) {
                                            // In Glide, Integer.MIN_VALUE is the original-size
                                            // marker, so each image is fetched at full size into
                                            // Glide's cache. The application context keeps the
                                            // load from being tied to this activity's lifecycle.
                                            GlideApp.with(mContext.getApplicationContext()).load(mScrollImagesBean.getUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                                        }
                                    }
                                    // This block sits inside the scroll-image branch, so VIP icons
                                    // are preloaded only when there is at least one scroll image.
                                    if (mData.getWash_vips() != null && mData.getWash_vips().size() > 0) {
                                        for (HomeIndexModel.VipsBean mVipsBean : mData.getWash_vips()) {
                                            if (!TextUtils.isEmpty(mVipsBean.getIcon_url())) {
                                                GlideApp.with(mContext.getApplicationContext()).load(mVipsBean.getIcon_url()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                            }
                        }
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            // Failures are ignored, and the guide works without the home data.
            @Override
            public void onFailure(Call<BaseResponse<HomeIndexModel>> call, Throwable t) {
            }
        });
    }


    /**
     * Adds to permissionHintMap, keyed by permission with a display label, only the permissions
     * not yet granted. When all are granted it sends no request; otherwise it sends one request
     * with code 1.
     */
    private void requestPermissions() {
        // 检查6.0+权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            HashMap<String, String> wantedHintMap = new HashMap<>();
            wantedHintMap.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
            wantedHintMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
            wantedHintMap.put(Manifest.permission.READ_PHONE_STATE, "读取设备信息");
            for (String permission : wantedHintMap.keySet()) {
                if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionHintMap.put(permission, wantedHintMap.get(permission));
                }
            }
            if (!permissionHintMap.isEmpty()) {
                // This call is the platform Activity.requestPermissions(String[], int), not this
                // class's no-argument method of the same name.
                requestPermissions(permissionHintMap.keySet().toArray(new String[]{}), 1);
            }
        }
    }

    /**
     * Initialised at construction, so it already exists when initView calls requestPermissions.
     */
    private HashMap<String, String> permissionHintMap = new HashMap<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked, because request code 1 is the only request this screen
        // makes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LinkedList<String> failPermissions = new LinkedList<>();
        // The same index i pairs each grant result with its permission.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                failPermissions.add(permissions[i]);
            }
        }
        if (!failPermissions.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String permission : failPermissions) {
                // Each denied permission is named by its label from permissionHintMap and followed
                // by the separator "、".
                sb.append(permissionHintMap.get(permission)).append("、");
            }
            // Drops the trailing separator. This is reached only with at least one denial; two
            // denials give "定位、存储、", which becomes "定位、存储".
            sb.deleteCharAt(sb.length() - 1);
            String message = "未授予必要权限: " + sb.toString() + "，请前往设置页面开启权限";

            // The dialog's only button opens this app's system settings page; permissions are not
            // checked again after the user returns.
            new AlertDialog.Builder(this).setMessage(message)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        }
                    }).show();
        }

    }
}
