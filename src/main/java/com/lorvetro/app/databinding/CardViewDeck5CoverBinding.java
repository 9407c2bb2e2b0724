/*
 * Declares the typed view holder for a cover card: sixty-five public final view references and one
 * protected view-model slot, all passed in through a single constructor. A concrete subclass finds
 * the views in the inflated tree and passes them here in parameter order. After that the
 * references never change. How vm is set and bound is left to the subclass. ViewDataBinding, the
 * superclass, receives the root view and the count of observed fields that drive rebinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.ui.customView.CustomButtonView;
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardView;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionView;

/**
 * Abstract, so only a subclass can build it; callers code against these field types while the
 * subclass decides which inflated view fills each one.
 */
public abstract class CardViewDeck5CoverBinding extends ViewDataBinding {
  /**
   * Every view field is public final and assigned once in the constructor, so any view can be read
   * directly but none can be replaced; a null argument stays null for the life of the binding.
   */
  public final LottieAnimationView lottieView;

  public final TextView subtitleText;

  /**
   * primaryButton, secondaryButton and the three choice buttons use CustomButtonView rather than a
   * platform button class, so the subclass must cast its views to that type before passing them.
   */
  public final CustomButtonView primaryButton;

  public final ImageButton closeButton;

  public final TextView headerText;

  public final CustomButtonView secondaryButton;

  public final TextView footerText;

  public final CustomButtonView firstChoiceButton;

  public final CustomButtonView secondChoiceButton;

  public final CustomButtonView thirdChoiceButton;

  public final TextView counterText;

  /**
   * cardPanel1 to cardPanel18 all use the androidx ConstraintLayout; unlike the deck-6 cover
   * binding, this class never mixes in a second ConstraintLayout class.
   */
  public final ConstraintLayout cardPanel1;

  public final ConstraintLayout cardPanel2;

  public final ConstraintLayout cardPanel3;

  public final ConstraintLayout cardPanel4;

  public final ConstraintLayout cardPanel5;

  public final ConstraintLayout cardPanel6;

  public final ConstraintLayout cardPanel7;

  public final ConstraintLayout cardPanel8;

  public final ConstraintLayout cardPanel9;

  public final ConstraintLayout cardPanel10;

  public final ConstraintLayout cardPanel11;

  public final ConstraintLayout cardPanel12;

  public final ConstraintLayout cardPanel13;

  public final ConstraintLayout cardPanel14;

  /**
   * introCardView and questionView are the only fields typed as app card views, so the subclass
   * cast that fills them fails at construction if the view found there is of another class.
   */
  public final Deck5IntroCardView introCardView;

  public final ConstraintLayout cardPanel15;

  public final SingleQuestionView questionView;

  public final ConstraintLayout cardPanel16;

  public final View dividerView;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final ImageView iconImage3;

  public final ImageView iconImage4;

  public final ImageView iconImage5;

  public final ImageView iconImage6;

  public final ImageView iconImage7;

  /**
   * A platform ProgressBar and a Material CircularProgressIndicator sit side by side; this class
   * only stores them and changes neither.
   */
  public final ProgressBar loadingBar;

  public final CircularProgressIndicator progressIndicator;

  public final ConstraintLayout cardPanel17;

  public final ConstraintLayout cardPanel18;

  /**
   * Both lists are bare RecyclerView references, so adapters and layout managers have to be
   * attached by other code.
   */
  public final RecyclerView listView1;

  public final RecyclerView listView2;

  /**
   * label1 to label20 are numbered in constructor order only; the number does not tell where the
   * view sits on screen.
   */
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

  public final TextView label18;

  public final TextView label19;

  public final TextView label20;

  public final View dividerView2;

  public final View dividerView3;

  /**
   * Protected so the subclass can read it both when binding and when handling a click; it is null
   * until a subclass setter stores a model.
   */
  protected Deck5CoverCardViewVM vm;

  /**
   * Parameter order must match the field list exactly because the subclass passes all sixty-five
   * views positionally; swapping two arguments of the same type still compiles but wires the wrong
   * view to a field.
   */
  protected CardViewDeck5CoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, TextView subtitleText, CustomButtonView primaryButton,
      ImageButton closeButton, TextView headerText, CustomButtonView secondaryButton,
      TextView footerText, CustomButtonView firstChoiceButton, CustomButtonView secondChoiceButton,
      CustomButtonView thirdChoiceButton, TextView counterText, ConstraintLayout cardPanel1,
      ConstraintLayout cardPanel2, ConstraintLayout cardPanel3, ConstraintLayout cardPanel4,
      ConstraintLayout cardPanel5, ConstraintLayout cardPanel6, ConstraintLayout cardPanel7,
      ConstraintLayout cardPanel8, ConstraintLayout cardPanel9, ConstraintLayout cardPanel10,
      ConstraintLayout cardPanel11, ConstraintLayout cardPanel12, ConstraintLayout cardPanel13,
      ConstraintLayout cardPanel14, Deck5IntroCardView introCardView,
      ConstraintLayout cardPanel15, SingleQuestionView questionView, ConstraintLayout cardPanel16,
      View dividerView, ImageView iconImage1, ImageView iconImage2, ImageView iconImage3,
      ImageView iconImage4, ImageView iconImage5, ImageView iconImage6, ImageView iconImage7,
      ProgressBar loadingBar, CircularProgressIndicator progressIndicator,
      ConstraintLayout cardPanel17, ConstraintLayout cardPanel18, RecyclerView listView1,
      RecyclerView listView2, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6, TextView label7, TextView label8, TextView label9,
      TextView label10, TextView label11, TextView label12, TextView label13, TextView label14,
      TextView label15, TextView label16, TextView label17, TextView label18, TextView label19,
      TextView label20, View dividerView2, View dividerView3) {
    // Java requires the super call first; it hands ViewDataBinding the binding component, the root
    // and the observed-field count before any field below is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
    this.headerText = headerText;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.firstChoiceButton = firstChoiceButton;
    this.secondChoiceButton = secondChoiceButton;
    this.thirdChoiceButton = thirdChoiceButton;
    this.counterText = counterText;
    this.cardPanel1 = cardPanel1;
    this.cardPanel2 = cardPanel2;
    this.cardPanel3 = cardPanel3;
    this.cardPanel4 = cardPanel4;
    this.cardPanel5 = cardPanel5;
    this.cardPanel6 = cardPanel6;
    this.cardPanel7 = cardPanel7;
    this.cardPanel8 = cardPanel8;
    this.cardPanel9 = cardPanel9;
    this.cardPanel10 = cardPanel10;
    this.cardPanel11 = cardPanel11;
    this.cardPanel12 = cardPanel12;
    this.cardPanel13 = cardPanel13;
    this.cardPanel14 = cardPanel14;
    this.introCardView = introCardView;
    this.cardPanel15 = cardPanel15;
    this.questionView = questionView;
    this.cardPanel16 = cardPanel16;
    this.dividerView = dividerView;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.iconImage7 = iconImage7;
    this.loadingBar = loadingBar;
    this.progressIndicator = progressIndicator;
    this.cardPanel17 = cardPanel17;
    this.cardPanel18 = cardPanel18;
    this.listView1 = listView1;
    this.listView2 = listView2;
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
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
  }
}
