/*
 * Declares the view fields and model field of the share-greetings card binding, which
 * CardGenericShareGreetingsBindingImpl fills from the mapped views and drives from a
 * GenericShareCardViewModel. Beyond storing the references passed to its constructor, the class
 * holds no logic.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel;

public abstract class CardGenericShareGreetingsBinding extends ViewDataBinding {

    /**
     * This is a carbon FrameLayout; loadingContainer is the platform FrameLayout, written out in
     * full because the import already takes the short name.
     */
    public final FrameLayout contentFrame;
    public final View divider;
    public final ImageView shareIcon;
    public final ImageView greetingImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final android.widget.FrameLayout loadingContainer;
    public final ProgressBar loadingIndicator;
    public final Button shareButton;
    public final ImageView closeIcon;
    /**
     * Read by the Impl on each binding pass and on each click; a null model leaves the
     * state-driven views GONE and makes clicks do nothing.
     */
    protected GenericShareCardViewModel mModel;

    protected CardGenericShareGreetingsBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout contentFrame
            , View divider
            , ImageView shareIcon
            , ImageView greetingImage
            , TextView titleText
            , TextView subtitleText
            , android.widget.FrameLayout loadingContainer
            , ProgressBar loadingIndicator
            , Button shareButton
            , ImageView closeIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.shareIcon = shareIcon;
        this.greetingImage = greetingImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingContainer = loadingContainer;
        this.loadingIndicator = loadingIndicator;
        this.shareButton = shareButton;
        this.closeIcon = closeIcon;
    }
}
