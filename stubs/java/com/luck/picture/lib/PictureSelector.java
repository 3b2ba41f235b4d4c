// Stand-in for PictureSelector 2.x: hands on to Android's own picker (ACTION_GET_CONTENT) and reads the chosen images back as local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // 结果只带回Uri: 复制和压缩要用的应用上下文与压缩设置留在这里
    private static Context sContext;
    private static boolean sCompress;
    private final Activity mActivity;
    private String mMimeType = "*/*";
    private int mMaxNum = 9;
    private int mMode = PictureConfig.MULTIPLE;
    private boolean mCompress;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        mMimeType = mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*";
        return this;
    }

    public PictureSelector maxSelectNum(int num) {
        mMaxNum = num;
        return this;
    }

    // 系统选择器不管最少数量和每行列数
    public PictureSelector minSelectNum(int num) {
        return this;
    }

    public PictureSelector imageSpanCount(int count) {
        return this;
    }

    public PictureSelector compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        mMode = mode;
        return this;
    }

    public void forResult(int requestCode) {
        sCompress = mCompress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mMimeType).addCategory(Intent.CATEGORY_OPENABLE);
        // maxSelectNum only decides whether several picks are allowed, so the system picker lets
        // the user choose more than the maximum; the real selector stops at it.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMode != PictureConfig.SINGLE && mMaxNum > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toFile(uri);
            if (path != null) {
                result.add(new LocalMedia(path, sCompress ? compress(path) : null));
            }
        }
        return result;
    }

    // file:// 直接用其路径, content:// 复制到缓存目录 (扩展名取自类型)
    private static String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = sContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(sContext.getCacheDir(), "pick_" + System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    // JPEG 质量80 重新编码; 不是图片时没有压缩版
    private static String compress(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        File file = new File(sContext.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
