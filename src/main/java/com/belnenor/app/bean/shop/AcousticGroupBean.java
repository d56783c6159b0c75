/*
 * One shop of the acoustic cart with its name, its own pick state and the goods lines shown under
 * it.
 */
package com.belnenor.app.bean.shop;

import java.util.List;

/**
 * Shop group of the acoustic cart.
 */
public class AcousticGroupBean {

    private String merchname;
    private boolean checked;
    private List<AcousticChildBean> list;

    public String getMerchname() {
        return merchname;
    }

    public boolean isChecked() {
        return checked;
    }

    public List<AcousticChildBean> getList() {
        return list;
    }
}
