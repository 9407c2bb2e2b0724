/*
 * Holds final references to the views of the Deck8 cover card, a Deck8CarouselContentBinding for
 * one section, and the current Deck8CoverCardViewVM. The protected constructor sets every final
 * field once, and a subclass supplies the view lookup and binding logic.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM;

public abstract class CardViewDeck8CoverBinding extends ViewDataBinding {
  public final ConstraintLayout cardLayout1;

  public final ImageView imageView1;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final View divider;

  /**
   * Unlike the other fields this holds a binding object rather than a view, so that section is
   * reached through that binding.
   */
  public final Deck8CarouselContentBinding carouselContent;

  public final ConstraintLayout cardLayout2;

  public final ConstraintLayout cardLayout3;

  public final ConstraintLayout cardLayout4;

  public final ConstraintLayout cardLayout5;

  public final ProgressBar progressBar;

  public final ImageView imageView2;

  public final ConstraintLayout cardLayout6;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

    /**
     * These six fields come last in the constructor's parameter list, so a subclass must pass them
     * last and in this order.
     */
    public final android.widget.ImageView btnExploreLogo;
    public final android.widget.TextView btnMain;
    public final androidx.constraintlayout.widget.ConstraintLayout containerCarousel;
    public final androidx.constraintlayout.widget.ConstraintLayout containerFinished;
    public final androidx.constraintlayout.widget.ConstraintLayout containerNotFinished;
    public final android.widget.ImageView imgCoverBg;
  /**
   * Protected and not final so a subclass can set it after construction. Nothing in this class
   * assigns it, so it is null until then.
   */
  protected Deck8CoverCardViewVM mVm;

  /**
   * Arguments are positional; swapping two of the same type, such as two TextViews, still compiles
   * but stores the wrong views. _localFieldCount goes straight to the base class.
   */
  protected CardViewDeck8CoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout1, ImageView imageView1, TextView textView1, TextView textView2,
      TextView textView3, View divider, Deck8CarouselContentBinding carouselContent,
      ConstraintLayout cardLayout2, ConstraintLayout cardLayout3, ConstraintLayout cardLayout4,
      ConstraintLayout cardLayout5, ProgressBar progressBar, ImageView imageView2,
      ConstraintLayout cardLayout6, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7
      , android.widget.ImageView btnExploreLogo
      , android.widget.TextView btnMain
      , androidx.constraintlayout.widget.ConstraintLayout containerCarousel
      , androidx.constraintlayout.widget.ConstraintLayout containerFinished
      , androidx.constraintlayout.widget.ConstraintLayout containerNotFinished
      , android.widget.ImageView imgCoverBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout1 = cardLayout1;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.divider = divider;
    this.carouselContent = carouselContent;
    this.cardLayout2 = cardLayout2;
    this.cardLayout3 = cardLayout3;
    this.cardLayout4 = cardLayout4;
    this.cardLayout5 = cardLayout5;
    this.progressBar = progressBar;
    this.imageView2 = imageView2;
    this.cardLayout6 = cardLayout6;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.btnExploreLogo = btnExploreLogo;
    this.btnMain = btnMain;
    this.containerCarousel = containerCarousel;
    this.containerFinished = containerFinished;
    this.containerNotFinished = containerNotFinished;
    this.imgCoverBg = imgCoverBg;
  }
}
