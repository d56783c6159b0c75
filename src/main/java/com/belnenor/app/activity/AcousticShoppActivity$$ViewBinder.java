/*
 * Fills the six view fields of AcousticShoppActivity from its inflated layout when bind runs, and
 * sets them back to null in unbind. ButterKnife.bind(this) in the activity reaches bind through
 * this class, so it must run after setContentView. Each field goes through findRequiredView, which
 * fails on a missing id, and then castView, which fails if the view is not of the field's type.
 * The quoted field name only appears in those error messages.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticShoppActivity$$ViewBinder<T extends AcousticShoppActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The same id is passed twice: once to find the view and once so castView can name it if
        // the type check fails.
        target.acousticShoppingListview = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.acoustic_shopping_listview, "field 'acousticShoppingListview'"), R.id.acoustic_shopping_listview, "field 'acousticShoppingListview'");
        target.mScrollView = (TranslucentScrollView) finder.castView((View) finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'"), R.id.mScrollView, "field 'mScrollView'");
        target.acousticTitleLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.acoustic_title_linear, "field 'acousticTitleLinear'"), R.id.acoustic_title_linear, "field 'acousticTitleLinear'");
        target.acousticSelectAll = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.acoustic_select_all, "field 'acousticSelectAll'"), R.id.acoustic_select_all, "field 'acousticSelectAll'");
        target.acousticTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acoustic_totalPrice, "field 'acousticTotalPrice'"), R.id.acoustic_totalPrice, "field 'acousticTotalPrice'");
        target.acousticTotalCountJiesuan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acoustic_totalCount_jiesuan, "field 'acousticTotalCountJiesuan'"), R.id.acoustic_totalCount_jiesuan, "field 'acousticTotalCountJiesuan'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the views staying reachable through the activity object after
        // it is torn down.
        target.acousticShoppingListview = null;
        target.mScrollView = null;
        target.acousticTitleLinear = null;
        target.acousticSelectAll = null;
        target.acousticTotalPrice = null;
        target.acousticTotalCountJiesuan = null;
    }
}
