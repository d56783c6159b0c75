/*
 * Wires BackPasswordActivity's views for ButterKnife. bind finds the confirm control and the two
 * password fields in source and stores them in target. Confirm clicks go through a debouncing
 * listener to target.onViewClicked. unbind nulls the three fields.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class BackPasswordActivity$$ViewBinder<T extends com.belnenor.app.activity.BackPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_pass_btn, "field 'backPassBtn' and method 'onViewClicked'");
    // The activity declares this field as a TextView, so castView accepts the view as long as the
    // layout's view is a TextView or a subclass of it.
    target.backPassBtn = finder.castView(view, R.id.back_pass_btn, "field 'backPassBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backwordPass1Edit = finder.castView(finder.findRequiredView(source, R.id.backword_pass1_edit, "field 'backwordPass1Edit'"), R.id.backword_pass1_edit, "field 'backwordPass1Edit'");
    target.backwordPass2Edit = finder.castView(finder.findRequiredView(source, R.id.backword_pass2_edit, "field 'backwordPass2Edit'"), R.id.backword_pass2_edit, "field 'backwordPass2Edit'");
  }

  @Override public void unbind(T target) {
    target.backPassBtn = null;
    target.backwordPass1Edit = null;
    target.backwordPass2Edit = null;
  }
}
