/*
 * Connects the twelve view fields of DetailedAdapter.ViewHolder to the views of one inflated row,
 * and disconnects them again. The holder's constructor calls ButterKnife.bind(this, view), and
 * that call reaches bind here with the row as source. bind looks up each view by its resource id,
 * casts it to the field's declared type and stores it on the holder. unbind nulls the same fields.
 */
package com.belnenor.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wufu.R;

public class DetailedAdapter$ViewHolder$$ViewBinder<T extends DetailedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the quoted field if the row layout
   * lacks that id, so a missing view shows up at bind time rather than later as a null field in
   * getView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is copied into its field
    // straight away.
    View view;
    view = finder.findRequiredView(source, R.id.detailed_image, "field 'detailedImage'");
    target.detailedImage = finder.castView(view, R.id.detailed_image, "field 'detailedImage'");
    view = finder.findRequiredView(source, R.id.detailed_type, "field 'detailedType'");
    target.detailedType = finder.castView(view, R.id.detailed_type, "field 'detailedType'");
    view = finder.findRequiredView(source, R.id.detailed_title, "field 'detailedTitle'");
    target.detailedTitle = finder.castView(view, R.id.detailed_title, "field 'detailedTitle'");
    view = finder.findRequiredView(source, R.id.detailed_newoptiontitle, "field 'detailedNewoptiontitle'");
    target.detailedNewoptiontitle = finder.castView(view, R.id.detailed_newoptiontitle, "field 'detailedNewoptiontitle'");
    view = finder.findRequiredView(source, R.id.detailed_specs_name1, "field 'detailedSpecsName1'");
    target.detailedSpecsName1 = finder.castView(view, R.id.detailed_specs_name1, "field 'detailedSpecsName1'");
    view = finder.findRequiredView(source, R.id.detailed_specs_value1, "field 'detailedSpecsValue1'");
    target.detailedSpecsValue1 = finder.castView(view, R.id.detailed_specs_value1, "field 'detailedSpecsValue1'");
    view = finder.findRequiredView(source, R.id.detailed_specs_name2, "field 'detailedSpecsName2'");
    target.detailedSpecsName2 = finder.castView(view, R.id.detailed_specs_name2, "field 'detailedSpecsName2'");
    view = finder.findRequiredView(source, R.id.detailed_specs_value2, "field 'detailedSpecsValue2'");
    target.detailedSpecsValue2 = finder.castView(view, R.id.detailed_specs_value2, "field 'detailedSpecsValue2'");
    // This is the only LinearLayout among the fields. castView infers its target type from the
    // field it is assigned to, so the same call pattern serves ImageView, TextView and
    // LinearLayout fields alike.
    view = finder.findRequiredView(source, R.id.detailed_specs_linear, "field 'detailedSpecsLinear'");
    target.detailedSpecsLinear = finder.castView(view, R.id.detailed_specs_linear, "field 'detailedSpecsLinear'");
    view = finder.findRequiredView(source, R.id.detailed_presentprice, "field 'detailedPresentprice'");
    target.detailedPresentprice = finder.castView(view, R.id.detailed_presentprice, "field 'detailedPresentprice'");
    view = finder.findRequiredView(source, R.id.detailed_yuanprice, "field 'detailedYuanprice'");
    target.detailedYuanprice = finder.castView(view, R.id.detailed_yuanprice, "field 'detailedYuanprice'");
    view = finder.findRequiredView(source, R.id.detailed_item_num, "field 'detailedItemNum'");
    target.detailedItemNum = finder.castView(view, R.id.detailed_item_num, "field 'detailedItemNum'");
  }

  @Override
  public void unbind(T target) {
    target.detailedImage = null;
    target.detailedType = null;
    target.detailedTitle = null;
    target.detailedNewoptiontitle = null;
    target.detailedSpecsName1 = null;
    target.detailedSpecsValue1 = null;
    target.detailedSpecsName2 = null;
    target.detailedSpecsValue2 = null;
    target.detailedSpecsLinear = null;
    target.detailedPresentprice = null;
    target.detailedYuanprice = null;
    target.detailedItemNum = null;
  }
}
