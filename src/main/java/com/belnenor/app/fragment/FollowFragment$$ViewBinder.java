/*
 * Connects the three view fields of a FollowFragment to views in an inflated layout, and clears
 * them again. bind looks up each id in source through the finder and casts the result to the
 * field's type; unbind sets the same three fields to null so the fragment keeps no views once its
 * layout is gone.
 */
package com.belnenor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

public class FollowFragment$$ViewBinder<T extends FollowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView demands the id be present in source, and the quoted field name is passed so
    // a failed lookup or cast can say which field it was.
    view = finder.findRequiredView(source, R.id.follow_frag_list, "field 'followFragList'");
    target.followFragList = finder.castView(view, R.id.follow_frag_list, "field 'followFragList'");
    view = finder.findRequiredView(source, R.id.collect_frag_qxgz, "field 'collectFragQxgz'");
    target.collectFragQxgz = finder.castView(view, R.id.collect_frag_qxgz, "field 'collectFragQxgz'");
    view = finder.findRequiredView(source, R.id.follow_remove, "field 'follow_remove'");
    target.follow_remove = finder.castView(view, R.id.follow_remove, "field 'follow_remove'");
  }

  @Override
  public void unbind(T target) {
    target.followFragList = null;
    target.collectFragQxgz = null;
    target.follow_remove = null;
  }
}
