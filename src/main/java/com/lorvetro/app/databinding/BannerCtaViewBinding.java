/*
 * Declares the typed view fields of the banner call-to-action layout (a text, a button, a
 * constraint container and a logo image) and the static entry points that create a binding. The
 * two-argument inflate and one-argument bind delegate to their overloads with the default
 * DataBindingComponent. The final steps go through ViewDataBinding with R.layout.banner_cta_view,
 * and the library maps that layout id to its concrete binding class.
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
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the banner cta view layout.
 */
public abstract class BannerCtaViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView footerLogoImage;

  protected BannerCtaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView,
      MaterialButton materialButton,
      ConstraintLayout constraintLayout,
      ImageView footerLogoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.materialButton = materialButton;
    this.constraintLayout = constraintLayout;
    this.footerLogoImage = footerLogoImage;
  }

  @NonNull
  public static BannerCtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerCtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_cta_view, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCtaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerCtaViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id over an already inflated view; the cast assumes that
    // binding is of this type.
    return (BannerCtaViewBinding) bind(component, view, R.layout.banner_cta_view);
  }
}
