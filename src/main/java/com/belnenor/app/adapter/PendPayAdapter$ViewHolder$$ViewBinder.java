/*
 * Connects each of the eighteen widget fields of PendPayAdapter.ViewHolder to the view with the
 * matching id inside an inflated row, and disconnects them again. ButterKnife.bind(this, view) in
 * the holder's constructor reaches bind, with the row view as source. bind looks up every id with
 * findRequiredView and then casts the result to the field's declared type with castView. unbind
 * nulls the same eighteen fields, so a holder released through it drops its references to the
 * row's widgets.
 */
package com.belnenor.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class PendPayAdapter$ViewHolder$$ViewBinder<T extends PendPayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field declaration order. The first id missing from the layout makes
   * findRequiredView fail and stops the binding there, so every id listed must exist in the row
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is held only until it is
    // cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.pendpay_item_check, "field 'pendpayItemCheck'");
    // castView takes its target type from the assigned field, so this view must really be a
    // CheckBox. The quoted field name only feeds the error text.
    target.pendpayItemCheck = finder.castView(view, R.id.pendpay_item_check, "field 'pendpayItemCheck'");
    view = finder.findRequiredView(source, R.id.pendpay_image, "field 'pendpayImage'");
    target.pendpayImage = finder.castView(view, R.id.pendpay_image, "field 'pendpayImage'");
    view = finder.findRequiredView(source, R.id.pendpay_type, "field 'pendpayType'");
    target.pendpayType = finder.castView(view, R.id.pendpay_type, "field 'pendpayType'");
    view = finder.findRequiredView(source, R.id.pendpay_title, "field 'pendpayTitle'");
    target.pendpayTitle = finder.castView(view, R.id.pendpay_title, "field 'pendpayTitle'");
    view = finder.findRequiredView(source, R.id.pendpay_newoptiontitle, "field 'pendpayNewoptiontitle'");
    target.pendpayNewoptiontitle = finder.castView(view, R.id.pendpay_newoptiontitle, "field 'pendpayNewoptiontitle'");
    view = finder.findRequiredView(source, R.id.pendpay_specs_name1, "field 'pendpaySpecsName1'");
    target.pendpaySpecsName1 = finder.castView(view, R.id.pendpay_specs_name1, "field 'pendpaySpecsName1'");
    view = finder.findRequiredView(source, R.id.pendpay_specs_value1, "field 'pendpaySpecsValue1'");
    target.pendpaySpecsValue1 = finder.castView(view, R.id.pendpay_specs_value1, "field 'pendpaySpecsValue1'");
    view = finder.findRequiredView(source, R.id.pendpay_specs_name2, "field 'pendpaySpecsName2'");
    target.pendpaySpecsName2 = finder.castView(view, R.id.pendpay_specs_name2, "field 'pendpaySpecsName2'");
    view = finder.findRequiredView(source, R.id.pendpay_specs_value2, "field 'pendpaySpecsValue2'");
    target.pendpaySpecsValue2 = finder.castView(view, R.id.pendpay_specs_value2, "field 'pendpaySpecsValue2'");
    view = finder.findRequiredView(source, R.id.pendpay_specs_linear, "field 'pendpaySpecsLinear'");
    target.pendpaySpecsLinear = finder.castView(view, R.id.pendpay_specs_linear, "field 'pendpaySpecsLinear'");
    view = finder.findRequiredView(source, R.id.pendpay_presentprice, "field 'pendpayPresentprice'");
    target.pendpayPresentprice = finder.castView(view, R.id.pendpay_presentprice, "field 'pendpayPresentprice'");
    view = finder.findRequiredView(source, R.id.pendpay_yuanprice, "field 'pendpayYuanprice'");
    target.pendpayYuanprice = finder.castView(view, R.id.pendpay_yuanprice, "field 'pendpayYuanprice'");
    view = finder.findRequiredView(source, R.id.pendpay_item_num, "field 'pendpayItemNum'");
    target.pendpayItemNum = finder.castView(view, R.id.pendpay_item_num, "field 'pendpayItemNum'");
    view = finder.findRequiredView(source, R.id.pendpay_num, "field 'pendpayNum'");
    target.pendpayNum = finder.castView(view, R.id.pendpay_num, "field 'pendpayNum'");
    view = finder.findRequiredView(source, R.id.pendpay_pricenum, "field 'pendpayPricenum'");
    target.pendpayPricenum = finder.castView(view, R.id.pendpay_pricenum, "field 'pendpayPricenum'");
    // The last three views are the row's action labels; the adapter attaches their click listeners
    // after binding.
    view = finder.findRequiredView(source, R.id.pendpay_qxdd, "field 'pendpayQxdd'");
    target.pendpayQxdd = finder.castView(view, R.id.pendpay_qxdd, "field 'pendpayQxdd'");
    view = finder.findRequiredView(source, R.id.pendpay_lxmj, "field 'pendpayLxmj'");
    target.pendpayLxmj = finder.castView(view, R.id.pendpay_lxmj, "field 'pendpayLxmj'");
    view = finder.findRequiredView(source, R.id.pendpay_ljfk, "field 'pendpayLjfk'");
    target.pendpayLjfk = finder.castView(view, R.id.pendpay_ljfk, "field 'pendpayLjfk'");
  }

  /**
   * Clears the fields in the same order bind filled them; it does not detach listeners or change
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.pendpayItemCheck = null;
    target.pendpayImage = null;
    target.pendpayType = null;
    target.pendpayTitle = null;
    target.pendpayNewoptiontitle = null;
    target.pendpaySpecsName1 = null;
    target.pendpaySpecsValue1 = null;
    target.pendpaySpecsName2 = null;
    target.pendpaySpecsValue2 = null;
    target.pendpaySpecsLinear = null;
    target.pendpayPresentprice = null;
    target.pendpayYuanprice = null;
    target.pendpayItemNum = null;
    target.pendpayNum = null;
    target.pendpayPricenum = null;
    target.pendpayQxdd = null;
    target.pendpayLxmj = null;
    target.pendpayLjfk = null;
  }
}
