/*
 * Base binding for an ad tag card. It holds the DFPAdTagCardViewModel plus the
 * NonSkippableViewLayout and CustomCardWebView that CardDfpAdTagBindingImpl passes in from its
 * bindings array. viewCount is passed through as the number of observable slots.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel;
import com.lorvetro.app.ui.customView.webview.CustomCardWebView;

public abstract class CardDfpAdTagBinding extends ViewDataBinding {

    protected DFPAdTagCardViewModel mViewModel;
    public final NonSkippableViewLayout nonSkippableLayout;
    public final CustomCardWebView webView;

    protected CardDfpAdTagBinding(Object bindingComponent, View view, int viewCount
            , NonSkippableViewLayout nonSkippableLayout
            , CustomCardWebView webView
    ) {
        super(bindingComponent, view, viewCount);
        this.nonSkippableLayout = nonSkippableLayout;
        this.webView = webView;
    }
}
