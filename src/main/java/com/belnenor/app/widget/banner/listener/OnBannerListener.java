/*
 * Callback contract the banner calls when a user taps one of its pictures.
 */
package com.belnenor.app.widget.banner.listener;

/**
 * 轮播图点击回调，position是被点图片在图片列表里的位置
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
