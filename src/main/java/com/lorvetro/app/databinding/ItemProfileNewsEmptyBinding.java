/*
 * Binds an item layout made of a Group and two text views. inflate creates the layout detached,
 * adds it to parent on request, and delegates to bind. bind fetches the three views by id and
 * returns them together with the ConstraintLayout root. A missing id makes bind throw a
 * NullPointerException naming that resource, and no binding is built.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

/**
 * Item layout for profile news empty state.
 */
public final class ItemProfileNewsEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Group toggles visibility for every view it references at once; those views are still
     * children of the root, not of the Group.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private ItemProfileNewsEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group emptyGroup, @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileNewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView on parent follows only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.D3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileNewsEmptyBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id still set. For example, if R.id.ol is absent,
        // the exception names R.id.ol and R.id.pl is never looked up.
        missingId: {
            id = R.id.F7;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.ol;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pl;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to the AndroidX ConstraintLayout here, so a root of another class
            // throws ClassCastException even when all three children were found.
            return new ItemProfileNewsEmptyBinding((ConstraintLayout) rootView, emptyGroup,
                    titleText, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
