/*
 * Connects BindingPhoneActivity's four view fields to the views in its layout. bind looks up each
 * id in source, fails if the view is absent, and casts it to the field's type; unbind clears the
 * same fields so the activity no longer holds the views.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The field names in the description strings appear in the error that is raised when an id is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.binding_phone_edit, "field 'bindingPhoneEdit'");
    target.bindingPhoneEdit = finder.castView(view, R.id.binding_phone_edit, "field 'bindingPhoneEdit'");
    view = finder.findRequiredView(source, R.id.binding_yzm_edit, "field 'bindingYzmEdit'");
    target.bindingYzmEdit = finder.castView(view, R.id.binding_yzm_edit, "field 'bindingYzmEdit'");
    view = finder.findRequiredView(source, R.id.binding_yzm_text, "field 'bindingYzmText'");
    target.bindingYzmText = finder.castView(view, R.id.binding_yzm_text, "field 'bindingYzmText'");
    view = finder.findRequiredView(source, R.id.binding_btn, "field 'bindingBtn'");
    target.bindingBtn = finder.castView(view, R.id.binding_btn, "field 'bindingBtn'");
  }

  @Override public void unbind(T target) {
    target.bindingPhoneEdit = null;
    target.bindingYzmEdit = null;
    target.bindingYzmText = null;
    target.bindingBtn = null;
  }
}
