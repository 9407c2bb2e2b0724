/*
 * Wraps a ConstraintLayout toast layout and locates its animation, divider, icon, two nested
 * layouts, two texts and two buttons by id. bind is the only way to build it: it checks nine child
 * ids in a fixed order and throws NullPointerException naming the first one missing. When all are
 * found, it hands every view to the private constructor, which stores them unchanged.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvetro.app.R;

public final class NotificationToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LottieAnimationView, so the view under this id must be one, or the assignment from
     * findChildViewById fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Kept as a plain View, so a view of any type under this id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Both buttons are typed as TextView, so any TextView subclass under these ids fits.
     */
    @NonNull
    public final TextView btnPrimary;

    @NonNull
    public final TextView btnSecondary;

    /**
     * Makes no checks of its own; bind passes only views it has already found to be non-null.
     */
    private NotificationToastBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull View divider,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView btnPrimary,
            @NonNull TextView btnSecondary) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationToastBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it holds the missing view's id.
        // Example: when the icon lookup returns null, id is R.id.B9 and its name is reported, even
        // if later views are missing too.
        missingId: {
            id = R.id.j;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.k;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.l4;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.B9;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.kg;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.Sp;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cq;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.primary_button;
            TextView btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            TextView btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, and only after all nine lookups have
            // succeeded.
            return new NotificationToastBinding((ConstraintLayout) rootView, animationView, divider,
                    contentLayout, icon, footerLayout, titleText, messageText, btnPrimary, btnSecondary);
        }
        // getResourceName turns the numeric id into its name; the exception is thrown instead of
        // returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
