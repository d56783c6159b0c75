/*
 * Looks up the required detailed_list view in the source, casts it into DetailedActivity's list
 * field, and clears that field on unbind.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wufu.R;

public class DetailedActivity$$ViewBinder<T extends com.belnenor.app.activity.DetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.detailed_list, "field 'detailedList'");
    target.detailedList = finder.castView(view, R.id.detailed_list, "field 'detailedList'");
  }

  @Override
  public void unbind(T target) {
    target.detailedList = null;
  }
}
