/*
 * Links the details fragment to its tab strip and pager: bind finds each required view by id in
 * the source and casts it into the matching target field, and unbind sets both fields back to null
 * so the fragment drops its view references.
 */
package com.belnenor.app.activity.global;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class GlobalCommodityDetailsFragment$$ViewBinder<T extends com.belnenor.app.activity.global.GlobalCommodityDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_frag_tab, "field 'commodityFragTab'");
    target.commodityFragTab = (TabLayout) finder.castView(view, R.id.commodity_frag_tab, "field 'commodityFragTab'");
    view = finder.findRequiredView(source, R.id.commodity_frag_pager, "field 'commodityFragPager'");
    target.commodityFragPager = (ViewPager) finder.castView(view, R.id.commodity_frag_pager, "field 'commodityFragPager'");
  }

  @Override public void unbind(T target) {
    target.commodityFragTab = null;
    target.commodityFragPager = null;
  }
}
