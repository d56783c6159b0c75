package com.belnenor.app.activity;

import android.os.Bundle;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.TabFragmnet_Shopping;
import com.wufu.R;

public class ShoppingCartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // The fragment is added only on a fresh create; after a restore the
        // fragment manager brings back the existing one.
        if (savedInstanceState == null) {
            TabFragmnet_Shopping fragmnet_shopping=new TabFragmnet_Shopping();
            getSupportFragmentManager().beginTransaction().add(R.id.shopping_car_container,fragmnet_shopping).commit();
        }
    }

    @Override
    protected void initData() {

    }
}
