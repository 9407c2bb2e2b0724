/*
 * Holds the image and title views of a category item together with its CategoryViewModel slot. The
 * protected constructor takes the root and both views by position from a subclass and keeps them
 * in final fields, leaving the binding logic to the subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.AspectRatioImageView;
import com.lorvetro.app.ui.customView.category.CategoryViewModel;

public abstract class CategoryViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AspectRatioImageView imageView;
    @NonNull
    public final TextView titleView;
    // variables
    protected CategoryViewModel viewModel;

    protected CategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AspectRatioImageView imageView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
