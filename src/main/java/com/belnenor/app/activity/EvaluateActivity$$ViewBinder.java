/*
 * Connects EvaluateActivity's five annotated view fields to the views with matching ids in the
 * source. It also sends clicks on the submit view evaluate_fbpj to onViewClicked. bind must run
 * before the activity touches any of these fields, and unbind clears them again.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.RatingBar;
import com.wufu.R;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.act_photo_ppv, "field 'actPhotoPpv'");
    target.actPhotoPpv = finder.castView(view, R.id.act_photo_ppv, "field 'actPhotoPpv'");
    view = finder.findRequiredView(source, R.id.evaluate_xing, "field 'evaluateXing'");
    target.evaluateXing = finder.castView(view, R.id.evaluate_xing, "field 'evaluateXing'");
    view = finder.findRequiredView(source, R.id.evaluate_fbpj, "field 'evaluateFbpj' and method 'onViewClicked'");
    target.evaluateFbpj = finder.castView(view, R.id.evaluate_fbpj, "field 'evaluateFbpj'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on submit
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_image, "field 'evaluateImage'");
    target.evaluateImage = finder.castView(view, R.id.evaluate_image, "field 'evaluateImage'");
    view = finder.findRequiredView(source, R.id.evaluate_edit, "field 'evaluateEdit'");
    target.evaluateEdit = finder.castView(view, R.id.evaluate_edit, "field 'evaluateEdit'");
  }

  /**
   * Nulling the fields drops the activity's references to the views of its layout, and any later
   * read of them gets null.
   */
  @Override public void unbind(T target) {
    target.actPhotoPpv = null;
    target.evaluateXing = null;
    target.evaluateFbpj = null;
    target.evaluateImage = null;
    target.evaluateEdit = null;
  }
}
