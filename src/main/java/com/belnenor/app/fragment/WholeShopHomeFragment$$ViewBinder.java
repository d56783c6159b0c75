/*
 * Finds the view with id shop_whole_grid in the source, casts it to the CustomGridView field on
 * WholeShopHomeFragment and stores it there; unbind clears that field again.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class WholeShopHomeFragment$$ViewBinder<T extends WholeShopHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_whole_grid, "field 'shopWholeGrid'");
    target.shopWholeGrid = finder.castView(view, R.id.shop_whole_grid, "field 'shopWholeGrid'");
  }

  @Override public void unbind(T target) {
    target.shopWholeGrid = null;
  }
}
