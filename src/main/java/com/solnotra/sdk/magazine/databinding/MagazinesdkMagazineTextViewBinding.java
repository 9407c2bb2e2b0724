/*
 * Binds the text view layout, an EditText and an icon ImageView under a ConstraintLayout root.
 * bind fails when either view is missing.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnotra.sdk.magazine.R;

public final class MagazinesdkMagazineTextViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText textInput;

    public final ImageView icon;

    private MagazinesdkMagazineTextViewBinding(ConstraintLayout rootView, EditText textInput,
            ImageView icon) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * text_input is looked up first, then the icon. id records the view being looked up, so the
     * exception names whichever one was not found.
     */
    public static MagazinesdkMagazineTextViewBinding bind(View rootView) {
        int id = R.id.text_input;
        missingId: {
            EditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null)
                break missingId;
            // The icon field is filled from the secondary_image id.
            id = R.id.secondary_image;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
                break missingId;
            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even when both children were found.
            return new MagazinesdkMagazineTextViewBinding((ConstraintLayout)rootView, textInput, icon);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MagazinesdkMagazineTextViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent's layout parameters apply, attaches only on request
        // and with a non-null parent, then binds.
        View root = inflater.inflate(R.layout.magazinesdk_magazine_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
