/*
 * Shows a product's details as three swipeable tabs: introduction, specification parameters, and
 * packaging with after-sales, each a child fragment. initView builds the titles and fragments in
 * matching order, gives both to a pager adapter and ties the tab strip to the pager, so it relies
 * on the bound views. onCreateView binds the annotated fields after the base class builds the
 * view, and onDestroyView unbinds them.
 */
package com.belnenor.app.activity.global;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseFragment;
import com.wufu.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public  class GlobalCommodityDetailsFragment extends BaseFragment {
	@Bind(R.id.commodity_frag_tab)
	TabLayout commodityFragTab;
	@Bind(R.id.commodity_frag_pager)
	ViewPager commodityFragPager;
	private List<Fragment> mFragments;
	private BaseFragmentPagerAdapter mAdapter;
	@Override
	protected int getLayoutId() {
		return R.layout.globalcommodity_details_frag;
	}

	@Override
	protected void initView() {
		// Titles pair with mFragments by index, so this order must match the add order below.
		String[] titles = new String[]{"商品介绍","规格参数","包装售后"};

			mFragments = new ArrayList<>();
			mFragments.add(new GlobalCommodityDetailsJSFragment());
			mFragments.add(new GlobalCommodityDetailsGGFragment());
			mFragments.add(new GlobalCommodityDetailsSHFragment());

		// Uses the child fragment manager, so the tab fragments
		// are owned by this fragment, not the activity.
		mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, mFragments);

		commodityFragPager.setAdapter(mAdapter);
		commodityFragTab.setTabMode(TabLayout.MODE_FIXED);
		// The tabs are taken from the pager's adapter, so setAdapter has to come first.
		commodityFragTab.setupWithViewPager(commodityFragPager);

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, contentView);
		return contentView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}
