/*
 * Looks up the agreement page's single WebView when the activity binds, failing with the field
 * name if the id is missing or the view is not a WebView, and clears the field on unbind.
 */
package com.belnenor.app.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.wufu.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.agreemWebview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.agreem_webview, "field 'agreemWebview'"), R.id.agreem_webview, "field 'agreemWebview'");
    }

    @Override
    public void unbind(T target) {
        target.agreemWebview = null;
    }
}
