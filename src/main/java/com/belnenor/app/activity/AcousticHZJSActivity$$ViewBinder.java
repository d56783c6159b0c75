/*
 * Binds AcousticHZJSActivity's title text, scroll view and title row by resource id, casting each
 * to its field's type; unbind clears all three fields. A missing id, or a view that is not of the
 * expected class, makes bind throw. In particular, the mScrollView id must be a
 * TranslucentScrollView.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticHZJSActivity$$ViewBinder<T extends AcousticHZJSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acoustic_title, "field 'acousticTitle'");
    target.acousticTitle = (TextView) finder.castView(view, R.id.acoustic_title, "field 'acousticTitle'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = (TranslucentScrollView) finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    target.acousticTitleLinear = (LinearLayout) finder.castView(view, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
  }

  @Override public void unbind(T target) {
    target.acousticTitle = null;
    target.mScrollView = null;
    target.acousticTitleLinear = null;
  }
}
