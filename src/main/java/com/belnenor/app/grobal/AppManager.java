package com.belnenor.app.grobal;

import android.content.Context;

/**
 * 应用程序Activity管理: the app's screens register with com.yang.base.base.AppManager (in the base
 * classes); this finishes them all at once.
 */
public class AppManager {
    /**
     * Holds no state; the one instance only forwards to the base classes' manager.
     */
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 退出应用程序: finishes every screen (the callers keep the process, isBackground true).
     */
    public void AppExit(Context context, boolean isBackground) {
        // Finishes screens only; the process keeps running.
        com.yang.base.base.AppManager.getInstance().finishAllActivity();
    }
}
