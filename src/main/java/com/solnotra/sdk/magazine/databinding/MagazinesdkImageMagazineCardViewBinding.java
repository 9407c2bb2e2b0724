/*
 * Binds the image card layout's five required views under a FrameLayout root: a content
 * ConstraintLayout, an image, a progress bar, a ViewPager2 pager and a dots indicator. inflate
 * creates the layout unattached and passes it to bind. bind resolves each view by id and throws on
 * the first one missing, so a built binding always holds all five.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnotra.sdk.magazine.R;
import com.solnotra.sdk.magazine.customview.CustomImageView;
import com.solnotra.sdk.magazine.ui.customview.PaginatorDotsIndicatorView;

public final class MagazinesdkImageMagazineCardViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ConstraintLayout contentLayout;

    public final CustomImageView image;

    public final ProgressBar progressBar;

    public final ViewPager2 pager;

    public final PaginatorDotsIndicatorView paginatorDots;

    private MagazinesdkImageMagazineCardViewBinding(FrameLayout rootView,
            ConstraintLayout contentLayout, CustomImageView image, ProgressBar progressBar,
            ViewPager2 pager, PaginatorDotsIndicatorView paginatorDots) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.image = image;
        this.progressBar = progressBar;
        this.pager = pager;
        this.paginatorDots = paginatorDots;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run content_layout, card_image, progress_bar, pager, then paginator_dots. The root
     * must be a FrameLayout for the cast at the return.
     */
    public static MagazinesdkImageMagazineCardViewBinding bind(View rootView) {
        int id = R.id.content_layout;
        // id is reassigned before each lookup, so on a break it names the view that was not found.
        // If only the pager is absent, the first three lookups pass and the message names
        // R.id.pager.
        missingId: {
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null)
                break missingId;
            id = R.id.card_image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null)
                break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null)
                break missingId;
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null)
                break missingId;
            id = R.id.paginator_dots;
            PaginatorDotsIndicatorView paginatorDots = ViewBindings.findChildViewById(rootView, id);
            if (paginatorDots == null)
                break missingId;
            // Reached only when every lookup returned non-null.
            return new MagazinesdkImageMagazineCardViewBinding((FrameLayout)rootView, contentLayout,
                    image, progressBar, pager, paginatorDots);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The inflater does not attach the new root; it is added to parent here only when
     * attachToParent is true, and that case needs a non-null parent.
     */
    public static MagazinesdkImageMagazineCardViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazinesdk_image_magazine_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
