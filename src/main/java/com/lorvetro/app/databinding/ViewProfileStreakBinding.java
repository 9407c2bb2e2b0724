/*
 * Abstract binding base exposing twelve public, final view references from a profile streak
 * layout, including a LottieAnimationView and a RecyclerView, plus a ProfileStreakViewModel slot.
 * A subclass looks the views up and passes them to the constructor. The constructor stores each
 * one as given after the parent takes the root and the number of observed fields.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel;

public abstract class ViewProfileStreakBinding extends ViewDataBinding {
  /**
   * Holds the layout's top view, since the subclass passes array slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView streakCountText;

  @NonNull
  public final TextView streakLabelText;

  @NonNull
  public final ImageView streakIcon;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout badgesLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Left null until a subclass setter assigns it.
   */
  protected ProfileStreakViewModel mViewModel;

  /**
   * The order of the view parameters here, not their order in the layout, decides which array slot
   * a subclass must pass for each field.
   */
  protected ViewProfileStreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
      LinearLayout statsLayout, TextView streakCountText, TextView streakLabelText,
      ImageView streakIcon, LottieAnimationView lottieAnimation, RecyclerView historyList,
      LinearLayout badgesLayout, ConstraintLayout headerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statsLayout = statsLayout;
    this.streakCountText = streakCountText;
    this.streakLabelText = streakLabelText;
    this.streakIcon = streakIcon;
    this.lottieAnimation = lottieAnimation;
    this.historyList = historyList;
    this.badgesLayout = badgesLayout;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
  }
}
