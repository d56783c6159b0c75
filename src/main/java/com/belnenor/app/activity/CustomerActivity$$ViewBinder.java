/*
 * Connects the after-sales request layout to a CustomerActivity: bind resolves every required view
 * by id and casts it into the matching field, and attaches click handlers that forward to the
 * activity's onViewClicked. The submit text view gets both a field and a handler, while the
 * address row only gets a handler and has no field. unbind nulls the fields, but the click
 * listeners set in bind stay on their views.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

public class CustomerActivity$$ViewBinder<T extends com.belnenor.app.activity.CustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout has no view with that id, so
    // renaming an id in the layout means changing it here too.
    view = finder.findRequiredView(source, R.id.customer_photo, "field 'customerPhoto'");
    target.customerPhoto = finder.castView(view, R.id.customer_photo, "field 'customerPhoto'");
    view = finder.findRequiredView(source, R.id.customer_radio_hh, "field 'customerRadioHh'");
    target.customerRadioHh = finder.castView(view, R.id.customer_radio_hh, "field 'customerRadioHh'");
    view = finder.findRequiredView(source, R.id.customer_radio_jth, "field 'customerRadioJth'");
    target.customerRadioJth = finder.castView(view, R.id.customer_radio_jth, "field 'customerRadioJth'");
    view = finder.findRequiredView(source, R.id.customer_radio_th, "field 'customerRadioTh'");
    target.customerRadioTh = finder.castView(view, R.id.customer_radio_th, "field 'customerRadioTh'");
    view = finder.findRequiredView(source, R.id.customer_group, "field 'customerGroup'");
    target.customerGroup = finder.castView(view, R.id.customer_group, "field 'customerGroup'");
    view = finder.findRequiredView(source, R.id.custom_name, "field 'customName'");
    target.customName = finder.castView(view, R.id.custom_name, "field 'customName'");
    view = finder.findRequiredView(source, R.id.custom_phone, "field 'customPhone'");
    target.customPhone = finder.castView(view, R.id.custom_phone, "field 'customPhone'");
    view = finder.findRequiredView(source, R.id.custom_address, "field 'customAddress'");
    target.customAddress = finder.castView(view, R.id.custom_address, "field 'customAddress'");
    // The description names both the field and the method because this one view carries both a
    // binding and a click handler.
    view = finder.findRequiredView(source, R.id.customer_tjsq, "field 'customerTjsq' and method 'onViewClicked'");
    target.customerTjsq = finder.castView(view, R.id.customer_tjsq, "field 'customerTjsq'");
    // Clicks are wrapped in ButterKnife's debouncing listener, so a rapid repeat tap is dropped
    // before it reaches onViewClicked; the activity tells the two clickable views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_image, "field 'customImage'");
    target.customImage = finder.castView(view, R.id.custom_image, "field 'customImage'");
    view = finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'");
    target.customTitle = finder.castView(view, R.id.custom_title, "field 'customTitle'");
    view = finder.findRequiredView(source, R.id.custom_price, "field 'customPrice'");
    target.customPrice = finder.castView(view, R.id.custom_price, "field 'customPrice'");
    view = finder.findRequiredView(source, R.id.custom_num, "field 'customNum'");
    target.customNum = finder.castView(view, R.id.custom_num, "field 'customNum'");
    view = finder.findRequiredView(source, R.id.custom_edit, "field 'customEdit'");
    target.customEdit = finder.castView(view, R.id.custom_edit, "field 'customEdit'");
    // The address row is looked up only to receive a click handler; no field stores it, so it has
    // no entry in unbind.
    view = finder.findRequiredView(source, R.id.custom_address_linear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the activity release its views; the order of the assignments
    // does not matter.
    target.customerPhoto = null;
    target.customerRadioHh = null;
    target.customerRadioJth = null;
    target.customerRadioTh = null;
    target.customerGroup = null;
    target.customName = null;
    target.customPhone = null;
    target.customAddress = null;
    target.customerTjsq = null;
    target.customImage = null;
    target.customTitle = null;
    target.customPrice = null;
    target.customNum = null;
    target.customEdit = null;
  }
}
