/*
 * Gives typed access to the additional header chip layout, whose only named view is a single text
 * chip. The inflate and bind factories resolve through the data-binding machinery with
 * R.layout.item_additional_header_chip and return this abstract type. The shorter overloads fill
 * in the default binding component.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.lorvetro.app.R;

/**
 * Data-binding base for the item additional header chip layout.
 */
public abstract class ItemAdditionalHeaderChipBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerChip;

  /**
   * Only stores the chip view after the base constructor has set up the root and the field count,
   * which is 0 here.
   */
  protected ItemAdditionalHeaderChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerChip = headerChip;
  }

  @NonNull
  public static ItemAdditionalHeaderChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdditionalHeaderChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header chip layout. With attachToRoot false, or with a null root, the returned
    // binding's root is not added to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_additional_header_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdditionalHeaderChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdditionalHeaderChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of the header chip layout.
    return (ItemAdditionalHeaderChipBinding) bind(component, view, R.layout.item_additional_header_chip);
  }
}
