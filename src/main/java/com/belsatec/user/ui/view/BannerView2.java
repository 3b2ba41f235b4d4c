/*
 * Same carousel as BannerView under another class name, with the same constructor.
 */
package com.belsatec.user.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轮播图: 与 BannerView 相同
 */
public class BannerView2 extends BannerView {
    public BannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
