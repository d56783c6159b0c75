/*
 * Connects InformDetailsActivity's list field to the RecyclerView with id inform_deta_recycl in
 * bind, failing with the quoted description if the view is missing or of the wrong type, and
 * clears the field in unbind.
 */
package com.belnenor.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class InformDetailsActivity$$ViewBinder<T extends InformDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inform_deta_recycl, "field 'informDetaRecycl'");
    target.informDetaRecycl = finder.castView(view, R.id.inform_deta_recycl, "field 'informDetaRecycl'");
  }

  @Override public void unbind(T target) {
    target.informDetaRecycl = null;
  }
}
