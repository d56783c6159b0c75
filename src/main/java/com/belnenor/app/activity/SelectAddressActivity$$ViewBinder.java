/*
 * Binds SelectAddressActivity's two fields to views in the inflated layout and clears them again
 * on unbind. Each lookup uses findRequiredView, so a layout without either id fails at bind time,
 * and the quoted field description appears in the error message.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wufu.R;

public class SelectAddressActivity$$ViewBinder<T extends com.belnenor.app.activity.SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.select_address_list, "field 'selectAddressList'");
        target.selectAddressList = finder.castView(view, R.id.select_address_list, "field 'selectAddressList'");
        view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
        target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    }

    /**
     * Nulling the fields drops the target's references to the views once it is unbound.
     */
    @Override public void unbind(T target) {
        target.selectAddressList = null;
        target.commonLayoutNoData = null;
    }
}
