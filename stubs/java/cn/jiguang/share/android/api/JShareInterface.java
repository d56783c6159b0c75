// Plain stand-in for JShare (cn.jiguang.share, JiGuang's QQ/WeChat sign-in SDK), which is not served.
// No sign-in service is reachable from this build: no platform is ever authorized, removing an
// authorization has nothing to undo and completes, and authorizing or reading the user's profile
// fails. Answers come on the main thread, as the SDK's do.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    /** Error code passed to AuthListener.onError: the platform's service is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static boolean isAuthorize(String platformName) {
        return false;
    }

    public static void authorize(String platformName, AuthListener listener) {
        fail(platformName, Platform.ACTION_AUTHORIZING, listener);
    }

    public static void removeAuthorize(final String platformName, final AuthListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new Platform(platformName), Platform.ACTION_REMOVE_AUTHORIZING, null);
            }
        });
    }

    public static void getUserInfo(String platformName, AuthListener listener) {
        fail(platformName, Platform.ACTION_USER_INFO, listener);
    }

    private static void fail(final String platformName, final int action, final AuthListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(platformName), action, ERROR_NOT_AVAILABLE,
                        new Throwable(platformName + " 登录服务不可用"));
            }
        });
    }
}
