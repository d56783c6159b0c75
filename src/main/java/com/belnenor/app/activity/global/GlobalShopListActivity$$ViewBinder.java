/*
 * Binds the views of GlobalShopListActivity for ButterKnife. bind looks up six views by id in the
 * source, stores them in the activity's package-private fields and attaches click handlers to the
 * two title buttons. unbind clears the same six fields. The type parameter lets the same binder
 * serve subclasses of the activity.
 */
package com.belnenor.app.activity.global;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.banner.Banner;
import com.wufu.R;

public class GlobalShopListActivity$$ViewBinder<T extends GlobalShopListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception carrying this description when the id is absent
        // from the source, so a layout without any one of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.global_title_left, "field 'globalTitleLeft' and method 'onViewClicked'");
        target.globalTitleLeft = finder.castView(view, R.id.global_title_left, "field 'globalTitleLeft'");
        // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled,
        // then forwards the view to onViewClicked, which tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.globalTitleText = finder.castView(finder.findRequiredView(source, R.id.global_title_text, "field 'globalTitleText'"), R.id.global_title_text, "field 'globalTitleText'");
        view = finder.findRequiredView(source, R.id.global_title_right, "field 'globalTitleRight' and method 'onViewClicked'");
        target.globalTitleRight = finder.castView(view, R.id.global_title_right, "field 'globalTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.globalTitleLinear = finder.castView(finder.findRequiredView(source, R.id.global_title_linear, "field 'globalTitleLinear'"), R.id.global_title_linear, "field 'globalTitleLinear'");
        target.globalTypeBanner = finder.castView(finder.findRequiredView(source, R.id.global_type_banner, "field 'globalTypeBanner'"), R.id.global_type_banner, "field 'globalTypeBanner'");
        target.globalTypeGrid = finder.castView(finder.findRequiredView(source, R.id.global_type_grid, "field 'globalTypeGrid'"), R.id.global_type_grid, "field 'globalTypeGrid'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.globalTitleLeft = null;
        target.globalTitleText = null;
        target.globalTitleRight = null;
        target.globalTitleLinear = null;
        target.globalTypeBanner = null;
        target.globalTypeGrid = null;
    }
}
