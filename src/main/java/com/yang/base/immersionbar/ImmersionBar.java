package com.yang.base.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：init() lets the page draw under a see-through status bar (a StatusBarView in the
 * layout keeps its place) and colours the navigation bar.
 */
public class ImmersionBar {
    private Activity mActivity;
    /**
     * This is 0 until navigationBarColor is called, and init() needs a real colour id on API 21+.
     */
    private int mNavigationBarColorId;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param colorId colour resource of the navigation bar (API 21+)
     */
    public ImmersionBar navigationBarColor(int colorId) {
        mNavigationBarColorId = colorId;
        return this;
    }

    /**
     * Does nothing below API 19.
     */
    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only with the translucent flag cleared and system bar
            // backgrounds drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lays content out under the status bar, where a StatusBarView in the layout keeps the
            // room.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Drops the activity, so the bar holds no reference to a destroyed page.
     */
    public void destroy() {
        mActivity = null;
    }
}
