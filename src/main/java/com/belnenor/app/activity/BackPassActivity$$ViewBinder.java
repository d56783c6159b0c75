/*
 * Wires BackPassActivity's views for ButterKnife. bind looks up each required view in source and
 * casts it into the matching target field. It routes clicks on the button and on the code text
 * view to target.onViewClicked. unbind clears those four fields again. bind needs the layout
 * already set, because every lookup is required.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class BackPassActivity$$ViewBinder<T extends com.belnenor.app.activity.BackPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports if the id is missing from source.
    // The same view is then used both for the field cast and for the listener.
    view = finder.findRequiredView(source, R.id.back_pass_xia_btn, "field 'backPassxiaBtn' and method 'onViewClicked'");
    target.backPassxiaBtn = finder.castView(view, R.id.back_pass_xia_btn, "field 'backPassxiaBtn'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backPassPhoneEdit = finder.castView(finder.findRequiredView(source, R.id.back_pass_phone_edit, "field 'backPassPhoneEdit'"), R.id.back_pass_phone_edit, "field 'backPassPhoneEdit'");
    target.backPassYzmEdit = finder.castView(finder.findRequiredView(source, R.id.back_pass_yzm_edit, "field 'backPassYzmEdit'"), R.id.back_pass_yzm_edit, "field 'backPassYzmEdit'");
    view = finder.findRequiredView(source, R.id.back_pass_hqyzm, "field 'backPassHqyzm' and method 'onViewClicked'");
    target.backPassHqyzm = finder.castView(view, R.id.back_pass_hqyzm, "field 'backPassHqyzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.backPassxiaBtn = null;
    target.backPassPhoneEdit = null;
    target.backPassYzmEdit = null;
    target.backPassHqyzm = null;
  }
}
