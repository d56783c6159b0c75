/*
 * Wires the six annotated view fields of VarietiesRushListActivity to the views in its layout and
 * clears them again. bind finds each id with findRequiredView, which fails naming the quoted field
 * if the view is absent. castView then assigns the view to the field's declared type. unbind sets
 * the same six fields to null.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class VarietiesRushListActivity$$ViewBinder<T extends com.belnenor.app.activity.VarietiesRushListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_left, "field 'commonTitleLeft'");
    target.commonTitleLeft = finder.castView(view, R.id.common_title_left, "field 'commonTitleLeft'");
    // The description quotes the field's underscore name as declared, since the error text is
    // built from field names.
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'common_title_tv'");
    target.common_title_tv = finder.castView(view, R.id.common_title_tv, "field 'common_title_tv'");
    view = finder.findRequiredView(source, R.id.common_title_layout, "field 'commonTitleLayout'");
    target.commonTitleLayout = finder.castView(view, R.id.common_title_layout, "field 'commonTitleLayout'");
    view = finder.findRequiredView(source, R.id.varietes_list_image, "field 'varietesListImage'");
    target.varietesListImage = finder.castView(view, R.id.varietes_list_image, "field 'varietesListImage'");
    view = finder.findRequiredView(source, R.id.varietes_list, "field 'varietesList'");
    target.varietesList = finder.castView(view, R.id.varietes_list, "field 'varietesList'");
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, so none keeps the released views alive.
    target.commonTitleLeft = null;
    target.common_title_tv = null;
    target.commonTitleLayout = null;
    target.varietesListImage = null;
    target.varietesList = null;
    target.commonLayoutNoData = null;
  }
}
