/*
 * Exposes the ten views of layout R.layout.U0 as public final fields and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. The shorter inflate and
 * bind overloads pass DataBindingUtil.getDefaultComponent() to the longer ones, so both routes end
 * in the data-binding runtime. The runtime builds the concrete binding, which fills the fields
 * through the protected constructor. Nothing here changes after construction; the class only
 * carries view references.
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
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card view spaces layout.
 */
public abstract class CardViewSpacesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerSubscriptionButton;

  @NonNull
  public final FrameLayout linearContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  /**
   * Reached only through a subclass's super call, since the class is abstract. Each view argument
   * lands in the field of the same name, and _localFieldCount tells ViewDataBinding how many
   * observed fields the subclass keeps.
   */
  protected CardViewSpacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerSubscriptionButton,
      FrameLayout linearContainer,
      ImageView iconImage,
      TextView fifthTextView,
      TextView fourthTextView,
      TextView secondTextView,
      RecyclerView firstRecyclerView,
      FrameLayout bottomLayout,
      RecyclerView secondRecyclerView,
      RecyclerView thirdRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSubscriptionButton = containerSubscriptionButton;
    this.linearContainer = linearContainer;
    this.iconImage = iconImage;
    this.fifthTextView = fifthTextView;
    this.fourthTextView = fourthTextView;
    this.secondTextView = secondTextView;
    this.firstRecyclerView = firstRecyclerView;
    this.bottomLayout = bottomLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
  }

  @NonNull
  public static CardViewSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.U0, attaching it to root only when attachToRoot is true,
    // and returns the binding the runtime made for it. Generic inference types the result to this
    // class, so no cast is needed here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.U0, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSpacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewSpacesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind returns a plain ViewDataBinding, hence the cast. The view is expected
    // to be the top view of an R.layout.U0 inflation.
    return (CardViewSpacesBinding) bind(component, view, R.layout.U0);
  }
}
