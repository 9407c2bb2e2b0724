package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;

/**
 * Typed views of the second live score bar layout. The concrete class supplies setViewModel.
 */
public abstract class LiveScoreView2Binding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final TextView awayScoreText;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final LinearLayout scoreRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView headerImage;

  /**
   * Stays null until setViewModel stores a model.
   */
  protected LiveScoreViewModel viewModel;

  /**
   * The parameter order differs from the field order. headerImage comes first here but is assigned
   * last. Views are passed by position, so a mismatch compiles but binds the wrong views.
   */
  protected LiveScoreView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView headerImage, @NonNull ConstraintLayout bodyContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout scoreRow, @NonNull TextView awayNameText,
      @NonNull View bottomDivider, @NonNull View topDivider,
      @NonNull TextView awayScoreText, @NonNull TextView homeNameText,
      @NonNull TextView homeScoreText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView venueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.bodyContainer = bodyContainer;
    this.awayNameText = awayNameText;
    this.awayScoreText = awayScoreText;
    this.homeNameText = homeNameText;
    this.homeScoreText = homeScoreText;
    this.scoreRow = scoreRow;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.venueText = venueText;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.headerImage = headerImage;
  }

  /**
   * The implementation decides how the model is observed and rebound.
   */
  public abstract void setViewModel(@Nullable LiveScoreViewModel viewModel);

}
