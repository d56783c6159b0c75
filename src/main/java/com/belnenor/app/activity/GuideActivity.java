/*
 * Shows a swipeable introduction made of full-screen images, then leads into the main screen.
 * onCreate sets the layout and binds views, then builds one ImageView per entry of pping and hands
 * that list to the inner pager adapter. A page listener shows the button only on the page at index
 * 1. Tapping the button stores a flag in preferences, opens MainActivity and closes this screen.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.MainActivity;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.PreferencesUtil;
import com.wufu.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {


    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.lines)
    LinearLayout lines;
    @Bind(R.id.mButton)
    TextView mView;
    private List<View> data = null;
    /**
     * Background drawables for the pages, in page order. The page count follows from this array's
     * length, here two, so index 1 is the last page.
     */
    private int[] pping = {R.mipmap.yd1,
            R.mipmap.yd1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        disableSwipeBack();
        // Must run after ButterKnife.bind, since it uses mViewPager and mView.
        initDate();

    }

    //加载布局
    private void initDate() {
        data = new ArrayList<View>();
        for (int i = 0; i < pping.length; i++) {
            ImageView mv = new ImageView(this);
            mv.setBackgroundResource(pping[i]);//背景图片
            data.add(mv);
        }

        final MyViewpager viewpager = new MyViewpager(data);
        mViewPager.setAdapter(viewpager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override//页面滚动事件
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override//页面选择事件
            public void onPageSelected(int position) {
                // Only index 1 shows the button; with the two pages of pping that is the last
                // page, and swiping back to index 0 hides it again.
                if (position == 1) {
                    mView.setVisibility(View.VISIBLE);
                } else {
                    mView.setVisibility(View.GONE);
                }
            }

            @Override//页面滚动状态改变
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.mButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButton:
                // The flag is written before MainActivity starts and this screen finishes, and
                // "shop" is passed to it as the string "1".
                PreferencesUtil.put(GuideActivity.this, "Welcome_State", true);
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                intent.putExtra("shop","1");
                startActivity(intent);
                // finish removes the guide from the back stack, so pressing Back in MainActivity
                // does not return here.
                finish();
                break;
        }

    }


    /**
     * Adapter over a fixed list of already-built views: each page is the list's view at that
     * position, added to the pager when instantiated and removed when destroyed. The view itself
     * serves as the page key, which isViewFromObject compares by identity.
     */
    class MyViewpager extends PagerAdapter {
        List<View> views;

        public MyViewpager(List<View> views) {
            this.views = views;
        }

        @Override//返回view对象的数量
        public int getCount() {
            return views.size();
        }

        @Override//销毁position位置的界面
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        //根据指定的位置，为viewpager创建对应的界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override//判断view是否对应instantiateItem方法返回的对象
        public boolean isViewFromObject(View arg0, Object object) {
            return arg0 == object;
        }

    }
}
