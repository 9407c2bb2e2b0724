/*
 * Declares the view references and the view-model slot that a concrete subclass fills from an
 * inflated layout. The subclass passes every view into the constructor, and the constructor stores
 * it in a public final field, so callers can reach the views directly once the binding is built.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.category.CategoriesLayout;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;

/**
 * Subclasses must implement setViewModel, and they hold the model in mViewModel.
 */
public abstract class ViewCategoryWithSearchDefaultBinding extends ViewDataBinding {
    public final CategoriesLayout categoriesLayout;
    public final RelativeLayout relativeContainer;
    public final LinearLayout linearContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final HorizontalScrollView horizontalScrollView;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout backLayout;
    public final LinearLayout bottomLayout;
    public final NestedScrollView nestedScrollView;
    public final FrameLayout frameLayout;
    public final TextView emptyText;
    public final View divider;
    /**
     * The model that the subclass's click handling reads; it is null until setViewModel is called.
     */
    protected CategoriesWithSearchFragmentVM mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register.
     */
    protected ViewCategoryWithSearchDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CategoriesLayout categoriesLayout, RelativeLayout relativeContainer, LinearLayout linearContainer
        , TextView titleText, TextView subtitleText, LinearLayout footerLayout, HorizontalScrollView horizontalScrollView
        , RelativeLayout emptyLayout, RelativeLayout backLayout, LinearLayout bottomLayout, NestedScrollView nestedScrollView
        , FrameLayout frameLayout, TextView emptyText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned once here and never reassigned, because the fields are final.
        this.categoriesLayout = categoriesLayout;
        this.relativeContainer = relativeContainer;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.horizontalScrollView = horizontalScrollView;
        this.emptyLayout = emptyLayout;
        this.backLayout = backLayout;
        this.bottomLayout = bottomLayout;
        this.nestedScrollView = nestedScrollView;
        this.frameLayout = frameLayout;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    /**
     * Implementations register the model for change notices and request a rebind.
     */
    public abstract void setViewModel(CategoriesWithSearchFragmentVM ViewModel);
}
