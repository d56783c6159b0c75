// Plain stand-in for JShare's Platform (cn.jiguang.share, not served): names the sign-in platform
// an answer is about; the action codes are the ones the app's listener compares with.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_REMOVE_AUTHORIZING = 7;
    public static final int ACTION_USER_INFO = 8;

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
