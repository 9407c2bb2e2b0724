/*
 * Binds a layout made of a ConstraintLayout root and one MaterialButton, without data binding.
 * inflate builds the view tree and hands it to bind, which looks up the button by id and fails
 * fast if it is absent. The root is cast to ConstraintLayout, so bind throws ClassCastException
 * for a root of any other type.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public final class ItemFeedbackAttachMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton attachButton;

  private ItemFeedbackAttachMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton attachButton) {
    this.rootView = rootView;
    this.attachButton = attachButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAttachMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind sees the new root itself; parent may still
    // supply layout parameters.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; passing null with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAttachMediaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that was missing.
    missingId: {
      id = R.id.h1;
      MaterialButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      return new ItemFeedbackAttachMediaBinding((ConstraintLayout) rootView, attachButton);
    }
    // Turns the missing numeric id into its resource name for the message; only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
