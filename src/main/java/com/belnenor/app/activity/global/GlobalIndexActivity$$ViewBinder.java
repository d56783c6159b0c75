/*
 * Connects the views of the global index layout to the fields of a GlobalIndexActivity and routes
 * clicks on its two title buttons to onViewClicked. bind looks up each id in source through the
 * finder, casts the view to the field's declared type and stores it on target; unbind later drops
 * those references. bind must run before the activity touches any of these fields, and after
 * unbind they are all null again.
 */
package com.belnenor.app.activity.global;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.TranslucentScrollView;
import com.belnenor.app.widget.banner.Banner;
import com.wufu.R;

/**
 * T is bounded by GlobalIndexActivity so bind can write its package-private view fields and call
 * onViewClicked on it directly.
 */
public class GlobalIndexActivity$$ViewBinder<T extends GlobalIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so every one of these views must exist in the bound layout; castView likewise reports a view
    // whose type does not match the field.
    view = finder.findRequiredView(source, R.id.global_banner, "field 'globalBanner'");
    target.globalBanner = finder.castView(view, R.id.global_banner, "field 'globalBanner'");
    view = finder.findRequiredView(source, R.id.global_index_grid, "field 'globalIndexGrid'");
    target.globalIndexGrid = finder.castView(view, R.id.global_index_grid, "field 'globalIndexGrid'");
    view = finder.findRequiredView(source, R.id.global_jkdp_grid, "field 'globalJkdpGrid'");
    target.globalJkdpGrid = finder.castView(view, R.id.global_jkdp_grid, "field 'globalJkdpGrid'");
    view = finder.findRequiredView(source, R.id.global_jkhj_grid, "field 'globalJkhjGrid'");
    target.globalJkhjGrid = finder.castView(view, R.id.global_jkhj_grid, "field 'globalJkhjGrid'");
    view = finder.findRequiredView(source, R.id.global_jksc_grid, "field 'globalJkscGrid'");
    target.globalJkscGrid = finder.castView(view, R.id.global_jksc_grid, "field 'globalJkscGrid'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.global_title_left, "field 'globalTitleLeft' and method 'onViewClicked'");
    target.globalTitleLeft = finder.castView(view, R.id.global_title_left, "field 'globalTitleLeft'");
    // The debouncing listener ignores clicks that arrive before its re-enable step, posted after
    // the previous click, has run, so rapid taps on the back button reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.global_title_text, "field 'globalTitleText'");
    target.globalTitleText = finder.castView(view, R.id.global_title_text, "field 'globalTitleText'");
    // Both title buttons share one handler method; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.global_title_right, "field 'globalTitleRight' and method 'onViewClicked'");
    target.globalTitleRight = finder.castView(view, R.id.global_title_right, "field 'globalTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.global_title_linear, "field 'globalTitleLinear'");
    target.globalTitleLinear = finder.castView(view, R.id.global_title_linear, "field 'globalTitleLinear'");
    view = finder.findRequiredView(source, R.id.global_jkdp_image, "field 'globalJkdpImage'");
    target.globalJkdpImage = finder.castView(view, R.id.global_jkdp_image, "field 'globalJkdpImage'");
    view = finder.findRequiredView(source, R.id.global_jkhj_image, "field 'globalJkhjImage'");
    target.globalJkhjImage = finder.castView(view, R.id.global_jkhj_image, "field 'globalJkhjImage'");
    view = finder.findRequiredView(source, R.id.global_jksc_image, "field 'globalJkscImage'");
    target.globalJkscImage = finder.castView(view, R.id.global_jksc_image, "field 'globalJkscImage'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references after unbinding;
   * the click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.globalBanner = null;
    target.globalIndexGrid = null;
    target.globalJkdpGrid = null;
    target.globalJkhjGrid = null;
    target.globalJkscGrid = null;
    target.mScrollView = null;
    target.globalTitleLeft = null;
    target.globalTitleText = null;
    target.globalTitleRight = null;
    target.globalTitleLinear = null;
    target.globalJkdpImage = null;
    target.globalJkhjImage = null;
    target.globalJkscImage = null;
  }
}
