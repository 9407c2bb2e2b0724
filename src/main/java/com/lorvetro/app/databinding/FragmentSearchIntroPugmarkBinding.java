/*
 * Holds the eleven views of the search intro pugmark layout and provides inflate and bind
 * factories. The pugmark has an icon, ripple, track and container; there are also an overlay, a
 * dim background, two title and description pairs, and the intro content frame. The one-argument
 * forms use DataBindingUtil's default component. The protected constructor is used only by the
 * generated subclass, which fills each field once.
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
 * Data-binding base for the fragment search intro pugmark layout.
 */
public abstract class FragmentSearchIntroPugmarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pugmarkIcon;

  /**
   * Typed only as View, like pugmarkTrack, overlay and dimBackground, so callers can use only View
   * methods without a cast.
   */
  @NonNull
  public final View pugmarkRipple;

  @NonNull
  public final View pugmarkTrack;

  @NonNull
  public final FrameLayout pugmarkContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The second title and description pair are separate fields from titleText and descriptionText,
   * so each pair can be filled or hidden independently.
   */
  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView secondDescriptionText;

  @NonNull
  public final View dimBackground;

  @NonNull
  public final FrameLayout introContent;

  /**
   * The parameter order must match the slots the subclass passes; the four View-typed parameters
   * accept any view, so the compiler cannot catch a swap among them.
   */
  protected FragmentSearchIntroPugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pugmarkIcon,
      View pugmarkRipple,
      View pugmarkTrack,
      FrameLayout pugmarkContainer,
      View overlay,
      TextView titleText,
      TextView descriptionText,
      TextView secondTitleText,
      TextView secondDescriptionText,
      View dimBackground,
      FrameLayout introContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pugmarkIcon = pugmarkIcon;
    this.pugmarkRipple = pugmarkRipple;
    this.pugmarkTrack = pugmarkTrack;
    this.pugmarkContainer = pugmarkContainer;
    this.overlay = overlay;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.secondTitleText = secondTitleText;
    this.secondDescriptionText = secondDescriptionText;
    this.dimBackground = dimBackground;
    this.introContent = introContent;
  }

  @NonNull
  public static FragmentSearchIntroPugmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchIntroPugmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_search_intro_pugmark through the data-binding path, so the object
    // returned is the generated subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_intro_pugmark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchIntroPugmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchIntroPugmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the same layout id; the cast assumes the binding the
    // library produces extends this class.
    return (FragmentSearchIntroPugmarkBinding) bind(component, view, R.layout.fragment_search_intro_pugmark);
  }
}
