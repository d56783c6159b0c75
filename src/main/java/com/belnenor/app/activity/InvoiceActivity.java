/*
 * Lets the user choose invoice options through three radio groups and updates the screen to match.
 * initview attaches one listener per group. Each listener reads the isChecked state of its group's
 * buttons rather than the checkedId it is passed, then swaps text colors between the two buttons,
 * or shows one panel and hides another.
 */
package com.belnenor.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

public class InvoiceActivity extends BaseActivity {


    @Bind(R.id.invoice_dzfp)
    RadioButton invoiceDzfp;
    @Bind(R.id.invoice_zzsfp)
    RadioButton invoiceZzsfp;
    @Bind(R.id.invoice_radio)
    RadioGroup invoiceRadio;
    @Bind(R.id.invoice_gr_checked)
    LinearLayout invoiceGrChecked;
    @Bind(R.id.invoice_spmx)
    RadioButton invoiceSpmx;
    @Bind(R.id.invoice_splb)
    RadioButton invoiceSplb;
    @Bind(R.id.invoice_radio_sp)
    RadioGroup invoiceRadioSp;
    @Bind(R.id.invoice_checkbox_gr)
    RadioButton invoiceCheckboxGr;
    @Bind(R.id.invoice_checkbox_dw)
    RadioButton invoiceCheckboxDw;
    @Bind(R.id.invoice_radio_gr)
    RadioGroup invoiceRadioGr;
    @Bind(R.id.invoice_dzfp_checked)
    LinearLayout invoiceDzfpChecked;
    @Bind(R.id.invoice_zzsfp_checked)
    LinearLayout invoiceZzsfpChecked;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        setTitle();
        initview();
    }

    @Override
    protected void initData() {

    }


    /**
     * Must run after ButterKnife.bind in onCreate, since every listener uses bound fields.
     */
    public void initview() {
        // Listeners fire only when the checked button changes, so the state set in the layout
        // stays as it is until the first change.
        invoiceRadioGr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Checking invoiceCheckboxDw shows invoiceGrChecked and checking invoiceCheckboxGr
                // hides it; if neither is checked, as after the group is cleared, the panel keeps
                // its current visibility.
                if (invoiceCheckboxDw.isChecked()) {
                    invoiceGrChecked.setVisibility(View.VISIBLE);
                } else if (invoiceCheckboxGr.isChecked()) {
                    invoiceGrChecked.setVisibility(View.GONE);
                }
            }
        });

        invoiceRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The selected button gets white text and the other black, and only the matching
                // panel is visible, so exactly one of invoiceDzfpChecked and invoiceZzsfpChecked
                // shows after either button is chosen.
                if (invoiceDzfp.isChecked()) {
                    invoiceDzfp.setTextColor(Color.WHITE);
                    invoiceZzsfp.setTextColor(Color.BLACK);
                    invoiceDzfpChecked.setVisibility(View.VISIBLE);
                    invoiceZzsfpChecked.setVisibility(View.GONE);
                } else if (invoiceZzsfp.
                        isChecked()) {
                    invoiceDzfp.setTextColor(Color.BLACK);
                    invoiceZzsfp.setTextColor(Color.WHITE);
                    invoiceDzfpChecked.setVisibility(View.GONE);
                    invoiceZzsfpChecked.setVisibility(View.VISIBLE);
                }
            }
        });

        invoiceRadioSp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Same color swap as above for the second pair, with no panel to toggle.
                if (invoiceSpmx.isChecked()) {
                    invoiceSpmx.setTextColor(Color.WHITE);
                    invoiceSplb.setTextColor(Color.BLACK);
                } else if (invoiceSplb.isChecked()) {
                    invoiceSpmx.setTextColor(Color.BLACK);
                    invoiceSplb.setTextColor(Color.WHITE);
                }
            }
        });
    }
}
