/*
 * Small string-check and time-formatting helpers.
 */
package com.belsatec.user.utils;

import java.util.Calendar;
import java.util.Locale;

public class StringUtils {

    public static boolean isNull(String s) {
        // Blank text and the literal word "null" also count as empty.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    // 11位手机号
    public static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    // 距今天结束的毫秒数
    public static long getRemainTime() {
        Calendar end = Calendar.getInstance();
        // Hour 24 rolls over to 00:00 of the next day, so at 23:00 this returns 3,600,000.
        end.set(Calendar.HOUR_OF_DAY, 24);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        return end.getTimeInMillis() - System.currentTimeMillis();
    }

    // 时:分:秒
    public static String formatDuring(long ms) {
        long s = ms / 1000;
        // 3,725,000 ms gives 3725 s and prints 01:02:05; hours are not wrapped, so 90,000 s prints
        // 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
