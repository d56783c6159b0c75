/*
 * Sets global SmartRefreshLayout header and footer factories in a static initializer, so every
 * refresh layout in the app gets a classic header and footer in white and gray. On startup it
 * keeps itself as the static application context and caches the screen size in pixels.
 * BaseActivityRefresh reads screenWidth for its swipe-back offset.
 */
package com.yang.base.base;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yang.base.R;

public class BaseApplication extends Application {

    /**
     * Stays null until onCreate runs, so getAppContext returns null before then.
     */
    private static Context appContext = null;
    public static int screenWidth;
    public static int screenHeight;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // This runs for each new refresh layout. Besides building the header, it sets
                // layout-wide options: the primary colours, and allowing load-more even when the
                // content does not fill the screen.
                layout.setPrimaryColorsId(R.color.gray2, R.color.gray);//全局设置主题颜色
                layout.setEnableLoadmoreWhenContentNotFull(true);
                //指定为经典Header，默认是 贝塞尔雷达Header
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate).setDrawableArrowSize(18).setDrawableMarginRight(16).setDrawableProgressSize(18).setEnableLastTime(false).setFinishDuration(500).setTextSizeTitle(16).setPrimaryColor(ContextCompat.getColor(context, R.color.white)).setAccentColor(ContextCompat.getColor(context, R.color.gray));
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate).setDrawableArrowSize(18).setDrawableMarginRight(16).setDrawableProgressSize(18).setFinishDuration(500).setTextSizeTitle(16).setPrimaryColor(ContextCompat.getColor(context, R.color.white)).setAccentColor(ContextCompat.getColor(context, R.color.gray));
            }
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        //获取屏幕（宽高）px
        getScreenSize();
    }
    public static Context getAppContext() {
        return appContext;
    }
    /**
     * 获取屏幕（宽高）px
     */
    private void getScreenSize() {
        // The size is read once at startup and these fields are only written here, so later
        // changes such as rotation are not reflected.
        DisplayMetrics metric = getAppContext().getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
    }
}
