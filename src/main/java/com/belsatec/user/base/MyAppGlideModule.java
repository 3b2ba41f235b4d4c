package com.belsatec.user.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 生成 GlideApp
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
