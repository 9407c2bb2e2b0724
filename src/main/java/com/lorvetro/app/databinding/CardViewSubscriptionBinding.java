/*
 * Declares the view fields of the subscription card layout and the static entry points that
 * inflate or bind that layout. Both inflate overloads lead to ViewDataBinding.inflateInternal with
 * R.layout.a1, and both bind overloads lead to ViewDataBinding.bind with the same id. The binding
 * mapper picks the concrete subclass, and the result is typed as this class. The one-argument
 * forms differ only in using DataBindingUtil's default component. A subclass supplies every view
 * through the protected constructor, and the final fields keep those references for the life of
 * the binding.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card view subscription layout.
 */
public abstract class CardViewSubscriptionBinding extends ViewDataBinding {
  /**
   * The fields from here down to view21 are set from the constructor parameters that directly
   * follow _localFieldCount, in this declaration order.
   */
  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar25;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final View view9;

  @NonNull
  public final View view17;

  @NonNull
  public final View view14;

  @NonNull
  public final View view21;

  public final android.widget.TextView btnCancel;

  public final android.widget.TextView btnChangePlan;

  public final androidx.constraintlayout.widget.ConstraintLayout containerContent;

  public final androidx.constraintlayout.widget.ConstraintLayout containerPlan;

  public final android.widget.ImageView imgClose;

  public final android.widget.ImageView imgFeatureLogo;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.TextView txtContactSupport;

  public final android.widget.TextView txtDetailsLabel;

  public final android.widget.TextView txtEndDate;

  public final android.widget.TextView txtMessage;

  public final android.widget.TextView txtPlanLabel;

  public final android.widget.TextView txtPlanName;

  public final android.widget.TextView txtRetry;

  public final android.widget.TextView txtSpaceDescription;

  public final android.widget.TextView txtStartDateLabel;

  public final android.widget.TextView txtSubscriptionEnd;

  public final android.widget.TextView txtSubscriptionPeriodLabel;

  public final android.widget.TextView txtSubscriptionStart;

  public final android.widget.TextView txtTotalLabel;

  public final android.widget.TextView txtTotalValue;

  /**
   * Every view arrives by position and many share the type TextView, so a subclass that swaps two
   * arguments still compiles but ties each field to the other view. The order must match the
   * fields above: first textView23 to view21, then btnCancel to txtTotalValue. _localFieldCount
   * goes to the base class as the number of observable fields it tracks.
   */
  protected CardViewSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView23,
      TextView textView24,
      ConstraintLayout constraintLayout1,
      ConstraintLayout rootLayout,
      ConstraintLayout constraintLayout5,
      ImageView imageView2,
      ImageView imageView3,
      ProgressBar progressBar25,
      TextView textView20,
      TextView textView18,
      TextView textView19,
      TextView textView22,
      TextView textView7,
      TextView textView8,
      TextView textView26,
      TextView textView4,
      TextView textView15,
      TextView textView16,
      TextView textView12,
      TextView textView13,
      TextView textView6,
      TextView textView10,
      TextView textView11,
      View view9,
      View view17,
      View view14,
      View view21, android.widget.TextView btnCancel, android.widget.TextView btnChangePlan, androidx.constraintlayout.widget.ConstraintLayout containerContent, androidx.constraintlayout.widget.ConstraintLayout containerPlan, android.widget.ImageView imgClose, android.widget.ImageView imgFeatureLogo, android.widget.ProgressBar progressBar, android.widget.TextView txtContactSupport, android.widget.TextView txtDetailsLabel, android.widget.TextView txtEndDate, android.widget.TextView txtMessage, android.widget.TextView txtPlanLabel, android.widget.TextView txtPlanName, android.widget.TextView txtRetry, android.widget.TextView txtSpaceDescription, android.widget.TextView txtStartDateLabel, android.widget.TextView txtSubscriptionEnd, android.widget.TextView txtSubscriptionPeriodLabel, android.widget.TextView txtSubscriptionStart, android.widget.TextView txtTotalLabel, android.widget.TextView txtTotalValue) {
    // The base constructor runs before any field below is set, so it cannot use these views.
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments does not matter, because each final field is set exactly once
    // and none is read inside this constructor.
    this.btnCancel = btnCancel;
    this.btnChangePlan = btnChangePlan;
    this.containerContent = containerContent;
    this.containerPlan = containerPlan;
    this.imgClose = imgClose;
    this.imgFeatureLogo = imgFeatureLogo;
    this.progressBar = progressBar;
    this.txtContactSupport = txtContactSupport;
    this.txtDetailsLabel = txtDetailsLabel;
    this.txtEndDate = txtEndDate;
    this.txtMessage = txtMessage;
    this.txtPlanLabel = txtPlanLabel;
    this.txtPlanName = txtPlanName;
    this.txtRetry = txtRetry;
    this.txtSpaceDescription = txtSpaceDescription;
    this.txtStartDateLabel = txtStartDateLabel;
    this.txtSubscriptionEnd = txtSubscriptionEnd;
    this.txtSubscriptionPeriodLabel = txtSubscriptionPeriodLabel;
    this.txtSubscriptionStart = txtSubscriptionStart;
    this.txtTotalLabel = txtTotalLabel;
    this.txtTotalValue = txtTotalValue;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.constraintLayout1 = constraintLayout1;
    this.rootLayout = rootLayout;
    this.constraintLayout5 = constraintLayout5;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.progressBar25 = progressBar25;
    this.textView20 = textView20;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView22 = textView22;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView26 = textView26;
    this.textView4 = textView4;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView6 = textView6;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.view9 = view9;
    this.view17 = view17;
    this.view14 = view14;
    this.view21 = view21;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null when none has been set.
   */
  @NonNull
  public static CardViewSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return type of inflateInternal is inferred as this class, so R.layout.a1 must
    // map to a subclass of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a1, root, attachToRoot, component);
  }

  /**
   * Binds a view that already holds this layout, using the default component.
   */
  @NonNull
  public static CardViewSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed on to the mapper as the DataBindingComponent, and null is allowed.
   */
  @NonNull
  public static CardViewSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id, and the cast expects that view to have been
    // inflated from R.layout.a1.
    return (CardViewSubscriptionBinding) bind(component, view, R.layout.a1);
  }
}
