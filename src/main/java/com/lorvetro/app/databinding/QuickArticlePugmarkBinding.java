/*
 * Holds the title, body and subtitle text views of the quick article pugmark layout. The class has
 * no inflate or bind methods; in the shown code it is reached only as the tooltip that
 * QuickArticlePugmarkLayoutBinding includes and drives.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the quick article pugmark layout.
 */
public abstract class QuickArticlePugmarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView bodyText;

  @NonNull
  public final android.widget.TextView subtitleText;

  protected QuickArticlePugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView bodyText, android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
  }
}
