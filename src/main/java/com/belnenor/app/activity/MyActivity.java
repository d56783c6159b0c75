/*
 * Screen whose only content is a TabFragmnet_My placed in my_container.
 */
package com.belnenor.app.activity;

import android.os.Bundle;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.TabFragmnet_My;
import com.wufu.R;

public class MyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the existing one, so no duplicate appears.
        if (savedInstanceState == null) {
            TabFragmnet_My my = new TabFragmnet_My();
            getSupportFragmentManager().beginTransaction().add(R.id.my_container, my).commit();
        }
    }

    @Override
    protected void initData() {

    }
}
