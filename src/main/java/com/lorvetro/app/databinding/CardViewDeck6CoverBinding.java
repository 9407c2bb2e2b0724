/*
 * Declares the typed view holder for another cover card: fifty-seven public final view references
 * and a protected slot for a Deck6CoverCardViewVM, filled once through one long positional
 * constructor. A subclass finds each view and passes it here, after which the fields never change.
 * ViewDataBinding receives the root and the observed-field count. Two different ConstraintLayout
 * classes appear, so the qualified names matter.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM;
import com.lorvetro.app.ui.customView.deck.card.Deck4And6IntroCardView;

/**
 * Abstract and method-free apart from the constructor: it only stores references and does no
 * binding or click handling itself.
 */
public abstract class CardViewDeck6CoverBinding extends ViewDataBinding {
  /**
   * The first three buttons are platform Button instances, unlike btnAccept, which is a
   * CustomButtonView; code that needs the custom type can reach it only through btnAccept.
   */
  public final Button primaryButton;

  public final Button secondaryButton;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final Button tertiaryButton;

  public final View dividerView1;

  public final View dividerView2;

  /**
   * rootLayout is the only field of the carbon ConstraintLayout type, because the unqualified name
   * resolves to the carbon import; every cardPanel and both container fields spell out the
   * androidx class, and the two types cannot stand in for each other in a cast.
   */
  public final ConstraintLayout rootLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel1;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel2;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel3;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel4;

  /**
   * Typed as Deck4And6IntroCardView, a different class from the Deck5IntroCardView field of the
   * deck-5 cover binding, so intro-card code cannot take either one in place of the other.
   */
  public final Deck4And6IntroCardView introCardView;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel5;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel6;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel7;

  public final ProgressBar loadingBar;

  public final View dividerView3;

  public final View dividerView4;

  public final View dividerView5;

  public final ImageView iconImage3;

  public final ImageView iconImage4;

  public final ImageView iconImage5;

  public final ImageView iconImage6;

  public final ImageView iconImage7;

  public final ImageView iconImage8;

  public final ImageView iconImage9;

  public final LinearLayout linearPanel;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel8;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel9;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel10;

  public final View dividerView6;

  public final androidx.constraintlayout.widget.ConstraintLayout cardPanel11;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final TextView label10;

  public final TextView label11;

  public final TextView label12;

  public final TextView label13;

  public final TextView label14;

  public final TextView label15;

  public final TextView label16;

  public final TextView label17;

  /**
   * Only the reference is stored; no adapter is set here, so other code must supply pages before
   * the pager shows anything.
   */
  public final ViewPager2 pager;

    /**
     * These six fields follow pager both here and as the last six constructor parameters, so a
     * subclass must append them in exactly this order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout containerReadStatusSecondProgress;
    public final androidx.constraintlayout.widget.ConstraintLayout containerTitlesReadStatusOneNotStarted;
    public final android.widget.ImageView imgCoverBg;
    public final android.widget.ImageView imgLogo;
    public final android.widget.LinearLayout indicatorsViewPagerImages;
    public final com.lorvetro.app.ui.customView.CustomButtonView btnAccept;
  /**
   * Starts null and is written only by subclass code; this class never reads it.
   */
  protected Deck6CoverCardViewVM vm;

  /**
   * All fifty-seven views arrive positionally and are matched to fields by name below; two
   * arguments of the same type swapped at the call site compile but wire the wrong view.
   */
  protected CardViewDeck6CoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ImageView iconImage1, ImageView iconImage2,
      Button tertiaryButton, View dividerView1, View dividerView2, ConstraintLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel1,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel2,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel3,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel4,
      Deck4And6IntroCardView introCardView,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel5,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel6,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel7, ProgressBar loadingBar,
      View dividerView3, View dividerView4, View dividerView5, ImageView iconImage3,
      ImageView iconImage4, ImageView iconImage5, ImageView iconImage6, ImageView iconImage7,
      ImageView iconImage8, ImageView iconImage9, LinearLayout linearPanel,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel8,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel9,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel10, View dividerView6,
      androidx.constraintlayout.widget.ConstraintLayout cardPanel11, TextView label1,
      TextView label2, TextView label3, TextView label4, TextView label5, TextView label6,
      TextView label7, TextView label8, TextView label9, TextView label10, TextView label11,
      TextView label12, TextView label13, TextView label14, TextView label15, TextView label16,
      TextView label17, ViewPager2 pager
      , androidx.constraintlayout.widget.ConstraintLayout containerReadStatusSecondProgress
      , androidx.constraintlayout.widget.ConstraintLayout containerTitlesReadStatusOneNotStarted
      , android.widget.ImageView imgCoverBg
      , android.widget.ImageView imgLogo
      , android.widget.LinearLayout indicatorsViewPagerImages
      , com.lorvetro.app.ui.customView.CustomButtonView btnAccept) {
    // The binding component, root and observed-field count go to ViewDataBinding before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.tertiaryButton = tertiaryButton;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.rootLayout = rootLayout;
    this.cardPanel1 = cardPanel1;
    this.cardPanel2 = cardPanel2;
    this.cardPanel3 = cardPanel3;
    this.cardPanel4 = cardPanel4;
    this.introCardView = introCardView;
    this.cardPanel5 = cardPanel5;
    this.cardPanel6 = cardPanel6;
    this.cardPanel7 = cardPanel7;
    this.loadingBar = loadingBar;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.iconImage7 = iconImage7;
    this.iconImage8 = iconImage8;
    this.iconImage9 = iconImage9;
    this.linearPanel = linearPanel;
    this.cardPanel8 = cardPanel8;
    this.cardPanel9 = cardPanel9;
    this.cardPanel10 = cardPanel10;
    this.dividerView6 = dividerView6;
    this.cardPanel11 = cardPanel11;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.pager = pager;
    // The six trailing fields are assigned last, in the same order as their parameters.
    this.containerReadStatusSecondProgress = containerReadStatusSecondProgress;
    this.containerTitlesReadStatusOneNotStarted = containerTitlesReadStatusOneNotStarted;
    this.imgCoverBg = imgCoverBg;
    this.imgLogo = imgLogo;
    this.indicatorsViewPagerImages = indicatorsViewPagerImages;
    this.btnAccept = btnAccept;
  }
}
