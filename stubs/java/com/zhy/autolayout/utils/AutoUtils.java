// Stand-in for AutoLayout's AutoUtils: sizes given for a 750x1334 design, scaled to the screen.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    // fixed width/height of the view's layout params scaled; match/wrap kept
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = getPercentWidthSize(lp.width);
        }
        if (lp.height > 0) {
            lp.height = getPercentHeightSize(lp.height);
        }
    }

    public static int getPercentWidthSize(int val) {
        return val * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    public static int getPercentHeightSize(int val) {
        return val * Resources.getSystem().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
    }
}
