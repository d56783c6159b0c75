/*
 * Finds four views in the source by id and casts each one to its field's type: the review count
 * text, the praise-rate text, the review list and the no-data layout. Binding fails when any of
 * them is missing. Unbind sets all four fields back to null, so the fragment keeps no views after
 * its view is destroyed.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

public class CommodityEvaluaFragment$$ViewBinder<T extends CommodityEvaluaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_pj_num, "field 'commodityPjNum'");
    target.commodityPjNum = finder.castView(view, R.id.commodity_pj_num, "field 'commodityPjNum'");
    view = finder.findRequiredView(source, R.id.commodity_pj_du, "field 'commodityPjDu'");
    target.commodityPjDu = finder.castView(view, R.id.commodity_pj_du, "field 'commodityPjDu'");
    view = finder.findRequiredView(source, R.id.commodity_evalua_list, "field 'commodityEvaluaList'");
    target.commodityEvaluaList = finder.castView(view, R.id.commodity_evalua_list, "field 'commodityEvaluaList'");
    // The no-data layout is bound so the fragment can later give it to the list as its empty view.
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override public void unbind(T target) {
    target.commodityPjNum = null;
    target.commodityPjDu = null;
    target.commodityEvaluaList = null;
    target.commonLayoutNoData = null;
  }
}
