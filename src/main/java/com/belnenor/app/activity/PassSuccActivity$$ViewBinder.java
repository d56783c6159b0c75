/*
 * Binds PassSuccActivity's confirm button into its field and routes its clicks to onViewClicked
 * through a DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears the field
 * but leaves the listener on the view.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wufu.R;

public class PassSuccActivity$$ViewBinder<T extends PassSuccActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pass_succ_btn, "field 'passSuccBtn' and method 'onViewClicked'");
    target.passSuccBtn = finder.castView(view, R.id.pass_succ_btn, "field 'passSuccBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.passSuccBtn = null;
  }
}
