/*
 * Binds the two views MainActivity uses for its tab screen: the content container and the bottom
 * bar. bind looks each one up by resource id in the source and casts it to the field's type.
 * unbind nulls both fields, so the activity stops referencing the views.
 */
package com.belnenor.app;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belnenor.app.widget.bottomnavigation.BottomNavigationBar;
import com.wufu.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so the layout must
    // contain both ids.
    view = finder.findRequiredView(source, R.id.bottom_nav_content, "field 'bottom_nav_content'");
    target.bottom_nav_content = (LinearLayout) finder.castView(view, R.id.bottom_nav_content, "field 'bottom_nav_content'");
    view = finder.findRequiredView(source, R.id.bottom_navigation_bar_container, "field 'bottom_navigation_bar_container'");
    target.bottom_navigation_bar_container = (BottomNavigationBar) finder.castView(view, R.id.bottom_navigation_bar_container, "field 'bottom_navigation_bar_container'");
  }

  @Override public void unbind(T target) {
    target.bottom_nav_content = null;
    target.bottom_navigation_bar_container = null;
  }
}
