/*
 * Holds final references to the views of a second live-score card layout, plus a protected
 * LiveScoreViewModel set through the abstract setViewModel. The views include header, body and
 * footer ConstraintLayouts, two dividers and several score texts. Fifteen view fields are
 * annotated @NonNull. Eleven more carry no annotation, among them comment, penaltyScore, scoreCard
 * and the two team containers with their names and scores. The constructor takes the annotated
 * views first and the unannotated ones after, and assigns each field exactly once.
 */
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
  public final android.widget.TextView comment;
  public final android.view.View contentLayout;
  public final android.widget.TextView penaltyScore;
  public final android.view.View scoreCard;
  public final android.widget.TextView sponsoredText;
  public final android.view.View team1Container;
  public final android.widget.TextView team1Name;
  public final android.widget.TextView team1Score;
  public final android.view.View team2Container;
  public final android.widget.TextView team2Name;
  public final android.widget.TextView team2Score;

  /**
   * The constructor never sets it, so it stays null until a subclass assigns it.
   */
  protected LiveScoreViewModel viewModel;

  /**
   * Positional contract: the fifteen annotated views come first, starting with headerImage, then
   * the eleven unannotated ones. bottomDivider is seventh and topDivider eighth, and both are
   * plain View, so swapping them compiles and silently assigns each divider to the other's field.
   */
  protected LiveScoreView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView headerImage, @NonNull ConstraintLayout bodyContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout scoreRow, @NonNull TextView awayNameText,
      @NonNull View bottomDivider, @NonNull View topDivider,
      @NonNull TextView awayScoreText, @NonNull TextView homeNameText,
      @NonNull TextView homeScoreText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView venueText
        , android.widget.TextView comment
        , android.view.View contentLayout
        , android.widget.TextView penaltyScore
        , android.view.View scoreCard
        , android.widget.TextView sponsoredText
        , android.view.View team1Container
        , android.widget.TextView team1Name
        , android.widget.TextView team1Score
        , android.view.View team2Container
        , android.widget.TextView team2Name
        , android.widget.TextView team2Score
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.contentLayout = contentLayout;
    this.penaltyScore = penaltyScore;
    this.scoreCard = scoreCard;
    this.sponsoredText = sponsoredText;
    this.team1Container = team1Container;
    this.team1Name = team1Name;
    this.team1Score = team1Score;
    this.team2Container = team2Container;
    this.team2Name = team2Name;
    this.team2Score = team2Score;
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
   * Abstract here; the protected viewModel field above is where a subclass can keep the model it
   * receives.
   */
  public abstract void setViewModel(@Nullable LiveScoreViewModel viewModel);

}
