package com.belnenor.app.bean;

/**
 * Time slot of the hourly sale (rebate.rebatePoint → data[]); status "-1"/"1"/"2".
 */
public class RushTimeBean {

    private String time;
    /**
     * A string, so checks against "-1", "1" or "2" must use equals, not ==.
     */
    private String status;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
