/*
 * Hosts three list fragments in a ViewPager with a fixed tab bar, and turns the title bar's right
 * text into a control for whichever page is showing. showRight, the click handler and
 * onCollectionEvent together keep the editing flag and the right text in step. Page changes and
 * clicks reach the fragments only as EventBus String posts, and the activity receives posts only
 * between onResume and onPause.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.CollectionFragment;
import com.belnenor.app.fragment.FollowFragment;
import com.belnenor.app.fragment.FootprintFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 / 我的足迹 / 关注店铺. The "position" extra picks the first tab ("0" 收藏, "1" 足迹).
 * The title's right text drives the fragments through String events: "0"/"1" enter/leave edit
 * mode on the collection and follow lists, "清空" asks the footprint list to clear.
 */
public class CollectionActivity extends BaseActivity {

    @Bind(R.id.collection_tab)
    TabLayout collectionTab;
    @Bind(R.id.collection_pager)
    ViewPager collectionPager;

    /**
     * Pager index of the footprint page, whose right action is 清空 instead of 编辑. It must match the
     * order in which the fragments are added below.
     */
    private static final int FOOTPRINT = 1;
    /**
     * True while the current list is in edit mode and the right text reads 完成.
     */
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("我的收藏");
        common_right_tv.setVisibility(View.VISIBLE);

        String[] titles = new String[]{"我的收藏", "我的足迹", "关注店铺"};
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new CollectionFragment());
        fragments.add(new FootprintFragment());
        fragments.add(new FollowFragment());
        collectionPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        collectionTab.setTabMode(TabLayout.MODE_FIXED);
        collectionTab.setupWithViewPager(collectionPager);
        collectionPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving a page in the middle of an edit posts "1" so the lists leave edit mode
                // before showRight clears the flag.
                if (editing) {
                    EventBus.getDefault().post("1");
                }
                showRight(position);
            }
        });
        // Any value other than "1", including a missing extra, opens page 0, so 关注店铺 cannot be
        // chosen this way.
        int position = "1".equals(getIntent().getStringExtra("position")) ? 1 : 0;
        collectionPager.setCurrentItem(position);
        // Called directly because setCurrentItem(0) on a pager already at 0 fires no page-change
        // callback.
        showRight(position);
        common_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the footprint page a tap only asks for clearing and leaves editing untouched.
                if (collectionPager.getCurrentItem() == FOOTPRINT) {
                    EventBus.getDefault().post("清空");
                } else {
                    // Posts the current state before flipping it. On the first tap editing is
                    // false, so "0" is posted and the text becomes 完成; the next tap posts "1" and
                    // shows 编辑.
                    EventBus.getDefault().post(editing ? "1" : "0");
                    editing = !editing;
                    common_right_tv.setText(editing ? "完成" : "编辑");
                }
            }
        });
    }

    private void showRight(int position) {
        // Every page switch starts outside edit mode.
        editing = false;
        mTvForTitle.setText(collectionPager.getAdapter().getPageTitle(position));
        common_right_tv.setText(position == FOOTPRINT ? "清空" : "编辑");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so events posted while the screen is paused are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The collection and follow lists post "编辑" when they (re)load: the list comes back out of
     * edit mode, so the right text goes back to "编辑".
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCollectionEvent(String msg) {
        // Ignored on the footprint page, whose right text is 清空 and must not change to 编辑.
        if (msg.equals("编辑") && collectionPager.getCurrentItem() != FOOTPRINT) {
            editing = false;
            common_right_tv.setText("编辑");
        }
    }

    @Override
    protected void initData() {

    }
}
