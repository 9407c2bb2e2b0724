/*
 * Exposes the nineteen views of layout R.layout.W0 as public final fields. They are one ImageView,
 * eleven TextViews, one MaterialButton, two ImageButtons, a RecyclerView, two FrameLayouts and a
 * ProgressBar. Callers get an instance either by inflating the layout through the static inflate
 * methods or by wrapping an already inflated view through bind. In both cases the data-binding
 * runtime constructs the concrete subclass, which passes the views in. Overloads lacking a
 * component forward DataBindingUtil.getDefaultComponent(), so default and explicit calls share one
 * path.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card view spaces digest deck explore layout.
 */
public abstract class CardViewSpacesDigestDeckExploreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBadgeEarnedNow;

  @NonNull
  public final TextView txtBadgeHeading;

  @NonNull
  public final TextView txtBadgeSubHeading;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ImageButton btnImgThumbsUp;

  @NonNull
  public final ImageButton btnImgThumbsDown;

  @NonNull
  public final TextView txtNextGoalCta;

  @NonNull
  public final RecyclerView rvStreakDays;

  @NonNull
  public final FrameLayout streakContainer;

  @NonNull
  public final TextView txtStreakDaysLabel;

  @NonNull
  public final TextView txtStreakTitle;

  @NonNull
  public final FrameLayout streakContentContainer;

  @NonNull
  public final ProgressBar streakLoader;

  @NonNull
  public final TextView txtStreakError;

  @NonNull
  public final TextView txtCurrentStreak;

  @NonNull
  public final TextView txtEdition;

  @NonNull
  public final TextView txtContentDetails;

  @NonNull
  public final TextView txtGoalCompleted;

  @NonNull
  public final TextView txtQuestionOne;

  /**
   * The parameter order must match the order in which the subclass passes its located views.
   * Neighbouring parameters often share a type, for example btnImgThumbsUp and btnImgThumbsDown
   * are both ImageButton, or txtStreakDaysLabel and txtStreakTitle are both TextView. A swap there
   * would compile yet wire the wrong view to each field.
   */
  protected CardViewSpacesDigestDeckExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBadgeEarnedNow,
      TextView txtBadgeHeading,
      TextView txtBadgeSubHeading,
      MaterialButton btnBack,
      ImageButton btnImgThumbsUp,
      ImageButton btnImgThumbsDown,
      TextView txtNextGoalCta,
      RecyclerView rvStreakDays,
      FrameLayout streakContainer,
      TextView txtStreakDaysLabel,
      TextView txtStreakTitle,
      FrameLayout streakContentContainer,
      ProgressBar streakLoader,
      TextView txtStreakError,
      TextView txtCurrentStreak,
      TextView txtEdition,
      TextView txtContentDetails,
      TextView txtGoalCompleted,
      TextView txtQuestionOne) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed fields the subclass
    // keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBadgeEarnedNow = imgBadgeEarnedNow;
    this.txtBadgeHeading = txtBadgeHeading;
    this.txtBadgeSubHeading = txtBadgeSubHeading;
    this.btnBack = btnBack;
    this.btnImgThumbsUp = btnImgThumbsUp;
    this.btnImgThumbsDown = btnImgThumbsDown;
    this.txtNextGoalCta = txtNextGoalCta;
    this.rvStreakDays = rvStreakDays;
    this.streakContainer = streakContainer;
    this.txtStreakDaysLabel = txtStreakDaysLabel;
    this.txtStreakTitle = txtStreakTitle;
    this.streakContentContainer = streakContentContainer;
    this.streakLoader = streakLoader;
    this.txtStreakError = txtStreakError;
    this.txtCurrentStreak = txtCurrentStreak;
    this.txtEdition = txtEdition;
    this.txtContentDetails = txtContentDetails;
    this.txtGoalCompleted = txtGoalCompleted;
    this.txtQuestionOne = txtQuestionOne;
  }

  @NonNull
  public static CardViewSpacesDigestDeckExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewSpacesDigestDeckExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.W0 under root, attaching only if attachToRoot is true; with a null root
    // nothing is attached and the caller must add the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.W0, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSpacesDigestDeckExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewSpacesDigestDeckExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the ViewDataBinding returned by the base bind. The view should be the top view of
    // an R.layout.W0 inflation.
    return (CardViewSpacesDigestDeckExploreBinding) bind(component, view, R.layout.W0);
  }
}
