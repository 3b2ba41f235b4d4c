/*
 * Loads any model that Glide accepts into an ImageView and shows the app logo while loading and
 * when the load fails.
 */
package com.belsatec.user.utils;

import android.widget.ImageView;

import com.belsatec.user.R;
import com.belsatec.user.base.GlideApp;

/**
 * 图片加载: 带默认图和失败图
 */
public class GlideUtils {

    public static void loadWithDefult(Object model, ImageView imageView) {
        GlideApp.with(imageView.getContext()).load(model)
                .placeholder(R.drawable.pic_app_logo).error(R.drawable.pic_app_logo).into(imageView);
    }
}
