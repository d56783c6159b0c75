/*
 * Shows a fixed screen from the activity_examin_help layout with the standard title bar, without
 * binding views or loading data.
 */
package com.belnenor.app.activity;

import android.os.Bundle;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

public class ExaminHelpActivity extends BaseActivity {


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examin_help);
        setTitle();
    }
}
