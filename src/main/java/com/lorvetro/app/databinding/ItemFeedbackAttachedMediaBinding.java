/*
 * Binds a layout made of a ConstraintLayout root, an ImageView and a ShapeableImageView, without
 * data binding. inflate creates the tree and calls bind, which checks the required ids in order
 * (e0, then lb) and throws NullPointerException naming the first one not found. Only when both are
 * present does it build the binding around the root, cast to ConstraintLayout.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;

public final class ItemFeedbackAttachedMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  private ItemFeedbackAttachedMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ShapeableImageView shapeableImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shapeableImageView = shapeableImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAttachedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned root is the item itself; the parent is added to
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.g3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAttachedMediaBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and id then names the view that was missing.
    missingId: {
      id = R.id.e0;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reassigns id before the second lookup, so a missing lb view is reported as lb and not as
      // e0.
      id = R.id.lb;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      return new ItemFeedbackAttachedMediaBinding((ConstraintLayout) rootView, imageView,
          shapeableImageView);
    }
    // Reached only through a break; for example, if e0 is found but lb is not, the message names
    // lb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
