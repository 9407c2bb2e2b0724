/*
 * A WebView subclass whose only constructor passes a null Context to WebView.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    protected LollipopFixedWebView() {
        super(null);
    }
}
