/*
 * Stores CollectionActivity's tab bar and view pager, found by id, in its collectionTab and
 * collectionPager fields, failing at bind time if either view is missing; unbind nulls both.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collection_tab, "field 'collectionTab'");
    target.collectionTab = finder.castView(view, R.id.collection_tab, "field 'collectionTab'");
    view = finder.findRequiredView(source, R.id.collection_pager, "field 'collectionPager'");
    target.collectionPager = finder.castView(view, R.id.collection_pager, "field 'collectionPager'");
  }

  @Override
  public void unbind(T target) {
    target.collectionTab = null;
    target.collectionPager = null;
  }
}
