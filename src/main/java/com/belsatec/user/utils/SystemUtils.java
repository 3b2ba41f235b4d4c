/*
 * Helpers for the app version, phone and opening-hours checks, dialer and app-launch intents,
 * multipart text bodies, image media types, MD5 hex, greetings and colored HTML text.
 */
package com.belsatec.user.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SystemUtils {

    public static String getVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string instead of throwing when the package is not installed.
            return "";
        }
    }

    /**
     * 11 位手机号
     */
    public static boolean isPhone(String mobile) {
        // Stricter than StringUtils.isMobile: the second digit must be 3 to 9, so 12345678901
        // fails here.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 当前时间是否在营业时间 HH:mm ~ HH:mm 之内
     */
    public static boolean isOpenDoorTime(String start, String stop) {
        String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        // String comparison orders times correctly only for zero-padded HH:mm values. Both ends
        // are inclusive, and a window whose start sorts after its stop, such as 22:00 to 02:00,
        // matches no time.
        return now.compareTo(start.trim()) >= 0 && now.compareTo(stop.trim()) <= 0;
    }

    /**
     * 拨号
     */
    public static void startDta(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开微信
     */
    public static void stat_wx(Context context) {
        // getLaunchIntentForPackage returns null when the package is not installed, and then
        // nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static RequestBody toRequestBody(String value) {
        // A null value becomes an empty text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    public static String getFileType(String path) {
        int index = path.lastIndexOf('.');
        // Returns the lower-cased text after the last dot, so photo.JPG gives jpg; with no dot it
        // returns an empty string.
        return index < 0 ? "" : path.substring(index + 1).toLowerCase(Locale.ROOT);
    }

    public static String getMediaType(String type) {
        // Anything other than png or gif, including an empty type, is reported as image/jpeg.
        return "png".equals(type) ? "image/png" : "gif".equals(type) ? "image/gif" : "image/jpeg";
    }

    /**
     * 按格式显示时间(秒)
     */
    public static String getFileTime(long seconds, String pattern) {
        // The input is in seconds, so it is multiplied by 1000 for Date.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger drops leading zero bytes, so %032x pads the hex back to 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getHelloDate() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours before 12 give the morning greeting, 12 to 17 the afternoon one, and 18 onward the
        // evening one.
        return hour < 12 ? "早上好，" : hour < 18 ? "下午好，" : "晚上好，";
    }

    /**
     * 中间一段着色的 html 文本
     */
    public static Spanned getTextHtml(String start, String color, String middle, String end) {
        return Html.fromHtml(start + "<font color=\"" + color + "\">" + middle + "</font>" + end);
    }
}
