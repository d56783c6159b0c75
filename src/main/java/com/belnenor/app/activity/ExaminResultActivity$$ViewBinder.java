/*
 * Attaches ExaminResultActivity's three text views and three linear layouts to the views with
 * matching ids in the source, with no click handlers. unbind releases them again. bind must finish
 * before onCreate reads these fields, because onCreate changes the layouts' visibility right after
 * binding.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

public class ExaminResultActivity$$ViewBinder<T extends ExaminResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws instead of returning null when its id is missing from the layout, so a
    // renamed id fails at bind time and not on later use.
    view = finder.findRequiredView(source, R.id.examin_result_sb, "field 'examinResultSb'");
    target.examinResultSb = finder.castView(view, R.id.examin_result_sb, "field 'examinResultSb'");
    view = finder.findRequiredView(source, R.id.examin_result_lxkf, "field 'examinResultLxkf'");
    target.examinResultLxkf = finder.castView(view, R.id.examin_result_lxkf, "field 'examinResultLxkf'");
    view = finder.findRequiredView(source, R.id.examin_result_cxtj, "field 'examinResultCxtj'");
    target.examinResultCxtj = finder.castView(view, R.id.examin_result_cxtj, "field 'examinResultCxtj'");
    view = finder.findRequiredView(source, R.id.examin_result_linear, "field 'examinResultLinear'");
    target.examinResultLinear = finder.castView(view, R.id.examin_result_linear, "field 'examinResultLinear'");
    view = finder.findRequiredView(source, R.id.examin_result_linear1, "field 'examin_result_linear1'");
    target.examin_result_linear1 = finder.castView(view, R.id.examin_result_linear1, "field 'examin_result_linear1'");
    view = finder.findRequiredView(source, R.id.examin_result_linear2, "field 'examin_result_linear2'");
    target.examin_result_linear2 = finder.castView(view, R.id.examin_result_linear2, "field 'examin_result_linear2'");
  }

  /**
   * Clearing the six fields lets the views be reclaimed after the activity is gone, and code
   * reading them afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.examinResultSb = null;
    target.examinResultLxkf = null;
    target.examinResultCxtj = null;
    target.examinResultLinear = null;
    target.examin_result_linear1 = null;
    target.examin_result_linear2 = null;
  }
}
