/*
 * Wires ModifyXgActivity's thirteen view fields to their resource ids when ButterKnife.bind(this)
 * runs in that activity. It also adds the one click listener that activity declares with @OnClick.
 * unbind nulls the same thirteen fields.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class ModifyXgActivity$$ViewBinder<T extends ModifyXgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail
    // with the quoted field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.modifyxg_image, "field 'modifyxgImage'");
    target.modifyxgImage = finder.castView(view, R.id.modifyxg_image, "field 'modifyxgImage'");
    view = finder.findRequiredView(source, R.id.modifyxg_status, "field 'modifyxgStatus'");
    target.modifyxgStatus = finder.castView(view, R.id.modifyxg_status, "field 'modifyxgStatus'");
    view = finder.findRequiredView(source, R.id.modifyxg_comm, "field 'modifyxgComm'");
    target.modifyxgComm = finder.castView(view, R.id.modifyxg_comm, "field 'modifyxgComm'");
    view = finder.findRequiredView(source, R.id.modifyxg_edit, "field 'modifyxgEdit'");
    target.modifyxgEdit = finder.castView(view, R.id.modifyxg_edit, "field 'modifyxgEdit'");
    view = finder.findRequiredView(source, R.id.modifyxg_edit_linear, "field 'modifyxgEditLinear'");
    target.modifyxgEditLinear = finder.castView(view, R.id.modifyxg_edit_linear, "field 'modifyxgEditLinear'");
    view = finder.findRequiredView(source, R.id.modifyxg_failed_comm, "field 'modifyxgFailedComm'");
    target.modifyxgFailedComm = finder.castView(view, R.id.modifyxg_failed_comm, "field 'modifyxgFailedComm'");
    view = finder.findRequiredView(source, R.id.modifyxg_failed, "field 'modifyxgFailed'");
    target.modifyxgFailed = finder.castView(view, R.id.modifyxg_failed, "field 'modifyxgFailed'");
    // The description names both the field and onViewClicked because this one view serves both.
    // The same View object is cast into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.modifyxg_tjsq, "field 'modifyxgTjsq' and method 'onViewClicked'");
    target.modifyxgTjsq = finder.castView(view, R.id.modifyxg_tjsq, "field 'modifyxgTjsq'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable post
    // from the previous click has run on the main thread. A rapid double tap therefore calls
    // onViewClicked once and posts the tracking number once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modifyxg_suc_bottom, "field 'modifyxgSucBottom'");
    target.modifyxgSucBottom = finder.castView(view, R.id.modifyxg_suc_bottom, "field 'modifyxgSucBottom'");
    view = finder.findRequiredView(source, R.id.modifyxg_lxkf, "field 'modifyxgLxkf'");
    target.modifyxgLxkf = finder.castView(view, R.id.modifyxg_lxkf, "field 'modifyxgLxkf'");
    view = finder.findRequiredView(source, R.id.modifyxg_cxtjsq, "field 'modifyxgCxtjsq'");
    target.modifyxgCxtjsq = finder.castView(view, R.id.modifyxg_cxtjsq, "field 'modifyxgCxtjsq'");
    view = finder.findRequiredView(source, R.id.modifyxg_failed_bottom, "field 'modifyxgFailedBottom'");
    target.modifyxgFailedBottom = finder.castView(view, R.id.modifyxg_failed_bottom, "field 'modifyxgFailedBottom'");
    view = finder.findRequiredView(source, R.id.modifyxg_failed_commlinear, "field 'modifyxgFailedCommlinear'");
    target.modifyxgFailedCommlinear = finder.castView(view, R.id.modifyxg_failed_commlinear, "field 'modifyxgFailedCommlinear'");
  }

  /**
   * Clears each of the thirteen fields set in bind.
   */
  @Override public void unbind(T target) {
    target.modifyxgImage = null;
    target.modifyxgStatus = null;
    target.modifyxgComm = null;
    target.modifyxgEdit = null;
    target.modifyxgEditLinear = null;
    target.modifyxgFailedComm = null;
    target.modifyxgFailed = null;
    target.modifyxgTjsq = null;
    target.modifyxgSucBottom = null;
    target.modifyxgLxkf = null;
    target.modifyxgCxtjsq = null;
    target.modifyxgFailedBottom = null;
    target.modifyxgFailedCommlinear = null;
  }
}
