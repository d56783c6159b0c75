/*
 * Looks up each required view of the refund detail screen in the given source by resource id, and
 * assigns it into the matching field of the target activity, cast to that field's type. unbind
 * later clears the same fields. The description string passed with each lookup names the field, so
 * a failed lookup or cast can report which binding broke.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wufu.R;

/**
 * The bound on T lets the same binder serve the activity or any subclass of it, since it only
 * writes fields declared on that activity.
 */
public class DetailsRefuActivity$$ViewBinder<T extends DetailsRefuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field. The fourteen pairs run in field order, and each reuses the single local view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_left, "field 'commonTitleLeft'");
    // castView converts the found View to the field's declared type, so a mismatch between the
    // layout widget and the field type fails at bind time rather than later.
    target.commonTitleLeft = finder.castView(view, R.id.common_title_left, "field 'commonTitleLeft'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_right_tv, "field 'commonRightTv'");
    target.commonRightTv = finder.castView(view, R.id.common_right_tv, "field 'commonRightTv'");
    view = finder.findRequiredView(source, R.id.common_title_layout, "field 'commonTitleLayout'");
    target.commonTitleLayout = finder.castView(view, R.id.common_title_layout, "field 'commonTitleLayout'");
    view = finder.findRequiredView(source, R.id.detail_refu_icon, "field 'detailRefuIcon'");
    target.detailRefuIcon = finder.castView(view, R.id.detail_refu_icon, "field 'detailRefuIcon'");
    view = finder.findRequiredView(source, R.id.detail_refu_title, "field 'detailRefuTitle'");
    target.detailRefuTitle = finder.castView(view, R.id.detail_refu_title, "field 'detailRefuTitle'");
    view = finder.findRequiredView(source, R.id.detail_refu_time, "field 'detailRefuTime'");
    target.detailRefuTime = finder.castView(view, R.id.detail_refu_time, "field 'detailRefuTime'");
    view = finder.findRequiredView(source, R.id.detail_refu_goods_status, "field 'detailRefuGoodsStatus'");
    target.detailRefuGoodsStatus = finder.castView(view, R.id.detail_refu_goods_status, "field 'detailRefuGoodsStatus'");
    view = finder.findRequiredView(source, R.id.detail_refu_reason_title, "field 'detailRefuReasonTitle'");
    target.detailRefuReasonTitle = finder.castView(view, R.id.detail_refu_reason_title, "field 'detailRefuReasonTitle'");
    view = finder.findRequiredView(source, R.id.detail_refu_reason, "field 'detailRefuReason'");
    target.detailRefuReason = finder.castView(view, R.id.detail_refu_reason, "field 'detailRefuReason'");
    view = finder.findRequiredView(source, R.id.detail_refu_code, "field 'detailRefuCode'");
    target.detailRefuCode = finder.castView(view, R.id.detail_refu_code, "field 'detailRefuCode'");
    view = finder.findRequiredView(source, R.id.detail_refu_arrow, "field 'detailRefuArrow'");
    target.detailRefuArrow = finder.castView(view, R.id.detail_refu_arrow, "field 'detailRefuArrow'");
    view = finder.findRequiredView(source, R.id.detail_refu_arrow_layout, "field 'detailRefuArrowLayout'");
    target.detailRefuArrowLayout = finder.castView(view, R.id.detail_refu_arrow_layout, "field 'detailRefuArrowLayout'");
    view = finder.findRequiredView(source, R.id.detail_refu_suc, "field 'detailRefuSuc'");
    target.detailRefuSuc = finder.castView(view, R.id.detail_refu_suc, "field 'detailRefuSuc'");
  }

  /**
   * Sets every field bound above to null so the target stops holding views once the screen is torn
   * down. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.commonTitleLeft = null;
    target.commonTitleTv = null;
    target.commonRightTv = null;
    target.commonTitleLayout = null;
    target.detailRefuIcon = null;
    target.detailRefuTitle = null;
    target.detailRefuTime = null;
    target.detailRefuGoodsStatus = null;
    target.detailRefuReasonTitle = null;
    target.detailRefuReason = null;
    target.detailRefuCode = null;
    target.detailRefuArrow = null;
    target.detailRefuArrowLayout = null;
    target.detailRefuSuc = null;
  }
}
