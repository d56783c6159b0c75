/*
 * Binds CaptxmActivity's six view fields to the views in its layout. It wires three of them,
 * cameratxmTitleLeft, cameratxmEdit and captureMyQRCode, to the activity's onViewClicked. bind
 * requires every id to be present and of the field's type, and unbind nulls the fields again.
 */
package com.belnenor.app.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.keyboard.VirtualKeyboardView;
import com.wufu.R;

public class CaptxmActivity$$ViewBinder<T extends CaptxmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cap_preview_view, "field 'capPreviewView'");
    target.capPreviewView = finder.castView(view, R.id.cap_preview_view, "field 'capPreviewView'");
    view = finder.findRequiredView(source, R.id.cameratxm_title_left, "field 'cameratxmTitleLeft' and method 'onViewClicked'");
    target.cameratxmTitleLeft = finder.castView(view, R.id.cameratxm_title_left, "field 'cameratxmTitleLeft'");
    // Each listener is a DebouncingOnClickListener, which ignores clicks that arrive in quick
    // succession. It then passes the view to onViewClicked, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cameratxm_title_layout, "field 'cameratxmTitleLayout'");
    target.cameratxmTitleLayout = finder.castView(view, R.id.cameratxm_title_layout, "field 'cameratxmTitleLayout'");
    view = finder.findRequiredView(source, R.id.cameratxm_edit, "field 'cameratxmEdit' and method 'onViewClicked'");
    target.cameratxmEdit = finder.castView(view, R.id.cameratxm_edit, "field 'cameratxmEdit'");
    // This listener on cameratxmEdit is replaced when CaptxmActivity.initView sets its own click
    // listener, because initView runs after binding in onCreate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.capture_myQRCode, "field 'captureMyQRCode' and method 'onViewClicked'");
    target.captureMyQRCode = finder.castView(view, R.id.capture_myQRCode, "field 'captureMyQRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'");
    target.virtualKeyboardView = finder.castView(view, R.id.virtualKeyboardView, "field 'virtualKeyboardView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.capPreviewView = null;
    target.cameratxmTitleLeft = null;
    target.cameratxmTitleLayout = null;
    target.cameratxmEdit = null;
    target.captureMyQRCode = null;
    target.virtualKeyboardView = null;
  }
}
