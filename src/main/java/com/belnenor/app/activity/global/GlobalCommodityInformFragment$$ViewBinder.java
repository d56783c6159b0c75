/*
 * Connects the views of a GlobalCommodityInformFragment to its fields and to its click handler
 * through ButterKnife. bind finds each required view by resource id in the given source, casts it
 * to the field's type and stores it. It also attaches debounced click listeners, and each one
 * forwards to the target's onViewClicked. unbind nulls the same fields in the same order, so after
 * a bind and unbind pair the fragment holds no view references. ButterKnife.bind must run before
 * the fragment touches any of these fields, and unbind after its last use of them.
 */
package com.belnenor.app.activity.global;

import android.view.View;

import com.wufu.R;

/**
 * T is bounded to the fragment so the binder can write its package-private fields directly.
 * ButterKnife finds this class by the fragment's class name plus the $$ViewBinder suffix.
 */
public class GlobalCommodityInformFragment$$ViewBinder<T extends com.belnenor.app.activity.global.GlobalCommodityInformFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind, and finder decides how ids are looked up in it.
   * Each findRequiredView throws when the id is not found, quoting its description string. A
   * layout missing any of these ids therefore fails the whole bind instead of leaving one field
   * null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView or setOnClickListener call works on the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.commodity_banner, "field 'commodityBanner'");
    // castView casts to the declared type of commodityBanner. A view of another class under this
    // id raises an exception that names the field.
    target.commodityBanner = finder.castView(view, R.id.commodity_banner, "field 'commodityBanner'");
    view = finder.findRequiredView(source, R.id.commodity_title, "field 'commodityTitle'");
    target.commodityTitle = finder.castView(view, R.id.commodity_title, "field 'commodityTitle'");
    view = finder.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice'");
    target.commodityPrice = finder.castView(view, R.id.commodity_price, "field 'commodityPrice'");
    view = finder.findRequiredView(source, R.id.commodity_mj, "field 'commodityMj'");
    target.commodityMj = finder.castView(view, R.id.commodity_mj, "field 'commodityMj'");
    view = finder.findRequiredView(source, R.id.commodity_pj_num, "field 'commodityPjNum'");
    target.commodityPjNum = finder.castView(view, R.id.commodity_pj_num, "field 'commodityPjNum'");
    view = finder.findRequiredView(source, R.id.commodity_pj_du, "field 'commodityPjDu'");
    target.commodityPjDu = finder.castView(view, R.id.commodity_pj_du, "field 'commodityPjDu'");
    view = finder.findRequiredView(source, R.id.commodity_inform_list, "field 'commodityInformList'");
    target.commodityInformList = finder.castView(view, R.id.commodity_inform_list, "field 'commodityInformList'");
    view = finder.findRequiredView(source, R.id.commodity_shop_name, "field 'commodityShopName'");
    target.commodityShopName = finder.castView(view, R.id.commodity_shop_name, "field 'commodityShopName'");
    view = finder.findRequiredView(source, R.id.commodity_gzrs_num, "field 'commodityGzrsNum'");
    target.commodityGzrsNum = finder.castView(view, R.id.commodity_gzrs_num, "field 'commodityGzrsNum'");
    view = finder.findRequiredView(source, R.id.commodity_qbsp_num, "field 'commodityQbspNum'");
    target.commodityQbspNum = finder.castView(view, R.id.commodity_qbsp_num, "field 'commodityQbspNum'");
    view = finder.findRequiredView(source, R.id.commodity_jdgg, "field 'commodityJdgg'");
    target.commodityJdgg = finder.castView(view, R.id.commodity_jdgg, "field 'commodityJdgg'");
    view = finder.findRequiredView(source, R.id.commodity_shop_logo, "field 'commodityShopLogo'");
    target.commodityShopLogo = finder.castView(view, R.id.commodity_shop_logo, "field 'commodityShopLogo'");
    // From here the field names keep their underscores. The description strings repeat each name
    // exactly as written, so error messages match the fragment's own field names.
    view = finder.findRequiredView(source, R.id.buying_jdt, "field 'buying_jdt'");
    target.buying_jdt = finder.castView(view, R.id.buying_jdt, "field 'buying_jdt'");
    view = finder.findRequiredView(source, R.id.commodity_price2, "field 'commodity_price2'");
    target.commodity_price2 = finder.castView(view, R.id.commodity_price2, "field 'commodity_price2'");
    view = finder.findRequiredView(source, R.id.commodity_prog, "field 'commodity_prog'");
    target.commodity_prog = finder.castView(view, R.id.commodity_prog, "field 'commodity_prog'");
    view = finder.findRequiredView(source, R.id.commodity_num, "field 'commodity_num'");
    target.commodity_num = finder.castView(view, R.id.commodity_num, "field 'commodity_num'");
    view = finder.findRequiredView(source, R.id.buying_jdt_linear, "field 'buying_jdt_linear'");
    target.buying_jdt_linear = finder.castView(view, R.id.buying_jdt_linear, "field 'buying_jdt_linear'");
    // Three groups of four countdown labels follow, numbered 1 to 3 and bound in day, hour,
    // minute, second order. The fragment's three runnables write to them.
    view = finder.findRequiredView(source, R.id.countDown_day1, "field 'countDownDay1'");
    target.countDownDay1 = finder.castView(view, R.id.countDown_day1, "field 'countDownDay1'");
    view = finder.findRequiredView(source, R.id.countDown_hour1, "field 'countDownHour1'");
    target.countDownHour1 = finder.castView(view, R.id.countDown_hour1, "field 'countDownHour1'");
    view = finder.findRequiredView(source, R.id.countDown_minute1, "field 'countDownMinute1'");
    target.countDownMinute1 = finder.castView(view, R.id.countDown_minute1, "field 'countDownMinute1'");
    view = finder.findRequiredView(source, R.id.countDown_second1, "field 'countDownSecond1'");
    target.countDownSecond1 = finder.castView(view, R.id.countDown_second1, "field 'countDownSecond1'");
    view = finder.findRequiredView(source, R.id.countDown_day2, "field 'countDownDay2'");
    target.countDownDay2 = finder.castView(view, R.id.countDown_day2, "field 'countDownDay2'");
    view = finder.findRequiredView(source, R.id.countDown_hour2, "field 'countDownHour2'");
    target.countDownHour2 = finder.castView(view, R.id.countDown_hour2, "field 'countDownHour2'");
    view = finder.findRequiredView(source, R.id.countDown_minute2, "field 'countDownMinute2'");
    target.countDownMinute2 = finder.castView(view, R.id.countDown_minute2, "field 'countDownMinute2'");
    view = finder.findRequiredView(source, R.id.countDown_second2, "field 'countDownSecond2'");
    target.countDownSecond2 = finder.castView(view, R.id.countDown_second2, "field 'countDownSecond2'");
    view = finder.findRequiredView(source, R.id.countDown_day3, "field 'countDownDay3'");
    target.countDownDay3 = finder.castView(view, R.id.countDown_day3, "field 'countDownDay3'");
    view = finder.findRequiredView(source, R.id.countDown_hour3, "field 'countDownHour3'");
    target.countDownHour3 = finder.castView(view, R.id.countDown_hour3, "field 'countDownHour3'");
    view = finder.findRequiredView(source, R.id.countDown_minute3, "field 'countDownMinute3'");
    target.countDownMinute3 = finder.castView(view, R.id.countDown_minute3, "field 'countDownMinute3'");
    view = finder.findRequiredView(source, R.id.countDown_second3, "field 'countDownSecond3'");
    target.countDownSecond3 = finder.castView(view, R.id.countDown_second3, "field 'countDownSecond3'");
    view = finder.findRequiredView(source, R.id.open_end_time, "field 'open_end_time'");
    target.open_end_time = finder.castView(view, R.id.open_end_time, "field 'open_end_time'");
    view = finder.findRequiredView(source, R.id.open_grab_time, "field 'open_grab_time'");
    target.open_grab_time = finder.castView(view, R.id.open_grab_time, "field 'open_grab_time'");
    view = finder.findRequiredView(source, R.id.open_lottery_time, "field 'open_lottery_time'");
    target.open_lottery_time = finder.castView(view, R.id.open_lottery_time, "field 'open_lottery_time'");
    view = finder.findRequiredView(source, R.id.open_text, "field 'open_text'");
    target.open_text = finder.castView(view, R.id.open_text, "field 'open_text'");
    // These are the three tab indicator labels; onViewClicked makes exactly one of them visible at
    // a time.
    view = finder.findRequiredView(source, R.id.v_tab_cursor, "field 'v_tab_cursor'");
    target.v_tab_cursor = finder.castView(view, R.id.v_tab_cursor, "field 'v_tab_cursor'");
    view = finder.findRequiredView(source, R.id.v_tab_can, "field 'v_tab_can'");
    target.v_tab_can = finder.castView(view, R.id.v_tab_can, "field 'v_tab_can'");
    view = finder.findRequiredView(source, R.id.v_tab_bao, "field 'v_tab_bao'");
    target.v_tab_bao = finder.castView(view, R.id.v_tab_bao, "field 'v_tab_bao'");
    // flContent is the container into which the fragment adds, and then shows or hides, its three
    // child fragments.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.sv_switch, "field 'sv_switch'");
    target.sv_switch = finder.castView(view, R.id.sv_switch, "field 'sv_switch'");
    // fab_up_slide is both a field and a click target, so its description names the field and the
    // method. It is the only view here that gets both.
    view = finder.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'onViewClicked'");
    target.fab_up_slide = finder.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener drops any click that arrives before it re-enables itself on
        // the next posted frame, so a quick double tap reaches onViewClicked once.
        @Override public void doClick(
          android.view.View v
        ) {
          // The clicked view is passed on so that onViewClicked can branch on its id. target is
          // final so the anonymous listener can capture it.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.sv_goods_info, "field 'sv_goods_info'");
    target.sv_goods_info = finder.castView(view, R.id.sv_goods_info, "field 'sv_goods_info'");
    // This id and the next two are only click targets. No field is assigned for them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_goods_detail, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // All four listeners call the same handler, and the switch in onViewClicked tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.ll_goods_config, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bzsh_config, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears every field set in bind, while the click listeners stay attached to their views. After
   * this call, fragment code that dereferences these fields without a null check throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.commodityBanner = null;
    target.commodityTitle = null;
    target.commodityPrice = null;
    target.commodityMj = null;
    target.commodityPjNum = null;
    target.commodityPjDu = null;
    target.commodityInformList = null;
    target.commodityShopName = null;
    target.commodityGzrsNum = null;
    target.commodityQbspNum = null;
    target.commodityJdgg = null;
    target.commodityShopLogo = null;
    target.buying_jdt = null;
    target.commodity_price2 = null;
    target.commodity_prog = null;
    target.commodity_num = null;
    target.buying_jdt_linear = null;
    target.countDownDay1 = null;
    target.countDownHour1 = null;
    target.countDownMinute1 = null;
    target.countDownSecond1 = null;
    target.countDownDay2 = null;
    target.countDownHour2 = null;
    target.countDownMinute2 = null;
    target.countDownSecond2 = null;
    target.countDownDay3 = null;
    target.countDownHour3 = null;
    target.countDownMinute3 = null;
    target.countDownSecond3 = null;
    target.open_end_time = null;
    target.open_grab_time = null;
    target.open_lottery_time = null;
    target.open_text = null;
    target.v_tab_cursor = null;
    target.v_tab_can = null;
    target.v_tab_bao = null;
    target.flContent = null;
    target.sv_switch = null;
    target.fab_up_slide = null;
    target.sv_goods_info = null;
  }
}
