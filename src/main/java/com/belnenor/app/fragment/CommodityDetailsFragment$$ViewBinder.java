/*
 * Binds the four tab views of a CommodityDetailsFragment layout to its fields and sends clicks on
 * three tab layouts to its onViewClicked method. Each click goes through a
 * DebouncingOnClickListener, which ignores clicks on any bound view until the main thread has run
 * once more after a handled click, so a quick double tap switches tabs only once. All the views
 * are looked up as required, so a layout missing any of them fails at bind time.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class CommodityDetailsFragment$$ViewBinder<T extends com.belnenor.app.fragment.CommodityDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_tab_cursor, "field 'v_tab_cursor'");
    target.v_tab_cursor = finder.castView(view, R.id.v_tab_cursor, "field 'v_tab_cursor'");
    view = finder.findRequiredView(source, R.id.v_tab_can, "field 'v_tab_can'");
    target.v_tab_can = finder.castView(view, R.id.v_tab_can, "field 'v_tab_can'");
    view = finder.findRequiredView(source, R.id.v_tab_bao, "field 'v_tab_bao'");
    target.v_tab_bao = finder.castView(view, R.id.v_tab_bao, "field 'v_tab_bao'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.ll_goods_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_config, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bzsh_config, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and keep referencing the
   * target until the views are released.
   */
  @Override
  public void unbind(T target) {
    target.v_tab_cursor = null;
    target.v_tab_can = null;
    target.v_tab_bao = null;
    target.fl_content = null;
  }
}
