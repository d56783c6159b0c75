/*
 * Binds the four views AcousticRoomActivity uses, by id from a given source, into its @Bind
 * fields, each cast to the field's declared type, and clears them again in unbind.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticRoomActivity$$ViewBinder<T extends AcousticRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // switchzong is cast to Switch here, the type its field declares; a missing id or a wrong type
    // stops the bind with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.switchzong, "field 'switchzong'");
    target.switchzong = finder.castView(view, R.id.switchzong, "field 'switchzong'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    target.acousticTitleLinear = finder.castView(view, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    view = finder.findRequiredView(source, R.id.acoustic_switch_list, "field 'acousticSwitchList'");
    target.acousticSwitchList = finder.castView(view, R.id.acoustic_switch_list, "field 'acousticSwitchList'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.switchzong = null;
    target.mScrollView = null;
    target.acousticTitleLinear = null;
    target.acousticSwitchList = null;
  }
}
