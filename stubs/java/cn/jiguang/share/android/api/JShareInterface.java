// Plain stand-in for JShare (cn.jiguang.share, JiGuang's QQ/WeChat sign-in SDK), which is not served.
// No sign-in service is reachable from this build: by default no platform is ever authorized, removing
// an authorization completes, and authorizing or reading the user's profile fails. Only a test may hand
// a platform a signed-in user (setUser); then authorizing that platform succeeds and its profile is that
// user. Answers come on the main thread, as the SDK's do.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JShareInterface {
    /** Error code passed to AuthListener.onError: the platform's service is not available. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Map<String, UserInfo> sUsers = new HashMap<>();
    private static final Set<String> sAuthorized = new HashSet<>();

    /** For tests only: the user who signs in on the platform (null: none, signing in fails again). */
    public static void setUser(String platformName, UserInfo user) {
        sUsers.put(platformName, user);
        sAuthorized.remove(platformName);
    }

    public static boolean isAuthorize(String platformName) {
        return sAuthorized.contains(platformName);
    }

    public static void authorize(String platformName, AuthListener listener) {
        UserInfo user = sUsers.get(platformName);
        if (user == null) {
            fail(platformName, Platform.ACTION_AUTHORIZING, listener);
            return;
        }
        sAuthorized.add(platformName);
        complete(platformName, Platform.ACTION_AUTHORIZING,
                new AccessTokenInfo(Long.toHexString(System.nanoTime()), 7200, "", user.getOpenid(), ""), listener);
    }

    public static void removeAuthorize(String platformName, AuthListener listener) {
        sAuthorized.remove(platformName);
        complete(platformName, Platform.ACTION_REMOVE_AUTHORIZING, null, listener);
    }

    public static void getUserInfo(String platformName, AuthListener listener) {
        if (isAuthorize(platformName)) {
            complete(platformName, Platform.ACTION_USER_INFO, sUsers.get(platformName), listener);
        } else {
            fail(platformName, Platform.ACTION_USER_INFO, listener);
        }
    }

    private static void complete(final String platformName, final int action, final BaseResponseInfo data,
                                 final AuthListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new Platform(platformName), action, data);
            }
        });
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
