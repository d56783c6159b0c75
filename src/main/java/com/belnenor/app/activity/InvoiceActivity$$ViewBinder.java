/*
 * Connects twelve fields of InvoiceActivity to views in its layout: three radio groups, six radio
 * buttons and three LinearLayout panels. bind looks up each id in the source as a required view,
 * which fails with the quoted field description if the view is missing, and casts it to the
 * field's declared type. Lookups run one after another in a fixed order, so the first missing id
 * stops the rest. unbind sets the same twelve fields back to null so the activity no longer holds
 * the views.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.wufu.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the description string name the same field; castView reports the description if
    // the view is not a RadioButton.
    view = finder.findRequiredView(source, R.id.invoice_dzfp, "field 'invoiceDzfp'");
    target.invoiceDzfp = finder.castView(view, R.id.invoice_dzfp, "field 'invoiceDzfp'");
    view = finder.findRequiredView(source, R.id.invoice_zzsfp, "field 'invoiceZzsfp'");
    target.invoiceZzsfp = finder.castView(view, R.id.invoice_zzsfp, "field 'invoiceZzsfp'");
    view = finder.findRequiredView(source, R.id.invoice_radio, "field 'invoiceRadio'");
    target.invoiceRadio = finder.castView(view, R.id.invoice_radio, "field 'invoiceRadio'");
    // invoice_gr_checked is cast to LinearLayout, the panel whose visibility the activity toggles
    // from the invoiceRadioGr group.
    view = finder.findRequiredView(source, R.id.invoice_gr_checked, "field 'invoiceGrChecked'");
    target.invoiceGrChecked = finder.castView(view, R.id.invoice_gr_checked, "field 'invoiceGrChecked'");
    view = finder.findRequiredView(source, R.id.invoice_spmx, "field 'invoiceSpmx'");
    target.invoiceSpmx = finder.castView(view, R.id.invoice_spmx, "field 'invoiceSpmx'");
    view = finder.findRequiredView(source, R.id.invoice_splb, "field 'invoiceSplb'");
    target.invoiceSplb = finder.castView(view, R.id.invoice_splb, "field 'invoiceSplb'");
    view = finder.findRequiredView(source, R.id.invoice_radio_sp, "field 'invoiceRadioSp'");
    target.invoiceRadioSp = finder.castView(view, R.id.invoice_radio_sp, "field 'invoiceRadioSp'");
    view = finder.findRequiredView(source, R.id.invoice_checkbox_gr, "field 'invoiceCheckboxGr'");
    target.invoiceCheckboxGr = finder.castView(view, R.id.invoice_checkbox_gr, "field 'invoiceCheckboxGr'");
    view = finder.findRequiredView(source, R.id.invoice_checkbox_dw, "field 'invoiceCheckboxDw'");
    target.invoiceCheckboxDw = finder.castView(view, R.id.invoice_checkbox_dw, "field 'invoiceCheckboxDw'");
    view = finder.findRequiredView(source, R.id.invoice_radio_gr, "field 'invoiceRadioGr'");
    target.invoiceRadioGr = finder.castView(view, R.id.invoice_radio_gr, "field 'invoiceRadioGr'");
    view = finder.findRequiredView(source, R.id.invoice_dzfp_checked, "field 'invoiceDzfpChecked'");
    target.invoiceDzfpChecked = finder.castView(view, R.id.invoice_dzfp_checked, "field 'invoiceDzfpChecked'");
    view = finder.findRequiredView(source, R.id.invoice_zzsfp_checked, "field 'invoiceZzsfpChecked'");
    target.invoiceZzsfpChecked = finder.castView(view, R.id.invoice_zzsfp_checked, "field 'invoiceZzsfpChecked'");
  }

  /**
   * unbind must clear every field that bind sets; a field added to bind but not here would keep
   * its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.invoiceDzfp = null;
    target.invoiceZzsfp = null;
    target.invoiceRadio = null;
    target.invoiceGrChecked = null;
    target.invoiceSpmx = null;
    target.invoiceSplb = null;
    target.invoiceRadioSp = null;
    target.invoiceCheckboxGr = null;
    target.invoiceCheckboxDw = null;
    target.invoiceRadioGr = null;
    target.invoiceDzfpChecked = null;
    target.invoiceZzsfpChecked = null;
  }
}
