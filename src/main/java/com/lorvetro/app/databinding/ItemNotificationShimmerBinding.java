/*
 * Looks up the five required child views of a ConstraintLayout root by id and wraps them, with the
 * root, in an immutable holder. bind searches each id in a fixed order inside a labeled block. The
 * first lookup that returns null breaks out, and the id being searched is turned into a resource
 * name for the thrown NullPointerException. On success the root is cast to ConstraintLayout and
 * all six views go to the private constructor, which only stores them.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class ItemNotificationShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View separatorView;

  private ItemNotificationShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout containerLayout, @NonNull View separatorView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Fails with the resource name of the first required view that is not found.
  @NonNull
  public static ItemNotificationShimmerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.rd;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.yd;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zd;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Ad;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.wr;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ItemNotificationShimmerBinding((ConstraintLayout) rootView, imageView, titleText,
          subtitleText, containerLayout, separatorView);
    }
    // Example: if R.id.zd is absent, the image and title lookups succeed, the break leaves id at
    // R.id.zd, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
