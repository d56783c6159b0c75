/*
 * Wires the profile screen's views and row clicks onto a UserInformActivity instance through
 * ButterKnife's Finder. bind looks up five display views by id and casts each into the matching
 * field on the target. It then gives each of five row views a debouncing click listener, and every
 * listener forwards the clicked view to the target's onViewClicked. unbind clears only the five
 * fields and leaves the listeners on their views.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.CircleImageView;
import com.wufu.R;

public class UserInformActivity$$ViewBinder<T extends UserInformActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every id here must exist in the inflated content. The string only names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.personal_details_img, "field 'personalDetailsImg'");
    target.personalDetailsImg = finder.<CircleImageView>castView(view, R.id.personal_details_img, "field 'personalDetailsImg'");
    view = finder.findRequiredView(source, R.id.personal_details_nickname, "field 'personalDetailsNickname'");
    target.personalDetailsNickname = finder.<TextView>castView(view, R.id.personal_details_nickname, "field 'personalDetailsNickname'");
    view = finder.findRequiredView(source, R.id.personal_details_sex, "field 'personalDetailsSex'");
    target.personalDetailsSex = finder.<TextView>castView(view, R.id.personal_details_sex, "field 'personalDetailsSex'");
    view = finder.findRequiredView(source, R.id.personal_details_address, "field 'personalDetailsAddress'");
    target.personalDetailsAddress = finder.<TextView>castView(view, R.id.personal_details_address, "field 'personalDetailsAddress'");
    view = finder.findRequiredView(source, R.id.personal_details_time, "field 'personalDetailsTime'");
    target.personalDetailsTime = finder.<TextView>castView(view, R.id.personal_details_time, "field 'personalDetailsTime'");
    view = finder.findRequiredView(source, R.id.personal_head_liner, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // reset, so a quick double tap on a row runs onViewClicked once rather than opening two
    // dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All five rows pass the clicked view itself, and onViewClicked tells them apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_details_nickname_liner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_details_sex_liner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_details_address_liner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_details_time_liner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases only the view fields so the activity no longer holds them. The row listeners were
   * never stored, so they are left as they are.
   */
  @Override public void unbind(T target) {
    target.personalDetailsImg = null;
    target.personalDetailsNickname = null;
    target.personalDetailsSex = null;
    target.personalDetailsAddress = null;
    target.personalDetailsTime = null;
  }
}
