/*
 * Connects a RushToBuyActivity's view fields to the views of its layout and sends clicks on the
 * four tab containers to its onViewClicked handler. bind looks up each id through the Finder in
 * the source, casts the view to the field's declared type and stores it on the target, and unbind
 * sets those same fields back to null. bind has to run after the layout is in place, because every
 * lookup here is required and has no fallback.
 */
package com.belnenor.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.banner.Banner;
import com.wufu.R;

/**
 * Fields are reached through T, so the same binder serves RushToBuyActivity or any subclass of it.
 */
public class RushToBuyActivity$$ViewBinder<T extends com.belnenor.app.activity.RushToBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, so a layout missing any of the fifteen ids makes
   * ButterKnife throw rather than leave a field null. The quoted text names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rush_banner, "field 'rushBanner'");
    target.rushBanner = (Banner) finder.castView(view, R.id.rush_banner, "field 'rushBanner'");
    view = finder.findRequiredView(source, R.id.head_linear, "field 'headLinear'");
    target.headLinear = (LinearLayout) finder.castView(view, R.id.head_linear, "field 'headLinear'");
    view = finder.findRequiredView(source, R.id.rush_time1, "field 'rushTime1'");
    target.rushTime1 = (TextView) finder.castView(view, R.id.rush_time1, "field 'rushTime1'");
    view = finder.findRequiredView(source, R.id.rush_text1, "field 'rushText1'");
    target.rushText1 = (TextView) finder.castView(view, R.id.rush_text1, "field 'rushText1'");
    // The tab containers are both stored and made clickable, which is why their lookup text names
    // the method too; the cast text names only the field.
    view = finder.findRequiredView(source, R.id.seckill_tab1, "field 'seckillTab1' and method 'onViewClicked'");
    target.seckillTab1 = (LinearLayout) finder.castView(view, R.id.seckill_tab1, "field 'seckillTab1'");
    // The clicked view is passed through so that one handler can tell the four tabs apart by id.
    // The debouncing listener ignores a click that follows another before the first has finished,
    // so rapid taps on a tab reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rush_time2, "field 'rushTime2'");
    target.rushTime2 = (TextView) finder.castView(view, R.id.rush_time2, "field 'rushTime2'");
    view = finder.findRequiredView(source, R.id.rush_text2, "field 'rushText2'");
    target.rushText2 = (TextView) finder.castView(view, R.id.rush_text2, "field 'rushText2'");
    view = finder.findRequiredView(source, R.id.seckill_tab2, "field 'seckillTab2' and method 'onViewClicked'");
    target.seckillTab2 = (LinearLayout) finder.castView(view, R.id.seckill_tab2, "field 'seckillTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rush_time3, "field 'rushTime3'");
    target.rushTime3 = (TextView) finder.castView(view, R.id.rush_time3, "field 'rushTime3'");
    view = finder.findRequiredView(source, R.id.rush_text3, "field 'rushText3'");
    target.rushText3 = (TextView) finder.castView(view, R.id.rush_text3, "field 'rushText3'");
    view = finder.findRequiredView(source, R.id.seckill_tab3, "field 'seckillTab3' and method 'onViewClicked'");
    target.seckillTab3 = (LinearLayout) finder.castView(view, R.id.seckill_tab3, "field 'seckillTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rush_time4, "field 'rushTime4'");
    target.rushTime4 = (TextView) finder.castView(view, R.id.rush_time4, "field 'rushTime4'");
    view = finder.findRequiredView(source, R.id.rush_text4, "field 'rushText4'");
    target.rushText4 = (TextView) finder.castView(view, R.id.rush_text4, "field 'rushText4'");
    view = finder.findRequiredView(source, R.id.seckill_tab4, "field 'seckillTab4' and method 'onViewClicked'");
    target.seckillTab4 = (LinearLayout) finder.castView(view, R.id.seckill_tab4, "field 'seckillTab4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rush_ViewPager, "field 'rush_ViewPager'");
    target.rush_ViewPager = (ViewPager) finder.castView(view, R.id.rush_ViewPager, "field 'rush_ViewPager'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity holds no views after unbinding. The
   * click listeners set on the tab views are not removed here.
   */
  @Override public void unbind(T target) {
    target.rushBanner = null;
    target.headLinear = null;
    target.rushTime1 = null;
    target.rushText1 = null;
    target.seckillTab1 = null;
    target.rushTime2 = null;
    target.rushText2 = null;
    target.seckillTab2 = null;
    target.rushTime3 = null;
    target.rushText3 = null;
    target.seckillTab3 = null;
    target.rushTime4 = null;
    target.rushText4 = null;
    target.seckillTab4 = null;
    target.rush_ViewPager = null;
  }
}
