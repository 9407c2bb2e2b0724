/*
 * Exposes the completed-action frame, image and text of the deck_9_completed_button_item layout as
 * non-null public fields, and offers static inflate and bind factories tied to that layout id. The
 * shorter overloads supply DataBindingUtil's default component, so both paths meet in
 * ViewDataBinding.inflateInternal or the inherited bind lookup. The returned object is a subclass
 * instance, created by that lookup, which fills the fields through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the deck 9 completed button item layout.
 */
public abstract class Deck9CompletedButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutCompletedAction;

  @NonNull
  public final ImageView imgCompletedAction;

  @NonNull
  public final TextView tvCompletedAction;

  protected Deck9CompletedButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutCompletedAction,
      ImageView imgCompletedAction,
      TextView tvCompletedAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCompletedAction = layoutCompletedAction;
    this.imgCompletedAction = imgCompletedAction;
    this.tvCompletedAction = tvCompletedAction;
  }

  @NonNull
  public static Deck9CompletedButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck9CompletedButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_9_completed_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static Deck9CompletedButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck9CompletedButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is asked for this layout id and its result is cast to this type, so view
    // should be the root of this same layout.
    return (Deck9CompletedButtonItemBinding) bind(component, view, R.layout.deck_9_completed_button_item);
  }
}
