/*
 * Holds one delivery address: eight read-only text fields plus a pick flag that is the only field
 * with a setter.
 */
package com.belnenor.app.bean;

/**
 * Delivery address (addressm.addressList → data.address[]); check is the local pick.
 */
public class SelectAddressBean {

    private String id;
    private String realname;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * The default marker is text, not a boolean, so it is read as a string.
     */
    private String isdefault;
    /**
     * Starts false for each new object; only setCheck changes it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
