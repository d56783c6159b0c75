/*
 * Connects BalanceActivity's view fields to its layout for ButterKnife, matching the @Bind and
 * @OnClick annotations there. bind looks up each required view by resource id, casts it to the
 * field's type and stores it on the target. The four views balance_qbtx, balance_card,
 * balance_bank and balance_tx also get a click listener that forwards to the target's single
 * onViewClicked, which switches on the view id. unbind sets every bound field back to null. bind
 * must run after the target's layout is set, because every lookup is required.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not this variable, so
    // reassigning it later does not change where earlier clicks go.
    View view;
    view = finder.findRequiredView(source, R.id.balance_balance, "field 'balanceBalance'");
    target.balanceBalance = finder.castView(view, R.id.balance_balance, "field 'balanceBalance'");
    view = finder.findRequiredView(source, R.id.balance_qbtx, "field 'balanceQbtx' and method 'onViewClicked'");
    target.balanceQbtx = finder.castView(view, R.id.balance_qbtx, "field 'balanceQbtx'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on this view
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked tells the four controls apart by its id, which is
        // why all the listeners can share one target method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_balance_edit, "field 'balanceBalanceEdit'");
    target.balanceBalanceEdit = finder.castView(view, R.id.balance_balance_edit, "field 'balanceBalanceEdit'");
    view = finder.findRequiredView(source, R.id.balance_card, "field 'balanceCard' and method 'onViewClicked'");
    target.balanceCard = finder.castView(view, R.id.balance_card, "field 'balanceCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_name, "field 'balanceName'");
    target.balanceName = finder.castView(view, R.id.balance_name, "field 'balanceName'");
    view = finder.findRequiredView(source, R.id.balance_bank, "field 'balanceBank' and method 'onViewClicked'");
    target.balanceBank = finder.castView(view, R.id.balance_bank, "field 'balanceBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_cardnum1, "field 'balanceCardnum1'");
    target.balanceCardnum1 = finder.castView(view, R.id.balance_cardnum1, "field 'balanceCardnum1'");
    view = finder.findRequiredView(source, R.id.balance_cardnum2, "field 'balanceCardnum2'");
    target.balanceCardnum2 = finder.castView(view, R.id.balance_cardnum2, "field 'balanceCardnum2'");
    // A click on balance_tx posts the withdrawal request 1090, so debouncing here limits a fast
    // double tap to one submit attempt.
    view = finder.findRequiredView(source, R.id.balance_tx, "field 'balanceTx' and method 'onViewClicked'");
    target.balanceTx = finder.castView(view, R.id.balance_tx, "field 'balanceTx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_xzyh, "field 'balanceXzyh'");
    target.balanceXzyh = finder.castView(view, R.id.balance_xzyh, "field 'balanceXzyh'");
    view = finder.findRequiredView(source, R.id.balance_yhkh, "field 'balanceYhkh'");
    target.balanceYhkh = finder.castView(view, R.id.balance_yhkh, "field 'balanceYhkh'");
    view = finder.findRequiredView(source, R.id.balance_qrkh, "field 'balanceQrkh'");
    target.balanceQrkh = finder.castView(view, R.id.balance_qrkh, "field 'balanceQrkh'");
    view = finder.findRequiredView(source, R.id.balance_linear, "field 'balanceLinear'");
    target.balanceLinear = finder.castView(view, R.id.balance_linear, "field 'balanceLinear'");
    view = finder.findRequiredView(source, R.id.balance_linear2, "field 'balanceLinear2'");
    target.balanceLinear2 = finder.castView(view, R.id.balance_linear2, "field 'balanceLinear2'");
    view = finder.findRequiredView(source, R.id.withdrawmoney, "field 'withdrawmoney'");
    target.withdrawmoney = finder.castView(view, R.id.withdrawmoney, "field 'withdrawmoney'");
    view = finder.findRequiredView(source, R.id.withdrawmoney_linear, "field 'withdrawmoneyLinear'");
    target.withdrawmoneyLinear = finder.castView(view, R.id.withdrawmoney_linear, "field 'withdrawmoneyLinear'");
    view = finder.findRequiredView(source, R.id.balance_bfb, "field 'balanceBfb'");
    target.balanceBfb = finder.castView(view, R.id.balance_bfb, "field 'balanceBfb'");
    view = finder.findRequiredView(source, R.id.balance_sxf, "field 'balanceSxf'");
    target.balanceSxf = finder.castView(view, R.id.balance_sxf, "field 'balanceSxf'");
    view = finder.findRequiredView(source, R.id.balance_sjdz, "field 'balanceSjdz'");
    target.balanceSjdz = finder.castView(view, R.id.balance_sjdz, "field 'balanceSjdz'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to its views. The click listeners set in
    // bind stay attached to the views and are not removed here.
    target.balanceBalance = null;
    target.balanceQbtx = null;
    target.balanceBalanceEdit = null;
    target.balanceCard = null;
    target.balanceName = null;
    target.balanceBank = null;
    target.balanceCardnum1 = null;
    target.balanceCardnum2 = null;
    target.balanceTx = null;
    target.balanceXzyh = null;
    target.balanceYhkh = null;
    target.balanceQrkh = null;
    target.balanceLinear = null;
    target.balanceLinear2 = null;
    target.withdrawmoney = null;
    target.withdrawmoneyLinear = null;
    target.balanceBfb = null;
    target.balanceSxf = null;
    target.balanceSjdz = null;
  }
}
