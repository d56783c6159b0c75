// Plain stand-in for JShare's BaseResponseInfo (cn.jiguang.share, not served): an answer from a
// sign-in platform, with the platform's raw text.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private final String mOriginData;

    public BaseResponseInfo(String originData) {
        mOriginData = originData;
    }

    public String getOriginData() {
        return mOriginData;
    }
}
