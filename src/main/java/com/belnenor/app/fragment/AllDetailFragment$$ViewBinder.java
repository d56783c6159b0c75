/*
 * Generated ButterKnife binder that fills the fragment's list field from the inflated view and
 * clears it again on unbind.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wufu.R;

public class AllDetailFragment$$ViewBinder<T extends AllDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails, naming the field, when the view lacks this id, rather than leaving
    // the field null.
    view = (View) finder.findRequiredView(source, R.id.all_data_list, "field 'allDataList'");
    target.allDataList = (ListView) finder.castView(view, R.id.all_data_list, "field 'allDataList'");
  }

  @Override public void unbind(T target) {
    target.allDataList = null;
  }
}
