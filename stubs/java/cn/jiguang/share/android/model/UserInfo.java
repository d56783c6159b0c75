// Plain stand-in for JShare's UserInfo (cn.jiguang.share, not served): a platform user's profile.
// gender: 1 male, 2 female. Only a test builds one, to hand it to JShareInterface.setUser.
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private final String mOpenid;
    private final String mName;
    private final String mImageUrl;
    private final int mGender;

    public UserInfo(String openid, String name, String imageUrl, int gender, String originData) {
        super(originData);
        mOpenid = openid;
        mName = name;
        mImageUrl = imageUrl;
        mGender = gender;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getGender() {
        return mGender;
    }
}
