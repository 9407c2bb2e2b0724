/*
 * Keeps final references to the GIF ad card's container, image, non-skippable wrapper and progress
 * bar, together with the view model they display. A concrete subclass supplies the located views
 * through the protected constructor and assigns the view model later.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardViewModel;

public abstract class CardDfpGifAdBinding extends ViewDataBinding {

    public final FrameLayout gifContainer;

    public final CustomImageView gifImage;

    public final NonSkippableViewLayout nonSkippableLayout;

    /**
     * In the subclass, its visibility follows the view model's placeholder flag: shown while that
     * flag is true and gone otherwise.
     */
    public final ProgressBar progressBar;

    protected DFPGifCardViewModel viewModel;

    protected CardDfpGifAdBinding(Object dataBindingComponent,
                                  View root,
                                  int localFieldCount,
                                  FrameLayout gifContainer,
                                  CustomImageView gifImage,
                                  NonSkippableViewLayout nonSkippableLayout,
                                  ProgressBar progressBar) {
        super(dataBindingComponent, root, localFieldCount);
        this.gifContainer = gifContainer;
        this.gifImage = gifImage;
        this.nonSkippableLayout = nonSkippableLayout;
        this.progressBar = progressBar;
    }
}
