/*
 * Connects the distribution-centre screen to its layout. bind looks up each required view in
 * source by resource id, casts it to the type of the target's field and stores it on the target.
 * For the five LinearLayout rows and the distri_txyj text, bind also attaches a debouncing
 * listener that passes the clicked view to target.onViewClicked. unbind nulls every field that
 * bind set. bind must run before the target reads any of these fields, and each listener holds the
 * same target instance.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.RoundImageView;
import com.wufu.R;

public class DistributionCenterActivity$$ViewBinder<T extends DistributionCenterActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup uses findRequiredView, so an id missing from the inflated layout fails at once,
	 * and the quoted description names the field in that error. castView then converts the plain
	 * View to the declared field type: RoundImageView, TextView or LinearLayout.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local variable is reused for every lookup. Each listener goes on whichever view was
		// looked up just before it, so reordering these pairs would put a listener on the wrong
		// view.
		View view;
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
		// The description names both the field and onViewClicked because this one view serves both
		// the field binding and the click handler.
		view = finder.findRequiredView(source, R.id.distri_fxyj_linear, "field 'distriFxyjLinear' and method 'onViewClicked'");
		target.distriFxyjLinear = finder.castView(view, R.id.distri_fxyj_linear, "field 'distriFxyjLinear'");
		// The debouncing listener lets only one of several rapid taps through, so a double tap
		// does not open the next screen twice. All six listeners route to the same onViewClicked,
		// which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.distri_fxyjb_text, "field 'distriFxyjbText'");
		target.distriFxyjbText = finder.castView(view, R.id.distri_fxyjb_text, "field 'distriFxyjbText'");
		view = finder.findRequiredView(source, R.id.distri_fxyjb_linear, "field 'distriFxyjbLinear' and method 'onViewClicked'");
		target.distriFxyjbLinear = finder.castView(view, R.id.distri_fxyjb_linear, "field 'distriFxyjbLinear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.distri_txmx_text, "field 'distriTxmxText'");
		target.distriTxmxText = finder.castView(view, R.id.distri_txmx_text, "field 'distriTxmxText'");
		view = finder.findRequiredView(source, R.id.distri_txmx_linear, "field 'distriTxmxLinear' and method 'onViewClicked'");
		target.distriTxmxLinear = finder.castView(view, R.id.distri_txmx_linear, "field 'distriTxmxLinear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.distri_wdxx_text, "field 'distriWdxxText'");
		target.distriWdxxText = finder.castView(view, R.id.distri_wdxx_text, "field 'distriWdxxText'");
		view = finder.findRequiredView(source, R.id.distri_wdxx_linear, "field 'distriWdxxLinear' and method 'onViewClicked'");
		target.distriWdxxLinear = finder.castView(view, R.id.distri_wdxx_linear, "field 'distriWdxxLinear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.distri_ewm_text, "field 'distriEwmText'");
		target.distriEwmText = finder.castView(view, R.id.distri_ewm_text, "field 'distriEwmText'");
		view = finder.findRequiredView(source, R.id.distri_ewm_linear, "field 'distriEwmLinear' and method 'onViewClicked'");
		target.distriEwmLinear = finder.castView(view, R.id.distri_ewm_linear, "field 'distriEwmLinear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		// distri_txyj is the only clickable view here that is a TextView rather than a
		// LinearLayout row.
		view = finder.findRequiredView(source, R.id.distri_txyj, "field 'distriTxyj' and method 'onViewClicked'");
		target.distriTxyj = finder.castView(view, R.id.distri_txyj, "field 'distriTxyj'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Clears the same seventeen fields that bind assigned; the click listeners set on the views
	 * are not removed here.
	 */
	@Override public void unbind(T target) {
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
