/*
 * Connects AddressActivity to its layout. bind stores ten views into the activity's fields and
 * gives two of them, the region row and the save label, click listeners that call
 * target.onViewClicked, where the activity tells them apart by view id. The lookups are required,
 * so a missing id or a wrong view type fails during bind with the field name in the message.
 * unbind resets the same ten fields to null, while the listeners stay set on the views.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused so the same found view can be both cast into the field and
        // given a listener.
        view = (View) finder.findRequiredView(source, R.id.address_linear_select, "field 'addressLinearSelect' and method 'onViewClicked'");
        target.addressLinearSelect = (LinearLayout) finder.castView(view, R.id.address_linear_select, "field 'addressLinearSelect'");
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the first one, so a double tap does not run onViewClicked twice, for example sending the
        // save request two times.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.addressName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.address_name, "field 'addressName'"), R.id.address_name, "field 'addressName'");
        target.addressPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'"), R.id.address_phone, "field 'addressPhone'");
        target.addressAdds = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_adds, "field 'addressAdds'"), R.id.address_adds, "field 'addressAdds'");
        target.addressXxdz = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.address_xxdz, "field 'addressXxdz'"), R.id.address_xxdz, "field 'addressXxdz'");
        target.addressMrdz = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.address_mrdz, "field 'addressMrdz'"), R.id.address_mrdz, "field 'addressMrdz'");
        // The save label uses the same pattern, and both listeners route to one method, so its
        // switch on getId decides what a click means.
        view = (View) finder.findRequiredView(source, R.id.address_bcdz, "field 'addressBcdz' and method 'onViewClicked'");
        target.addressBcdz = (TextView) finder.castView(view, R.id.address_bcdz, "field 'addressBcdz'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.addressNameLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_name_linear, "field 'addressNameLinear'"), R.id.address_name_linear, "field 'addressNameLinear'");
        target.addressPhoneLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_phone_linear, "field 'addressPhoneLinear'"), R.id.address_phone_linear, "field 'addressPhoneLinear'");
        target.addressMrdzLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_mrdz_linear, "field 'addressMrdzLinear'"), R.id.address_mrdz_linear, "field 'addressMrdzLinear'");
    }

    @Override
    public void unbind(T target) {
        target.addressLinearSelect = null;
        target.addressName = null;
        target.addressPhone = null;
        target.addressAdds = null;
        target.addressXxdz = null;
        target.addressMrdz = null;
        target.addressBcdz = null;
        target.addressNameLinear = null;
        target.addressPhoneLinear = null;
        target.addressMrdzLinear = null;
    }
}
