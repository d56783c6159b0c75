package com.belnenor.app.bean;

/**
 * Address of an uploaded image, kept in ImageLiteHelper.
 */
public class ImageBean {

    private String image;

    public String getImage() {
        return image;
    }

    /**
     * Lets ImageLiteHelper.toBean build beans from stored rows.
     */
    public void setImage(String image) {
        this.image = image;
    }
}
