/*
 * Declares the typed holder for the share-magazine sheet layout: five text views plus the bound
 * ShareMagazineBottomSheetVM. The views come in once through the constructor and are never
 * reassigned. Being abstract, the class leaves variable handling and binding to a subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.fragments.bottomsheet.ShareMagazineBottomSheetVM;

public abstract class DialogShareMagazineBinding extends ViewDataBinding {
  /**
   * Null until a view model is set, so any code reading it must check for null first.
   */
  @Nullable
  protected ShareMagazineBottomSheetVM mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final TextView twitterText;

  @NonNull
  public final TextView cancelText;

  /**
   * A subclass passes the views in this order from its mapped layout. Reordering these TextView
   * parameters would still compile but swap which text view each field refers to.
   */
  protected DialogShareMagazineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView facebookText, TextView twitterText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.facebookText = facebookText;
    this.twitterText = twitterText;
    this.cancelText = cancelText;
  }
}
