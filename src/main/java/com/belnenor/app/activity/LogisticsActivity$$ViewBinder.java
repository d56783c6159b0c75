/*
 * Connects LogisticsActivity's WebView field to the view with id logistic_webview on bind and sets
 * it back to null on unbind. The lookup is required, so a layout without that id fails at bind
 * time.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.wufu.R;

public class LogisticsActivity$$ViewBinder<T extends com.belnenor.app.activity.LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistic_webview, "field 'logisticWebview'");
    target.logisticWebview = (WebView) finder.castView(view, R.id.logistic_webview, "field 'logisticWebview'");
  }

  @Override public void unbind(T target) {
    target.logisticWebview = null;
  }
}
