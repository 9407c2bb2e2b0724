/*
 * Gives typed access to the five views of the pugmark_new layout: two text views, a frame
 * container and two image views. The inflate overloads create a fresh tree from
 * R.layout.pugmark_new, and the bind overloads attach to an existing one. Both routes end in
 * ViewDataBinding, which builds the concrete binding, and the short forms use DataBindingUtil's
 * default component.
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
 * Data-binding base for the pugmark new layout.
 */
public abstract class PugmarkNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout pugmarkContainer;

  @NonNull
  public final TextView tapHint;

  @NonNull
  public final ImageView hintArrow;

  @NonNull
  public final ImageView handImage;

  /**
   * This constructor only stores the views it is handed. The subclass locates them and passes
   * slots 1 to 5 in this parameter order, so the two orders must match.
   */
  protected PugmarkNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      FrameLayout pugmarkContainer,
      TextView tapHint,
      ImageView hintArrow,
      ImageView handImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.pugmarkContainer = pugmarkContainer;
    this.tapHint = tapHint;
    this.hintArrow = hintArrow;
    this.handImage = handImage;
  }

  @NonNull
  public static PugmarkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PugmarkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to supply layout parameters, and the new tree is
    // returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pugmark_new, root, attachToRoot, component);
  }

  @NonNull
  public static PugmarkNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PugmarkNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PugmarkNewBinding) bind(component, view, R.layout.pugmark_new);
  }
}
