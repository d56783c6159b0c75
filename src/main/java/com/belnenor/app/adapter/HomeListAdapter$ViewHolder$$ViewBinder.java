/*
 * Binds the four view fields of HomeListAdapter.ViewHolder by resource id when the holder's
 * constructor calls ButterKnife.bind. It nulls them again in unbind. A missing id makes
 * findRequiredView throw with the quoted field name.
 */
package com.belnenor.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class HomeListAdapter$ViewHolder$$ViewBinder<T extends HomeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_list_mj_image, "field 'homeListMjImage'");
    target.homeListMjImage = finder.castView(view, R.id.home_list_mj_image, "field 'homeListMjImage'");
    view = finder.findRequiredView(source, R.id.home_list_mj, "field 'homeListMj'");
    target.homeListMj = finder.castView(view, R.id.home_list_mj, "field 'homeListMj'");
    view = finder.findRequiredView(source, R.id.home_list_mj_linear, "field 'homeListMjLinear'");
    target.homeListMjLinear = finder.castView(view, R.id.home_list_mj_linear, "field 'homeListMjLinear'");
    view = finder.findRequiredView(source, R.id.home_list_mj_title, "field 'homeListMjTitle'");
    target.homeListMjTitle = finder.castView(view, R.id.home_list_mj_title, "field 'homeListMjTitle'");
  }

  @Override
  public void unbind(T target) {
    target.homeListMjImage = null;
    target.homeListMj = null;
    target.homeListMjLinear = null;
    target.homeListMjTitle = null;
  }
}
