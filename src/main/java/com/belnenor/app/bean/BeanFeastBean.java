/*
 * Read-only record of one bean trade. bean_num is kept as a string, so any sign or arithmetic is
 * left to the screen that shows it.
 */
package com.belnenor.app.bean;

/**
 * One bean (宴豆) record (bean.tradeDetail → data.list[]); type "1" income, "2" expense.
 */
public class BeanFeastBean {

    private String title;
    private String datetime;
    private String type;
    private String bean_num;

    public String getTitle() {
        return title;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getType() {
        return type;
    }

    public String getBean_num() {
        return bean_num;
    }
}
