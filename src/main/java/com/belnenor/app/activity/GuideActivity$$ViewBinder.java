/*
 * Connects GuideActivity's annotated fields to views in its layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it, then wires the button's clicks to
 * onViewClicked; unbind clears the same three fields. bind must run after the layout is set, since
 * every lookup is required.
 */
package com.belnenor.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.lines, "field 'lines'");
    target.lines = finder.castView(view, R.id.lines, "field 'lines'");
    view = finder.findRequiredView(source, R.id.mButton, "field 'mView' and method 'onViewClicked'");
    target.mView = finder.castView(view, R.id.mButton, "field 'mView'");
    // The debouncing listener drops rapid repeat taps instead of passing each one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.lines = null;
    target.mView = null;
  }
}
