/*
 * Finds CardRechargeActivity's balance text, amount field and the two payment radio buttons by id
 * and stores them in its fields. It then sends clicks on recharge_btn to onViewClicked. Each
 * lookup fails at bind time if the view is missing. unbind nulls the four fields and leaves the
 * button's listener on the view.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class CardRechargeActivity$$ViewBinder<T extends CardRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_credit, "field 'rechargeCredit'");
    target.rechargeCredit = finder.castView(view, R.id.recharge_credit, "field 'rechargeCredit'");
    view = finder.findRequiredView(source, R.id.recharge_money, "field 'rechargeMoney'");
    target.rechargeMoney = finder.castView(view, R.id.recharge_money, "field 'rechargeMoney'");
    view = finder.findRequiredView(source, R.id.recharge_wx, "field 'rechargeWx'");
    target.rechargeWx = finder.castView(view, R.id.recharge_wx, "field 'rechargeWx'");
    view = finder.findRequiredView(source, R.id.recharge_zfb, "field 'rechargeZfb'");
    target.rechargeZfb = finder.castView(view, R.id.recharge_zfb, "field 'rechargeZfb'");
    view = finder.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap submits the recharge only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rechargeCredit = null;
    target.rechargeMoney = null;
    target.rechargeWx = null;
    target.rechargeZfb = null;
  }
}
