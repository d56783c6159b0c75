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
        TabFragmnet_Shopping fragmnet_shopping=new TabFragmnet_Shopping();
        // The fragment is added on every create, including after a restore, because
        // savedInstanceState is not checked.
        getSupportFragmentManager().beginTransaction().add(R.id.shopping_car_container,fragmnet_shopping).commit();
    }

    @Override
    protected void initData() {

    }
}
