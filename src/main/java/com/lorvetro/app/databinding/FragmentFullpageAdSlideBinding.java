/*
 * Abstract base for the ad-slide layout: it exposes the one CustomImageView and holds the view
 * model that the subclass's setVm stores.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.fragments.FullPageAdSlideFragmentVM;

public abstract class FragmentFullpageAdSlideBinding extends ViewDataBinding {
    // variables
    protected FullPageAdSlideFragmentVM viewModel;

    // views
    public final CustomImageView slideImage;


    protected FragmentFullpageAdSlideBinding(Object bindingComponent, View root, int localFieldCount
            , CustomImageView slideImage
    ) {
        // localFieldCount comes from the subclass, which passes 1 for its single observed
        // view-model slot.
        super(bindingComponent, root, localFieldCount);
        this.slideImage = slideImage;
    }
}
