/*
 * Fills the target's commodityDetailsList field with the WebView whose id is commodity_details_web
 * and nulls it on unbind; the field name differs from the id, and the quoted description names the
 * field.
 */
package com.belnenor.app.activity.global;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.wufu.R;

public class GlobalCommodityDetailsGGFragment$$ViewBinder<T extends com.belnenor.app.activity.global.GlobalCommodityDetailsGGFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_details_web, "field 'commodityDetailsList'");
    target.commodityDetailsList = (WebView) finder.castView(view, R.id.commodity_details_web, "field 'commodityDetailsList'");
  }

  @Override public void unbind(T target) {
    target.commodityDetailsList = null;
  }
}
