/*
 * Binds ManageAddressActivity's list, add-address text and no-data layout by id, and clears all
 * three fields on unbind. Clicks on the text go to the activity's onViewClicked through a
 * debouncing listener.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class ManageAddressActivity$$ViewBinder<T extends com.belnenor.app.activity.ManageAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manager_address_list, "field 'managerAddressList'");
    target.managerAddressList = (ListView) finder.castView(view, R.id.manager_address_list, "field 'managerAddressList'");
    view = finder.findRequiredView(source, R.id.manager_address_text, "field 'managerAddressText' and method 'onViewClicked'");
    target.managerAddressText = (TextView) finder.castView(view, R.id.manager_address_text, "field 'managerAddressText'");
    // The listener calls back into target, which is why target is declared final in bind. The
    // debouncing base drops a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The no-data layout is bound here so the activity can hand it to the list as its empty view.
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = (LinearLayout) finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override public void unbind(T target) {
    target.managerAddressList = null;
    target.managerAddressText = null;
    target.commonLayoutNoData = null;
  }
}
