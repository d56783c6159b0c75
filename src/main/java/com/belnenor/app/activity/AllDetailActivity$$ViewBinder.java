/*
 * Finds the tab bar with id alldetail_tab in the layout and stores it in AllDetailActivity's
 * alldetailTab field, failing at bind time if that view is missing; unbind sets the field back to
 * null.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class AllDetailActivity$$ViewBinder<T extends AllDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alldetail_tab, "field 'alldetailTab'");
    target.alldetailTab = finder.castView(view, R.id.alldetail_tab, "field 'alldetailTab'");
  }

  @Override
  public void unbind(T target) {
    target.alldetailTab = null;
  }
}
