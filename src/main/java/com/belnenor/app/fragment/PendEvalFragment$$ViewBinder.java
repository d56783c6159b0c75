/*
 * Connects PendEvalFragment's two view fields to its layout. bind finds each required view by id
 * in the source, casts it to the field's type and stores it on the target. unbind sets both fields
 * back to null.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wufu.R;

public class PendEvalFragment$$ViewBinder<T extends PendEvalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.pendevalList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.pendeval_list, "field 'pendevalList'"), R.id.pendeval_list, "field 'pendevalList'");
    target.commonLayoutNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'"), R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  /**
   * Clearing both references means the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.pendevalList = null;
    target.commonLayoutNoData = null;
  }
}
