/*
 * Base binding for the creator follow control, holding its follow button and icon as public final
 * fields; it has no factory methods, so the views come from a subclass that passes them in order,
 * button first and then icon.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the button creator follow layout.
 */
public abstract class ButtonCreatorFollowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonFollow;

  @NonNull
  public final ImageView iconFollow;

  protected ButtonCreatorFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonFollow,
      ImageView iconFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFollow = buttonFollow;
    this.iconFollow = iconFollow;
  }
}
