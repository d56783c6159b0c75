/*
 * Binds six views of AcousticActivity's layout into its fields by resource id: the web view,
 * scroll view, title row, title text, a text button and an image button. Each view is cast to its
 * field's declared type, and unbind nulls all six. Every lookup is required, so if any id is
 * missing from the layout, bind throws with the quoted field name in the message.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticActivity$$ViewBinder<T extends AcousticActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acoustic_webview, "field 'acousticWebview'");
    target.acousticWebview = (WebView) finder.castView(view, R.id.acoustic_webview, "field 'acousticWebview'");
    // The view with this id must be a TranslucentScrollView or a subclass of it, or castView
    // throws. The activity depends on that class to receive scroll-change callbacks.
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = (TranslucentScrollView) finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    target.acousticTitleLinear = (LinearLayout) finder.castView(view, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    view = finder.findRequiredView(source, R.id.acoustic_title, "field 'acousticTitle'");
    target.acousticTitle = (TextView) finder.castView(view, R.id.acoustic_title, "field 'acousticTitle'");
    view = finder.findRequiredView(source, R.id.acoustic_ljjr, "field 'acousticLjjr'");
    target.acousticLjjr = (TextView) finder.castView(view, R.id.acoustic_ljjr, "field 'acousticLjjr'");
    view = finder.findRequiredView(source, R.id.acoustic_left, "field 'acoustic_left'");
    target.acoustic_left = (ImageButton) finder.castView(view, R.id.acoustic_left, "field 'acoustic_left'");
  }

  @Override public void unbind(T target) {
    target.acousticWebview = null;
    target.mScrollView = null;
    target.acousticTitleLinear = null;
    target.acousticTitle = null;
    target.acousticLjjr = null;
    target.acoustic_left = null;
  }
}
