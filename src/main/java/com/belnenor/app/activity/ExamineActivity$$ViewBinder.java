/*
 * Binds ExamineActivity's eight text views by id and wires two of them, examine_xg and examine_sc,
 * to the activity's one onViewClicked handler, which tells them apart by view id. The other six
 * only display data filled in later from the server reply. unbind clears all eight.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class ExamineActivity$$ViewBinder<T extends ExamineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same handler is attached to both clickable views, and the clicked view is passed through
    // as p0.
    view = finder.findRequiredView(source, R.id.examine_xg, "field 'examineXg' and method 'onViewClicked'");
    target.examineXg = finder.castView(view, R.id.examine_xg, "field 'examineXg'");
    // Debouncing ignores a repeat click that arrives before the first one is handled, so the next
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.examine_sc, "field 'examineSc' and method 'onViewClicked'");
    target.examineSc = finder.castView(view, R.id.examine_sc, "field 'examineSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only assign fields, and each still throws if its id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.examine_dwmc, "field 'examineDwmc'");
    target.examineDwmc = finder.castView(view, R.id.examine_dwmc, "field 'examineDwmc'");
    view = finder.findRequiredView(source, R.id.examine_nsrsbh, "field 'examineNsrsbh'");
    target.examineNsrsbh = finder.castView(view, R.id.examine_nsrsbh, "field 'examineNsrsbh'");
    view = finder.findRequiredView(source, R.id.examine_zcdz, "field 'examineZcdz'");
    target.examineZcdz = finder.castView(view, R.id.examine_zcdz, "field 'examineZcdz'");
    view = finder.findRequiredView(source, R.id.examine_zcdh, "field 'examineZcdh'");
    target.examineZcdh = finder.castView(view, R.id.examine_zcdh, "field 'examineZcdh'");
    view = finder.findRequiredView(source, R.id.examine_khyh, "field 'examineKhyh'");
    target.examineKhyh = finder.castView(view, R.id.examine_khyh, "field 'examineKhyh'");
    view = finder.findRequiredView(source, R.id.examine_yhzh, "field 'examineYhzh'");
    target.examineYhzh = finder.castView(view, R.id.examine_yhzh, "field 'examineYhzh'");
  }

  /**
   * Clearing the references releases the layout's views, and code reading these fields afterwards
   * gets null.
   */
  @Override public void unbind(T target) {
    target.examineXg = null;
    target.examineSc = null;
    target.examineDwmc = null;
    target.examineNsrsbh = null;
    target.examineZcdz = null;
    target.examineZcdh = null;
    target.examineKhyh = null;
    target.examineYhzh = null;
  }
}
