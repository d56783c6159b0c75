/*
 * Binds the reviews fragment's four views: the count text, the rating text, the review list and
 * the no-data layout. Each required id is found in the source and cast into the matching target
 * field, and unbind sets all four back to null.
 */
package com.belnenor.app.activity.global;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

public class GlobalCommodityEvaluaFragment$$ViewBinder<T extends com.belnenor.app.activity.global.GlobalCommodityEvaluaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_pj_num, "field 'commodityPjNum'");
    target.commodityPjNum = (TextView) finder.castView(view, R.id.commodity_pj_num, "field 'commodityPjNum'");
    view = finder.findRequiredView(source, R.id.commodity_pj_du, "field 'commodityPjDu'");
    target.commodityPjDu = (TextView) finder.castView(view, R.id.commodity_pj_du, "field 'commodityPjDu'");
    view = finder.findRequiredView(source, R.id.commodity_evalua_list, "field 'commodityEvaluaList'");
    target.commodityEvaluaList = (ListView) finder.castView(view, R.id.commodity_evalua_list, "field 'commodityEvaluaList'");
    // The no-data layout is bound like the others, so its id must be present in the layout or bind
    // fails, even though it is shown only when the list is empty.
    view = finder.findRequiredView(source, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
    target.commonLayoutNoData = (LinearLayout) finder.castView(view, R.id.common_layout_no_data, "field 'commonLayoutNoData'");
  }

  @Override public void unbind(T target) {
    target.commodityPjNum = null;
    target.commodityPjDu = null;
    target.commodityEvaluaList = null;
    target.commonLayoutNoData = null;
  }
}
