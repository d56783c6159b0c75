/*
 * Fills LoginActivity's phone and password fields from the layout by id. It sends clicks on the
 * login button and on the three text links (code login, register, forgot password) to the single
 * onViewClicked, which branches on the view id. Every view is required, so a missing id fails at
 * bind time. unbind clears only the two fields and leaves the click listeners in place.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone_edit, "field 'loginPhoneEdit'");
    target.loginPhoneEdit = finder.castView(view, R.id.login_phone_edit, "field 'loginPhoneEdit'");
    view = finder.findRequiredView(source, R.id.login_pass_edit, "field 'loginPassEdit'");
    target.loginPassEdit = finder.castView(view, R.id.login_pass_edit, "field 'loginPassEdit'");
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    // Each debounced listener drops a tap that arrives before the previous one has been handled,
    // so a double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_yzm_text, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_text, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget_text, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginPhoneEdit = null;
    target.loginPassEdit = null;
  }
}
