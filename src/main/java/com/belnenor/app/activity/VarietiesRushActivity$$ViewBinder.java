/*
 * Wires the seven annotated view fields of VarietiesRushActivity to the views in its inflated
 * layout and releases them again. bind looks up each id with findRequiredView, which fails with
 * the quoted field description if the layout lacks that view. It then assigns the result through
 * castView to the field's declared type. unbind sets the same seven fields back to null, so the
 * activity must not touch them after unbinding.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class VarietiesRushActivity$$ViewBinder<T extends com.belnenor.app.activity.VarietiesRushActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the error message when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.varietes_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.varietes_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.varieties_list, "field 'varietiesList'");
    target.varietiesList = finder.castView(view, R.id.varieties_list, "field 'varietiesList'");
    view = finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.common_title_left, "field 'commonTitleLeft'");
    target.commonTitleLeft = finder.castView(view, R.id.common_title_left, "field 'commonTitleLeft'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_right_tv, "field 'commonRightTv'");
    target.commonRightTv = finder.castView(view, R.id.common_right_tv, "field 'commonRightTv'");
    view = finder.findRequiredView(source, R.id.common_title_layout, "field 'commonTitleLayout'");
    target.commonTitleLayout = finder.castView(view, R.id.common_title_layout, "field 'commonTitleLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the activity no longer holds references to the detached
    // views.
    target.banner = null;
    target.varietiesList = null;
    target.mSmartRefreshLayout = null;
    target.commonTitleLeft = null;
    target.commonTitleTv = null;
    target.commonRightTv = null;
    target.commonTitleLayout = null;
  }
}
