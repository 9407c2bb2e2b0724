/*
 * Holds the root ConstraintLayout of one inflated layout and offers two ways to get it: inflate
 * builds the view tree and then delegates to bind, while bind wraps an existing tree after a null
 * check.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvetro.app.R;

public final class SpacesUnknownItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private SpacesUnknownItemBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpacesUnknownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.u5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpacesUnknownItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new SpacesUnknownItemBinding((ConstraintLayout) rootView);
  }
}
