/*
 * Binds SignActivity's day-count text and sign-in button by id. The button also gets a debounced
 * click listener that calls onViewClicked, so quick repeat taps send one request. Lookups fail at
 * bind time when a view is missing, and unbind clears both fields.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_days, "field 'signDays'");
    target.signDays = finder.castView(view, R.id.sign_days, "field 'signDays'");
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.signDays = null;
    target.signBtn = null;
  }
}
