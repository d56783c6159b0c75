/*
 * Shows the user's orders as five swipeable pages under a fixed tab strip, with one fragment per
 * order stage, and opens on the page given by the launching intent. Everything is built once in
 * onCreate, and initData is left empty.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.fragment.PendCustFragment;
import com.belnenor.app.fragment.PendDeliFragment;
import com.belnenor.app.fragment.PendEvalFragment;
import com.belnenor.app.fragment.PendPayFragment;
import com.belnenor.app.fragment.PendReceFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 带有Tablayout
 */
public class MyOrderActivity extends BaseActivity {


    @Bind(R.id.myorder_tab)
    TabLayout myorderTab;
    @Bind(R.id.myorder_pager)
    ViewPager myorderPager;
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        //沉浸式状态栏
        setTitleImage();
        disableSwipeBack();
        common_title_tv.setText("我的订单");

        // Titles are matched to fragments by index, so this array and the fragment list below must
        // keep the same order and length: pending payment, pending shipment, pending receipt,
        // pending review, after-sales.
        String[] title={"待付款","待发货","待收货","待评价","售后"};

        mFragments=new ArrayList<>();
        mFragments.add(new PendPayFragment());
        mFragments.add(new PendDeliFragment());
        mFragments.add(new PendReceFragment());
        mFragments.add(new PendEvalFragment());
        mFragments.add(new PendCustFragment());

        mAdapter=new BaseFragmentPagerAdapter(getSupportFragmentManager(),title,mFragments);

        myorderPager.setAdapter(mAdapter);
        myorderTab.setTabMode(TabLayout.MODE_FIXED);
        // MODE_FIXED gives all five tabs equal width with no scrolling, and setupWithViewPager
        // links tab taps and page swipes in both directions.
        myorderTab.setupWithViewPager(myorderPager);

        String getPosition=getIntent().getStringExtra("position");

        // The extra carries the page index as text, from "0" to "4". For example, "2" selects the
        // third tab, pending receipt.
        myorderPager.setCurrentItem(Integer.valueOf(getPosition));



    }

    @Override
    protected void initData() {

    }
}
