/*
 * Binds the withdrawal screen's total label, tab strip and pager from the source into the target's
 * fields. Each lookup is required and cast to the field's declared type, so a missing id or a
 * wrong widget type fails at bind time.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

public class DistriDetailedActivity$$ViewBinder<T extends DistriDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deta_comtotal, "field 'detaComtotal'");
    target.detaComtotal = finder.castView(view, R.id.deta_comtotal, "field 'detaComtotal'");
    view = finder.findRequiredView(source, R.id.distri_deta_tab, "field 'distriDetaTab'");
    target.distriDetaTab = finder.castView(view, R.id.distri_deta_tab, "field 'distriDetaTab'");
    view = finder.findRequiredView(source, R.id.distri_deta_pager, "field 'distriDetaPager'");
    target.distriDetaPager = finder.castView(view, R.id.distri_deta_pager, "field 'distriDetaPager'");
  }

  /**
   * Nulls the same three fields that bind sets, releasing the target's references to its views.
   */
  @Override public void unbind(T target) {
    target.detaComtotal = null;
    target.distriDetaTab = null;
    target.distriDetaPager = null;
  }
}
