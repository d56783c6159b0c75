/*
 * Binds the six views of AcousticSQActivity, by id from a given source, into its @Bind fields and
 * clears them in unbind.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticSQActivity$$ViewBinder<T extends AcousticSQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing; acoustic_title
    // and acousticHzjsText are both cast to LinearLayout, the type their fields declare.
    view = finder.findRequiredView(source, R.id.acoustic_title, "field 'acoustic_title'");
    target.acoustic_title = finder.castView(view, R.id.acoustic_title, "field 'acoustic_title'");
    view = finder.findRequiredView(source, R.id.acoustic_yb_linear, "field 'acousticYbLinear'");
    target.acousticYbLinear = finder.castView(view, R.id.acoustic_yb_linear, "field 'acousticYbLinear'");
    // acousticqrtj is cast to TextView, matching its field.
    view = finder.findRequiredView(source, R.id.acoustic_qrtj, "field 'acousticqrtj'");
    target.acousticqrtj = finder.castView(view, R.id.acoustic_qrtj, "field 'acousticqrtj'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    target.acousticTitleLinear = finder.castView(view, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    view = finder.findRequiredView(source, R.id.acoustic_hzjs_text, "field 'acousticHzjsText'");
    target.acousticHzjsText = finder.castView(view, R.id.acoustic_hzjs_text, "field 'acousticHzjsText'");
  }

  /**
   * Nulls each of the six fields that bind filled, so the activity keeps no reference to the
   * views.
   */
  @Override public void unbind(T target) {
    target.acoustic_title = null;
    target.acousticYbLinear = null;
    target.acousticqrtj = null;
    target.mScrollView = null;
    target.acousticTitleLinear = null;
    target.acousticHzjsText = null;
  }
}
