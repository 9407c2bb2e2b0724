/*
 * Binds the insights item layout to typed fields. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind looks up an image, a RecyclerView
 * and two text views by id, then builds the binding with the root cast to
 * carbon.widget.ConstraintLayout. The first id that cannot be found ends the lookup and is
 * reported by resource name in a NullPointerException.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.R;

/**
 * Item layout for profile insights feed.
 */
public final class ItemProfileInsightsFeedBinding implements ViewBinding {
    /**
     * Typed as carbon.widget.ConstraintLayout rather than the AndroidX class, so bind's cast
     * throws ClassCastException for a root of any other class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ItemProfileInsightsFeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileInsightsFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout params. The root is
        // added by hand afterwards, which requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.B3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileInsightsFeedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the absent
        // view's id, so the code after the block knows which one to report.
        missingId: {
            id = R.id.u7;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Jg;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Il;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Tl;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ItemProfileInsightsFeedBinding((ConstraintLayout) rootView, imageView,
                    recyclerView, titleText, subtitleText);
        }
        // getResourceName turns the saved id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
