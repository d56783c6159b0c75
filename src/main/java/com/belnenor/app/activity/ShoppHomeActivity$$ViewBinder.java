/*
 * Wires ShoppHomeActivity's views for ButterKnife: bind looks up each id in the source through the
 * finder, casts it to the field's type and stores it on the target, and unbind clears those same
 * fields. Four ids also get a click listener that forwards to target.onViewClicked, which tells
 * them apart by view id. shop_home_finish is looked up only to receive that listener, so it has no
 * field and nothing to clear in unbind. The views must already exist when bind runs, which is why
 * the activity calls ButterKnife.bind right after setContentView.
 */
package com.belnenor.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class ShoppHomeActivity$$ViewBinder<T extends com.belnenor.app.activity.ShoppHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds the most recently found view, so each
    // setOnClickListener below attaches to the view found just before it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.shop_home_linear, "field 'shopHomeLinear'");
    target.shopHomeLinear = finder.castView(view, R.id.shop_home_linear, "field 'shopHomeLinear'");
    view = finder.findRequiredView(source, R.id.shop_home_tab, "field 'shopHomeTab'");
    target.shopHomeTab = finder.castView(view, R.id.shop_home_tab, "field 'shopHomeTab'");
    view = finder.findRequiredView(source, R.id.shop_home_pager, "field 'shopHomePager'");
    target.shopHomePager = finder.castView(view, R.id.shop_home_pager, "field 'shopHomePager'");
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
    target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
    view = finder.findRequiredView(source, R.id.shopping_name, "field 'shoppingName'");
    target.shoppingName = finder.castView(view, R.id.shopping_name, "field 'shoppingName'");
    view = finder.findRequiredView(source, R.id.shopping_gz_num, "field 'shoppingGzNum'");
    target.shoppingGzNum = finder.castView(view, R.id.shopping_gz_num, "field 'shoppingGzNum'");
    view = finder.findRequiredView(source, R.id.shopping_sp_num, "field 'shoppingSpNum'");
    target.shoppingSpNum = finder.castView(view, R.id.shopping_sp_num, "field 'shoppingSpNum'");
    view = finder.findRequiredView(source, R.id.shop_dpgz_check, "field 'shopDpgzCheck'");
    target.shopDpgzCheck = finder.castView(view, R.id.shop_dpgz_check, "field 'shopDpgzCheck'");
    view = finder.findRequiredView(source, R.id.shop_home_bbfl, "field 'shopHomeBbfl' and method 'onViewClicked'");
    target.shopHomeBbfl = finder.castView(view, R.id.shop_home_bbfl, "field 'shopHomeBbfl'");
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners call the same method with the clicked view; onViewClicked branches
          // on its getId.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_home_dpjs, "field 'shopHomeDpjs' and method 'onViewClicked'");
    target.shopHomeDpjs = finder.castView(view, R.id.shop_home_dpjs, "field 'shopHomeDpjs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_home_kf, "field 'shopHomeKf' and method 'onViewClicked'");
    target.shopHomeKf = finder.castView(view, R.id.shop_home_kf, "field 'shopHomeKf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The description names only the method, since this view is not kept in a field.
    view = finder.findRequiredView(source, R.id.shop_home_finish, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields are nulled; the listeners set in bind are not removed here.
    target.shopHomeLinear = null;
    target.shopHomeTab = null;
    target.shopHomePager = null;
    target.shopLogo = null;
    target.shoppingName = null;
    target.shoppingGzNum = null;
    target.shoppingSpNum = null;
    target.shopDpgzCheck = null;
    target.shopHomeBbfl = null;
    target.shopHomeDpjs = null;
    target.shopHomeKf = null;
  }
}
