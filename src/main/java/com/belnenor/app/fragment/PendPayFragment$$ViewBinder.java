/*
 * Connects PendPayFragment's four view fields to its layout and wires the pay-all text's click to
 * onViewClicked. bind finds each required view by id, casts it and stores it on the target. unbind
 * sets all four fields back to null.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class PendPayFragment$$ViewBinder<T extends PendPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.pendpayList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.pendpay_list, "field 'pendpayList'"), R.id.pendpay_list, "field 'pendpayList'");
    target.pendpayhbfkRela = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pendpay_hbfk_Rela, "field 'pendpayhbfkRela'"), R.id.pendpay_hbfk_Rela, "field 'pendpayhbfkRela'");
    View view;
    // The view found here is both stored in pendpayHbfk and given the listener, so the field and
    // the click target are the same view.
    view = (View) finder.findRequiredView(source, R.id.pendpay_hbfk, "field 'pendpayHbfk' and method 'onViewClicked'");
    target.pendpayHbfk = (TextView) finder.castView(view, R.id.pendpay_hbfk, "field 'pendpayHbfk'");
    // After each click it handles, this listener ignores further clicks until the main thread runs
    // the reset it posts. A fast double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commonLayoutNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'"), R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override public void unbind(T target) {
    target.pendpayList = null;
    target.pendpayhbfkRela = null;
    target.pendpayHbfk = null;
    target.commonLayoutNoData = null;
  }
}
