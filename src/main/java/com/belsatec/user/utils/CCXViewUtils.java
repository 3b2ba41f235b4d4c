/*
 * Fixes each tab view's width to the given number of pixels and splits the rest of its current
 * width equally between the left and right margins.
 */
package com.belsatec.user.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabLayout 指示线宽度: 每个标签宽为 width, 余下宽度作左右边距
 */
public class CCXViewUtils {
    public static void setIndicator(TabLayout tabLayout, int width) {
        // The first child of the TabLayout is taken as the container of the tab views.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Uses the current widths, so before layout every width is 0 and every margin is 0.
            // Example: a 120 px tab with width 60 gets 30 px on each side.
            int margin = Math.max(0, (tab.getWidth() - width) / 2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
        }
        strip.requestLayout();
    }
}
