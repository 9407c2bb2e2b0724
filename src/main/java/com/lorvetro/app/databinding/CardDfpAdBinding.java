/*
 * Exposes the four views of an ad card as final fields and holds an optional DFPAdCardViewModel.
 * The model setter is abstract, so a concrete subclass decides how the model is stored in
 * mViewModel and what gets rebound; the getter only reads that field. The static inflate and bind
 * methods work against R.layout.O.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import carbon.widget.FrameLayout;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardViewModel;

/**
 * Data-binding base for the full-page ad card: the ad container, the ad image, the non-skippable countdown layout and the progress bar; the ad view model is set through the subclass.
 */
public abstract class CardDfpAdBinding extends ViewDataBinding {
  /**
   * Typed as the Carbon library's FrameLayout from the import above, not as
   * android.widget.FrameLayout.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CustomImageView adImage;

  @NonNull
  public final NonSkippableViewLayout skipLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stays null until a subclass assigns it, and is read back through getAdViewModel.
   */
  @Nullable
  protected DFPAdCardViewModel mViewModel;

  protected CardDfpAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      CustomImageView adImage,
      NonSkippableViewLayout skipLayout,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.skipLayout = skipLayout;
    this.progressBar = progressBar;
  }

  /**
   * Abstract, because the base stores nothing itself: getAdViewModel returns only what the
   * subclass's implementation puts into mViewModel.
   */
  public abstract void setAdViewModel(@Nullable DFPAdCardViewModel viewModel);

  @Nullable
  public DFPAdCardViewModel getAdViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.O and returns its binding already typed, so no cast is needed, unlike in
    // bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.O, root, attachToRoot, component);
  }

  @NonNull
  public static CardDfpAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDfpAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardDfpAdBinding) bind(component, view, R.layout.O);
  }
}
