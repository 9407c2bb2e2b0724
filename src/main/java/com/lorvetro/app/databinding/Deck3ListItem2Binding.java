/*
 * Gives typed access to the ten views of R.layout.k1 under a ConstraintLayout root, including a
 * MaterialCardView, a ShapeableImageView and an AppCompatTextView. inflate builds the layout
 * unattached, adds it to parent only when asked, and binds it. bind requires all ten ids and
 * reports the first one missing.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;

public final class Deck3ListItem2Binding implements ViewBinding {
  /**
   * Comes from bind's cast of the view passed in, so getRoot returns that view typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView here, while Deck3ListItem1Binding binds R.id.Qk as a plain
   * TextView. If the view under R.id.Qk is not an AppCompatTextView, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after checking every argument, so no field can be null.
   */
  private Deck3ListItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView materialCard, @NonNull ImageView imageView,
      @NonNull ShapeableImageView shapeImage, @NonNull FrameLayout firstFrame,
      @NonNull CardView cardView, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.cardView = cardView;
    this.firstFrame = firstFrame;
    this.imageView = imageView;
    this.materialCard = materialCard;
    this.secondFrame = secondFrame;
    this.shapeImage = shapeImage;
    this.subtitleText = subtitleText;
    this.thirdFrame = thirdFrame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Deck3ListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, in which case the root gets no layout
    // parameters from it. Attaching requires a real parent.
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Deck3ListItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the labelled break skips all later ones, so the error names
    // only the first missing id, not every missing one.
    missingId: {
      MaterialCardView materialCard;
      id = R.id.r5;
      // Here R.id.r5 is read as a MaterialCardView, while Deck3ListItem1Binding reads the same id
      // as a CardView. Each bind searches only its own root.
      materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      ImageView imageView;
      id = R.id.y5;
      imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      ShapeableImageView shapeImage;
      id = R.id.A5;
      shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      FrameLayout firstFrame;
      id = R.id.F5;
      firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      CardView cardView;
      id = R.id.Kh;
      cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      FrameLayout secondFrame;
      id = R.id.dk;
      secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      FrameLayout thirdFrame;
      id = R.id.ek;
      thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      TextView titleText;
      id = R.id.fk;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      TextView subtitleText;
      id = R.id.gk;
      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      AppCompatTextView actionText;
      id = R.id.Qk;
      actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the ConstraintLayout cast throws if
      // rootView is another type.
      return new Deck3ListItem2Binding((ConstraintLayout) rootView, materialCard, imageView,
          shapeImage, firstFrame, cardView, secondFrame, thirdFrame, titleText, subtitleText,
          actionText);
    }
    // Example: with R.id.A5 absent, the two lookups before it succeed and the exception names
    // R.id.A5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
