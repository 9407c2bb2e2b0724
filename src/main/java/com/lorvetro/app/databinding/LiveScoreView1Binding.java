/*
 * Holds final references to the views of a live-score card, plus a protected LiveScoreViewModel
 * set through the abstract setViewModel. The views include a top bar, two team rows and a score
 * row. Seventeen view fields are annotated @NonNull. Ten more carry no annotation: comment,
 * container, header text, sponsored text, and each team's logo, overs and score. The constructor
 * takes the annotated views first, in an order unlike the field order, then the ten unannotated
 * ones, and assigns every field once.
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

public abstract class LiveScoreView1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView leftLogo;

  @NonNull
  public final ConstraintLayout matchContainer;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final TextView awayScoreText;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final TextView leagueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout firstTeamRow;

  @NonNull
  public final LinearLayout scoreRow;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final View topBarDivider;

  @NonNull
  public final ImageView topBarIcon;

  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final ImageView rightLogo;

  @NonNull
  public final ConstraintLayout secondTeamRow;
  public final android.widget.TextView comment;
  public final android.view.View container;
  public final android.widget.TextView headerText;
  public final android.widget.TextView sponsoredText;
  public final android.widget.ImageView team1Logo;
  public final android.widget.TextView team1Over;
  public final android.widget.TextView team1Score;
  public final android.widget.ImageView team2Logo;
  public final android.widget.TextView team2Over;
  public final android.widget.TextView team2Score;

  /**
   * Protected so the subclass's click handling can read the current model. The constructor never
   * sets it, so it is null until setViewModel assigns it.
   */
  protected LiveScoreViewModel viewModel;

  /**
   * Positional contract: a subclass passes the seventeen annotated views in this parameter order,
   * topBarDivider first and venueText last, then the ten unannotated ones in the order listed.
   * Many neighbours share a type (for example awayNameText through venueText are all TextView), so
   * a misordered call still compiles and misassigns fields.
   */
  protected LiveScoreView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View topBarDivider, @NonNull ImageView topBarIcon,
      @NonNull ConstraintLayout topBarContainer, @NonNull LinearLayout firstTeamRow,
      @NonNull ConstraintLayout secondTeamRow, @NonNull LinearLayout scoreRow,
      @NonNull ImageView leftLogo, @NonNull ImageView rightLogo,
      @NonNull ConstraintLayout matchContainer, @NonNull TextView awayNameText,
      @NonNull TextView awayScoreText, @NonNull TextView homeNameText,
      @NonNull TextView homeScoreText, @NonNull TextView leagueText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView venueText
        , android.widget.TextView comment
        , android.view.View container
        , android.widget.TextView headerText
        , android.widget.TextView sponsoredText
        , android.widget.ImageView team1Logo
        , android.widget.TextView team1Over
        , android.widget.TextView team1Score
        , android.widget.ImageView team2Logo
        , android.widget.TextView team2Over
        , android.widget.TextView team2Score
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.container = container;
    this.headerText = headerText;
    this.sponsoredText = sponsoredText;
    this.team1Logo = team1Logo;
    this.team1Over = team1Over;
    this.team1Score = team1Score;
    this.team2Logo = team2Logo;
    this.team2Over = team2Over;
    this.team2Score = team2Score;
    this.leftLogo = leftLogo;
    this.matchContainer = matchContainer;
    this.awayNameText = awayNameText;
    this.awayScoreText = awayScoreText;
    this.homeNameText = homeNameText;
    this.homeScoreText = homeScoreText;
    this.leagueText = leagueText;
    this.statusText = statusText;
    this.firstTeamRow = firstTeamRow;
    this.scoreRow = scoreRow;
    this.timeText = timeText;
    this.venueText = venueText;
    this.topBarDivider = topBarDivider;
    this.topBarIcon = topBarIcon;
    this.topBarContainer = topBarContainer;
    this.rightLogo = rightLogo;
    this.secondTeamRow = secondTeamRow;
  }

  /**
   * LiveScoreView1BindingImpl implements this by registering the model as observed field 0,
   * storing it and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable LiveScoreViewModel viewModel);

}
