/*
 * Shows its layout with the title row and title text padded down by the status-bar height so they
 * clear the status bar. The scroll view is bound, but this class gives it no listener.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticHZJSActivity extends BaseActivity {

    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.acoustic_title_linear)
    LinearLayout acousticTitleLinear;
    @Bind(R.id.acoustic_title)
    TextView acousticTitle;

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoustic_hzjs);

        // Binding must follow setContentView, because the padding calls below use the bound views.
        ButterKnife.bind(this);

        acousticTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        acousticTitle.setPadding(0, getStatuesHeight(), 0, 0);

    }
}
