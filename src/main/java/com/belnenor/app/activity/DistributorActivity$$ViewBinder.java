/*
 * Binds DistributorActivity's single distributor_qscgg text view. bind looks it up as a required
 * view, stores it on the target and attaches a debouncing listener that forwards taps to
 * onViewClicked; unbind clears the field.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class DistributorActivity$$ViewBinder<T extends DistributorActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.distributor_qscgg, "field 'distributorQscgg' and method 'onViewClicked'");
		target.distributorQscgg = finder.castView(view, R.id.distributor_qscgg, "field 'distributorQscgg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override public void unbind(T target) {
		target.distributorQscgg = null;
	}
}
