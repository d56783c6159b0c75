/*
 * Wires SearchActivity's layout to its fields and click handler when bind runs, and clears those
 * fields again in unbind. bind looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on target. Three views (search_type, search_fh_layout and
 * search_delect) also get a click listener that forwards to target.onViewClicked, which tells them
 * apart by view id. Every lookup is required, so bind must run after the layout is set; unbind
 * nulls the eleven fields but leaves the listeners on the views.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.flow.TagFlowLayout;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.MyNestedScrollView;
import com.wufu.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method that needs the view, so a missing id or a
   * wrong widget type fails with a message pointing at that member instead of leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click binding: the same found view is stored and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.search_type, "field 'searchType' and method 'onViewClicked'");
    target.searchType = finder.castView(view, R.id.search_type, "field 'searchType'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_fh_layout, "field 'searchFhLayout' and method 'onViewClicked'");
    target.searchFhLayout = finder.castView(view, R.id.search_fh_layout, "field 'searchFhLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_title_layout, "field 'searchTitleLayout'");
    target.searchTitleLayout = finder.castView(view, R.id.search_title_layout, "field 'searchTitleLayout'");
    view = finder.findRequiredView(source, R.id.search_flow, "field 'searchFlow'");
    target.searchFlow = finder.castView(view, R.id.search_flow, "field 'searchFlow'");
    view = finder.findRequiredView(source, R.id.search_history_list, "field 'searchHistoryList'");
    target.searchHistoryList = finder.castView(view, R.id.search_history_list, "field 'searchHistoryList'");
    view = finder.findRequiredView(source, R.id.search_history_linear, "field 'searchHistoryLinear'");
    target.searchHistoryLinear = finder.castView(view, R.id.search_history_linear, "field 'searchHistoryLinear'");
    view = finder.findRequiredView(source, R.id.search_prompt_list, "field 'searchPromptList'");
    target.searchPromptList = finder.castView(view, R.id.search_prompt_list, "field 'searchPromptList'");
    view = finder.findRequiredView(source, R.id.search_prompt_scroll, "field 'searchPromptScroll'");
    target.searchPromptScroll = finder.castView(view, R.id.search_prompt_scroll, "field 'searchPromptScroll'");
    view = finder.findRequiredView(source, R.id.search_editview, "field 'searchEditview'");
    target.searchEditview = finder.castView(view, R.id.search_editview, "field 'searchEditview'");
    view = finder.findRequiredView(source, R.id.search_commodity_list, "field 'searchCommodityList'");
    target.searchCommodityList = finder.castView(view, R.id.search_commodity_list, "field 'searchCommodityList'");
    view = finder.findRequiredView(source, R.id.search_action_cancel, "field 'searchActionCancel'");
    target.searchActionCancel = finder.castView(view, R.id.search_action_cancel, "field 'searchActionCancel'");
    // search_delect has no field, only a click binding, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_delect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called when the target is torn down; after this, any use of these fields sees null, and the
   * old views are no longer held through them.
   */
  @Override public void unbind(T target) {
    target.searchType = null;
    target.searchFhLayout = null;
    target.searchTitleLayout = null;
    target.searchFlow = null;
    target.searchHistoryList = null;
    target.searchHistoryLinear = null;
    target.searchPromptList = null;
    target.searchPromptScroll = null;
    target.searchEditview = null;
    target.searchCommodityList = null;
    target.searchActionCancel = null;
  }
}
