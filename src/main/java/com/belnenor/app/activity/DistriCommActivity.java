/*
 * Lists accumulated commission in four tabs, each a DistriCommFragment created with a filter
 * value, shown in a pager linked to a fixed tab strip. While resumed, the screen listens on the
 * default EventBus for a String total and shows it in the header label. The figure therefore comes
 * from whatever is posted on the bus, not from this class.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.DistriCommFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DistriCommActivity extends BaseActivity {

    @Bind(R.id.distri_tab)
    TabLayout distriTab;
    @Bind(R.id.distri_pager)
    ViewPager distriPager;
    @Bind(R.id.comtotal)
    TextView comtotal;

    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distri_comm);
        ButterKnife.bind(this);
        setTitleImage();
        common_title_tv.setText("累计佣金");

        // Titles and fragments are added in the same order, so entry i of one pairs with entry i
        // of the other: "所有" with "all", "待付款" with "0", "已付款" with "1", "已完成" with "3".
        String[] titles = new String[]{"所有", "待付款", "已付款", "已完成"};
        mFragments = new ArrayList<Fragment>();
        mFragments.add(DistriCommFragment.newInstance("all"));
        mFragments.add(DistriCommFragment.newInstance("0"));
        mFragments.add(DistriCommFragment.newInstance("1"));
        mFragments.add(DistriCommFragment.newInstance("3"));

        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, mFragments);

        distriPager.setAdapter(mAdapter);

        // Fixed mode spreads the four tabs across the width instead of letting them scroll.
        distriTab.setTabMode(TabLayout.MODE_FIXED);
        distriTab.setupWithViewPager(distriPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the pair balanced, so events
        // posted while the screen is paused never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Accepts any String posted on the default bus; a total of "12.5" makes the label read
     * "+12.5元". It runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDistriCommEvent(String total) {
        comtotal.setText("+" + total + "元");
    }

    @Override
    protected void initData() {

    }


}
