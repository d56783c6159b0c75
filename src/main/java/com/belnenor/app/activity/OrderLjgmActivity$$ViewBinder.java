/*
 * Connects an OrderLjgmActivity to its inflated layout. bind looks up each required view by id,
 * casts it into the matching activity field, and for seven ids attaches a click listener that
 * forwards to target.onViewClicked, which then switches on the view id. Three of those clickable
 * ids (member_shdz, member_ly, member_fp) get only a listener and no field. unbind nulls the
 * fourteen fields that bind set, so the activity holds no view references afterwards; the
 * listeners stay on the views themselves.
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
 * Generic over T so a subclass of OrderLjgmActivity can reuse the same binder; every field it
 * writes must be visible to this package.
 */
public class OrderLjgmActivity$$ViewBinder<T extends OrderLjgmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails on a missing id instead of returning null, and the description string
     * given with each id is the text ButterKnife puts in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for each lookup, so each listener must be attached
        // before view is reassigned on the next lookup.
        view = finder.findRequiredView(source, R.id.member_zffs, "field 'memberZffs' and method 'onViewClicked'");
        target.memberZffs = finder.castView(view, R.id.member_zffs, "field 'memberZffs'");
        // The debouncing listener filters rapid repeated taps, so a quick double tap on this row
        // reaches onViewClicked once; target is captured final, so each listener calls back into
        // the same activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.member_qjs, "field 'memberQjs' and method 'onViewClicked'");
        target.memberQjs = finder.castView(view, R.id.member_qjs, "field 'memberQjs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.member_qbsp, "field 'memberQbsp' and method 'onViewClicked'");
        target.memberQbsp = finder.castView(view, R.id.member_qbsp, "field 'memberQbsp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to member_money the views are fields only and get no click handling.
        view = finder.findRequiredView(source, R.id.member_ly_text, "field 'memberLyText'");
        target.memberLyText = finder.castView(view, R.id.member_ly_text, "field 'memberLyText'");
        view = finder.findRequiredView(source, R.id.member_name, "field 'memberName'");
        target.memberName = finder.castView(view, R.id.member_name, "field 'memberName'");
        view = finder.findRequiredView(source, R.id.member_phone, "field 'memberPhone'");
        target.memberPhone = finder.castView(view, R.id.member_phone, "field 'memberPhone'");
        view = finder.findRequiredView(source, R.id.member_addser, "field 'memberAddser'");
        target.memberAddser = finder.castView(view, R.id.member_addser, "field 'memberAddser'");
        view = finder.findRequiredView(source, R.id.member_image_grid, "field 'member_image_grid'");
        target.member_image_grid = finder.castView(view, R.id.member_image_grid, "field 'member_image_grid'");
        view = finder.findRequiredView(source, R.id.member_image_num, "field 'member_image_num'");
        target.member_image_num = finder.castView(view, R.id.member_image_num, "field 'member_image_num'");
        view = finder.findRequiredView(source, R.id.member_yhq_text, "field 'member_yhq_text'");
        target.member_yhq_text = finder.castView(view, R.id.member_yhq_text, "field 'member_yhq_text'");
        view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layoutContent, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.member_zffs_text, "field 'member_zffs_text'");
        target.member_zffs_text = finder.castView(view, R.id.member_zffs_text, "field 'member_zffs_text'");
        view = finder.findRequiredView(source, R.id.member_money, "field 'member_money'");
        target.member_money = finder.castView(view, R.id.member_money, "field 'member_money'");
        // member_yhj gets both a field and a listener, so the activity can disable it and still
        // receive its clicks while it is enabled.
        view = finder.findRequiredView(source, R.id.member_yhj, "field 'member_yhj' and method 'onViewClicked'");
        target.member_yhj = finder.castView(view, R.id.member_yhj, "field 'member_yhj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // member_shdz, member_ly and member_fp are bound for clicks only; the activity keeps no
        // field for them, so unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.member_shdz, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.member_ly, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.member_fp, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears exactly the fields bind assigned, in the same order, so any use of these fields after
     * unbind sees null.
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
