/*
 * Assigns the layout's WebView with id commodity_details_web to the fragment's
 * commodityDetailsList field, failing if that id is absent, and nulls the field on unbind.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class CommodityDetailsGGFragment$$ViewBinder<T extends com.belnenor.app.fragment.CommodityDetailsGGFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_details_web, "field 'commodityDetailsList'");
    target.commodityDetailsList = finder.castView(view, R.id.commodity_details_web, "field 'commodityDetailsList'");
  }

  @Override
  public void unbind(T target) {
    target.commodityDetailsList = null;
  }
}
