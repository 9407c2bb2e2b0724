/*
 * Inflates or wraps a LinearLayout holding two progress bars, a title and a subtitle, and exposes
 * them as fields. inflate always goes through bind, so both paths look for the same four child ids
 * and throw on the first one missing. The root itself serves as container.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class NonSkippableViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBarFirst;

    @NonNull
    public final ProgressBar progressBarSecond;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private NonSkippableViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBarFirst, @NonNull ProgressBar progressBarSecond,
            @NonNull LinearLayout container, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.progressBarFirst = progressBarFirst;
        this.progressBarSecond = progressBarSecond;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NonSkippableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the call returns the layout's own root rather
        // than the parent; the root is added to the parent by hand afterwards when asked, and bind
        // then works on it.
        View root = inflater.inflate(R.layout.r4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NonSkippableViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in a fixed order, first the two progress bars and then the two
        // texts; id always holds the last id tried, which after a break is the missing one.
        missingId: {
            id = R.id.m2;
            ProgressBar progressBarFirst = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFirst == null) {
                break missingId;
            }

            id = R.id.n2;
            ProgressBar progressBarSecond = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSecond == null) {
                break missingId;
            }

            // container is the root cast to LinearLayout, not a child lookup, so it needs no null
            // check and is the same object as rootView.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.Zh;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Ej;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new NonSkippableViewLayoutBinding((LinearLayout) rootView, progressBarFirst,
                    progressBarSecond, container, titleText, subtitleText);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
