/*
 * Wires BeanFeastActivity's views for ButterKnife. Five views are found in source and stored on
 * target. Clicks on three of them go through debouncing listeners to target.onViewClicked.
 * feast_qdld gets a listener but no field, so unbind clears only the five stored fields.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

public class BeanFeastActivity$$ViewBinder<T extends com.belnenor.app.activity.BeanFeastActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's ListViewForScrollView type and fails with
    // this description if it does not match.
    target.feastList = finder.castView(finder.findRequiredView(source, R.id.feast_list, "field 'feastList'"), R.id.feast_list, "field 'feastList'");
    view = finder.findRequiredView(source, R.id.feast_qbmx, "field 'feastQbmx' and method 'onViewClicked'");
    target.feastQbmx = finder.castView(view, R.id.feast_qbmx, "field 'feastQbmx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beanfeastNum = finder.castView(finder.findRequiredView(source, R.id.beanfeast_num, "field 'beanfeastNum'"), R.id.beanfeast_num, "field 'beanfeastNum'");
    view = finder.findRequiredView(source, R.id.beanfeast_left, "field 'beanfeastLeft' and method 'onViewClicked'");
    target.beanfeastLeft = finder.castView(view, R.id.beanfeast_left, "field 'beanfeastLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beanfeastLinear = finder.castView(finder.findRequiredView(source, R.id.beanfeast_linear, "field 'beanfeastLinear'"), R.id.beanfeast_linear, "field 'beanfeastLinear'");
    // The description names only the method because feast_qdld has no field. The view is looked up
    // just to attach the listener.
    view = finder.findRequiredView(source, R.id.feast_qdld, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.feastList = null;
    target.feastQbmx = null;
    target.beanfeastNum = null;
    target.beanfeastLeft = null;
    target.beanfeastLinear = null;
  }
}
