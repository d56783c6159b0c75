/*
 * Shows the balance detail screen as two swipeable pages with a tab bar above them. Both pages are
 * WithdrawalData1Fragment instances, created with the arguments "0" and "1". The adapter pairs
 * each fragment with the title at the same index, and the TabLayout is tied to the pager so
 * tapping a tab and swiping stay in step.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.WithdrawalData1Fragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * function:提现数据统计
 */

public class WithdrawalDataActivity extends BaseActivity {
    /**
     * Package-private rather than private, so the binder class in the same package can assign
     * these fields.
     */
    @Bind(R.id.withdraw_tab)
    TabLayout withdrawTab;
    @Bind(R.id.withdraw_pager)
    ViewPager withdrawPager;
    private BaseFragmentPagerAdapter mAdapter;

    private List<Fragment> mFragments;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_data);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and fails when they are absent.
        ButterKnife.bind(this);
        setTitle();
        disableSwipeBack();
        mTvForTitle.setText("余额明细");
        // Titles match fragments by index: tab 0 shows recharge records from the "0" fragment, and
        // tab 1 shows withdrawal records from the "1" fragment.
        String[] mTitles = {"充值记录", "提现记录"};
        mFragments = new ArrayList<>();
        mFragments.add(WithdrawalData1Fragment.newInstance("0"));
        mFragments.add(WithdrawalData1Fragment.newInstance("1"));
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        withdrawPager.setAdapter(mAdapter);
        withdrawTab.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's titles, so the adapter has to be
        // set on the pager first.
        withdrawTab.setupWithViewPager(withdrawPager);

    }
}
