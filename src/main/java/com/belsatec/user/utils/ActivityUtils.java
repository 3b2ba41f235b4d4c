/*
 * Starts an activity of the given class from any context, with no extras.
 */
package com.belsatec.user.utils;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {
    public static void launchActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
