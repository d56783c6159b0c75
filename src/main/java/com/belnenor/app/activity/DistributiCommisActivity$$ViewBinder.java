/*
 * Connects DistributiCommisActivity's fields to the views of its inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each view by its resource id, casts it to the
 * target field's type and stores it in that field. It also gives three of those views debounced
 * click listeners that all forward to the activity's onViewClicked. unbind clears the same fields
 * afterwards. bind has to run after the layout is inflated, because every lookup searches the
 * source for an id that must already be present.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class DistributiCommisActivity$$ViewBinder<T extends DistributiCommisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after its own findRequiredView and before the next reassignment, or the listener lands on
    // the wrong view.
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and the
    // quoted description names the field in that error message.
    view = finder.findRequiredView(source, R.id.distri_commission, "field 'distriCommission'");
    // castView infers the cast type from the target field, so a field type that does not match the
    // view in the layout fails here during binding rather than later.
    target.distriCommission = finder.castView(view, R.id.distri_commission, "field 'distriCommission'");
    view = finder.findRequiredView(source, R.id.distri_commis_txmx, "field 'distriCommisTxmx' and method 'onViewClicked'");
    target.distriCommisTxmx = finder.castView(view, R.id.distri_commis_txmx, "field 'distriCommisTxmx'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this single handler, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.distri_commis_ktxyj, "field 'distriCommisKtxyj'");
    target.distriCommisKtxyj = finder.castView(view, R.id.distri_commis_ktxyj, "field 'distriCommisKtxyj'");
    view = finder.findRequiredView(source, R.id.distri_commis_ysqyj, "field 'distriCommisYsqyj'");
    target.distriCommisYsqyj = finder.castView(view, R.id.distri_commis_ysqyj, "field 'distriCommisYsqyj'");
    view = finder.findRequiredView(source, R.id.distri_commis_ddkyj, "field 'distriCommisDdkyj'");
    target.distriCommisDdkyj = finder.castView(view, R.id.distri_commis_ddkyj, "field 'distriCommisDdkyj'");
    view = finder.findRequiredView(source, R.id.distri_commis_wxyj, "field 'distriCommisWxyj'");
    target.distriCommisWxyj = finder.castView(view, R.id.distri_commis_wxyj, "field 'distriCommisWxyj'");
    view = finder.findRequiredView(source, R.id.distri_commis_cdtxyj, "field 'distriCommisCdtxyj'");
    target.distriCommisCdtxyj = finder.castView(view, R.id.distri_commis_cdtxyj, "field 'distriCommisCdtxyj'");
    view = finder.findRequiredView(source, R.id.distri_commis_dshyj, "field 'distriCommisDshyj'");
    target.distriCommisDshyj = finder.castView(view, R.id.distri_commis_dshyj, "field 'distriCommisDshyj'");
    view = finder.findRequiredView(source, R.id.distri_commis_wjsyj, "field 'distriCommisWjsyj'");
    target.distriCommisWjsyj = finder.castView(view, R.id.distri_commis_wjsyj, "field 'distriCommisWjsyj'");
    // This view is a LinearLayout row; its click toggles the visibility of distriCommisZy in the
    // activity.
    view = finder.findRequiredView(source, R.id.distri_commis_yhxz, "field 'distriCommisYhxz' and method 'onViewClicked'");
    target.distriCommisYhxz = finder.castView(view, R.id.distri_commis_yhxz, "field 'distriCommisYhxz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.distri_commis_zy, "field 'distriCommisZy'");
    target.distriCommisZy = finder.castView(view, R.id.distri_commis_zy, "field 'distriCommisZy'");
    // Clicking this view starts the withdrawal request path in onViewClicked.
    view = finder.findRequiredView(source, R.id.distri_commis_wytx, "field 'distriCommisWytx' and method 'onViewClicked'");
    target.distriCommisWytx = finder.castView(view, R.id.distri_commis_wytx, "field 'distriCommisWytx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The image field keeps its underscore name, and the description string has to match it for
    // error messages.
    view = finder.findRequiredView(source, R.id.distri_commis_image, "field 'distri_commis_image'");
    target.distri_commis_image = finder.castView(view, R.id.distri_commis_image, "field 'distri_commis_image'");
    view = finder.findRequiredView(source, R.id.distri_commis_settledays, "field 'distriCommisSettledays'");
    target.distriCommisSettledays = finder.castView(view, R.id.distri_commis_settledays, "field 'distriCommisSettledays'");
    view = finder.findRequiredView(source, R.id.distri_commis_withdraw, "field 'distriCommisWithdraw'");
    target.distriCommisWithdraw = finder.castView(view, R.id.distri_commis_withdraw, "field 'distriCommisWithdraw'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is set back to null here, so code running after unbind sees
    // null views; the click listeners stay attached to the views themselves.
    target.distriCommission = null;
    target.distriCommisTxmx = null;
    target.distriCommisKtxyj = null;
    target.distriCommisYsqyj = null;
    target.distriCommisDdkyj = null;
    target.distriCommisWxyj = null;
    target.distriCommisCdtxyj = null;
    target.distriCommisDshyj = null;
    target.distriCommisWjsyj = null;
    target.distriCommisYhxz = null;
    target.distriCommisZy = null;
    target.distriCommisWytx = null;
    target.distri_commis_image = null;
    target.distriCommisSettledays = null;
    target.distriCommisWithdraw = null;
  }
}
