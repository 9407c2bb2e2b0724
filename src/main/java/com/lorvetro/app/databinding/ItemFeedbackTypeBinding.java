/*
 * Binds the single button of a feedback type item. inflate builds R.layout.l3 without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind looks up R.id.al below
 * that root. It either returns a binding holding the ConstraintLayout root and the MaterialButton,
 * or throws naming the missing id.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public final class ItemFeedbackTypeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton feedbackTypeButton;

  private ItemFeedbackTypeBinding(ConstraintLayout rootView,
      MaterialButton feedbackTypeButton) {
    this.rootView = rootView;
    this.feedbackTypeButton = feedbackTypeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFeedbackTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the item's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.l3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFeedbackTypeBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path can report which resource failed.
      id = R.id.al;
      MaterialButton feedbackTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new ItemFeedbackTypeBinding((ConstraintLayout) rootView, feedbackTypeButton);
    }
    // Reached only through the break, with id still holding the failed resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
