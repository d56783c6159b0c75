/*
 * Binds and releases the shopping fragment's view fields for ButterKnife. bind looks up each
 * required view in source by its resource id, casts it to the field's declared type and stores it
 * on the target; unbind sets the same thirteen fields back to null. The fragment calls bind after
 * its layout is inflated and unbind in onDestroyView, so the fields do not keep views alive after
 * that point.
 */
package com.belnenor.app.fragment;

import butterknife.ButterKnife;

import com.wufu.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass, since it only touches
 * fields declared on TabFragmnet_Shopping.
 */
public class TabFragmnet_Shopping$$ViewBinder<T extends com.belnenor.app.fragment.TabFragmnet_Shopping> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is not found in source,
    // so a layout missing any of these ids stops bind at that field; castView then converts the
    // view to the field's type.
    target.shoppingTitle = finder.castView(finder.findRequiredView(source, R.id.shopping_title, "field 'shoppingTitle'"), R.id.shopping_title, "field 'shoppingTitle'");
    target.shoppingTitleNum = finder.castView(finder.findRequiredView(source, R.id.shopping_title_num, "field 'shoppingTitleNum'"), R.id.shopping_title_num, "field 'shoppingTitleNum'");
    target.shoppingTitleBj = finder.castView(finder.findRequiredView(source, R.id.shopping_title_bj, "field 'shoppingTitleBj'"), R.id.shopping_title_bj, "field 'shoppingTitleBj'");
    target.shoppingListview = finder.castView(finder.findRequiredView(source, R.id.shopping_listview, "field 'shoppingListview'"), R.id.shopping_listview, "field 'shoppingListview'");
    target.idCbSelectAll = finder.castView(finder.findRequiredView(source, R.id.id_cb_select_all, "field 'idCbSelectAll'"), R.id.id_cb_select_all, "field 'idCbSelectAll'");
    target.idTvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.id_tv_totalPrice, "field 'idTvTotalPrice'"), R.id.id_tv_totalPrice, "field 'idTvTotalPrice'");
    target.idTvTotalCountJiesuan = finder.castView(finder.findRequiredView(source, R.id.id_tv_totalCount_jiesuan, "field 'idTvTotalCountJiesuan'"), R.id.id_tv_totalCount_jiesuan, "field 'idTvTotalCountJiesuan'");
    target.idLlNormalAllState = finder.castView(finder.findRequiredView(source, R.id.id_ll_normal_all_state, "field 'idLlNormalAllState'"), R.id.id_ll_normal_all_state, "field 'idLlNormalAllState'");
    target.tabShoppRelat = finder.castView(finder.findRequiredView(source, R.id.tab_shopp_relat, "field 'tabShoppRelat'"), R.id.tab_shopp_relat, "field 'tabShoppRelat'");
    target.tabShoppQdl = finder.castView(finder.findRequiredView(source, R.id.tab_shopp_qdl, "field 'tabShoppQdl'"), R.id.tab_shopp_qdl, "field 'tabShoppQdl'");
    target.tabShoppSygg = finder.castView(finder.findRequiredView(source, R.id.tab_shopp_sygg, "field 'tabShoppSygg'"), R.id.tab_shopp_sygg, "field 'tabShoppSygg'");
    target.tabShoppLinear = finder.castView(finder.findRequiredView(source, R.id.tab_shopp_linear, "field 'tabShoppLinear'"), R.id.tab_shopp_linear, "field 'tabShoppLinear'");
    target.shop_title_left = finder.castView(finder.findRequiredView(source, R.id.shop_title_left, "field 'shop_title_left'"), R.id.shop_title_left, "field 'shop_title_left'");
  }

  /**
   * Clears every field that bind set, so the destroyed view hierarchy is no longer reachable
   * through the fragment.
   */
  @Override public void unbind(T target) {
    target.shoppingTitle = null;
    target.shoppingTitleNum = null;
    target.shoppingTitleBj = null;
    target.shoppingListview = null;
    target.idCbSelectAll = null;
    target.idTvTotalPrice = null;
    target.idTvTotalCountJiesuan = null;
    target.idLlNormalAllState = null;
    target.tabShoppRelat = null;
    target.tabShoppQdl = null;
    target.tabShoppSygg = null;
    target.tabShoppLinear = null;
    target.shop_title_left = null;
  }
}
