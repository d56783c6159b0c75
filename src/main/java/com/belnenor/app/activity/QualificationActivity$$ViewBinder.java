/*
 * Wires the views of QualificationActivity's layout into its fields and releases them again. bind
 * looks up each of nine required views by id, casts it to the field's declared type and stores it
 * on the target, and unbind clears the same nine fields. Only qualifi_xyb also gets a click
 * listener. That listener forwards to target.onViewClicked, so that view is the screen's single
 * submit path.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class QualificationActivity$$ViewBinder<T extends com.belnenor.app.activity.QualificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id here must exist in activity_qualification. The text names both the field and the
    // method because this view feeds both.
    view = finder.findRequiredView(source, R.id.qualifi_xyb, "field 'qualifiXyb' and method 'onViewClicked'");
    target.qualifiXyb = finder.castView(view, R.id.qualifi_xyb, "field 'qualifiXyb'");
    // The debouncing listener drops further taps until the first one has been handled on the main
    // thread, so a quick burst of taps yields one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qualifi_dwmc, "field 'qualifiDwmc'");
    target.qualifiDwmc = finder.castView(view, R.id.qualifi_dwmc, "field 'qualifiDwmc'");
    view = finder.findRequiredView(source, R.id.qualifi_nsrsbh, "field 'qualifiNsrsbh'");
    target.qualifiNsrsbh = finder.castView(view, R.id.qualifi_nsrsbh, "field 'qualifiNsrsbh'");
    view = finder.findRequiredView(source, R.id.qualifi_zcdz, "field 'qualifiZcdz'");
    target.qualifiZcdz = finder.castView(view, R.id.qualifi_zcdz, "field 'qualifiZcdz'");
    view = finder.findRequiredView(source, R.id.qualifi_zcdh, "field 'qualifiZcdh'");
    target.qualifiZcdh = finder.castView(view, R.id.qualifi_zcdh, "field 'qualifiZcdh'");
    view = finder.findRequiredView(source, R.id.qualifi_khyh, "field 'qualifiKhyh'");
    target.qualifiKhyh = finder.castView(view, R.id.qualifi_khyh, "field 'qualifiKhyh'");
    view = finder.findRequiredView(source, R.id.qualifi_yhzh, "field 'qualifiYhzh'");
    target.qualifiYhzh = finder.castView(view, R.id.qualifi_yhzh, "field 'qualifiYhzh'");
    view = finder.findRequiredView(source, R.id.qualifi_check, "field 'qualifiCheck'");
    target.qualifiCheck = finder.castView(view, R.id.qualifi_check, "field 'qualifiCheck'");
    view = finder.findRequiredView(source, R.id.qualifi_qrs, "field 'qualifiQrs'");
    target.qualifiQrs = finder.castView(view, R.id.qualifi_qrs, "field 'qualifiQrs'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields once the screen is done stops the activity from holding the view tree;
    // any use of these fields after unbind sees null.
    target.qualifiXyb = null;
    target.qualifiDwmc = null;
    target.qualifiNsrsbh = null;
    target.qualifiZcdz = null;
    target.qualifiZcdh = null;
    target.qualifiKhyh = null;
    target.qualifiYhzh = null;
    target.qualifiCheck = null;
    target.qualifiQrs = null;
  }
}
