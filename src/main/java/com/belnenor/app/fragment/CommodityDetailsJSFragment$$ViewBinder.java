/*
 * Assigns the layout's WebView with id commodity_webview to the fragment's commodityWebview field,
 * failing if that id is absent, and clears the field again on unbind.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class CommodityDetailsJSFragment$$ViewBinder<T extends com.belnenor.app.fragment.CommodityDetailsJSFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_webview, "field 'commodityWebview'");
    target.commodityWebview = finder.castView(view, R.id.commodity_webview, "field 'commodityWebview'");
  }

  @Override
  public void unbind(T target) {
    target.commodityWebview = null;
  }
}
