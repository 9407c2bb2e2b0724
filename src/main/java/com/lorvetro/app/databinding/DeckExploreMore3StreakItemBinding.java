/*
 * Binds a list-item layout to typed references for its root ConstraintLayout, an ImageView and a
 * TextView. Callers use inflate to create the views, or bind on a view that already exists; both
 * return one holder whose fields point at the found children.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class DeckExploreMore3StreakItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  private DeckExploreMore3StreakItemBinding(ConstraintLayout rootView,
      ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates layout A1 against the parent without attaching it. It adds the root to the parent
   * only when attachToParent is true, so a null parent with attachToParent set would fail at
   * addView.
   */
  public static DeckExploreMore3StreakItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.A1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeckExploreMore3StreakItemBinding bind(View rootView) {
    int id;
    // Each lookup assigns id before searching, so after any break the variable holds the ID of the
    // first child that was not found.
    missingId: {
      id = R.id.ua;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.On;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DeckExploreMore3StreakItemBinding((ConstraintLayout) rootView, icon, label);
    }
    // Turns the missing ID into its resource name so the exception message names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
