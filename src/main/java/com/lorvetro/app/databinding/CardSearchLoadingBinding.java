/*
 * Holds nine views as public final fields: a RelativeLayout, a CustomErrorView, an icon, two
 * LinearLayouts, a ProgressBar and three texts. It also holds a SearchLoaderCardViewModel for a
 * subclass to bind. Each view is assigned once in the constructor, which forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.cardView.SearchLoaderCardViewModel;

public abstract class CardSearchLoadingBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final CustomErrorView errorView;

  public final ImageView iconImage;

  /**
   * contentLayout and footerLayout are typed as the imported carbon.widget.LinearLayout, not the
   * platform LinearLayout.
   */
  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  /**
   * Starts null, and no setter for it is declared in this class.
   */
  protected SearchLoaderCardViewModel mModel;

  protected CardSearchLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CustomErrorView errorView, ImageView iconImage,
      LinearLayout contentLayout, ProgressBar progressBar, LinearLayout footerLayout,
      TextView titleText, TextView subtitleText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }
}
