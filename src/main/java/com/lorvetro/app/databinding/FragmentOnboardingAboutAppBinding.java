/*
 * Abstract base for an onboarding layout that exposes one ImageView and two TextViews supplied by
 * its subclass. It holds no variables.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnboardingAboutAppBinding extends ViewDataBinding {
    // views
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;


    protected FragmentOnboardingAboutAppBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView titleView
            , TextView descriptionView
    ) {
        // The subclass passes 0 here, since nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

}
