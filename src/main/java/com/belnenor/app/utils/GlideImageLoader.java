/*
 * Banner image loader that hands each path to Glide, which loads it into the given view.
 */
package com.belnenor.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.belnenor.app.widget.banner.loader.ImageLoader;
import com.bumptech.glide.Glide;

/**
 * 轮播图用 Glide 加载图片 (path is the image url).
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes to Glide's load as is, so anything Glide can load works here.
        Glide.with(context).load(path).into(imageView);
    }
}
