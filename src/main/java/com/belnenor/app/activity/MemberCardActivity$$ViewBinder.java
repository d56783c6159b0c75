/*
 * Binds MemberCardActivity's seven views by id on bind and sets the same seven to null on unbind.
 * The title back button and the recharge text also get a debouncing click listener. That listener
 * passes the clicked view to the activity's onViewClicked, which tells the two apart by id.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class MemberCardActivity$$ViewBinder<T extends com.belnenor.app.activity.MemberCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_list, "field 'memberList'");
    // The list and the scroll view use the app's own widget types, so the layout must declare
    // those classes at these ids or castView fails.
    target.memberList = (ListViewForScrollView) finder.castView(view, R.id.member_list, "field 'memberList'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = (TranslucentScrollView) finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.card_title_life, "field 'cardTitleLife' and method 'onViewClicked'");
    target.cardTitleLife = (ImageButton) finder.castView(view, R.id.card_title_life, "field 'cardTitleLife'");
    // target is final so this listener can reach it. The debouncing base drops a click that
    // follows too closely on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_title_linear, "field 'cardTitleLinear'");
    target.cardTitleLinear = (LinearLayout) finder.castView(view, R.id.card_title_linear, "field 'cardTitleLinear'");
    view = finder.findRequiredView(source, R.id.card_ljcz, "field 'cardLjcz' and method 'onViewClicked'");
    target.cardLjcz = (TextView) finder.castView(view, R.id.card_ljcz, "field 'cardLjcz'");
    // Same forwarding as for the back button, so onViewClicked must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_money, "field 'cardMoney'");
    target.cardMoney = (TextView) finder.castView(view, R.id.card_money, "field 'cardMoney'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = (TextView) finder.castView(view, R.id.card_num, "field 'cardNum'");
  }

  /**
   * Setting each field to null lets the views be released after unbind. The activity must not use
   * them afterwards.
   */
  @Override public void unbind(T target) {
    target.memberList = null;
    target.mScrollView = null;
    target.cardTitleLife = null;
    target.cardTitleLinear = null;
    target.cardLjcz = null;
    target.cardMoney = null;
    target.cardNum = null;
  }
}
