/*
 * Abstract base for the full-story pugmark binding. It holds four relative-layout containers,
 * three linear layouts, three images, four labels, a divider view and an included toolbar binding,
 * plus the view model a subclass binds. The constructor only stores what it is given.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM;

public abstract class FragmentFullStoryPugmarkBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final RelativeLayout firstContainer;
    public final LinearLayout firstLayout;
    public final TextView firstLabel;
    public final ImageView secondImage;
    public final RelativeLayout secondContainer;
    public final LinearLayout secondLayout;
    public final TextView secondLabel;
    public final ImageView thirdImage;
    public final LinearLayout thirdLayout;
    public final TextView thirdLabel;
    public final RelativeLayout fourthContainer;
    public final TextView fourthLabel;
    public final RelativeLayout fifthContainer;
    public final View divider;
    /**
     * A nested binding for the toolbar, not a view; the toolbar's own views are reached through
     * it.
     */
    public final ToolbarFullStoryBinding toolbar;
    /**
     * Not assigned here; it is left for a subclass to set.
     */
    protected FullStoryPugmarkFragmentVM viewModel;

    /**
     * Parameters are grouped by type, unlike the field declarations, and stored by position. A
     * subclass that passes two views of the same type in swapped order still compiles but binds
     * the wrong fields.
     */
    protected FragmentFullStoryPugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                                              RelativeLayout firstContainer, RelativeLayout secondContainer,
                                              LinearLayout firstLayout, LinearLayout secondLayout,
                                              LinearLayout thirdLayout, RelativeLayout fourthContainer,
                                              RelativeLayout fifthContainer, ToolbarFullStoryBinding toolbar,
                                              TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                                              TextView fourthLabel, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.toolbar = toolbar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.divider = divider;
    }
}
