/*
 * Copies views out of the fragment's inflated layout into the fields of a TabFragment_Index, wires
 * its click handlers, and clears those fields again on unbind. The fragment calls ButterKnife.bind
 * in onCreateView and ButterKnife.unbind in onDestroyView, and both calls route here. Every lookup
 * is required. ButterKnife's finder throws when an id is missing or the view has the wrong type,
 * and the quoted description goes into that error message. So the fragment's layout must contain
 * every id used below.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.RoundImageView;
import com.belnenor.app.widget.TranslucentScrollView;
import com.belnenor.app.widget.banner.Banner;
import com.wufu.R;

/**
 * The binder is typed on T, so it serves TabFragment_Index and any subclass of it. It writes the
 * fragment's package-private fields directly, so it only works from the fragment's own package.
 */
public class TabFragment_Index$$ViewBinder<T extends TabFragment_Index>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind. The one local view is reused for every lookup,
   * so each castView must follow its own findRequiredView before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.index_title_layout, "field 'index_title_layout'");
    target.index_title_layout = finder.castView(view, R.id.index_title_layout, "field 'index_title_layout'");
    view = finder.findRequiredView(source, R.id.index_title_bott, "field 'index_title_bott'");
    target.index_title_bott = finder.castView(view, R.id.index_title_bott, "field 'index_title_bott'");
    view = finder.findRequiredView(source, R.id.host_index_grid, "field 'host_index_grid'");
    target.host_index_grid = finder.castView(view, R.id.host_index_grid, "field 'host_index_grid'");
    view = finder.findRequiredView(source, R.id.host_index_list, "field 'host_index_list'");
    target.host_index_list = finder.castView(view, R.id.host_index_list, "field 'host_index_list'");
    view = finder.findRequiredView(source, R.id.host_index_wntjgrid, "field 'host_index_wntjgrid'");
    target.host_index_wntjgrid = finder.castView(view, R.id.host_index_wntjgrid, "field 'host_index_wntjgrid'");
    // The search layout is both stored in a field and made clickable, so its description names the
    // field and the method. Both uses come from this single lookup.
    view = finder.findRequiredView(source, R.id.index_search_layout, "field 'searchlayout' and method 'onViewClicked'");
    target.searchlayout = finder.castView(view, R.id.index_search_layout, "field 'searchlayout'");
    // The listener is a DebouncingOnClickListener. It ignores taps that land before the main
    // thread has re-enabled it after an earlier tap, so a quick repeat does not run onViewClicked
    // again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // The countdown fields bound here are rewritten every second by the fragment's countdown
    // runnable.
    view = finder.findRequiredView(source, R.id.countDown_linear, "field 'countDown_linear'");
    target.countDown_linear = finder.castView(view, R.id.countDown_linear, "field 'countDown_linear'");
    view = finder.findRequiredView(source, R.id.center_rigth_linaer, "field 'center_rigth_linaer'");
    target.center_rigth_linaer = finder.castView(view, R.id.center_rigth_linaer, "field 'center_rigth_linaer'");
    view = finder.findRequiredView(source, R.id.countDown_hour2, "field 'countDownHour2'");
    target.countDownHour2 = finder.castView(view, R.id.countDown_hour2, "field 'countDownHour2'");
    view = finder.findRequiredView(source, R.id.countDown_minute2, "field 'countDownMinute2'");
    target.countDownMinute2 = finder.castView(view, R.id.countDown_minute2, "field 'countDownMinute2'");
    view = finder.findRequiredView(source, R.id.countDown_second2, "field 'countDownSecond2'");
    target.countDownSecond2 = finder.castView(view, R.id.countDown_second2, "field 'countDownSecond2'");
    view = finder.findRequiredView(source, R.id.center_image, "field 'centerImage'");
    target.centerImage = finder.castView(view, R.id.center_image, "field 'centerImage'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_money1, "field 'centerMoney1'");
    target.centerMoney1 = finder.castView(view, R.id.center_money1, "field 'centerMoney1'");
    view = finder.findRequiredView(source, R.id.center_money2, "field 'centerMoney2'");
    target.centerMoney2 = finder.castView(view, R.id.center_money2, "field 'centerMoney2'");
    view = finder.findRequiredView(source, R.id.center2_image, "field 'center2Image'");
    target.center2Image = finder.castView(view, R.id.center2_image, "field 'center2Image'");
    view = finder.findRequiredView(source, R.id.center2_text, "field 'center2Text'");
    target.center2Text = finder.castView(view, R.id.center2_text, "field 'center2Text'");
    view = finder.findRequiredView(source, R.id.center2_money1, "field 'center2Money1'");
    target.center2Money1 = finder.castView(view, R.id.center2_money1, "field 'center2Money1'");
    view = finder.findRequiredView(source, R.id.center2_money2, "field 'center2Money2'");
    target.center2Money2 = finder.castView(view, R.id.center2_money2, "field 'center2Money2'");
    view = finder.findRequiredView(source, R.id.center2_grid, "field 'center2Grid'");
    target.center2Grid = finder.castView(view, R.id.center2_grid, "field 'center2Grid'");
    view = finder.findRequiredView(source, R.id.center2_linear_rigth, "field 'center2_linear_rigth'");
    target.center2_linear_rigth = finder.castView(view, R.id.center2_linear_rigth, "field 'center2_linear_rigth'");
    view = finder.findRequiredView(source, R.id.center2_nowHour, "field 'center2_nowHour'");
    target.center2_nowHour = finder.castView(view, R.id.center2_nowHour, "field 'center2_nowHour'");
    view = finder.findRequiredView(source, R.id.center_left_linear, "field 'center_left_linear'");
    target.center_left_linear = finder.castView(view, R.id.center_left_linear, "field 'center_left_linear'");
    // The mine and city layouts only get listeners and no field keeps them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.index_mine_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.index_city_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind filled, so the fragment holds no views once its view is destroyed.
   * The click listeners stay on the views and are not removed here. This is why the fragment
   * null-checks banner in onStart and onStop.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.mScrollView = null;
    target.index_title_layout = null;
    target.index_title_bott = null;
    target.host_index_grid = null;
    target.host_index_list = null;
    target.host_index_wntjgrid = null;
    target.searchlayout = null;
    target.countDown_linear = null;
    target.center_rigth_linaer = null;
    target.countDownHour2 = null;
    target.countDownMinute2 = null;
    target.countDownSecond2 = null;
    target.centerImage = null;
    target.centerText = null;
    target.centerMoney1 = null;
    target.centerMoney2 = null;
    target.center2Image = null;
    target.center2Text = null;
    target.center2Money1 = null;
    target.center2Money2 = null;
    target.center2Grid = null;
    target.center2_linear_rigth = null;
    target.center2_nowHour = null;
    target.center_left_linear = null;
  }
}
