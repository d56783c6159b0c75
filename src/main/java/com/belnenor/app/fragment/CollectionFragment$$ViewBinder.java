/*
 * Looks up the four views of a CollectionFragment layout by id and assigns them to the fragment's
 * fields, then clears those fields again on unbind. findRequiredView fails if an id is missing
 * from the layout, and castView converts each view to the field's declared type; the quoted
 * strings only name the field in such error messages.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class CollectionFragment$$ViewBinder<T extends com.belnenor.app.fragment.CollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_frag_list, "field 'collectFragList'");
    target.collectFragList = finder.castView(view, R.id.collect_frag_list, "field 'collectFragList'");
    view = finder.findRequiredView(source, R.id.collect_frag_qxsc, "field 'collect_frag_qxsc'");
    target.collect_frag_qxsc = finder.castView(view, R.id.collect_frag_qxsc, "field 'collect_frag_qxsc'");
    view = finder.findRequiredView(source, R.id.collect_remove, "field 'collectRemove'");
    target.collectRemove = finder.castView(view, R.id.collect_remove, "field 'collectRemove'");
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  /**
   * Nulling the fields lets the views be released once the fragment's view is destroyed, and
   * leaves the fields null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.collectFragList = null;
    target.collect_frag_qxsc = null;
    target.collectRemove = null;
    target.commonLayoutNoData = null;
  }
}
