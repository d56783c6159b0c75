package com.belnenor.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

/**
 * Shows the text a scan gave (the "url" extra) when it is not a web address.
 */
public class URLDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_data);
        // This must follow setContentView, because it looks up the title views in the inflated
        // layout.
        setTitle();
        mTvForTitle.setText("扫描结果");
        ((TextView) findViewById(R.id.url_data_text)).setText(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }
}
