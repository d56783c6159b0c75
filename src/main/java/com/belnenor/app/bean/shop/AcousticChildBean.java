/*
 * One goods line of the acoustic cart: pick state, image, title and quantity, read-only here.
 */
package com.belnenor.app.bean.shop;

/**
 * Goods of the acoustic cart.
 */
public class AcousticChildBean {

    private boolean checked;
    private String thumb;
    private String title;
    /**
     * Quantity is kept as text.
     */
    private String total;

    public boolean isChecked() {
        return checked;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }
}
