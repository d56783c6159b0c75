/*
 * Connects SettingActivity's six bound fields to views and routes clicks on five views to its
 * single onViewClicked method. Each clickable view gets its own debouncing listener that forwards
 * the clicked view, so onViewClicked tells the views apart by id. setting_pass_pay is looked up
 * only to attach a click listener and has no field, which is why unbind clears just the six
 * fields.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class SettingActivity$$ViewBinder<T extends com.belnenor.app.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.setting_pass_linear, "field 'settingPassLinear' and method 'onViewClicked'");
        target.settingPassLinear = finder.castView(view, R.id.setting_pass_linear, "field 'settingPassLinear'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs the re-enable step it posted. A fast double tap therefore opens one screen
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_gywm_linear, "field 'settingGywmLinear' and method 'onViewClicked'");
        target.settingGywmLinear = finder.castView(view, R.id.setting_gywm_linear, "field 'settingGywmLinear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_zpzz_linear, "field 'settingZpzzLinear' and method 'onViewClicked'");
        target.settingZpzzLinear = finder.castView(view, R.id.setting_zpzz_linear, "field 'settingZpzzLinear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // settingPhone and settingSmrz only display text, so they are bound without click
        // listeners.
        view = finder.findRequiredView(source, R.id.setting_phone, "field 'settingPhone'");
        target.settingPhone = finder.castView(view, R.id.setting_phone, "field 'settingPhone'");
        view = finder.findRequiredView(source, R.id.setting_smrz, "field 'settingSmrz'");
        target.settingSmrz = finder.castView(view, R.id.setting_smrz, "field 'settingSmrz'");
        view = finder.findRequiredView(source, R.id.setting_tcdl, "field 'settingTcdl' and method 'onViewClicked'");
        target.settingTcdl = finder.castView(view, R.id.setting_tcdl, "field 'settingTcdl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Only the click on this view is routed. With no matching field, the lookup result serves
        // just to attach the listener.
        view = finder.findRequiredView(source, R.id.setting_pass_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing the references lets the views be released along with the layout. The click
     * listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.settingPassLinear = null;
        target.settingGywmLinear = null;
        target.settingZpzzLinear = null;
        target.settingPhone = null;
        target.settingSmrz = null;
        target.settingTcdl = null;
    }
}
