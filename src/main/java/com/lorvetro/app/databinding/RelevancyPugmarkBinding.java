package com.lorvetro.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the relevancy pugmark layout.
 */
public abstract class RelevancyPugmarkBinding extends ViewDataBinding {
  protected RelevancyPugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
