/*
 * Declares no view fields or accessors; the constructor only forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the image grid layout.
 */
public abstract class ImageGridBinding extends ViewDataBinding {
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
