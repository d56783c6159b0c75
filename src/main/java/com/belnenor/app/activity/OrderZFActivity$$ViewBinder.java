/*
 * Wires OrderZFActivity's layout to its fields and its click handler through ButterKnife. bind
 * looks up each view id in source, casts it to the field's widget type and stores it on the
 * target. It gives the seven clickable ids a debouncing listener, and each listener forwards to
 * the one target.onViewClicked, which tells them apart by view id. unbind clears the fourteen
 * stored fields so the activity stops holding its views, and it leaves the listeners in place.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.CustomGridView;
import com.wufu.R;

/**
 * The target's fields are assigned directly, so they must not be private and this class must stay
 * in the activity's package. T lets a subclass of OrderZFActivity use the same binder.
 */
public class OrderZFActivity$$ViewBinder<T extends OrderZFActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, naming the field or method
    // from the description string, so a layout missing one of these ids fails here at bind time.
    view = (View) finder.findRequiredView(source, R.id.member_zffs, "field 'memberZffs' and method 'onViewClicked'");
    target.memberZffs = (LinearLayout) finder.castView(view, R.id.member_zffs, "field 'memberZffs'");
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // run again after the previous one. Its enabled flag is static, so one burst of taps reaches
    // at most one of these seven listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.member_qjs, "field 'memberQjs' and method 'onViewClicked'");
    target.memberQjs = (TextView) finder.castView(view, R.id.member_qjs, "field 'memberQjs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.member_qbsp, "field 'memberQbsp' and method 'onViewClicked'");
    target.memberQbsp = (LinearLayout) finder.castView(view, R.id.member_qbsp, "field 'memberQbsp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ten views are only read or written by the activity, so they are found and cast with no
    // listener attached.
    target.memberLyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_ly_text, "field 'memberLyText'"), R.id.member_ly_text, "field 'memberLyText'");
    target.memberName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_name, "field 'memberName'"), R.id.member_name, "field 'memberName'");
    target.memberPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_phone, "field 'memberPhone'"), R.id.member_phone, "field 'memberPhone'");
    target.memberAddser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_addser, "field 'memberAddser'"), R.id.member_addser, "field 'memberAddser'");
    target.member_image_grid = (CustomGridView) finder.castView((View) finder.findRequiredView(source, R.id.member_image_grid, "field 'member_image_grid'"), R.id.member_image_grid, "field 'member_image_grid'");
    target.member_image_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_image_num, "field 'member_image_num'"), R.id.member_image_num, "field 'member_image_num'");
    target.member_yhq_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_yhq_text, "field 'member_yhq_text'"), R.id.member_yhq_text, "field 'member_yhq_text'");
    target.layoutContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'"), R.id.layoutContent, "field 'layoutContent'");
    target.member_zffs_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_zffs_text, "field 'member_zffs_text'"), R.id.member_zffs_text, "field 'member_zffs_text'");
    target.member_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.member_money, "field 'member_money'"), R.id.member_money, "field 'member_money'");
    view = (View) finder.findRequiredView(source, R.id.member_yhj, "field 'member_yhj' and method 'onViewClicked'");
    target.member_yhj = (LinearLayout) finder.castView(view, R.id.member_yhj, "field 'member_yhj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // member_shdz, member_ly and member_fp only take clicks. No field holds them, which is why
    // unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.member_shdz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.member_ly, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.member_fp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind set, dropping the activity's references to those
   * views. The click listeners still hold the target for as long as the views themselves live.
   */
  @Override public void unbind(T target) {
    target.memberZffs = null;
    target.memberQjs = null;
    target.memberQbsp = null;
    target.memberLyText = null;
    target.memberName = null;
    target.memberPhone = null;
    target.memberAddser = null;
    target.member_image_grid = null;
    target.member_image_num = null;
    target.member_yhq_text = null;
    target.layoutContent = null;
    target.member_zffs_text = null;
    target.member_money = null;
    target.member_yhj = null;
  }
}
