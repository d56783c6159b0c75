/*
 * Wires MyOrderActivity's tab strip and pager: bind looks each view up by id in the source and
 * casts it into the matching field, and unbind sets both fields back to null.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects an id that is not in the layout instead of leaving the field null,
    // and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.myorder_tab, "field 'myorderTab'");
    target.myorderTab = finder.castView(view, R.id.myorder_tab, "field 'myorderTab'");
    view = finder.findRequiredView(source, R.id.myorder_pager, "field 'myorderPager'");
    target.myorderPager = finder.castView(view, R.id.myorder_pager, "field 'myorderPager'");
  }

  @Override public void unbind(T target) {
    target.myorderTab = null;
    target.myorderPager = null;
  }
}
