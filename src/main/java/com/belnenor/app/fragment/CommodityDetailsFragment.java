/*
 * Holds three child fragments in one container and switches between them from three tabs. initView
 * creates them and puts the first into the container. onViewClicked then moves the indicator to
 * the tapped tab and calls switchFragment, which hides the current child and adds or shows the new
 * one. nowFragment records which child is on screen and must be updated after every switch.
 */
package com.belnenor.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsFragment extends BaseFragment {
    @Bind(R.id.v_tab_cursor)
    TextView v_tab_cursor;
    @Bind(R.id.v_tab_can)
    TextView v_tab_can;
    @Bind(R.id.v_tab_bao)
    TextView v_tab_bao;
    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    public CommodityDetailsJSFragment jsFragment;   //产品详情
    public CommodityDetailsGGFragment ggFragment;  //产品参数
    public CommodityDetailsSHFragment shFragment;   //包装售后
    private Fragment nowFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    CommodityActivity activity;

    @Override
    protected void initView() {
        setDetailData();
    }

    //详情
    public void setDetailData() {
        jsFragment = new CommodityDetailsJSFragment();
        ggFragment = new CommodityDetailsGGFragment();
        shFragment = new CommodityDetailsSHFragment();
        fragmentList.add(jsFragment);
        fragmentList.add(ggFragment);
        fragmentList.add(shFragment);
        // replace puts the first child into the container; later switches use hide, add and show,
        // so the other children keep their state instead of being recreated.
        // commitAllowingStateLoss commits even after the host has saved its state, at the cost of
        // this change being lost if that state is restored.
        nowFragment = jsFragment;
        fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commodity_details_frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_goods_detail,R.id.ll_goods_config, R.id.ll_bzsh_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_detail:
                v_tab_cursor.setVisibility(View.VISIBLE);
                v_tab_can.setVisibility(View.INVISIBLE);
                v_tab_bao.setVisibility(View.INVISIBLE);
                switchFragment(nowFragment, jsFragment);
                nowFragment = jsFragment;
                break;
            case R.id.ll_goods_config:
                v_tab_cursor.setVisibility(View.INVISIBLE);
                v_tab_can.setVisibility(View.VISIBLE);
                v_tab_bao.setVisibility(View.INVISIBLE);
                switchFragment(nowFragment, ggFragment);
                nowFragment = ggFragment;
                break;
            case R.id.ll_bzsh_config:
                v_tab_cursor.setVisibility(View.INVISIBLE);
                v_tab_can.setVisibility(View.INVISIBLE);
                v_tab_bao.setVisibility(View.VISIBLE);
                switchFragment(nowFragment, shFragment);
                nowFragment = shFragment;
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a CommodityActivity throws ClassCastException here.
        activity = (CommodityActivity) context;
    }

    /**
     * isAdded decides whether toFragment is added on its first use or only shown later. Example:
     * tapping the second tab and then the first adds the second child once and afterwards only
     * hides and shows, so both children keep their views.
     */
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (nowFragment != toFragment) {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (!toFragment.isAdded()) {
                fragmentTransaction.hide(fromFragment).add(R.id.fl_content, toFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
        }
    }

}
