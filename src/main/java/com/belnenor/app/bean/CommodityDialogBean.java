package com.belnenor.app.bean;

import java.util.List;

/**
 * Spec group of the spec picker (goods.get_picker → data.specs[]).
 */
public class CommodityDialogBean {

    private String title;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One option of a spec group; check is the local pick state.
     */
    public static class ItemsBean {

        private String id;
        private String title;
        /**
         * Starts false for every option and changes only through setCheck, so a pick lasts only as
         * long as this object.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
