/*
 * Looks up the coupon list and the no-data layout by id in the source and casts them into the
 * fragment's fields; unbind clears both fields.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wufu.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, findRequiredView throws, and the quoted field text appears in the error
    // message.
    view = finder.findRequiredView(source, R.id.coupon_list, "field 'couponlist'");
    target.couponlist = finder.castView(view, R.id.coupon_list, "field 'couponlist'");
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override public void unbind(T target) {
    target.couponlist = null;
    target.commonLayoutNoData = null;
  }
}
