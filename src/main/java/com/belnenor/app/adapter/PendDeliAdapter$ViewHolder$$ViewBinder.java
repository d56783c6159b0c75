/*
 * Binds the sixteen view fields of a PendDeliAdapter.ViewHolder to views found by id in a row, and
 * clears them again. bind looks up each id through the Finder, then casts the found view to the
 * field's type and assigns it. unbind sets the same fields back to null. The ids and fields here
 * match the @Bind annotations on ViewHolder, so adding, removing or renaming a field there means
 * changing both methods here.
 */
package com.belnenor.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

/**
 * Generic on T, so one binder serves ViewHolder and any subclass of it. ButterKnife.bind(this,
 * view) in the ViewHolder constructor is what leads to bind being run for that holder.
 */
public class PendDeliAdapter$ViewHolder$$ViewBinder<T extends PendDeliAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView is followed by castView,
        // which checks the view against the field's declared type and reports the same description
        // if they do not match.
        View view;
        view = (View) finder.findRequiredView(source, R.id.pendpay_image, "field 'pendpayImage'");
        target.pendpayImage = finder.castView(view, R.id.pendpay_image, "field 'pendpayImage'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_type, "field 'pendpayType'");
        target.pendpayType = finder.castView(view, R.id.pendpay_type, "field 'pendpayType'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_title, "field 'pendpayTitle'");
        target.pendpayTitle = finder.castView(view, R.id.pendpay_title, "field 'pendpayTitle'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_newoptiontitle, "field 'pendpayNewoptiontitle'");
        target.pendpayNewoptiontitle = finder.castView(view, R.id.pendpay_newoptiontitle, "field 'pendpayNewoptiontitle'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_specs_name1, "field 'pendpaySpecsName1'");
        target.pendpaySpecsName1 = finder.castView(view, R.id.pendpay_specs_name1, "field 'pendpaySpecsName1'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_specs_value1, "field 'pendpaySpecsValue1'");
        target.pendpaySpecsValue1 = finder.castView(view, R.id.pendpay_specs_value1, "field 'pendpaySpecsValue1'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_specs_name2, "field 'pendpaySpecsName2'");
        target.pendpaySpecsName2 = finder.castView(view, R.id.pendpay_specs_name2, "field 'pendpaySpecsName2'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_specs_value2, "field 'pendpaySpecsValue2'");
        target.pendpaySpecsValue2 = finder.castView(view, R.id.pendpay_specs_value2, "field 'pendpaySpecsValue2'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_specs_linear, "field 'pendpaySpecsLinear'");
        target.pendpaySpecsLinear = finder.castView(view, R.id.pendpay_specs_linear, "field 'pendpaySpecsLinear'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_presentprice, "field 'pendpayPresentprice'");
        target.pendpayPresentprice = finder.castView(view, R.id.pendpay_presentprice, "field 'pendpayPresentprice'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_yuanprice, "field 'pendpayYuanprice'");
        target.pendpayYuanprice = finder.castView(view, R.id.pendpay_yuanprice, "field 'pendpayYuanprice'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_item_num, "field 'pendpayItemNum'");
        target.pendpayItemNum = finder.castView(view, R.id.pendpay_item_num, "field 'pendpayItemNum'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_num, "field 'pendpayNum'");
        target.pendpayNum = finder.castView(view, R.id.pendpay_num, "field 'pendpayNum'");
        view = (View) finder.findRequiredView(source, R.id.pendpay_pricenum, "field 'pendpayPricenum'");
        target.pendpayPricenum = finder.castView(view, R.id.pendpay_pricenum, "field 'pendpayPricenum'");
        // The last two ids carry the penddeli prefix instead of pendpay. They are the two action
        // texts that PendDeliAdapter.getView attaches click listeners to.
        view = (View) finder.findRequiredView(source, R.id.penddeli_item_lxmj, "field 'penddeliItemLxmj'");
        target.penddeliItemLxmj = finder.castView(view, R.id.penddeli_item_lxmj, "field 'penddeliItemLxmj'");
        // The description quotes the field name exactly as declared, underscores included. It only
        // appears in the error text when the lookup or cast fails.
        view = (View) finder.findRequiredView(source, R.id.penddeli_item_qdsh, "field 'penddeli_item_qdsh'");
        target.penddeli_item_qdsh = finder.castView(view, R.id.penddeli_item_qdsh, "field 'penddeli_item_qdsh'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the holder no longer references
     * the row's views. The views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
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
        target.penddeliItemLxmj = null;
        target.penddeli_item_qdsh = null;
    }
}
