/*
 * Wires the coupon screen's tab strip and pager into a CouponActivity: bind looks up each required
 * view by id in the source and casts it into the matching field, and unbind clears both fields
 * again.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class CouponActivity$$ViewBinder<T extends com.belnenor.app.activity.CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_tab, "field 'couponTab'");
    target.couponTab = finder.castView(view, R.id.coupon_tab, "field 'couponTab'");
    view = finder.findRequiredView(source, R.id.coupon_pager, "field 'couponPager'");
    target.couponPager = finder.castView(view, R.id.coupon_pager, "field 'couponPager'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the activity no longer holds them once it is unbound.
    target.couponTab = null;
    target.couponPager = null;
  }
}
