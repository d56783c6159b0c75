/*
 * Connects a TabFragment_News to its layout. bind looks up each required view by id in the source,
 * casts it and stores it in the matching field: title text, title bar, grid, tab strip and pager.
 * unbind sets all five fields back to null so the fragment stops holding the views.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class TabFragment_News$$ViewBinder<T extends com.belnenor.app.fragment.TabFragment_News> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so all five views must be present.
    view = finder.findRequiredView(source, R.id.news_title_text, "field 'newstitletext'");
    target.newstitletext = finder.castView(view, R.id.news_title_text, "field 'newstitletext'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'newstitle'");
    target.newstitle = finder.castView(view, R.id.news_title, "field 'newstitle'");
    view = finder.findRequiredView(source, R.id.news_grid, "field 'newsGrid'");
    target.newsGrid = finder.castView(view, R.id.news_grid, "field 'newsGrid'");
    view = finder.findRequiredView(source, R.id.news_tab, "field 'newsTab'");
    target.newsTab = finder.castView(view, R.id.news_tab, "field 'newsTab'");
    view = finder.findRequiredView(source, R.id.news_pager, "field 'newsPager'");
    target.newsPager = finder.castView(view, R.id.news_pager, "field 'newsPager'");
  }

  @Override
  public void unbind(T target) {
    // Called from ButterKnife.unbind in onDestroyView; any code using these fields after that sees
    // null.
    target.newstitletext = null;
    target.newstitle = null;
    target.newsGrid = null;
    target.newsTab = null;
    target.newsPager = null;
  }
}
