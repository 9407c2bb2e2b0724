/*
 * Exposes the view of an inflated list item whose only field is a DeckListCardItemView, and offers
 * static inflate entry points. Both overloads hand layout Y2 to the data binding library, which
 * builds the concrete binding and fills cardItemView. Callers use the inherited getRoot() and the
 * public field rather than looking views up by id.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemView;

public abstract class ItemDeckListCardBinding extends ViewDataBinding {
  @NonNull
  public final DeckListCardItemView cardItemView;

  protected ItemDeckListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeckListCardItemView cardItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemView = cardItemView;
  }

  @NonNull
  public static ItemDeckListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so callers without a custom component get
    // the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeckListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout Y2 under root and returns the matching binding instance; the
    // cast to this type comes from the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Y2, root, attachToRoot, component);
  }
}
