/*
 * Copies the four views that TabFragmnet_Type marks with @Bind into its fields. bind finds each
 * view by its resource id in the given source and casts it to the field's type, and unbind sets
 * the same four fields back to null. If an id is missing from the layout, findRequiredView fails
 * and names the field it was looking for.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class TabFragmnet_Type$$ViewBinder<T extends TabFragmnet_Type> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_title_linea, "field 'typeTitle'");
    target.typeTitle = finder.castView(view, R.id.type_title_linea, "field 'typeTitle'");
    view = finder.findRequiredView(source, R.id.type_list_left, "field 'typeListLeft'");
    target.typeListLeft = finder.castView(view, R.id.type_list_left, "field 'typeListLeft'");
    view = finder.findRequiredView(source, R.id.type_list_right, "field 'typeListRight'");
    target.typeListRight = finder.castView(view, R.id.type_list_right, "field 'typeListRight'");
    view = finder.findRequiredView(source, R.id.type_search, "field 'type_search'");
    target.type_search = finder.castView(view, R.id.type_search, "field 'type_search'");
  }

  @Override public void unbind(T target) {
    target.typeTitle = null;
    target.typeListLeft = null;
    target.typeListRight = null;
    target.type_search = null;
  }
}
