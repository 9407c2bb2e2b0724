/*
 * Holds direct references to the views of a fullscreen video card layout, plus the view model
 * bound to them, so callers can reach each widget without a lookup. The view references are final
 * and set once in the protected constructor, which a concrete subclass calls after it has located
 * the views. The view model starts out null and is assigned later through that subclass's setter.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel;
import com.lorvetro.app.ui.customView.webview.CustomCardWebView;

public abstract class CardDfpFullscreenVideoBinding extends ViewDataBinding {

    public final TextView actionText;

    public final View backgroundView;

    public final LinearLayout clickableLayout;

    public final FrameLayout videoContainer;

    /**
     * Protected and not final, unlike the view fields, because each newly bound view model
     * replaces it; click handlers read it at click time and do nothing while it is null.
     */
    protected DFPFullScreenVideoCardViewModel viewModel;

    public final NonSkippableViewLayout nonSkippableLayout;

    public final FrameLayout adContainer;

    public final ImageView thumbnailImage;

    public final CustomCardWebView webView;

    protected CardDfpFullscreenVideoBinding(Object dataBindingComponent,
                                            View root,
                                            int localFieldCount,
                                            View backgroundView,
                                            LinearLayout clickableLayout,
                                            TextView actionText,
                                            FrameLayout videoContainer,
                                            NonSkippableViewLayout nonSkippableLayout,
                                            FrameLayout adContainer,
                                            ImageView thumbnailImage,
                                            CustomCardWebView webView) {
        // localFieldCount is the number of observable slots the subclass may register; the
        // concrete subclass passes 1, for the view model.
        super(dataBindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.clickableLayout = clickableLayout;
        this.actionText = actionText;
        this.videoContainer = videoContainer;
        this.nonSkippableLayout = nonSkippableLayout;
        this.adContainer = adContainer;
        this.thumbnailImage = thumbnailImage;
        this.webView = webView;
    }
}
