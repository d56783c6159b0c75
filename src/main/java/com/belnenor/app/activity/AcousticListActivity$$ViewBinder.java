/*
 * Looks up the seven views of AcousticListActivity's layout in a given source and stores each one,
 * cast to its field's declared type, in the matching @Bind field; unbind clears the same seven
 * fields. bind has to run after the layout is set, because every lookup is required and one
 * missing id fails the whole bind.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.CircleImageView;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticListActivity$$ViewBinder<T extends AcousticListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id, then casts it to the field's type; the quoted text only
   * names the field in the error ButterKnife raises when the id is absent or the type does not
   * match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acoustic_user_image, "field 'acousticUserImage'");
    target.acousticUserImage = finder.castView(view, R.id.acoustic_user_image, "field 'acousticUserImage'");
    view = finder.findRequiredView(source, R.id.acoustic_user, "field 'acousticUser'");
    target.acousticUser = finder.castView(view, R.id.acoustic_user, "field 'acousticUser'");
    view = finder.findRequiredView(source, R.id.acoustic_list, "field 'acousticList'");
    target.acousticList = finder.castView(view, R.id.acoustic_list, "field 'acousticList'");
    view = finder.findRequiredView(source, R.id.acoustic_shjg, "field 'acousticShjg'");
    target.acousticShjg = finder.castView(view, R.id.acoustic_shjg, "field 'acousticShjg'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    target.acousticTitleLinear = finder.castView(view, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    view = finder.findRequiredView(source, R.id.acoustic_ljcz, "field 'acousticLjcz'");
    target.acousticLjcz = finder.castView(view, R.id.acoustic_ljcz, "field 'acousticLjcz'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.acousticUserImage = null;
    target.acousticUser = null;
    target.acousticList = null;
    target.acousticShjg = null;
    target.mScrollView = null;
    target.acousticTitleLinear = null;
    target.acousticLjcz = null;
  }
}
