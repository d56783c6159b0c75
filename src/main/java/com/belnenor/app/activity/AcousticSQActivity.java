/*
 * Shows a scrolling page whose fixed title bar turns colored or transparent as the header scrolls
 * past, with two tap targets: acousticHzjsText opens AcousticHZJSActivity and acousticqrtj opens
 * AcousticSHZActivity. The scroll logic matches AcousticListActivity's, with acoustic_title as the
 * measured header.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticSQActivity extends BaseActivity {

    @Bind(R.id.acoustic_title)
    LinearLayout acoustic_title;
    @Bind(R.id.acoustic_yb_linear)
    LinearLayout acousticYbLinear;
    @Bind(R.id.acoustic_qrtj)
    TextView acousticqrtj;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.acoustic_title_linear)
    LinearLayout acousticTitleLinear;
    @Bind(R.id.acoustic_hzjs_text)
    LinearLayout acousticHzjsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoustic_sq);
        ButterKnife.bind(this);
        acousticTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        // The header gets the same top padding as the title bar, and that padding is part of the
        // height measured in the scroll listener.
        acoustic_title.setPadding(0, getStatuesHeight(), 0, 0);
        mScrollView.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int oldy, int w, int y) {
                int w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measured at its own wanted size on every scroll event; with a height of 180,
                // oldy 200 colors the bar, oldy 100 with y 50 clears it, and oldy 100 with y 190
                // leaves it as it was.
                acoustic_title.measure(w1, h1);
                int height = acoustic_title.getMeasuredHeight();
                if (oldy > height) {
                    acousticTitleLinear
                            .setBackgroundColor(getResources().getColor(R.color.sgd_color));
                } else if (y < height) {
                    acousticTitleLinear
                            .setBackgroundColor(getResources().getColor(R.color.transparent));
                }

            }
        });
        acousticHzjsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(AcousticHZJSActivity.class);
            }
        });
        acousticqrtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(AcousticSHZActivity.class);
            }
        });
    }

    /**
     * Empty; the screen needs no data beyond the wiring done in onCreate.
     */
    @Override
    protected void initData() {

    }
}
