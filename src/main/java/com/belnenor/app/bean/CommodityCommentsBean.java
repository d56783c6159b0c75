package com.belnenor.app.bean;

import java.util.ArrayList;

/**
 * Comment on the goods page (category.goodsOfGoods → data.comments[]).
 * images is filled by the caller from the comment's own images array.
 */
public class CommodityCommentsBean {

    private String headimgurl;
    private String nickname;
    private String createtime;
    private String level;
    private String content;
    /**
     * Starts as an empty list rather than null, so callers can add images without a null check;
     * getImages hands back this same list.
     */
    private ArrayList<String> images = new ArrayList<>();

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
