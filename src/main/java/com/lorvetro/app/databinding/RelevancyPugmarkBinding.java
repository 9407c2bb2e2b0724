/*
 * Holds the body, subtitle and title text views of the pugmark layout as final fields, for code
 * that fills them directly. There are no static inflate or bind helpers, so instances come from
 * the concrete subclass, for example as the tooltip binding of RelevancyPugmarkLayoutBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the relevancy pugmark layout.
 */
public abstract class RelevancyPugmarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bodyText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  protected RelevancyPugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bodyText, android.widget.TextView subtitleText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
