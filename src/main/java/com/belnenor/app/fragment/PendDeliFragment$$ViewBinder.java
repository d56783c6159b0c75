/*
 * Binds PendDeliFragment's order list and no-data layout from a layout source by id. unbind clears
 * both fields, so the fragment holds no views after that.
 */
package com.belnenor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class PendDeliFragment$$ViewBinder<T extends PendDeliFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent. castView
        // then converts the view to the field's declared type.
        target.penddeliList = finder.castView((View) finder.findRequiredView(source, R.id.penddeli_list, "field 'penddeliList'"), R.id.penddeli_list, "field 'penddeliList'");
        target.commonLayoutNoData = finder.castView((View) finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'"), R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    }

    @Override
    public void unbind(T target) {
        target.penddeliList = null;
        target.commonLayoutNoData = null;
    }
}
