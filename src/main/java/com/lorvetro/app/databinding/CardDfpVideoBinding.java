/*
 * Holds final references to the nine views of a video ad card layout and the view model bound to
 * them, so callers reach each widget directly. The protected constructor stores each view
 * parameter in the field of the same name. It hands the data binding component, root and
 * observable slot count to ViewDataBinding. The view model is the only field that can change
 * later.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel;
import com.lorvetro.app.ui.customView.webview.CustomCardWebView;

public abstract class CardDfpVideoBinding extends ViewDataBinding {

    public final View backgroundView;

    public final ImageView thumbnailImage;

    /**
     * This is the carbon ConstraintLayout, not the androidx one used by the theatre and two-in-one
     * cards; code that casts or assigns this field must use the carbon class.
     */
    public final ConstraintLayout clickableLayout;

    public final TextView titleText;

    public final FrameLayout videoContainer;

    /**
     * Protected and non-final, so a subclass can assign it whenever a new view model is bound; it
     * starts out null.
     */
    protected DFPVideoCardViewModel viewModel;

    public final NonSkippableViewLayout nonSkippableLayout;

    public final FrameLayout adContainer;

    public final ImageView muteButton;

    public final CustomCardWebView webView;

    protected CardDfpVideoBinding(Object dataBindingComponent,
                                  View root,
                                  int localFieldCount,
                                  View backgroundView,
                                  ImageView thumbnailImage,
                                  ConstraintLayout clickableLayout,
                                  TextView titleText,
                                  FrameLayout videoContainer,
                                  NonSkippableViewLayout nonSkippableLayout,
                                  FrameLayout adContainer,
                                  ImageView muteButton,
                                  CustomCardWebView webView) {
        // localFieldCount sets how many observable objects the superclass can track for this
        // binding.
        super(dataBindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.thumbnailImage = thumbnailImage;
        this.clickableLayout = clickableLayout;
        this.titleText = titleText;
        this.videoContainer = videoContainer;
        this.nonSkippableLayout = nonSkippableLayout;
        this.adContainer = adContainer;
        this.muteButton = muteButton;
        this.webView = webView;
    }
}
