/*
 * Connects a ShoppHomeFragment to its layout: bind finds the grid and banner views by id in the
 * source and stores them, cast, in the fragment's fields, and unbind clears both fields again.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class ShoppHomeFragment$$ViewBinder<T extends com.belnenor.app.fragment.ShoppHomeFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with the given field description if the id is not in
    // the source, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.shop_home_grid, "field 'shopHomeGrid'");
    target.shopHomeGrid = finder.castView(view, R.id.shop_home_grid, "field 'shopHomeGrid'");
    view = finder.findRequiredView(source, R.id.shop_dp_banner, "field 'shopDpBanner'");
    target.shopDpBanner = finder.castView(view, R.id.shop_dp_banner, "field 'shopDpBanner'");
  }

  @Override
  public void unbind(T target) {
    target.shopHomeGrid = null;
    target.shopDpBanner = null;
  }
}
