/*
 * Binds MemberFragment's annotated view fields and click handling to an inflated view hierarchy.
 * bind looks up each id through the Finder and casts it into the matching fragment field. For six
 * of those ids it also attaches a debouncing listener that hands the clicked view to the
 * fragment's single onViewClicked, which then switches on the view id. unbind only clears fields,
 * so bind must run once the layout exists and unbind once the fragment gives up its view.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.CustomGridView;
import com.wufu.R;

public class MemberFragment$$ViewBinder<T extends MemberFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind, here the fragment's root view. target's
   * package-private fields are written directly, which needs this class to be in the fragment's
   * package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // id shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.member_qjs, "field 'memberQjs' and method 'onViewClicked'");
    target.memberQjs = finder.castView(view, R.id.member_qjs, "field 'memberQjs'");
    // The debouncing wrapper ignores a second tap that arrives before the first has been handled,
    // so one quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_qbsp, "field 'memberQbsp' and method 'onViewClicked'");
    target.memberQbsp = finder.castView(view, R.id.member_qbsp, "field 'memberQbsp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to member_money, the ten views get a field but no listener. castView fails with
    // the description if the view is not of the field's declared type.
    target.memberLyText = finder.castView(finder.findRequiredView(source, R.id.member_ly_text, "field 'memberLyText'"), R.id.member_ly_text, "field 'memberLyText'");
    target.memberName = finder.castView(finder.findRequiredView(source, R.id.member_name, "field 'memberName'"), R.id.member_name, "field 'memberName'");
    target.memberPhone = finder.castView(finder.findRequiredView(source, R.id.member_phone, "field 'memberPhone'"), R.id.member_phone, "field 'memberPhone'");
    target.memberAddser = finder.castView(finder.findRequiredView(source, R.id.member_addser, "field 'memberAddser'"), R.id.member_addser, "field 'memberAddser'");
    target.member_image_grid = finder.castView(finder.findRequiredView(source, R.id.member_image_grid, "field 'member_image_grid'"), R.id.member_image_grid, "field 'member_image_grid'");
    target.member_image_num = finder.castView(finder.findRequiredView(source, R.id.member_image_num, "field 'member_image_num'"), R.id.member_image_num, "field 'member_image_num'");
    target.member_yhq_text = finder.castView(finder.findRequiredView(source, R.id.member_yhq_text, "field 'member_yhq_text'"), R.id.member_yhq_text, "field 'member_yhq_text'");
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'"), R.id.layoutContent, "field 'layoutContent'");
    target.member_zffs_text = finder.castView(finder.findRequiredView(source, R.id.member_zffs_text, "field 'member_zffs_text'"), R.id.member_zffs_text, "field 'member_zffs_text'");
    target.member_money = finder.castView(finder.findRequiredView(source, R.id.member_money, "field 'member_money'"), R.id.member_money, "field 'member_money'");
    view = finder.findRequiredView(source, R.id.member_yhj, "field 'member_yhj' and method 'onViewClicked'");
    target.member_yhj = finder.castView(view, R.id.member_yhj, "field 'member_yhj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three ids have no field; the views are looked up only to attach the listener, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.member_shdz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_ly, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_fp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the thirteen bound fields so the fragment keeps no view references; the listeners stay
   * on the views themselves.
   */
  @Override public void unbind(T target) {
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
