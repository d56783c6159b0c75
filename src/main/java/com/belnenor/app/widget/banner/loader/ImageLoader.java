/*
 * Pluggable loading step: each subclass decides how a banner picture source gets into its view.
 */
package com.belnenor.app.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载方式：把path（图片地址等）显示到imageView里
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
