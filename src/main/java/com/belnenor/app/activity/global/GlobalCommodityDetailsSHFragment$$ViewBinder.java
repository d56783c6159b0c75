/*
 * Fills the target's commodityWebview field with the view whose id is commodity_webview, cast to
 * WebView, failing bind when that view is absent, and nulls the field on unbind.
 */
package com.belnenor.app.activity.global;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.wufu.R;

public class GlobalCommodityDetailsSHFragment$$ViewBinder<T extends com.belnenor.app.activity.global.GlobalCommodityDetailsSHFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_webview, "field 'commodityWebview'");
    target.commodityWebview = (WebView) finder.castView(view, R.id.commodity_webview, "field 'commodityWebview'");
  }

  @Override public void unbind(T target) {
    target.commodityWebview = null;
  }
}
