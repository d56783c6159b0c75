package com.belnenor.app.openim.sample;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.belnenor.app.application.AppContext;

/**
 * 云旺(OpenIM)即时通讯: holds the app's IM kit. The chat screens open customer service through
 * getIMKit() without signing in first, so a kit always exists; initIMKit makes the kit of the
 * signed-in user.
 */
public class LoginSampleHelper {

    /**
     * OpenIM app key; empty until one is configured (BindingPhoneActivity then uses "cntaobao").
     */
    public static String APP_KEY = "";

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static LoginSampleHelper sInstance = new LoginSampleHelper();

    private YWIMKit mIMKit;

    public static LoginSampleHelper getInstance() {
        return sInstance;
    }

    /**
     * Replaces any earlier kit; the next getIMKit returns this one.
     */
    public void initIMKit(String userId, String appKey) {
        mIMKit = new YWIMKit(AppContext.getInstance());
    }

    public YWIMKit getIMKit() {
        // Made on first use, so a kit exists even if initIMKit never ran.
        if (mIMKit == null) {
            mIMKit = new YWIMKit(AppContext.getInstance());
        }
        return mIMKit;
    }

    /**
     * 登录云旺, called after initIMKit: the stand-in kit has no sign-in of its own, so it is ready
     * and the callback is told so.
     */
    public void login_Sample(String userId, String password, String appKey, IWxCallback callback) {
        // Answers at once on the calling thread, so the callback runs before this returns.
        callback.onSuccess();
    }
}
