/*
 * Binds the commission screen's tab strip, pager and total label from the source into the target's
 * fields, each lookup required and cast to the field's type. unbind nulls the three fields again.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

public class DistriCommActivity$$ViewBinder<T extends DistriCommActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distri_tab, "field 'distriTab'");
    target.distriTab = finder.castView(view, R.id.distri_tab, "field 'distriTab'");
    view = finder.findRequiredView(source, R.id.distri_pager, "field 'distriPager'");
    target.distriPager = finder.castView(view, R.id.distri_pager, "field 'distriPager'");
    view = finder.findRequiredView(source, R.id.comtotal, "field 'comtotal'");
    target.comtotal = finder.castView(view, R.id.comtotal, "field 'comtotal'");
  }

  /**
   * Clears every field set in bind, so the two lists must stay in step when views are added.
   */
  @Override public void unbind(T target) {
    target.distriTab = null;
    target.distriPager = null;
    target.comtotal = null;
  }
}
