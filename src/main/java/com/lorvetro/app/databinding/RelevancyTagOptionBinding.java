/*
 * Declares the binding for layout R.layout.Y4. It exposes a MaxLinesTextView label and three
 * parallel colour groups, each made of a ConstraintLayout container, an icon and a plain view,
 * plus several numbered text and image views. It also carries one nullable RelevancyTagOptionVM
 * variable: setViewModel is left to subclasses, and getViewModel returns whatever mViewModel
 * holds. Static inflate and bind helpers go through ViewDataBinding to the class registered for
 * that layout.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.MaxLinesTextView;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM;

/**
 * Data-binding base for the relevancy tag option layout.
 */
public abstract class RelevancyTagOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView12;

  /**
   * Green, red and yellow each have a container, an icon and a view field, and the constructor
   * parameters follow the same order.
   */
  @NonNull
  public final ConstraintLayout greenContainer;

  @NonNull
  public final ImageView greenIcon;

  @NonNull
  public final View greenView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final ConstraintLayout redContainer;

  @NonNull
  public final ImageView redIcon;

  @NonNull
  public final View redView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final ConstraintLayout yellowContainer;

  @NonNull
  public final ImageView yellowIcon;

  @NonNull
  public final View yellowView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final MaxLinesTextView label;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ImageView imageView14;

  /**
   * Starts null and is only filled by a subclass, so getViewModel may return null.
   */
  @Nullable
  protected RelevancyTagOptionVM mViewModel;

  /**
   * Arguments are assigned to fields strictly by position. Several parameters share a type, so a
   * subclass that passed two views in swapped order would still compile but would bind the wrong
   * views.
   */
  protected RelevancyTagOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView12,
      ConstraintLayout greenContainer,
      ImageView greenIcon,
      View greenView,
      TextView textView13,
      ConstraintLayout redContainer,
      ImageView redIcon,
      View redView,
      TextView textView17,
      ConstraintLayout yellowContainer,
      ImageView yellowIcon,
      View yellowView,
      TextView textView15,
      ImageView imageView16,
      MaxLinesTextView label,
      TextView textView11,
      ImageView imageView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.greenContainer = greenContainer;
    this.greenIcon = greenIcon;
    this.greenView = greenView;
    this.textView13 = textView13;
    this.redContainer = redContainer;
    this.redIcon = redIcon;
    this.redView = redView;
    this.textView17 = textView17;
    this.yellowContainer = yellowContainer;
    this.yellowIcon = yellowIcon;
    this.yellowView = yellowView;
    this.textView15 = textView15;
    this.imageView16 = imageView16;
    this.label = label;
    this.textView11 = textView11;
    this.imageView14 = imageView14;
  }

  /**
   * The concrete binding implements this; the base class only declares the field.
   */
  public abstract void setViewModel(@Nullable RelevancyTagOptionVM viewModel);

  @Nullable
  public RelevancyTagOptionVM getViewModel() {
    // Returns the stored reference as it is, with no copy or check.
    return mViewModel;
  }

  @NonNull
  public static RelevancyTagOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelevancyTagOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms end here with R.layout.Y4 fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Y4, root, attachToRoot, component);
  }

  @NonNull
  public static RelevancyTagOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelevancyTagOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast expects the binding class registered for
    // R.layout.Y4.
    return (RelevancyTagOptionBinding) bind(component, view, R.layout.Y4);
  }
}
