/*
 * Keeps one shared instance tied to the application context and at most one live Toast. Each new
 * message cancels the previous toast, so messages replace each other instead of queuing.
 */
package com.belsatec.user.ui.dialogs;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局唯一的提示
 */
public class CCXToast {
    private static CCXToast mCCXToast;
    private Context mContext;
    private Toast mToast;

    private CCXToast(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized CCXToast getCCXToast(Context context) {
        // A new instance is created only when none exists or the caller's application context
        // differs from the stored one.
        if (mCCXToast == null || mCCXToast.mContext != context.getApplicationContext()) {
            mCCXToast = new CCXToast(context);
        }
        return mCCXToast;
    }

    public void showToast(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // Uses the application context and LENGTH_SHORT.
        mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
