/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout and exposes its fragment
 * container and image as typed fields. The static bind method finds both children by id in one
 * pass and builds the object only when both exist, so callers always get fully populated
 * references.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class DialogNewsModificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Private, so every instance comes from bind, and all four references are non-null.
     */
    private DialogNewsModificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A missing child makes bind throw a NullPointerException that names the missing id. A root
     * that is not a ConstraintLayout fails instead with a ClassCastException at the casts below.
     */
    @NonNull
    public static DialogNewsModificationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets both lookup failures share one error path. id always holds the
        // last id tried, so the message names the view that was absent.
        missingId: {
            id = R.id.i7;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.gb;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // contentLayout is the root view itself, so this field and getRoot return the same
            // object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new DialogNewsModificationBinding((ConstraintLayout) rootView, fragmentContainer,
                    imageView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
