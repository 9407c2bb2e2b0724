/*
 * Gives typed access to the ten views of R.layout.j1 under a ConstraintLayout root. inflate
 * creates the layout without attaching it, adds it to the parent if asked, and hands it to bind.
 * bind finds each required view, stops at the first missing id with a NullPointerException naming
 * it, and builds the binding from the results.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class Deck3ListItem1Binding implements ViewBinding {
  /**
   * The layout's own root, which bind casts from the view it is given; a root of another class
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Parameters follow the lookup order in bind, not the field order, and only bind calls this.
   */
  private Deck3ListItem1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull ImageView badgeImage,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.badgeImage = badgeImage;
    this.firstCard = firstCard;
    this.firstFrame = firstFrame;
    this.descriptionText = descriptionText;
    this.secondCard = secondCard;
    this.secondFrame = secondFrame;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Deck3ListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. The view is
    // added separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Deck3ListItem1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView. On the first null, control leaves this block with id
    // still holding the id that failed.
    missingId: {
      ImageView thumbnail;
      id = R.id.l2;
      thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      CardView firstCard;
      // R.id.r5 and several ids below are also used by Deck3ListItem2Binding with other view
      // classes. This causes no conflict, because each bind searches only its own root.
      id = R.id.r5;
      firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      CardView secondCard;
      id = R.id.Kh;
      secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      ImageView badgeImage;
      id = R.id.Lh;
      badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      FrameLayout firstFrame;
      id = R.id.dk;
      firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      FrameLayout secondFrame;
      id = R.id.ek;
      secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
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

      TextView descriptionText;
      id = R.id.Pk;
      descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      TextView actionText;
      id = R.id.Qk;
      actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new Deck3ListItem1Binding((ConstraintLayout) rootView, thumbnail, firstCard,
          secondCard, badgeImage, firstFrame, secondFrame, titleText, subtitleText,
          descriptionText, actionText);
    }
    // Example: if only R.id.Qk is missing, the nine lookups before it succeed, id is R.id.Qk at
    // the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
