/*
 * Connects PendReceFragment's order list and no-data layout to views in its inflated layout, and
 * releases them again. bind looks up each id in source, casts the view to the field's type and
 * stores it on the target. unbind nulls the same two fields.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wufu.R;

public class PendReceFragment$$ViewBinder<T extends com.belnenor.app.fragment.PendReceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pendrece_list, "field 'pendreceList'");
        target.pendreceList = finder.castView(view, R.id.pendrece_list, "field 'pendreceList'");
        view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
        target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    }

    @Override
    public void unbind(T target) {
        target.pendreceList = null;
        target.commonLayoutNoData = null;
    }
}
