/*
 * Attaches the commodity screen's views to the activity's fields and sends clicks on seven of them
 * to the activity's single onViewClicked handler. bind looks up each view by id in source, casts
 * it to the field's type and stores it on target. It runs for every field before the screen uses
 * any of them. unbind sets the ten stored fields back to null and leaves the click listeners on
 * the views.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gxz.PagerSlidingTabStrip;
import com.wufu.R;
import com.yang.base.widgets.NoScrollViewPager;

/**
 * T is bound to CommodityActivity, so bind and unbind can write directly to that activity's
 * package-visible and public view fields.
 */
public class CommodityActivity$$ViewBinder<T extends com.belnenor.app.activity.CommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field and method in that error. The view local is reused so a single lookup serves both
    // the field and the listener.
    view = finder.findRequiredView(source, R.id.commodity_left, "field 'commodityLeft' and method 'onViewClicked'");
    target.commodityLeft = finder.castView(view, R.id.commodity_left, "field 'commodityLeft'");
    // A DebouncingOnClickListener drops a repeated click that arrives before the first one has
    // been handled. A quick double tap then calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are looked up and cast in one expression, so no view local is
    // needed.
    target.commodityTab = finder.castView(finder.findRequiredView(source, R.id.commodity_tab, "field 'commodityTab'"), R.id.commodity_tab, "field 'commodityTab'");
    view = finder.findRequiredView(source, R.id.commodity_right, "field 'commodityRight' and method 'onViewClicked'");
    target.commodityRight = finder.castView(view, R.id.commodity_right, "field 'commodityRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commodityLinear = finder.castView(finder.findRequiredView(source, R.id.commodity_linear, "field 'commodityLinear'"), R.id.commodity_linear, "field 'commodityLinear'");
    target.commodityPager = finder.castView(finder.findRequiredView(source, R.id.commodity_pager, "field 'commodityPager'"), R.id.commodity_pager, "field 'commodityPager'");
    target.commodityCarsNum = finder.castView(finder.findRequiredView(source, R.id.commodity_cars_num, "field 'commodityCarsNum'"), R.id.commodity_cars_num, "field 'commodityCarsNum'");
    target.commodityShopCart = finder.castView(finder.findRequiredView(source, R.id.commodity_shop_cart, "field 'commodityShopCart'"), R.id.commodity_shop_cart, "field 'commodityShopCart'");
    view = finder.findRequiredView(source, R.id.commodity_addcars, "field 'commodityAddcars' and method 'onViewClicked'");
    target.commodityAddcars = finder.castView(view, R.id.commodity_addcars, "field 'commodityAddcars'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_ljgm, "field 'commodityLjgm' and method 'onViewClicked'");
    target.commodityLjgm = finder.castView(view, R.id.commodity_ljgm, "field 'commodityLjgm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The cart area, shop and chat views are only looked up to attach listeners. They are never
    // stored, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.commodity_cars_relat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_dp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_im, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
  /**
   * Only the fields that bind stored are nulled here. The views and their listeners are not
   * touched.
   */
  @Override
  public void unbind(T target) {
    target.commodityLeft = null;
    target.commodityTab = null;
    target.commodityRight = null;
    target.commodityLinear = null;
    target.commodityPager = null;
    target.commodityCarsNum = null;
    target.commodityShopCart = null;
    target.commodityAddcars = null;
    target.commodityLjgm = null;
    target.tv_title = null;
  }
}
