/*
 * Declares the binding type for a heading item whose only exposed view is an AppCompatTextView,
 * which a subclass supplies through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscoverHeadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headingText;

  protected ItemDiscoverHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
  }

}
