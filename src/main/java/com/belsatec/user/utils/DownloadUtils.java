/*
 * Checks the server for a newer app version and, if there is one, offers it in a VersionDialog and
 * downloads the package behind a progress dialog. The constructor starts the check at once. The
 * Retrofit callback compares versions with isNewer, and a choice in the dialog calls download.
 * download streams the file on a worker thread and posts each progress step and the final result
 * to a main-thread Handler. The context must be a BaseActivity, because messages and the download
 * result are shown through it; with isManual false, the check's own messages stay silent.
 */
package com.belsatec.user.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.VersionModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.ui.dialogs.VersionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 检查更新: 有新版本时弹出 VersionDialog, 确认后下载安装包并显示进度; 手动检查时提示已是最新版本
 */
public class DownloadUtils {
    private Context mContext;
    private boolean mIsManual;
    private TipDialog mTipDialog;
    /**
     * Bound to the main looper so the download thread can hand dialog updates and the finish step
     * back to the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public DownloadUtils(Context context, boolean isManual) {
        mContext = context;
        mIsManual = isManual;
        // Construction alone sends the request; there is no separate start call.
        checkVersion();
    }

    private void checkVersion() {
        // The installed versionName is sent to the server and also kept for the local comparison
        // in the callback.
        final String current = SystemUtils.getVersion(mContext, mContext.getPackageName());
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        map.put("version", current);
        map.put("type", "android");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).checkversion(map).enqueue(new Callback<BaseResponse<VersionModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<VersionModel>> call, Response<BaseResponse<VersionModel>> response) {
                // A missing body ends here with the network hint, before the data and code are
                // read below.
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                    return;
                }
                final VersionModel model = response.body().getData();
                // Codes 200 and 251 both count as a usable answer, but only with a non-null data
                // object; any other code shows the server's message.
                if ((response.body().getCode() == 200 || response.body().getCode() == 251) && model != null) {
                    if (isNewer(model.getVersion(), current)) {
                        // is_force == 1 marks a mandatory update and is passed to the dialog and
                        // again to the download.
                        new VersionDialog(mContext).build(model.getContent(), model.getIs_force() == 1).setOnChooseListener(new VersionDialog.OnChooseListener() {
                            @Override
                            public void onChooseResult(boolean isChoose) {
                                download(model.getUrl(), model.getIs_force() == 1);
                            }
                        }).show();
                    } else {
                        showMsg("当前已是最新版本");
                    }
                } else {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of failing.
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VersionModel>> call, Throwable t) {
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }

    // 按段比较版本号, 如 1.0.10 > 1.0.9
    static boolean isNewer(String server, String current) {
        // Empty, blank or literal "null" server versions never count as newer.
        if (StringUtils.isNull(server)) {
            return false;
        }
        String[] serverParts = server.split("\\.");
        String[] currentParts = current.split("\\.");
        // Loops to the longer segment count and pads the shorter version with zeros: 1.2 against
        // 1.2.0 compares 1=1, 2=2, 0=0 and returns false, while 2.0 against 1.9.9 stops at the
        // first segment, 2 > 1, and returns true.
        for (int i = 0; i < Math.max(serverParts.length, currentParts.length); i++) {
            int serverPart = i < serverParts.length ? Integer.parseInt(serverParts[i]) : 0;
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
            if (serverPart != currentPart) {
                return serverPart > currentPart;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    // 只有手动检查才提示
    private void showMsg(String msg) {
        // Background checks stay quiet about up-to-date, server and network messages; the cast
        // below requires a BaseActivity context.
        if (mIsManual) {
            ((BaseActivity) mContext).showMsg(msg);
        }
    }

    private void download(final String url, boolean isForce) {
        mTipDialog = new TipDialog(mContext);
        mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
            @Override
            public void onClickTextBySelect(boolean isOk) {
                mTipDialog.dismiss();
            }
        });
        mTipDialog.setPro_text(isForce);
        mTipDialog.show();
        // The package always goes to the public Downloads folder under one fixed name, so each
        // download overwrites the previous file.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app_update.apk");
        // execute() blocks, so the request and the file writing run on a plain thread, and the
        // dialog is touched only through mHandler.
        new Thread() {
            @Override
            public void run() {
                try {
                    ResponseBody body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body();
                    // Read before streaming so that each progress post can report downloaded bytes
                    // against the total; the long length is narrowed to int.
                    final int total = (int) body.contentLength();
                    file.getParentFile().mkdirs();
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    // Reads in 8192-byte chunks until read stops returning a positive count; a
                    // 20,000-byte body gives progress posts at 8192, 16384 and 20000.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Copied into a final local because the Runnable must capture a value that
                        // does not change as done keeps growing.
                        final int downloaded = done;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mTipDialog.update(total, downloaded);
                            }
                        });
                    }
                    out.close();
                    body.close();
                    // Reached only after the stream is exhausted and both the file and the body
                    // are closed.
                    finish("下载完成", true);
                } catch (IOException e) {
                    // Any IOException, including one from execute(), shows the failure text and
                    // skips opening the downloads screen.
                    finish("下载失败", false);
                }
            }
        }.start();
    }

    // 下载完成后打开系统下载列表安装
    private void finish(final String msg, final boolean success) {
        // Runs on the main thread because it dismisses the dialog and starts an activity.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTipDialog.dismiss();
                ((BaseActivity) mContext).showMsg(msg);
                if (success) {
                    // Opens the system downloads list rather than installing directly, so the user
                    // installs from there.
                    mContext.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                }
            }
        });
    }
}
