/*
 * Ties YzmLoginActivity to its layout. bind finds each required view by id, stores six of them in
 * the activity's fields, and routes clicks from seven views to the single onViewClicked handler,
 * which tells them apart by view id. The last three views only get a click listener and have no
 * field. unbind clears the six fields.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class YzmLoginActivity$$ViewBinder<T extends YzmLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View serves both the field and the click listener, so the error text names both
    // uses in case the id is missing.
    view = finder.findRequiredView(source, R.id.login_yzm_btn, "field 'loginYzmBtn' and method 'onViewClicked'");
    target.loginYzmBtn = finder.castView(view, R.id.login_yzm_btn, "field 'loginYzmBtn'");
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // finished the previous one, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_mm_text, "field 'loginMmText' and method 'onViewClicked'");
    target.loginMmText = finder.castView(view, R.id.login_mm_text, "field 'loginMmText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_yzmxzc_text, "field 'loginYzmxzcText' and method 'onViewClicked'");
    target.loginYzmxzcText = finder.castView(view, R.id.login_yzmxzc_text, "field 'loginYzmxzcText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields get no listener; they are only read by the activity.
    view = finder.findRequiredView(source, R.id.login_yzm_phone_edit, "field 'loginYzmPhoneEdit'");
    target.loginYzmPhoneEdit = finder.castView(view, R.id.login_yzm_phone_edit, "field 'loginYzmPhoneEdit'");
    view = finder.findRequiredView(source, R.id.login_yzm_yzm_edit, "field 'loginYzmYzmEdit'");
    target.loginYzmYzmEdit = finder.castView(view, R.id.login_yzm_yzm_edit, "field 'loginYzmYzmEdit'");
    // The field name and the id differ here: login_phon_yzm_text fills loginYzmText, the send-code
    // view whose label the activity's countdown rewrites.
    view = finder.findRequiredView(source, R.id.login_phon_yzm_text, "field 'loginYzmText' and method 'onViewClicked'");
    target.loginYzmText = finder.castView(view, R.id.login_phon_yzm_text, "field 'loginYzmText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For the QQ, WeChat and login_with_zfb views only the click is bound. Their lookup is still
    // required, so the layout must contain them.
    view = finder.findRequiredView(source, R.id.login_with_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_with_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_with_zfb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners set in bind stay on the views.
    target.loginYzmBtn = null;
    target.loginMmText = null;
    target.loginYzmxzcText = null;
    target.loginYzmPhoneEdit = null;
    target.loginYzmYzmEdit = null;
    target.loginYzmText = null;
  }
}
