/*
 * Looks up the five views ModPassActivity needs by resource id and stores them in its
 * package-private fields. ButterKnife.bind(this) in that activity runs bind, so it must come after
 * setContentView, and unbind nulls the same fields.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class ModPassActivity$$ViewBinder<T extends ModPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    // castView converts the found View to the field's declared type, EditText or TextView.
    view = finder.findRequiredView(source, R.id.oldciphe, "field 'oldciphe'");
    target.oldciphe = finder.castView(view, R.id.oldciphe, "field 'oldciphe'");
    view = finder.findRequiredView(source, R.id.newciphe, "field 'newciphe'");
    target.newciphe = finder.castView(view, R.id.newciphe, "field 'newciphe'");
    view = finder.findRequiredView(source, R.id.zcnewciphe, "field 'zcnewciphe'");
    target.zcnewciphe = finder.castView(view, R.id.zcnewciphe, "field 'zcnewciphe'");
    view = finder.findRequiredView(source, R.id.mod_pass_btn, "field 'modPassBtn'");
    target.modPassBtn = finder.castView(view, R.id.mod_pass_btn, "field 'modPassBtn'");
    view = finder.findRequiredView(source, R.id.mod_pass_help, "field 'mod_pass_help'");
    target.mod_pass_help = finder.castView(view, R.id.mod_pass_help, "field 'mod_pass_help'");
  }

  /**
   * Nulls each field bind set, so the activity stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.oldciphe = null;
    target.newciphe = null;
    target.zcnewciphe = null;
    target.modPassBtn = null;
    target.mod_pass_help = null;
  }
}
