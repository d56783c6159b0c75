/*
 * Confirms a finished password reset. Tapping its button opens LoginActivity and finishes this
 * activity, so pressing back from login does not return here.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

/**
 * 密码重置成功
 */
public class PassSuccActivity extends BaseActivity {


    @Bind(R.id.pass_succ_btn)
    Button passSuccBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_succ);
        ButterKnife.bind(this);
        setTitle();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.pass_succ_btn)
    public void onViewClicked(View view) {
        // The switch matches only pass_succ_btn, the one id this handler is bound to, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.pass_succ_btn:
                gotoActivity(LoginActivity.class);
                finish();
                break;
        }
    }
}
