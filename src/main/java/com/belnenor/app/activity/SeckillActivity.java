/*
 * Shows the activity_seckill layout and nothing else; initData is empty, so no data is loaded and
 * no handlers are set.
 */
package com.belnenor.app.activity;

import android.os.Bundle;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

public class SeckillActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill);

    }

    @Override
    protected void initData() {

    }
}
