/*
 * Binds the view with id agreem_webview into AboutUsActivity's agreemWebview field.
 * findRequiredView throws if the id is missing; unbind clears the field.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.wufu.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreem_webview, "field 'agreemWebview'");
    target.agreemWebview = (WebView) finder.castView(view, R.id.agreem_webview, "field 'agreemWebview'");
  }

  @Override public void unbind(T target) {
    target.agreemWebview = null;
  }
}
