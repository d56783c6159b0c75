/*
 * Binds MessageRecordActivity's tab strip and view pager by id and clears both on unbind. Either
 * one missing from the layout fails at bind time, and neither gets a click listener.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class MessageRecordActivity$$ViewBinder<T extends com.belnenor.app.activity.MessageRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messaget_tab, "field 'messagetTab'");
    target.messagetTab = (TabLayout) finder.castView(view, R.id.messaget_tab, "field 'messagetTab'");
    view = finder.findRequiredView(source, R.id.messaget_pager, "field 'messagetPager'");
    target.messagetPager = (ViewPager) finder.castView(view, R.id.messaget_pager, "field 'messagetPager'");
  }

  @Override public void unbind(T target) {
    target.messagetTab = null;
    target.messagetPager = null;
  }
}
