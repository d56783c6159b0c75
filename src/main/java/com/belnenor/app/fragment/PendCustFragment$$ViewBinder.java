/*
 * Binds PendCustFragment's order list and no-data layout from a layout source by id. unbind clears
 * both fields, so the fragment holds no views after that.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class PendCustFragment$$ViewBinder<T extends PendCustFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent. castView
        // then converts the view to the field's declared type.
        target.pendcustList = finder.castView((View) finder.findRequiredView(source, R.id.pendcust_list, "field 'pendcustList'"), R.id.pendcust_list, "field 'pendcustList'");
        target.commonLayoutNoData = finder.castView((View) finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'"), R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    }

    @Override
    public void unbind(T target) {
        target.pendcustList = null;
        target.commonLayoutNoData = null;
    }
}
