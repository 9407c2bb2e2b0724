/*
 * Holds final references to the nineteen views of a live-score category card, plus a protected
 * CategoryLiveScoreViewModel that a subclass sets. Two FrameLayout types are used. carbonContainer
 * uses the carbon.widget class imported above, while categoryBadgeFrame and categoryFrame use
 * android.widget.FrameLayout. Those two must be fully qualified because the simple name
 * FrameLayout refers to the carbon class in this file. The constructor takes the views in an order
 * that differs from the field order and assigns each field once.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel;

public abstract class LiveScoreCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout carbonContainer;

  @NonNull
  public final android.widget.FrameLayout categoryBadgeFrame;

  @NonNull
  public final ConstraintLayout categoryCard;

  @NonNull
  public final ConstraintLayout categoryCardAlt;

  @NonNull
  public final LinearLayout categoryMatchRow;

  @NonNull
  public final android.widget.FrameLayout categoryFrame;

  @NonNull
  public final TextView categoryLeague;

  @NonNull
  public final TextView categoryNote;

  @NonNull
  public final TextView categoryRound;

  @NonNull
  public final TextView categoryScoreOne;

  @NonNull
  public final TextView categoryScoreTwo;

  @NonNull
  public final LinearLayout categoryRow;

  @NonNull
  public final TextView categorySubtitle;

  @NonNull
  public final LinearLayout categoryStatusRow;

  @NonNull
  public final TextView categoryTeamOne;

  @NonNull
  public final TextView categoryTeamTwo;

  @NonNull
  public final TextView categoryTime;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView categoryVenue;

  /**
   * Protected so the subclass can read the current model when a click arrives. The constructor
   * never sets it, so it stays null until a subclass assigns it.
   */
  protected CategoryLiveScoreViewModel viewModel;

  /**
   * Parameters follow their own order, not field order: categoryRow is second and categoryLeague
   * third. A subclass passing views by position must follow this list exactly, since several
   * neighbouring parameters share the TextView type and a swap would still compile.
   */
  protected LiveScoreCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout carbonContainer, @NonNull LinearLayout categoryRow,
      @NonNull TextView categoryLeague, @NonNull ConstraintLayout categoryCard,
      @NonNull ConstraintLayout categoryCardAlt, @NonNull TextView categoryNote,
      @NonNull LinearLayout categoryMatchRow, @NonNull android.widget.FrameLayout categoryBadgeFrame,
      @NonNull TextView categoryRound, @NonNull TextView categoryScoreOne,
      @NonNull TextView categoryScoreTwo, @NonNull TextView categorySubtitle,
      @NonNull LinearLayout categoryStatusRow, @NonNull android.widget.FrameLayout categoryFrame,
      @NonNull TextView categoryTeamOne, @NonNull TextView categoryTeamTwo,
      @NonNull TextView categoryTime, @NonNull TextView categoryTitle,
      @NonNull TextView categoryVenue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carbonContainer = carbonContainer;
    this.categoryBadgeFrame = categoryBadgeFrame;
    this.categoryCard = categoryCard;
    this.categoryCardAlt = categoryCardAlt;
    this.categoryMatchRow = categoryMatchRow;
    this.categoryFrame = categoryFrame;
    this.categoryLeague = categoryLeague;
    this.categoryNote = categoryNote;
    this.categoryRound = categoryRound;
    this.categoryScoreOne = categoryScoreOne;
    this.categoryScoreTwo = categoryScoreTwo;
    this.categoryRow = categoryRow;
    this.categorySubtitle = categorySubtitle;
    this.categoryStatusRow = categoryStatusRow;
    this.categoryTeamOne = categoryTeamOne;
    this.categoryTeamTwo = categoryTeamTwo;
    this.categoryTime = categoryTime;
    this.categoryTitle = categoryTitle;
    this.categoryVenue = categoryVenue;
  }

}
