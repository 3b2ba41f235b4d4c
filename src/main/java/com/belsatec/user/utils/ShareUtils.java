/*
 * Saves bitmaps as JPEG files and hands image files to the system share chooser. save writes into
 * a given directory. saveImage uses the app's own external pictures folder, while downImage uses
 * the public Pictures folder and asks the media scanner to index the result. shareMoment and
 * shareFriend differ only in the chooser title.
 */
package com.belsatec.user.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存与分享(系统分享面板)
 */
public class ShareUtils {

    // 存为 jpg, 失败返回 null
    private static File save(File dir, Bitmap bitmap) {
        dir.mkdirs();
        // Named by the current time in milliseconds, so saves in the same folder get distinct
        // names unless two happen in the same millisecond.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; try-with-resources closes the stream whether or not writing
            // succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static File saveImage(Context context, Bitmap bitmap) {
        return save(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), bitmap);
    }

    // 保存到相册并通知媒体库
    public static File downImage(Context context, Bitmap bitmap) {
        File file = save(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), bitmap);
        if (file != null) {
            // Only a successful save is announced, so a null file never reaches Uri.fromFile.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file;
    }

    public static void shareMoment(Context context, File file) {
        share(context, file, "分享到朋友圈");
    }

    public static void shareFriend(Context context, File file) {
        share(context, file, "分享给好友");
    }

    private static void share(Context context, File file, String title) {
        // 经媒体库给出 content:// 地址, 其他应用才能读取; 没有媒体库时用文件地址
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeFile(file.getPath()), file.getName(), null);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri == null ? Uri.fromFile(file) : Uri.parse(uri));
        context.startActivity(Intent.createChooser(intent, title));
    }
}
