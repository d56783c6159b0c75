/*
 * Ties WithdrawalDataActivity to its layout. bind looks up the tab bar and the pager by resource
 * id and stores them in the activity's two fields, and unbind clears both.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class WithdrawalDataActivity$$ViewBinder<T extends WithdrawalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if this id is not in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.withdraw_tab, "field 'withdrawTab'");
    target.withdrawTab = finder.castView(view, R.id.withdraw_tab, "field 'withdrawTab'");
    view = finder.findRequiredView(source, R.id.withdraw_pager, "field 'withdrawPager'");
    target.withdrawPager = finder.castView(view, R.id.withdraw_pager, "field 'withdrawPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.withdrawTab = null;
    target.withdrawPager = null;
  }
}
