/*
 * DWebView subclass that enables JavaScript and DOM storage, fits pages to the viewport, and
 * allows mixed content in compatibility mode.
 */
package com.syvetor.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import wendu.dsbridge.DWebView;

public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        // Delegates so views created in code get the same settings as inflated ones.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
