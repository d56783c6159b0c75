/*
 * Splash screen that waits about one second, then opens MainActivity when the "Welcome_State"
 * preference is true and GuideActivity otherwise. The next screen gets the fixed extras "shop",
 * "TYPE" and "URL", and the splash then finishes.
 */
package com.belnenor.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belnenor.app.MainActivity;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.PreferencesUtil;
import com.wufu.R;

/**
 * 功能：欢迎界面类
 *
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Read from preferences in onCreate: the first launch goes to GuideActivity, later ones to MainActivity.
     */
    Boolean WelcomeState=null;
    private String pageageName="com.example.cpxk";
    String url="http://download.example/xk_release_0040.apk";
    /**
     * Sent to the next screen as the "TYPE" extra.
     */
    String isOpen="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        disableSwipeBack();
        WelcomeState = ((Boolean) PreferencesUtil.get(this, "Welcome_State", false));
        // The message code 0 is never checked; any message that arrives triggers the navigation
        // after the 1000 ms delay.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            Intent intent=new Intent(WelcomeActivity.this,WelcomeState?MainActivity.class:GuideActivity.class);
            intent.putExtra("shop","1");
            intent.putExtra("TYPE",isOpen);
            intent.putExtra("URL",url);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back does not return to it.
            finish();
        }
    };

    @Override
    protected void initData() {

    }


}
