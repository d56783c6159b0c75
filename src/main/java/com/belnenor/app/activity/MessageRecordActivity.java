/*
 * Message centre screen that pages through five fragments under a fixed tab strip. onCreate binds
 * the views, sets the title and calls disableSwipeBack. It then puts five titles and five
 * fragments into one adapter and links the tab strip to the pager.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.DiscountFragment;
import com.belnenor.app.fragment.JournalismFragment;
import com.belnenor.app.fragment.LogisticsFragment;
import com.belnenor.app.fragment.MessRecordFragment;
import com.belnenor.app.fragment.NoticeFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageRecordActivity extends BaseActivity {

    @Bind(R.id.messaget_tab)
    TabLayout messagetTab;
    @Bind(R.id.messaget_pager)
    ViewPager messagetPager;
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_record);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("消息中心");
        disableSwipeBack();
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length; for example "物流" at index 1 goes with LogisticsFragment.
        String[] mTitles = new String[]{"消息", "物流", "通知", "优惠", "新闻"};
        mFragments = new ArrayList<>();
        mFragments.add(new MessRecordFragment());
        mFragments.add(new LogisticsFragment());
        mFragments.add(new NoticeFragment());
        mFragments.add(new DiscountFragment());
        mFragments.add(new JournalismFragment());
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        messagetPager.setAdapter(mAdapter);
        // MODE_FIXED shows all five tabs at once, sharing the width, with no scrolling.
        messagetTab.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter already set on the pager, taking
        // each tab's label from that adapter's page title.
        messagetTab.setupWithViewPager(messagetPager);
    }

    @Override
    protected void initData() {

    }
}
