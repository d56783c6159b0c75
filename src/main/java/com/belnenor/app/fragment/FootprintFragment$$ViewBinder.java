/*
 * Connects FootprintFragment's expandable list and its no-data layout to views in an inflated
 * layout. bind finds each required id in source and casts it to the field's type, and unbind sets
 * both fields back to null.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.wufu.R;

public class FootprintFragment$$ViewBinder<T extends FootprintFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footprint_list, "field 'footprintList'");
    // The quoted field name only labels this lookup in the finder's error if the view is missing
    // or of another type.
    target.footprintList = finder.castView(view, R.id.footprint_list, "field 'footprintList'");
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override
  public void unbind(T target) {
    target.footprintList = null;
    target.commonLayoutNoData = null;
  }
}
