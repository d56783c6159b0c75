/*
 * Connects RushToBuyFragment's goods list, no-data layout, refresh layout, countdown text views
 * and countdown container to views in its inflated layout by id. bind runs one find-and-cast pair
 * per field, and each lookup is required, so a missing id stops binding with an error naming the
 * field. unbind clears every bound field to null. RushToBuyFragment relies on that nulling: its
 * response handler checks rushTobuuyLinear for null before it touches any view.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wufu.R;

public class RushToBuyFragment$$ViewBinder<T extends com.belnenor.app.fragment.RushToBuyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The string given with each lookup names the target field and appears in the error raised
        // when the id is absent or the view cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.rush_frag_list, "field 'rushFragList'");
        target.rushFragList = finder.castView(view, R.id.rush_frag_list, "field 'rushFragList'");
        view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
        target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
        view = finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rush_tobuuy_title, "field 'rushTobuuyTitle'");
        target.rushTobuuyTitle = finder.castView(view, R.id.rush_tobuuy_title, "field 'rushTobuuyTitle'");
        view = finder.findRequiredView(source, R.id.rush_tobuuy_end, "field 'rushTobuuyEnd'");
        target.rushTobuuyEnd = finder.castView(view, R.id.rush_tobuuy_end, "field 'rushTobuuyEnd'");
        view = finder.findRequiredView(source, R.id.rush_time_hh, "field 'rushTimeHh'");
        target.rushTimeHh = finder.castView(view, R.id.rush_time_hh, "field 'rushTimeHh'");
        view = finder.findRequiredView(source, R.id.rush_time_mm, "field 'rushTimeMm'");
        target.rushTimeMm = finder.castView(view, R.id.rush_time_mm, "field 'rushTimeMm'");
        view = finder.findRequiredView(source, R.id.rush_time_ss, "field 'rushTimeSs'");
        target.rushTimeSs = finder.castView(view, R.id.rush_time_ss, "field 'rushTimeSs'");
        view = finder.findRequiredView(source, R.id.rush_tobuuy_linear, "field 'rushTobuuyLinear'");
        target.rushTobuuyLinear = finder.castView(view, R.id.rush_tobuuy_linear, "field 'rushTobuuyLinear'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all nine fields bound in bind. A field added to bind needs a matching line here,
        // or the fragment keeps a stale view reference after its view is destroyed.
        target.rushFragList = null;
        target.commonLayoutNoData = null;
        target.mSmartRefreshLayout = null;
        target.rushTobuuyTitle = null;
        target.rushTobuuyEnd = null;
        target.rushTimeHh = null;
        target.rushTimeMm = null;
        target.rushTimeSs = null;
        target.rushTobuuyLinear = null;
    }
}
