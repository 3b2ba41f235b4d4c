/*
 * Settings screen that shows the cached image size and app version, turns push messages on and off
 * through JPush, and routes taps to account, agreement, about, update and password pages. It also
 * clears Glide's image caches and logs the user out. getCacheSize measures the cache size on a
 * background thread and hands it to setCache, which writes it on the UI thread. Clearing the cache
 * shows a loading message that setCache dismisses once the new size is measured. Logging out sends
 * a logout request without waiting for it and removes the stored user data at once.
 */
package com.belsatec.user.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.DownloadUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.SystemUtils;

import java.io.File;
import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>
 * 设置页
 * </p>
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Its child at index 1 is the TextView that setCache fills with the formatted size.
     */
    @BindView(R.id.text_setting_cache)
    LinearLayout mLinearLayoutCache;

    @BindView(R.id.jp_layout_msg)
    CheckBox mCheckBox;
    /**
     * Its child at index 1 is the TextView that shows the version.
     */
    @BindView(R.id.text_setting_update)
    LinearLayout  mLinearLayoutGrade;
    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }


    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("设置");
        // Runs on a background thread; the size appears when setCache posts it.
        getCacheSize(mContext);
        // The box is set from JPush's state before the listener is attached, so this first
        // setChecked neither resumes nor stops push.
        mCheckBox.setChecked(!JPushInterface.isPushStopped(mContext.getApplicationContext()));
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JPushInterface.resumePush(mContext.getApplicationContext());
                } else {
                    JPushInterface.stopPush(mContext.getApplicationContext());
                }
            }
        });

        ((TextView) mLinearLayoutGrade.getChildAt(1)).setText("当前版本 V" + SystemUtils.getVersion(mContext,mContext.getPackageName()));
    }

    @OnClick({R.id.text_info,
            R.id.ll_bind,
            R.id.text_setting_cache,
            R.id.text_setting_info,
            R.id.text_setting_about,
            R.id.text_setting_update,
            R.id.text_exit,
            R.id.text_setting_pwd})
    public void onTextClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_bind:
                startAct(new Intent(mContext,UnBindAccountActivity.class));
                break;
            case R.id.text_info:
                // Editing the profile needs a login; otherwise the login screen opens instead.
                if (isLoginBase()) {
                    startAct(new Intent(mContext, EditUserInfoActivity.class));
                } else {
                    startAct(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.text_setting_update:
                // Only the constructor is called and the instance is discarded, so any update work
                // is started by the constructor itself.
                new DownloadUtils(mContext, true);
                break;
            case R.id.text_setting_info:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "平台用户协议和隐私政策");
                intent.putExtra("url", "http://docs.example/Agreement/platformServices.html");
                startAct(intent);
                break;
            case R.id.text_setting_about:
                startAct(new Intent(mContext, AboutMineActivity.class));
                break;
            case R.id.text_setting_cache:
                clearImageAllCache(mContext);
                break;
            case R.id.text_exit:
                exit();
                break;
            case R.id.text_setting_pwd:
                startAct(new Intent(mContext, EditPayPWDActivity.class));
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_settings;
    }


    /**
     * 退出登录
     */
    private void exit() {
        // The logout reply is ignored; local data below is removed straight away whether or not
        // the server call succeeds.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class)
                .logout()
                .enqueue(new retrofit2.Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                    }
                });

        // Removes the stored token, user profile fields and cached lists before returning to
        // MainActivity.
        SpUtils.getmSpUtils(mContext).remove("userInfo");
        SpUtils.getmSpUtils(mContext).remove("oil_record_list");
        SpUtils.getmSpUtils(mContext).remove("main_order_list_created");
        SpUtils.getmSpUtils(mContext).remove("main_order_list_serving");
        SpUtils.getmSpUtils(mContext).remove("main_order_list_records");
        SpUtils.getmSpUtils(mContext).remove("coupon_data_list");
        SpUtils.getmSpUtils(mContext).remove("mine_car_list");
        SpUtils.getmSpUtils(mContext).remove("u_head");
        SpUtils.getmSpUtils(mContext).remove("u_name");
        SpUtils.getmSpUtils(mContext).remove("u_token");
        SpUtils.getmSpUtils(mContext).remove("ccx_obd_tip");
        SpUtils.getmSpUtils(mContext).remove("obd_item_details");
        startAct(new Intent(mContext, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Called from worker threads by getCacheSize, so the view update and the loading dismissal are
     * posted to the UI thread.
     */
    private void setCache(final String total) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoaddingDimiss();
                ((TextView) mLinearLayoutCache.getChildAt(1)).setText("" + total);
            }
        });
    }

    public void clearImageDiskCache(final Context context) {
        try {
            // Glide's disk clear must not run on the main thread, so from the main thread it moves
            // to a new thread; on either path the size is measured again afterwards.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                        getCacheSize(mContext);
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
                getCacheSize(mContext);
            }
        } catch (Exception e) {
            // On an exception the size is still measured again, which also dismisses the loading
            // message.
            getCacheSize(mContext);
        }
    }

    public void clearImageMemoryCache(Context context) {
        try {
            // Glide clears memory only on the main thread, so from any other thread this does
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The loading message is shown first, and the re-measure triggered by the disk clear is what
     * dismisses it.
     */
    public void clearImageAllCache(Context context) {
        setLoaddingMsg(true, "正在清理中...");
        clearImageMemoryCache(context);
        clearImageDiskCache(context);
        // The image folder under the external cache directory is deleted recursively on the
        // calling thread, including the folder itself once it is empty.
        String ImageExternalCatchDir = context.getExternalCacheDir() + "/image_manager_disk_cache";
        deleteFolderFile(ImageExternalCatchDir, true);
    }

    public void getCacheSize(final Context context) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Measures only the image folder under the internal cache directory.
                String cacheSize = getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
                setCache(cacheSize);
            }
        }.start();

    }

    /**
     * Sums file lengths recursively; any exception, such as a folder that cannot be listed, ends
     * the scan and returns the bytes summed so far, so a missing folder gives 0.
     */
    private long getFolderSize(java.io.File file) {
        long size = 0;
        try {
            java.io.File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * Deletes depth first so a directory is already emptied when it is checked; a directory that
     * still holds anything is kept, and exceptions are swallowed.
     */
    private void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Divides by 1024 until the next unit would drop below 1 and rounds half up to two places;
     * e.g. 1536 bytes gives kiloByte 1.5 and megaByte under 1, so "1.50KB". Below 1024 the raw
     * double is printed, so 500 becomes "500.0Byte".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Sizes of 1024 GB or more are reported in TB with the same rounding.
        BigDecimal result4 = new BigDecimal(teraBytes);

        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

}
