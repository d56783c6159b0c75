/*
 * Connects the fourteen views of RefundsActivity's layout to its fields. bind finds each required
 * view by id, casts it to the field's type and assigns it, and unbind sets all fourteen back to
 * null. Three of them, refunds_kfjr, refunds_cxsq and refunds_xgsq, also get click listeners. All
 * three call the same target.onViewClicked, which tells them apart by view id. The other eleven,
 * including the four common_title views, are only stored.
 */
package com.belnenor.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class RefundsActivity$$ViewBinder<T extends com.belnenor.app.activity.RefundsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its description if the id is missing from the inflated layout, so
    // the layout must contain all fourteen ids, not just the clickable ones.
    view = finder.findRequiredView(source, R.id.refunds_kfjr, "field 'refundsKfjr' and method 'onViewClicked'");
    target.refundsKfjr = finder.castView(view, R.id.refunds_kfjr, "field 'refundsKfjr'");
    // Each clickable view gets its own debouncing listener, so a burst of taps on one of them
    // reaches onViewClicked once. For refunds_cxsq this means one burst opens one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: the view is both stored and made to route its clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.refunds_cxsq, "field 'refundsCxsq' and method 'onViewClicked'");
    target.refundsCxsq = finder.castView(view, R.id.refunds_cxsq, "field 'refundsCxsq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refunds_xgsq, "field 'refundsXgsq' and method 'onViewClicked'");
    target.refundsXgsq = finder.castView(view, R.id.refunds_xgsq, "field 'refundsXgsq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on views are only stored; no listener is attached, so taps on them are not routed
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.common_title_left, "field 'commonTitleLeft'");
    target.commonTitleLeft = finder.castView(view, R.id.common_title_left, "field 'commonTitleLeft'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_right_tv, "field 'commonRightTv'");
    target.commonRightTv = finder.castView(view, R.id.common_right_tv, "field 'commonRightTv'");
    view = finder.findRequiredView(source, R.id.common_title_layout, "field 'commonTitleLayout'");
    target.commonTitleLayout = finder.castView(view, R.id.common_title_layout, "field 'commonTitleLayout'");
    view = finder.findRequiredView(source, R.id.refund_image, "field 'refundImage'");
    target.refundImage = finder.castView(view, R.id.refund_image, "field 'refundImage'");
    view = finder.findRequiredView(source, R.id.refund_title, "field 'refundTitle'");
    target.refundTitle = finder.castView(view, R.id.refund_title, "field 'refundTitle'");
    view = finder.findRequiredView(source, R.id.refund_price, "field 'refundPrice'");
    target.refundPrice = finder.castView(view, R.id.refund_price, "field 'refundPrice'");
    view = finder.findRequiredView(source, R.id.refund_num, "field 'refundNum'");
    target.refundNum = finder.castView(view, R.id.refund_num, "field 'refundNum'");
    view = finder.findRequiredView(source, R.id.refund_content, "field 'refundContent'");
    target.refundContent = finder.castView(view, R.id.refund_content, "field 'refundContent'");
    view = finder.findRequiredView(source, R.id.refund_back_price, "field 'refundBackPrice'");
    target.refundBackPrice = finder.castView(view, R.id.refund_back_price, "field 'refundBackPrice'");
    view = finder.findRequiredView(source, R.id.refund_create_time, "field 'refundCreateTime'");
    target.refundCreateTime = finder.castView(view, R.id.refund_create_time, "field 'refundCreateTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above so the activity no longer references the views after
    // unbinding.
    target.refundsKfjr = null;
    target.refundsCxsq = null;
    target.refundsXgsq = null;
    target.commonTitleLeft = null;
    target.commonTitleTv = null;
    target.commonRightTv = null;
    target.commonTitleLayout = null;
    target.refundImage = null;
    target.refundTitle = null;
    target.refundPrice = null;
    target.refundNum = null;
    target.refundContent = null;
    target.refundBackPrice = null;
    target.refundCreateTime = null;
  }
}
