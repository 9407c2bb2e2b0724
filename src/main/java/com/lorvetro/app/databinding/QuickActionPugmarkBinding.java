/*
 * Holds the title, description and MaterialCardView bubble of the quick action pugmark layout. The
 * class has no inflate or bind methods; in the shown code it is reached only as the tooltip that
 * QuickActionPugmarkLayoutBinding includes, creates and drives.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the quick action pugmark layout.
 */
public abstract class QuickActionPugmarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView bubble;

  protected QuickActionPugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView descriptionText, com.google.android.material.card.MaterialCardView bubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.bubble = bubble;
  }
}
