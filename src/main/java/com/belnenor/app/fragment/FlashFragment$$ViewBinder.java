/*
 * Generated binder for FlashFragment. bind finds the list view and the no-data layout by id,
 * failing if either is missing, and stores them on the target's fields. unbind sets both fields
 * back to null so the fragment releases the views.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class FlashFragment$$ViewBinder<T extends com.belnenor.app.fragment.FlashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flash_list, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.flash_list, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshView = null;
    target.commonLayoutNoData = null;
  }
}
