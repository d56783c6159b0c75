/*
 * Connects an OrderDetailsActivity to its inflated layout. bind looks up each view by resource ID,
 * casts it to the type of the matching field and assigns it. It also gives the pay button and the
 * payment-method row debounced click handlers that both forward to onViewClicked. unbind sets the
 * same fields back to null, so bind must run before the activity touches any of its views, and the
 * two methods must be kept in step whenever a bound field is added or removed.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

/**
 * The type parameter lets a subclass of OrderDetailsActivity reuse these bindings. The activity's
 * fields are package-private, so this class, in the same package, can assign them directly.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how to search it. The
   * description string passed with each ID names the field in the exception findRequiredView
   * throws when the layout lacks that ID. A removed or renamed view therefore fails here at bind
   * time instead of later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only needed until the cast and, for the
    // two clickable views, until the listener is set.
    View view;
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    view = finder.findRequiredView(source, R.id.order_addser, "field 'orderAddser'");
    target.orderAddser = finder.castView(view, R.id.order_addser, "field 'orderAddser'");
    view = finder.findRequiredView(source, R.id.order_shdz, "field 'orderShdz'");
    target.orderShdz = finder.castView(view, R.id.order_shdz, "field 'orderShdz'");
    view = finder.findRequiredView(source, R.id.order_image, "field 'orderImage'");
    target.orderImage = finder.castView(view, R.id.order_image, "field 'orderImage'");
    view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.order_title_name, "field 'orderTitleName'");
    target.orderTitleName = finder.castView(view, R.id.order_title_name, "field 'orderTitleName'");
    view = finder.findRequiredView(source, R.id.order_specs_name1, "field 'orderSpecsName1'");
    target.orderSpecsName1 = finder.castView(view, R.id.order_specs_name1, "field 'orderSpecsName1'");
    view = finder.findRequiredView(source, R.id.order_specs_value1, "field 'orderSpecsValue1'");
    target.orderSpecsValue1 = finder.castView(view, R.id.order_specs_value1, "field 'orderSpecsValue1'");
    view = finder.findRequiredView(source, R.id.order_specs_name2, "field 'orderSpecsName2'");
    target.orderSpecsName2 = finder.castView(view, R.id.order_specs_name2, "field 'orderSpecsName2'");
    view = finder.findRequiredView(source, R.id.order_specs_value2, "field 'orderSpecsValue2'");
    target.orderSpecsValue2 = finder.castView(view, R.id.order_specs_value2, "field 'orderSpecsValue2'");
    view = finder.findRequiredView(source, R.id.order_specs_linear, "field 'orderSpecsLinear'");
    target.orderSpecsLinear = finder.castView(view, R.id.order_specs_linear, "field 'orderSpecsLinear'");
    view = finder.findRequiredView(source, R.id.order_price1, "field 'orderPrice1'");
    target.orderPrice1 = finder.castView(view, R.id.order_price1, "field 'orderPrice1'");
    view = finder.findRequiredView(source, R.id.order_price2, "field 'orderPrice2'");
    target.orderPrice2 = finder.castView(view, R.id.order_price2, "field 'orderPrice2'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.order_Linear_yhq, "field 'orderLinearYhq'");
    target.orderLinearYhq = finder.castView(view, R.id.order_Linear_yhq, "field 'orderLinearYhq'");
    view = finder.findRequiredView(source, R.id.order_Linear_ly, "field 'orderLinearLy'");
    target.orderLinearLy = finder.castView(view, R.id.order_Linear_ly, "field 'orderLinearLy'");
    view = finder.findRequiredView(source, R.id.order_Linear_ddbh, "field 'orderLinearDdbh'");
    target.orderLinearDdbh = finder.castView(view, R.id.order_Linear_ddbh, "field 'orderLinearDdbh'");
    view = finder.findRequiredView(source, R.id.order_Linear_cjsj, "field 'orderLinearCjsj'");
    target.orderLinearCjsj = finder.castView(view, R.id.order_Linear_cjsj, "field 'orderLinearCjsj'");
    view = finder.findRequiredView(source, R.id.order_Linear_fplx, "field 'orderLinearFplx'");
    target.orderLinearFplx = finder.castView(view, R.id.order_Linear_fplx, "field 'orderLinearFplx'");
    view = finder.findRequiredView(source, R.id.order_Linear_num, "field 'orderLinearNum'");
    target.orderLinearNum = finder.castView(view, R.id.order_Linear_num, "field 'orderLinearNum'");
    view = finder.findRequiredView(source, R.id.order_Linear_price, "field 'orderLinearPrice'");
    target.orderLinearPrice = finder.castView(view, R.id.order_Linear_price, "field 'orderLinearPrice'");
    // The description also names onViewClicked because this view receives a click listener as well
    // as a field.
    view = finder.findRequiredView(source, R.id.order_Linear_ljfk, "field 'orderLinearLjfk' and method 'onViewClicked'");
    target.orderLinearLjfk = finder.castView(view, R.id.order_Linear_ljfk, "field 'orderLinearLjfk'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one. Two taps landing in the same pass therefore produce one onViewClicked call and one
    // order-submit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_zffs_text, "field 'memberZffsText'");
    target.memberZffsText = finder.castView(view, R.id.member_zffs_text, "field 'memberZffsText'");
    view = finder.findRequiredView(source, R.id.member_zffs, "field 'memberZffs' and method 'onViewClicked'");
    target.memberZffs = finder.castView(view, R.id.member_zffs, "field 'memberZffs'");
    // Same handler as the pay button; onViewClicked tells the two apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the 25 fields that bind assigned, so the activity keeps no view references
   * after unbinding. The click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.orderName = null;
    target.orderPhone = null;
    target.orderAddser = null;
    target.orderShdz = null;
    target.orderImage = null;
    target.orderTitle = null;
    target.orderTitleName = null;
    target.orderSpecsName1 = null;
    target.orderSpecsValue1 = null;
    target.orderSpecsName2 = null;
    target.orderSpecsValue2 = null;
    target.orderSpecsLinear = null;
    target.orderPrice1 = null;
    target.orderPrice2 = null;
    target.orderNum = null;
    target.orderLinearYhq = null;
    target.orderLinearLy = null;
    target.orderLinearDdbh = null;
    target.orderLinearCjsj = null;
    target.orderLinearFplx = null;
    target.orderLinearNum = null;
    target.orderLinearPrice = null;
    target.orderLinearLjfk = null;
    target.memberZffsText = null;
    target.memberZffs = null;
  }
}
