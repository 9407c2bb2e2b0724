/*
 * Abstract data-binding base that exposes no views or variables. Its constructor only forwards the
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuOverflowBinding extends ViewDataBinding {
  protected ItemMenuOverflowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
