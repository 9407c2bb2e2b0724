/*
 * Binds a ConstraintLayout card whose one looked-up child is a ShapeableImageView. inflate
 * inflates without attaching, adds the view to the parent only when asked, and passes the root to
 * bind. bind looks the image up by id; a missing view breaks out of the labeled block and throws a
 * NullPointerException naming the resource, while a root that is not a ConstraintLayout throws
 * ClassCastException at the cast.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;

public final class ItemTopicHomeCardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ShapeableImageView imageView;

    private ItemTopicHomeCardBinding(ConstraintLayout rootLayout,
                                     ShapeableImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemTopicHomeCardBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // With false the inflater does not attach the view; with attachToParent true, a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.Q3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTopicHomeCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fb;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ItemTopicHomeCardBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
