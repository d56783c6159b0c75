package com.belnenor.app.application;

import java.util.UUID;

import com.belnenor.app.activity.CardRechargeActivity;
import com.belnenor.app.activity.OrderDetailsActivity;
import com.belnenor.app.activity.OrderLjgmActivity;
import com.belnenor.app.activity.OrderZFActivity;
import com.belnenor.app.utils.PreferencesUtil;
import com.yang.base.base.BaseApplication;

/**
 * 应用 Application: the app-wide instance, the device id sent at login/register, and the state the
 * WeChat pay answer (WXPayEntryActivity) needs to find the paying screen.
 */
public class AppContext extends BaseApplication {

    /**
     * Set in onCreate, so getInstance returns null before the Application is created.
     */
    private static AppContext instance;

    /**
     * The screens that started a WeChat payment register themselves here.
     */
    public static OrderLjgmActivity orderLjgmActivity;
    public static OrderZFActivity orderZFActivity;
    public static OrderDetailsActivity orderDetailsActivity;
    public static CardRechargeActivity cardRechargeActivity;

    /**
     * 微信支付结果: "0" paid, "1" cancelled, "2" denied, "3" failed.
     */
    public String wxmessage;
    /**
     * Which screen paid with WeChat: "1" recharge, "2" buy now, "3" cart order, "4" order details.
     */
    private String wxtypeid = "";
    /**
     * Kept in memory after the first getRegistrationid call, so preferences are read once per
     * process.
     */
    private String registrationid;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * 设备标识 (deviceid): made once per install and kept in the preferences.
     */
    public String getRegistrationid() {
        // Null means the id has not been loaded yet in this process.
        if (registrationid == null) {
            registrationid = (String) PreferencesUtil.get(this, "registrationid", "");
            // An empty stored value means no id has been made yet.
            if (registrationid.length() == 0) {
                // The dashes are removed, so the 36-character UUID text becomes 32 hex characters.
                registrationid = UUID.randomUUID().toString().replace("-", "");
                PreferencesUtil.put(this, "registrationid", registrationid);
            }
        }
        return registrationid;
    }

    public String getWxtypeid() {
        return wxtypeid;
    }

    public void setWxtypeid(String wxtypeid) {
        this.wxtypeid = wxtypeid;
    }
}
