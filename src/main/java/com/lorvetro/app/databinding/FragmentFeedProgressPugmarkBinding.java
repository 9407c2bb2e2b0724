/*
 * Abstract base for the pugmark feed-progress binding. It holds the six views a subclass resolves
 * and the view model that subclass binds, and leaves all binding logic to the subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM;

public abstract class FragmentFeedProgressPugmarkBinding extends ViewDataBinding {
    public final View divider;
    public final TextView progressCountText;
    public final ConstraintLayout progressViewContainer;
    public final ConstraintLayout pugmarkContainerView;
    public final ImageView pugmarkImage;
    public final TextView pugmarkTitleTextView;
    /**
     * Assigned by the subclass's setViewModel; null until then.
     */
    protected FeedProgressPugmarkFragmentVM viewModel;

    /**
     * Arguments are stored by position in an order unlike the field declarations. i is the
     * observed field count passed to super.
     */
    protected FragmentFeedProgressPugmarkBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, View view2) {
        super(obj, view, i);
        this.pugmarkImage = imageView;
        this.pugmarkContainerView = constraintLayout;
        this.progressCountText = textView;
        this.progressViewContainer = constraintLayout2;
        this.pugmarkTitleTextView = textView2;
        this.divider = view2;
    }
}
