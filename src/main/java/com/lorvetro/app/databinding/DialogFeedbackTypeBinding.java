/*
 * Binds a feedback-type dialog layout to typed references for an icon, a RecyclerView list and a
 * title, all found under a ConstraintLayout root. bind looks up each child in turn and fails with
 * the missing view's resource name; container and the root are the same object.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class DialogFeedbackTypeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, exposed as a public field.
   */
  public final ConstraintLayout container;

  public final ImageView icon;

  public final RecyclerView list;

  public final TextView title;

  private DialogFeedbackTypeBinding(ConstraintLayout rootView,
      ImageView icon, RecyclerView list,
      ConstraintLayout container, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
    this.container = container;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every child must be found, or bind throws. The root must be a ConstraintLayout, or the casts
   * throw ClassCastException.
   */
  public static DialogFeedbackTypeBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.gb;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Dg;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Taken directly from the root, so this step needs no lookup and cannot hit the missing-ID
      // path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Il;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFeedbackTypeBinding((ConstraintLayout) rootView, icon, list, container,
          title);
    }
    // Builds the message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
