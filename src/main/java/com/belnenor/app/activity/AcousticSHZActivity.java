/*
 * Shows a page whose title bar and title are pushed down by getStatuesHeight() pixels, and opens
 * AcousticListActivity when acousticJrsgd is tapped.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticSHZActivity extends BaseActivity {

    @Bind(R.id.acoustic_title)
    TextView acousticTitle;
    @Bind(R.id.acoustic_jrsgd)
    TextView acousticJrsgd;
    @Bind(R.id.acoustic_shjg)
    LinearLayout acousticShjg;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.acoustic_title_linear)
    LinearLayout acousticTitleLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoustic_shz);
        // Binding must come after setContentView, since the fields it fills are read right below.
        ButterKnife.bind(this);
        acousticTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        // Both views get the same top padding, so their content starts that many pixels lower.
        acousticTitle.setPadding(0, getStatuesHeight(), 0, 0);
        acousticJrsgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(AcousticListActivity.class);
            }
        });
    }

    /**
     * Left empty; setup happens in onCreate.
     */
    @Override
    protected void initData() {

    }
}
