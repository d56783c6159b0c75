/*
 * Lists withdrawal records under five tabs, each a DistriDetaFragment built with a status value,
 * in a pager tied to a fixed tab strip. While resumed, the screen takes String totals from the
 * default EventBus and writes them to the header label. Registration follows onResume and onPause,
 * so the label only updates while the screen is in front.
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
import com.belnenor.app.fragment.DistriDetaFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DistriDetailedActivity extends BaseActivity {

    @Bind(R.id.distri_deta_tab)
    TabLayout distriDetaTab;
    @Bind(R.id.distri_deta_pager)
    ViewPager distriDetaPager;
    @Bind(R.id.deta_comtotal)
    TextView detaComtotal;

    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distri_detailed);
        ButterKnife.bind(this);
        setTitleImage();
        common_title_tv.setText("提现明细");

        // The five titles pair by position with the fragments below: "所有" with "0", "待审核" with
        // "1", "待打款" with "2", "已打款" with "3" and "无效" with "-1".
        String[] titles = new String[]{"所有", "待审核", "待打款", "已打款", "无效"};
        mFragments = new ArrayList<Fragment>();
        mFragments.add(DistriDetaFragment.newInstance("0"));
        mFragments.add(DistriDetaFragment.newInstance("1"));
        mFragments.add(DistriDetaFragment.newInstance("2"));
        mFragments.add(DistriDetaFragment.newInstance("3"));
        mFragments.add(DistriDetaFragment.newInstance("-1"));

        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, mFragments);

        distriDetaPager.setAdapter(mAdapter);

        distriDetaTab.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the labels shown
        // come from the array above.
        distriDetaTab.setupWithViewPager(distriDetaPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; registering again without it would fail, since
        // the bus holds each subscriber once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default bus while this screen is resumed lands here, so "30" shows
     * as "+30元".
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDistriDetaCommEvent(String total) {
        detaComtotal.setText("+" + total + "元");
    }

    @Override
    protected void initData() {

    }

}
