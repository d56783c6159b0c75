// Replacement for SwipeBackHelper (com.jude.swipbackhelper), which is not served: keeps one
// SwipeBackPage per open activity, in opening order, so a page can move the one below it.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackHelper {
    static final List<SwipeBackPage> sPages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        sPages.add(new SwipeBackPage(activity));
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        for (SwipeBackPage page : sPages) {
            if (page.mActivity == activity) return page;
        }
        throw new IllegalStateException("SwipeBackHelper.onCreate(activity) must be called first");
    }

    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        sPages.remove(getCurrentPage(activity));
    }

    /** The page opened just before this one, or null. */
    static SwipeBackPage getPrePage(SwipeBackPage page) {
        int index = sPages.indexOf(page);
        return index > 0 ? sPages.get(index - 1) : null;
    }
}
