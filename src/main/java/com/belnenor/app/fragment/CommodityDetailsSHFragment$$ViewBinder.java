/*
 * Finds the view with id commodity_webview in the given source and stores it in the fragment's
 * WebView field, failing if the view is missing; unbind sets that field back to null so the
 * fragment drops the view.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.wufu.R;

public class CommodityDetailsSHFragment$$ViewBinder<T extends CommodityDetailsSHFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_webview, "field 'commodityWebview'");
    target.commodityWebview = finder.castView(view, R.id.commodity_webview, "field 'commodityWebview'");
  }

  @Override public void unbind(T target) {
    target.commodityWebview = null;
  }
}
