/*
 * Looks up the registration screen's nine views in source by resource id and casts each into the
 * matching field of target. It attaches click listeners to three of them, and all three forward to
 * target.onViewClicked, which tells them apart by view id. unbind clears the same nine fields, so
 * bind must run before the activity reads any of them.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any bound
    // view is still being handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_yhxy_text, "field 'registerYhxyText' and method 'onViewClicked'");
    target.registerYhxyText = finder.castView(view, R.id.register_yhxy_text, "field 'registerYhxyText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts and check boxes get no listener here; RegisterActivity.init attaches the
    // check box listeners itself.
    view = finder.findRequiredView(source, R.id.regis_phone_edit, "field 'regisPhoneEdit'");
    target.regisPhoneEdit = finder.castView(view, R.id.regis_phone_edit, "field 'regisPhoneEdit'");
    view = finder.findRequiredView(source, R.id.regis_yzm_edit, "field 'regisYzmEdit'");
    target.regisYzmEdit = finder.castView(view, R.id.regis_yzm_edit, "field 'regisYzmEdit'");
    view = finder.findRequiredView(source, R.id.regis_hqyzm_text, "field 'regisHqyzmText' and method 'onViewClicked'");
    target.regisHqyzmText = finder.castView(view, R.id.regis_hqyzm_text, "field 'regisHqyzmText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regis_poss1_edit, "field 'regisPoss1Edit'");
    target.regisPoss1Edit = finder.castView(view, R.id.regis_poss1_edit, "field 'regisPoss1Edit'");
    view = finder.findRequiredView(source, R.id.regis_poss1_check, "field 'regisPoss1Check'");
    target.regisPoss1Check = finder.castView(view, R.id.regis_poss1_check, "field 'regisPoss1Check'");
    view = finder.findRequiredView(source, R.id.regis_poss2_edit, "field 'regisPoss2Edit'");
    target.regisPoss2Edit = finder.castView(view, R.id.regis_poss2_edit, "field 'regisPoss2Edit'");
    view = finder.findRequiredView(source, R.id.regis_poss2_check, "field 'regisPoss2Check'");
    target.regisPoss2Check = finder.castView(view, R.id.regis_poss2_check, "field 'regisPoss2Check'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the activity's references to its views, so the fields must not be
    // used again until bind runs.
    target.registerBtn = null;
    target.registerYhxyText = null;
    target.regisPhoneEdit = null;
    target.regisYzmEdit = null;
    target.regisHqyzmText = null;
    target.regisPoss1Edit = null;
    target.regisPoss1Check = null;
    target.regisPoss2Edit = null;
    target.regisPoss2Check = null;
  }
}
