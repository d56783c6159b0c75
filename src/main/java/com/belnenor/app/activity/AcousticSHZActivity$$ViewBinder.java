/*
 * Binds the five views of AcousticSHZActivity, by id from a given source, into its @Bind fields
 * and clears them in unbind.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticSHZActivity$$ViewBinder<T extends AcousticSHZActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found by id and then cast to its field's type; if an id is missing from the
    // layout or the type does not match, bind fails with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.acoustic_title, "field 'acousticTitle'");
    target.acousticTitle = finder.castView(view, R.id.acoustic_title, "field 'acousticTitle'");
    view = finder.findRequiredView(source, R.id.acoustic_jrsgd, "field 'acousticJrsgd'");
    target.acousticJrsgd = finder.castView(view, R.id.acoustic_jrsgd, "field 'acousticJrsgd'");
    view = finder.findRequiredView(source, R.id.acoustic_shjg, "field 'acousticShjg'");
    target.acousticShjg = finder.castView(view, R.id.acoustic_shjg, "field 'acousticShjg'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
    target.acousticTitleLinear = finder.castView(view, R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
  }

  /**
   * Sets each of the five bound fields back to null.
   */
  @Override public void unbind(T target) {
    target.acousticTitle = null;
    target.acousticJrsgd = null;
    target.acousticShjg = null;
    target.mScrollView = null;
    target.acousticTitleLinear = null;
  }
}
