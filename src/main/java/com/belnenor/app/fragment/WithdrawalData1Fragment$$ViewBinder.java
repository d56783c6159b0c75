/*
 * Finds the record ListView and the no-data layout by id in the source, casts each to its field
 * type and stores both on WithdrawalData1Fragment. unbind nulls both fields. A missing id makes
 * findRequiredView fail and name the field.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class WithdrawalData1Fragment$$ViewBinder<T extends WithdrawalData1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdata_list, "field 'withdataList'");
    target.withdataList = finder.castView(view, R.id.withdata_list, "field 'withdataList'");
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override public void unbind(T target) {
    target.withdataList = null;
    target.commonLayoutNoData = null;
  }
}
