/*
 * Binds OfflineActivity's member list, title-bar controls and empty-state layout. bind looks each
 * of the six views up by id in the source and casts it to its field's type, and unbind nulls the
 * same six fields.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

public class OfflineActivity$$ViewBinder<T extends OfflineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a missing id, and the quoted description names the field in that
    // error. For example, a layout without common_layout_no_data fails to bind and reports
    // commonLayoutNoData.
    view = finder.findRequiredView(source, R.id.offline_list, "field 'offlineList'");
    target.offlineList = finder.castView(view, R.id.offline_list, "field 'offlineList'");
    view = finder.findRequiredView(source, R.id.common_title_left, "field 'commonTitleLeft'");
    target.commonTitleLeft = finder.castView(view, R.id.common_title_left, "field 'commonTitleLeft'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_right, "field 'commonTitleRight'");
    target.commonTitleRight = finder.castView(view, R.id.common_title_right, "field 'commonTitleRight'");
    // castView casts to the declared field type, so this id must be a LinearLayout in the layout,
    // which the activity pads by the status bar height.
    view = finder.findRequiredView(source, R.id.common_title_layout_img, "field 'commonTitleLayoutImg'");
    target.commonTitleLayoutImg = finder.castView(view, R.id.common_title_layout_img, "field 'commonTitleLayoutImg'");
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override public void unbind(T target) {
    target.offlineList = null;
    target.commonTitleLeft = null;
    target.commonTitleTv = null;
    target.commonTitleRight = null;
    target.commonTitleLayoutImg = null;
    target.commonLayoutNoData = null;
  }
}
