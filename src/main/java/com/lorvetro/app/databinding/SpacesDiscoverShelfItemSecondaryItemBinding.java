/*
 * View binding (not data binding) for a ConstraintLayout tile that holds a main image, a
 * description text and a lock image. inflate builds the view and bind looks up each child by id. A
 * lookup failure throws a NullPointerException naming the first missing id, so every binding that
 * gets built holds all three views.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

/**
 * View binding of one tile of the discover shelf (layout spaces_discover_shelf_item_secondary_item).
 */
public final class SpacesDiscoverShelfItemSecondaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final ImageView imgLock;

  private SpacesDiscoverShelfItemSecondaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMain, @NonNull TextView txtDescription, @NonNull ImageView imgLock) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.txtDescription = txtDescription;
    this.imgLock = imgLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesDiscoverShelfItemSecondaryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesDiscoverShelfItemSecondaryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.spaces_discover_shelf_item_secondary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesDiscoverShelfItemSecondaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a lookup that returns null breaks out while id still holds the id that
    // failed. For example, if img_main is found but txtDescription is not, id is
    // R.id.txtDescription when the throw runs.
    missingId: {
      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpacesDiscoverShelfItemSecondaryItemBinding((ConstraintLayout) rootView, imgMain,
          txtDescription, imgLock);
    }
    // Turns the id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
