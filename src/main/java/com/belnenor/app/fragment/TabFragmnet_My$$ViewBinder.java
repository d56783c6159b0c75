/*
 * Connects the profile tab fragment's fields to views in its inflated layout and clears those
 * fields again. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. For five of the views it also installs a click listener that forwards
 * to target.onViewClicked. unbind nulls every field bind assigned. bind must run before the
 * fragment touches its views, and unbind runs when the view is torn down.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.RoundImageView;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

/**
 * T is bounded to TabFragmnet_My so the binder can write that class's package-visible fields
 * directly.
 */
public class TabFragmnet_My$$ViewBinder<T extends com.belnenor.app.fragment.TabFragmnet_My> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the id is absent. A layout missing
   * any of these ids makes binding fail at once rather than leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the exception message when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.my_title, "field 'myTitle'");
    target.myTitle = finder.castView(view, R.id.my_title, "field 'myTitle'");
    view = finder.findRequiredView(source, R.id.mine_order_gridview, "field 'mineOrderGridview'");
    target.mineOrderGridview = finder.castView(view, R.id.mine_order_gridview, "field 'mineOrderGridview'");
    view = finder.findRequiredView(source, R.id.my_grid2, "field 'myGrid2'");
    target.myGrid2 = finder.castView(view, R.id.my_grid2, "field 'myGrid2'");
    view = finder.findRequiredView(source, R.id.my_wntjgrid, "field 'myWntjgrid'");
    target.myWntjgrid = finder.castView(view, R.id.my_wntjgrid, "field 'myWntjgrid'");
    // The description names both the field and the click method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.my_title_settings, "field 'myTitleSettings' and method 'onViewClicked'");
    target.myTitleSettings = finder.castView(view, R.id.my_title_settings, "field 'myTitleSettings'");
    // The debouncing listener suppresses rapid repeat clicks before passing the view to
    // onViewClicked. That method tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_title_news, "field 'myTitleNews' and method 'onViewClicked'");
    target.myTitleNews = finder.castView(view, R.id.my_title_news, "field 'myTitleNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_title_linear, "field 'myTitleLinear'");
    target.myTitleLinear = finder.castView(view, R.id.my_title_linear, "field 'myTitleLinear'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.my_order_linear, "field 'myOrderLinear' and method 'onViewClicked'");
    target.myOrderLinear = finder.castView(view, R.id.my_order_linear, "field 'myOrderLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_relative, "field 'myRelative'");
    target.myRelative = finder.castView(view, R.id.my_relative, "field 'myRelative'");
    view = finder.findRequiredView(source, R.id.my_user_inform, "field 'myUserInform' and method 'onViewClicked'");
    target.myUserInform = finder.castView(view, R.id.my_user_inform, "field 'myUserInform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_head, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.mine_head, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'username'");
    target.username = finder.castView(view, R.id.nickname, "field 'username'");
    view = finder.findRequiredView(source, R.id.credit2, "field 'money'");
    target.money = finder.castView(view, R.id.credit2, "field 'money'");
    view = finder.findRequiredView(source, R.id.my_credit_visib, "field 'myCreditVisib'");
    target.myCreditVisib = finder.castView(view, R.id.my_credit_visib, "field 'myCreditVisib'");
    view = finder.findRequiredView(source, R.id.myfrg_ljcz, "field 'myfrg_ljcz'");
    target.myfrg_ljcz = finder.castView(view, R.id.myfrg_ljcz, "field 'myfrg_ljcz'");
    // This view gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.my_member_card, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are nulled. Click listeners stay on the views and go away with the view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.myTitle = null;
    target.mineOrderGridview = null;
    target.myGrid2 = null;
    target.myWntjgrid = null;
    target.myTitleSettings = null;
    target.myTitleNews = null;
    target.myTitleLinear = null;
    target.mScrollView = null;
    target.myOrderLinear = null;
    target.myRelative = null;
    target.myUserInform = null;
    target.headImage = null;
    target.username = null;
    target.money = null;
    target.myCreditVisib = null;
    target.myfrg_ljcz = null;
  }
}
