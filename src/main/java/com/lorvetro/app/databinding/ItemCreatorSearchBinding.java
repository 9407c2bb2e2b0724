/*
 * Plain view binding for one creator row in search results. inflate builds the row's view tree,
 * then bind finds the name text, the avatar image and the follow button by id, failing at once if
 * any is absent. The binding only holds these references: it has no variables, dirty flags or
 * rebind cycle.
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
import com.lorvetro.app.ui.customView.creator.CreatorFollowButton;

/**
 * View binding of one creator row of the search results (layout item_creator_search).
 */
public final class ItemCreatorSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final ImageView ivCreator;

  @NonNull
  public final CreatorFollowButton profileCardView;

  private ItemCreatorSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreator, @NonNull ImageView ivCreator,
      @NonNull CreatorFollowButton profileCardView) {
    this.rootView = rootView;
    this.tvCreator = tvCreator;
    this.ivCreator = ivCreator;
    this.profileCardView = profileCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout params are not resolved against a container.
   */
  @NonNull
  public static ItemCreatorSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatorSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand when asked. That way the binding's root
    // is the inflated row, never the parent, and a parent is still used to build layout params. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_creator_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatorSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error below names the first view that is missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.iv_creator;
      ImageView ivCreator = ViewBindings.findChildViewById(rootView, id);
      if (ivCreator == null) {
        break missingId;
      }

      id = R.id.profile_card_view;
      CreatorFollowButton profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemCreatorSearchBinding((ConstraintLayout) rootView, tvCreator, ivCreator,
          profileCardView);
    }
    // Example: if tv_creator and iv_creator are found but iv_creator was the one missing, id still
    // holds R.id.iv_creator, and the message ends with its full resource name in the form
    // package:id/iv_creator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
