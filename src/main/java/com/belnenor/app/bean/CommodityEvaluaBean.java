/*
 * Holds one review as read-only text fields plus its image addresses; nothing in the class sets a
 * field, so every value comes from outside.
 */
package com.belnenor.app.bean;

import java.util.ArrayList;

/**
 * Review of the review tab (category.goodsOfComment → data.comments[]), read with Gson.
 */
public class CommodityEvaluaBean {

    private String headimgurl;
    private String nickname;
    private String createtime;
    private String level;
    private String content;
    /**
     * Has no initializer, so getImages returns null, not an empty list, when no images were filled
     * in; check for null before looping.
     */
    private ArrayList<String> images;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
