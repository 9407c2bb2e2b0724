/*
 * Base binding for the bottom bar ad slide layout, exposing its adImage CustomImageView. Its
 * static factories inflate fragment_bottom_bar_ad_slide or bind a view already inflated from it,
 * using DataBindingUtil's default component when none is passed.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorvetro.app.ui.customView.CustomImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the fragment bottom bar ad slide layout.
 */
public abstract class FragmentBottomBarAdSlideBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView adImage;

  /**
   * A concrete subclass supplies the CustomImageView found in the inflated layout.
   */
  protected FragmentBottomBarAdSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
  }

  @NonNull
  public static FragmentBottomBarAdSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomBarAdSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed as this base class. attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_bar_ad_slide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomBarAdSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomBarAdSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, using the same layout id that inflate uses.
    return (FragmentBottomBarAdSlideBinding) bind(component, view, R.layout.fragment_bottom_bar_ad_slide);
  }
}
