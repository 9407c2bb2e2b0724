/*
 * Declares the views of a card that holds four video players, each inside its own card view,
 * together with a title, an action area and a footer button, plus the view model slot that a
 * subclass binds. Each view field is assigned once in the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerView;

/**
 * Subclasses fill in the views and implement setViewModel; MultiVideoCardViewBindingImpl is one
 * such subclass.
 */
public abstract class MultiVideoCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button footerLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MultiVideoPlayerView videoPlayer1;

  @NonNull
  public final MultiVideoPlayerView videoPlayer2;

  @NonNull
  public final MultiVideoPlayerView videoPlayer3;

  @NonNull
  public final MultiVideoPlayerView videoPlayer4;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected MultiVideoCardViewModel mViewModel;

  /**
   * Receives views that the subclass has already looked up, and passes _localFieldCount to the
   * base class, which sizes the slots used for observable registrations.
   */
  protected MultiVideoCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionButton, CardView cardView1, CardView cardView2, CardView cardView3,
      CardView cardView4, ConstraintLayout contentLayout, Button footerLayout,
      ConstraintLayout innerLayout, ConstraintLayout rootLayout,
      MultiVideoPlayerView videoPlayer1, MultiVideoPlayerView videoPlayer2,
      MultiVideoPlayerView videoPlayer3, MultiVideoPlayerView videoPlayer4, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.innerLayout = innerLayout;
    this.rootLayout = rootLayout;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
    this.videoPlayer4 = videoPlayer4;
    this.titleText = titleText;
  }

  /**
   * In MultiVideoCardViewBindingImpl this registers the model, stores it and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MultiVideoCardViewModel viewModel);
}
