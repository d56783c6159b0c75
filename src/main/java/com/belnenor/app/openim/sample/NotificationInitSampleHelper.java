package com.belnenor.app.openim.sample;

/**
 * 云旺消息通知设置, run after LoginSampleHelper.initIMKit. The IM kit in use (no chat service)
 * posts no message notifications, so there is nothing to set up.
 */
public class NotificationInitSampleHelper {

    /**
     * Does nothing, so it may be called any number of times.
     */
    public static void init() {
    }
}
