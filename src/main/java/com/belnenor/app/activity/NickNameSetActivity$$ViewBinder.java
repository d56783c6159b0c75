/*
 * Binds NickNameSetActivity's nickname input: bind finds the view by id in the source, failing if
 * it is absent, and casts it into the field, and unbind clears it.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.wufu.R;

public class NickNameSetActivity$$ViewBinder<T extends NickNameSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname_setting_name, "field 'nicknameSettingName'");
    target.nicknameSettingName = finder.castView(view, R.id.nickname_setting_name, "field 'nicknameSettingName'");
  }

  @Override public void unbind(T target) {
    target.nicknameSettingName = null;
  }
}
