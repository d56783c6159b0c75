/*
 * Binds NewsFlashActivity's tab strip and pager: bind finds each view by id in the source, failing
 * on a missing id, and casts it into its field, and unbind sets both fields back to null.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class NewsFlashActivity$$ViewBinder<T extends NewsFlashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_flash_tab, "field 'newsFlashTab'");
    target.newsFlashTab = finder.castView(view, R.id.news_flash_tab, "field 'newsFlashTab'");
    view = finder.findRequiredView(source, R.id.news_flash_pager, "field 'newsFlashPager'");
    target.newsFlashPager = finder.castView(view, R.id.news_flash_pager, "field 'newsFlashPager'");
  }

  /**
   * Clearing the fields drops the activity's references to the views of the torn-down layout.
   */
  @Override public void unbind(T target) {
    target.newsFlashTab = null;
    target.newsFlashPager = null;
  }
}
