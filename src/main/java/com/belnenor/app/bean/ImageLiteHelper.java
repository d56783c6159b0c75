package com.belnenor.app.bean;

import android.content.Context;

/**
 * Local table of the image addresses uploaded for one comment or after-sale request.
 */
public class ImageLiteHelper extends TextLiteHelper<ImageBean> {

    public ImageLiteHelper(Context context) {
        // The table "image" also names the database file "image.db".
        super(context, "image");
    }

    public void insert(ImageBean bean) {
        // A null image is stored as NULL text, and toBean later turns it back into a bean with a
        // null image.
        insertText(bean.getImage());
    }

    @Override
    protected ImageBean toBean(String text) {
        ImageBean bean = new ImageBean();
        bean.setImage(text);
        return bean;
    }
}
