// Stand-in for the JPush SDK's JPushInterface: keeps alias, tags and the stopped state in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class JPushInterface {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    /**
     * Only stores the alias and ignores sequence; the real SDK registers it remotely and reports
     * back per sequence.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        sp(context).edit().putString("alias", alias).apply();
    }

    // null clears the tags
    public static void setTags(Context context, int sequence, Set<String> tags) {
        sp(context).edit().putStringSet("tags", tags).apply();
    }

    public static boolean isPushStopped(Context context) {
        return sp(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        sp(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        sp(context).edit().putBoolean("stopped", false).apply();
    }
}
