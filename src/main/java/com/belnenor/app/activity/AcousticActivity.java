/*
 * Shows a web page under a title bar that sits over the status bar. The bar turns from transparent
 * to a solid color once the scroll offset passes the title's height. Links open inside the same
 * WebView, the text button opens AcousticSQActivity, and the image button closes the screen.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticActivity extends BaseActivity {

    @Bind(R.id.acoustic_webview)
    WebView acousticWebview;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.acoustic_title_linear)
    LinearLayout acousticTitleLinear;
    @Bind(R.id.acoustic_title)
    TextView acousticTitle;
    @Bind(R.id.acoustic_ljjr)
    TextView acousticLjjr;
    @Bind(R.id.acoustic_left)
    ImageButton acoustic_left;

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoustic);
        ButterKnife.bind(this);

        // Top padding equal to the status-bar height moves the title row and title text below the
        // status bar.
        acousticTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        acousticTitle.setPadding(0, getStatuesHeight(), 0, 0);

        // The client set further down replaces this one, and that later client is the one in
        // effect.
        acousticWebview.setWebViewClient(new WebViewClient());

        WebSettings settings = acousticWebview.getSettings();
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript is enabled so pages that need scripts work; the overview mode and wide
        // viewport settings fit the page to the view's width.
        settings.setJavaScriptEnabled(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        //支持缩放
        settings.setSupportZoom(true);

        acousticWebview.loadUrl("http://baidu.com");

        acousticWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in this same WebView, then returns the superclass's
                // answer.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mScrollView.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // 设置顶部标签栏的透明度变化
                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measuring with unspecified specs gives the title's natural height, including the
                // status-bar padding added above. That height is the threshold for the color
                // change.
                acousticTitle.measure(width, height);
                int barHeight =  acousticTitle.getMeasuredHeight();
                // 根据滚动距离设置背景颜色的变化

                if (t > barHeight) {
                    // Above the threshold the row turns solid; at or below it, the row turns
                    // transparent only when the previous offset was already below the threshold.
                    // For example, with barHeight 120, scrolling from 100 to 130 turns it solid. A
                    // jump from 130 to 90 changes nothing, because oldt is 130. The next step,
                    // from 90 to 80, turns it transparent.
                    acousticTitleLinear.setBackgroundColor(getResources()
                            .getColor(R.color.sgd_color));
                } else if (oldt < barHeight) {
                    acousticTitleLinear.setBackgroundColor(getResources()
                            .getColor(R.color.transparent));
                }
            }
        });

        // Opens AcousticSQActivity through the base class's gotoActivity.
        acousticLjjr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(AcousticSQActivity.class);
            }
        });

        // Closes this screen and returns to the previous one.
        acoustic_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
