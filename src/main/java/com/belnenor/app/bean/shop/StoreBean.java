/*
 * One shop in the cart with its id, name and goods lines, plus a local checked flag that is set to
 * pick or drop the whole shop.
 */
package com.belnenor.app.bean.shop;

import java.util.List;

/**
 * Shop of the cart with its goods (member.cart.get_shoppingCart → data.merch_list[]).
 */
public class StoreBean {

    private String merchid;
    private String merchname;
    private List<GoodsBean> list;
    private boolean checked;

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public List<GoodsBean> getList() {
        return list;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Setting this does not change the checked state of the goods in the list.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
