/*
 * Connects LeavingActivity's text input and its submit TextView to views by id in bind, failing
 * with the quoted description if either is missing, and sets both fields back to null in unbind.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

public class LeavingActivity$$ViewBinder<T extends LeavingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leaving_edit, "field 'leavingEdit'");
    target.leavingEdit = finder.castView(view, R.id.leaving_edit, "field 'leavingEdit'");
    view = finder.findRequiredView(source, R.id.leaving_fbly, "field 'leavingFbly'");
    target.leavingFbly = finder.castView(view, R.id.leaving_fbly, "field 'leavingFbly'");
  }

  @Override public void unbind(T target) {
    target.leavingEdit = null;
    target.leavingFbly = null;
  }
}
