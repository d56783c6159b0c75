/*
 * Shows a coupon list in four tabs by putting four CouponFragment pages into a ViewPager and
 * linking a fixed-mode TabLayout to it. The four titles and four fragments are handed together to
 * BaseFragmentPagerAdapter, so their order must line up. Selecting a tab does not reconfigure a
 * fragment directly; it posts a status string on the default EventBus for any subscribers to act
 * on.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.CouponFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @Bind(R.id.coupon_tab)
    TabLayout couponTab;
    @Bind(R.id.coupon_pager)
    ViewPager couponPager;
    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        ButterKnife.bind(this);
        setTitle();
        disableSwipeBack();
        mTvForTitle.setText("优惠券");
        // Titles are indexed in step with the fragments added below and with the tab positions 0
        // to 3 handled in onTabSelected.
        String[] titles = {"全部","未使用","已使用","已过期"};
        mFragments = new ArrayList<>();
        mFragments.add(new CouponFragment());//全部
        mFragments.add(new CouponFragment());//未使用
        mFragments.add(new CouponFragment());//已使用
        mFragments.add(new CouponFragment());//已过期
        couponPager.setCurrentItem(0);
        couponTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position maps to an event string: for example, choosing the third tab (position
                // 2) posts "used"; any position outside 0 to 3 posts nothing.
                switch (tab.getPosition()){
                    case 0:
                        EventBus.getDefault().post("all");
                        break;
                    case 1:
                        EventBus.getDefault().post("unuse");
                        break;
                    case 2:
                        EventBus.getDefault().post("used");
                        break;
                    case 3:
                        EventBus.getDefault().post("past");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        couponPager.setAdapter(mAdapter);
        couponTab.setTabMode(TabLayout.MODE_FIXED);
        // Links the tabs to the pager only after the adapter is set, so the tab labels are taken
        // from the adapter's titles and tab and page selection stay in step.
        couponTab.setupWithViewPager(couponPager);
    }
}
