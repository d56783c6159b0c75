/*
 * Wires the views of a DistributionFragment layout into its fields and routes clicks to its
 * handler. bind looks up each required view by id in the source, casts it to the matching field's
 * type and stores it on the target. Six of those views also get a debouncing click listener that
 * calls target.onViewClicked with the clicked view. unbind undoes only the field half, setting all
 * nineteen fields back to null so the fragment stops holding the view tree.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

/**
 * The binder is generic over the target type, so it serves DistributionFragment and any subclass.
 * Because it assigns the fields directly, they cannot be private.
 */
public class DistributionFragment$$ViewBinder<T extends com.belnenor.app.fragment.DistributionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, and each listener step acts on the view found
    // just before it.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the source, so every id here must exist in the inflated layout. castView likewise fails if
    // the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.news_title_text, "field 'newsTitleText'");
    target.newsTitleText = finder.castView(view, R.id.news_title_text, "field 'newsTitleText'");
    view = finder.findRequiredView(source, R.id.distri_title, "field 'distriTitle'");
    target.distriTitle = finder.castView(view, R.id.distri_title, "field 'distriTitle'");
    view = finder.findRequiredView(source, R.id.distri_user_image, "field 'distriUserImage'");
    target.distriUserImage = finder.castView(view, R.id.distri_user_image, "field 'distriUserImage'");
    view = finder.findRequiredView(source, R.id.distri_user_name, "field 'distriUserName'");
    target.distriUserName = finder.castView(view, R.id.distri_user_name, "field 'distriUserName'");
    view = finder.findRequiredView(source, R.id.distri_user_leve, "field 'distriUserLeve'");
    target.distriUserLeve = finder.castView(view, R.id.distri_user_leve, "field 'distriUserLeve'");
    view = finder.findRequiredView(source, R.id.distri_user_agentname, "field 'distriUserAgentname'");
    target.distriUserAgentname = finder.castView(view, R.id.distri_user_agentname, "field 'distriUserAgentname'");
    view = finder.findRequiredView(source, R.id.distri_user_commission_pay, "field 'distriUserCommissionPay'");
    target.distriUserCommissionPay = finder.castView(view, R.id.distri_user_commission_pay, "field 'distriUserCommissionPay'");
    view = finder.findRequiredView(source, R.id.distri_user_commission_ok, "field 'distriUserCommissionOk'");
    target.distriUserCommissionOk = finder.castView(view, R.id.distri_user_commission_ok, "field 'distriUserCommissionOk'");
    view = finder.findRequiredView(source, R.id.distri_fxyj_text, "field 'distriFxyjText'");
    target.distriFxyjText = finder.castView(view, R.id.distri_fxyj_text, "field 'distriFxyjText'");
    // This description names both the field and onViewClicked because one lookup serves both
    // bindings; the listener below is attached to this view.
    view = finder.findRequiredView(source, R.id.distri_fxyj_linear, "field 'distriFxyjLinear' and method 'onViewClicked'");
    target.distriFxyjLinear = finder.castView(view, R.id.distri_fxyj_linear, "field 'distriFxyjLinear'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.distri_fxyjb_text, "field 'distriFxyjbText'");
    target.distriFxyjbText = finder.castView(view, R.id.distri_fxyjb_text, "field 'distriFxyjbText'");
    view = finder.findRequiredView(source, R.id.distri_fxyjb_linear, "field 'distriFxyjbLinear' and method 'onViewClicked'");
    target.distriFxyjbLinear = finder.castView(view, R.id.distri_fxyjb_linear, "field 'distriFxyjbLinear'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.distri_txmx_text, "field 'distriTxmxText'");
    target.distriTxmxText = finder.castView(view, R.id.distri_txmx_text, "field 'distriTxmxText'");
    view = finder.findRequiredView(source, R.id.distri_txmx_linear, "field 'distriTxmxLinear' and method 'onViewClicked'");
    target.distriTxmxLinear = finder.castView(view, R.id.distri_txmx_linear, "field 'distriTxmxLinear'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.distri_wdxx_text, "field 'distriWdxxText'");
    target.distriWdxxText = finder.castView(view, R.id.distri_wdxx_text, "field 'distriWdxxText'");
    view = finder.findRequiredView(source, R.id.distri_wdxx_linear, "field 'distriWdxxLinear' and method 'onViewClicked'");
    target.distriWdxxLinear = finder.castView(view, R.id.distri_wdxx_linear, "field 'distriWdxxLinear'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.distri_ewm_text, "field 'distriEwmText'");
    target.distriEwmText = finder.castView(view, R.id.distri_ewm_text, "field 'distriEwmText'");
    view = finder.findRequiredView(source, R.id.distri_ewm_linear, "field 'distriEwmLinear' and method 'onViewClicked'");
    target.distriEwmLinear = finder.castView(view, R.id.distri_ewm_linear, "field 'distriEwmLinear'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // distriTxyj is bound like the container rows, making it the sixth clickable view;
    // onViewClicked tells all six apart by view id.
    view = finder.findRequiredView(source, R.id.distri_txyj, "field 'distriTxyj' and method 'onViewClicked'");
    target.distriTxyj = finder.castView(view, R.id.distri_txyj, "field 'distriTxyj'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears every field set in bind, in the same order, so the fragment holds no views after its
   * own view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.newsTitleText = null;
    target.distriTitle = null;
    target.distriUserImage = null;
    target.distriUserName = null;
    target.distriUserLeve = null;
    target.distriUserAgentname = null;
    target.distriUserCommissionPay = null;
    target.distriUserCommissionOk = null;
    target.distriFxyjText = null;
    target.distriFxyjLinear = null;
    target.distriFxyjbText = null;
    target.distriFxyjbLinear = null;
    target.distriTxmxText = null;
    target.distriTxmxLinear = null;
    target.distriWdxxText = null;
    target.distriWdxxLinear = null;
    target.distriEwmText = null;
    target.distriEwmLinear = null;
    target.distriTxyj = null;
  }
}
