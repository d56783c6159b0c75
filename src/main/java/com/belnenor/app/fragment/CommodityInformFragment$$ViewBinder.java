/*
 * Fills the fragment's view fields and wires its click handlers from an inflated layout. bind
 * looks up each required view by resource ID in source, casts it to the field's type and stores it
 * on target. Four views get a click listener that forwards to target.onViewClicked, and only one
 * of those, fab_up_slide, is also kept in a field. unbind reverses the field part by setting every
 * stored view field back to null. The fragment calls bind from onCreateView and unbind from
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.SlideDetailsLayout;
import com.belnenor.app.widget.banner.Banner;
import com.wufu.R;

// Generated code from Butter Knife. Do not modify!
public class CommodityInformFragment$$ViewBinder<T extends com.belnenor.app.fragment.CommodityInformFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these IDs makes binding
   * fail at once rather than leaving a null field. The quoted description is only the text used in
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup; only the cast result stored on target outlives
    // each step.
    View view;
    // castView fails if the view found under the ID is not the field's declared type, such as a
    // layout that puts a plain ImageView where a Banner is expected.
    view = (View) finder.findRequiredView(source, R.id.commodity_banner, "field 'commodityBanner'");
    target.commodityBanner = (Banner) finder.castView(view, R.id.commodity_banner, "field 'commodityBanner'");
    view = (View) finder.findRequiredView(source, R.id.commodity_title, "field 'commodityTitle'");
    target.commodityTitle = (TextView) finder.castView(view, R.id.commodity_title, "field 'commodityTitle'");
    view = (View) finder.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice'");
    target.commodityPrice = (TextView) finder.castView(view, R.id.commodity_price, "field 'commodityPrice'");
    view = (View) finder.findRequiredView(source, R.id.commodity_xl_num, "field 'commodityXlNum'");
    target.commodityXlNum = (TextView) finder.castView(view, R.id.commodity_xl_num, "field 'commodityXlNum'");
    view = (View) finder.findRequiredView(source, R.id.commodity_address, "field 'commodityAddress'");
    target.commodityAddress = (TextView) finder.castView(view, R.id.commodity_address, "field 'commodityAddress'");
    view = (View) finder.findRequiredView(source, R.id.commodity_mj, "field 'commodityMj'");
    target.commodityMj = (TextView) finder.castView(view, R.id.commodity_mj, "field 'commodityMj'");
    view = (View) finder.findRequiredView(source, R.id.commodity_pj_num, "field 'commodityPjNum'");
    target.commodityPjNum = (TextView) finder.castView(view, R.id.commodity_pj_num, "field 'commodityPjNum'");
    view = (View) finder.findRequiredView(source, R.id.commodity_pj_du, "field 'commodityPjDu'");
    target.commodityPjDu = (TextView) finder.castView(view, R.id.commodity_pj_du, "field 'commodityPjDu'");
    view = (View) finder.findRequiredView(source, R.id.commodity_inform_list, "field 'commodityInformList'");
    target.commodityInformList = (ListViewForScrollView) finder.castView(view, R.id.commodity_inform_list, "field 'commodityInformList'");
    view = (View) finder.findRequiredView(source, R.id.commodity_shop_name, "field 'commodityShopName'");
    target.commodityShopName = (TextView) finder.castView(view, R.id.commodity_shop_name, "field 'commodityShopName'");
    view = (View) finder.findRequiredView(source, R.id.commodity_gzrs_num, "field 'commodityGzrsNum'");
    target.commodityGzrsNum = (TextView) finder.castView(view, R.id.commodity_gzrs_num, "field 'commodityGzrsNum'");
    view = (View) finder.findRequiredView(source, R.id.commodity_qbsp_num, "field 'commodityQbspNum'");
    target.commodityQbspNum = (TextView) finder.castView(view, R.id.commodity_qbsp_num, "field 'commodityQbspNum'");
    view = (View) finder.findRequiredView(source, R.id.commodity_jdgg, "field 'commodityJdgg'");
    target.commodityJdgg = (TextView) finder.castView(view, R.id.commodity_jdgg, "field 'commodityJdgg'");
    view = (View) finder.findRequiredView(source, R.id.commodity_shop_logo, "field 'commodityShopLogo'");
    target.commodityShopLogo = (ImageView) finder.castView(view, R.id.commodity_shop_logo, "field 'commodityShopLogo'");
    // These three TextViews are the tab markers whose visibility onViewClicked toggles, so exactly
    // one is shown per selected tab.
    view = (View) finder.findRequiredView(source, R.id.v_tab_cursor, "field 'v_tab_cursor'");
    target.v_tab_cursor = (TextView) finder.castView(view, R.id.v_tab_cursor, "field 'v_tab_cursor'");
    view = (View) finder.findRequiredView(source, R.id.v_tab_can, "field 'v_tab_can'");
    target.v_tab_can = (TextView) finder.castView(view, R.id.v_tab_can, "field 'v_tab_can'");
    view = (View) finder.findRequiredView(source, R.id.v_tab_bao, "field 'v_tab_bao'");
    target.v_tab_bao = (TextView) finder.castView(view, R.id.v_tab_bao, "field 'v_tab_bao'");
    view = (View) finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = (FrameLayout) finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = (View) finder.findRequiredView(source, R.id.sv_switch, "field 'sv_switch'");
    target.sv_switch = (SlideDetailsLayout) finder.castView(view, R.id.sv_switch, "field 'sv_switch'");
    // The description names both the field and the method because this one view is stored on
    // target and also given a click listener.
    view = (View) finder.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'onViewClicked'");
    target.fab_up_slide = (ImageView) finder.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'");
    // DebouncingOnClickListener drops a rapid second click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed on so onViewClicked can branch on its ID.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sv_goods_info, "field 'sv_goods_info'");
    target.sv_goods_info = (ScrollView) finder.castView(view, R.id.sv_goods_info, "field 'sv_goods_info'");
    // This view has no field, only a listener, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_goods_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_goods_config, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_bzsh_config, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are cleared. The click listeners stay attached to the discarded
   * views and are not removed.
   */
  @Override public void unbind(T target) {
    target.commodityBanner = null;
    target.commodityTitle = null;
    target.commodityPrice = null;
    target.commodityXlNum = null;
    target.commodityAddress = null;
    target.commodityMj = null;
    target.commodityPjNum = null;
    target.commodityPjDu = null;
    target.commodityInformList = null;
    target.commodityShopName = null;
    target.commodityGzrsNum = null;
    target.commodityQbspNum = null;
    target.commodityJdgg = null;
    target.commodityShopLogo = null;
    target.v_tab_cursor = null;
    target.v_tab_can = null;
    target.v_tab_bao = null;
    target.flContent = null;
    target.sv_switch = null;
    // Clearing fab_up_slide drops only the field reference; its listener still points at target
    // for as long as the old view exists.
    target.fab_up_slide = null;
    target.sv_goods_info = null;
  }
}
