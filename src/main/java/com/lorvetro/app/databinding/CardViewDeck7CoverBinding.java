/*
 * Holds typed references to the views of the Deck7 cover card layout plus the current
 * Deck7CoverCardViewVM, so callers reach views by field instead of by lookup. The fields are set
 * only through the protected constructor. CardViewDeck7CoverBindingImpl finds each view in its
 * 74-slot array, casts it and passes it here in parameter order. All 74 view fields are final, so
 * the references stay fixed for the life of the binding. mVm is not final. It is written by the
 * subclass's setVm and read back by the subclass's click handler at tap time.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardView;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionView;

/**
 * Abstract; CardViewDeck7CoverBindingImpl extends it and adds the dirty bits, vm observation and
 * click handling on top of these fields.
 */
public abstract class CardViewDeck7CoverBinding extends ViewDataBinding {
  /**
   * Filled from slot 44 of the subclass's bindings array, the slot its id table gives to R.id.I0.
   */
  public final TextView titleText;

  public final ConstraintLayout cardLayout1;

  public final ConstraintLayout cardLayout2;

  public final ConstraintLayout cardLayout3;

  /**
   * Filled from slot 1, the slot the subclass's table gives to R.id.j4. It is the only field of
   * type Deck7IntroCardView.
   */
  public final Deck7IntroCardView introCardView;

  public final ConstraintLayout cardLayout4;

  public final ConstraintLayout cardLayout5;

  public final ConstraintLayout cardLayout6;

  public final ConstraintLayout cardLayout7;

  public final ConstraintLayout cardLayout8;

  /**
   * Filled from slot 0, which has no entry in the id table. The subclass clears this view's tag
   * and attaches the cover click callback to it, so retyping or removing it breaks tap handling.
   */
  public final ConstraintLayout cardLayout9;

  public final LinearLayout linearLayout1;

  public final ConstraintLayout cardLayout10;

  /**
   * Filled from slot 39 and typed as SingleQuestionView, so the view at that slot must be of that
   * type or the subclass's cast fails.
   */
  public final SingleQuestionView singleQuestionView;

  public final ConstraintLayout cardLayout11;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final LinearLayout linearLayout2;

  public final ProgressBar progressBar;

  /**
   * recyclerView1 takes slot 36 and recyclerView2 slot 24. Field numbering does not follow slot
   * numbering.
   */
  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final HorizontalScrollView scrollView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

    /**
     * From btnFinish on, the 29 fields take slots 45 to 73 in declaration order, matching the
     * named ids at the end of the subclass's table. The 45 earlier fields take slots 0 to 44 in a
     * mixed order.
     */
    public final android.widget.TextView btnFinish;
    public final android.widget.TextView btnStart;
    public final androidx.constraintlayout.widget.ConstraintLayout containerBackground;
    public final androidx.constraintlayout.widget.ConstraintLayout containerCoverCard;
    /**
     * Found under R.id.container_finish, so the field name and the id spelling differ.
     * imgBackground is likewise found under R.id.img_background.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout containerFinish;
    public final androidx.constraintlayout.widget.ConstraintLayout containerMainCoverCard;
    public final androidx.constraintlayout.widget.ConstraintLayout containerOutroCard;
    public final android.widget.ImageView imgBackground;
    public final android.widget.ImageView imgBadge;
    public final android.widget.ImageView imgCoverDeck;
    public final android.widget.ImageView imgOutroDeck;
    public final android.widget.ImageView imgSuccess;
    public final android.widget.LinearLayout indicatorsSecondaryComponents;
    public final androidx.recyclerview.widget.RecyclerView rvOutroSecondaryItems;
    public final androidx.recyclerview.widget.RecyclerView rvSecondaryItems;
    public final android.widget.TextView tvCoverDescription;
    public final android.widget.TextView tvCoverSubheading;
    public final android.widget.TextView tvCoverTag;
    public final android.widget.TextView tvEdition;
    public final android.widget.TextView tvFinishSubtitle;
    public final android.widget.TextView tvFinishTitle;
    public final android.widget.TextView tvHeaderText;
    public final android.widget.TextView tvOutroCoverInfo;
    public final android.widget.TextView tvOutroDescription;
    public final android.widget.TextView tvOutroStreakMessage;
    public final android.widget.TextView tvPublishingInfo;
    public final android.widget.TextView tvStartButton;
    public final android.widget.TextView tvStreakCount;
    public final android.widget.TextView tvStreakMessage;
  /**
   * Protected so the subclass can set it in setVm and read it in onClick2. It stays null until
   * setVm is called, and taps do nothing while it is null.
   */
  protected Deck7CoverCardViewVM mVm;

  /**
   * Parameter order is a contract with the subclass's super call, which passes views by position.
   * Swapping two arguments of the same type there still compiles but stores the wrong views in
   * these fields.
   */
  protected CardViewDeck7CoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout cardLayout1, ConstraintLayout cardLayout2,
      ConstraintLayout cardLayout3, Deck7IntroCardView introCardView,
      ConstraintLayout cardLayout4, ConstraintLayout cardLayout5, ConstraintLayout cardLayout6,
      ConstraintLayout cardLayout7, ConstraintLayout cardLayout8, ConstraintLayout cardLayout9,
      LinearLayout linearLayout1, ConstraintLayout cardLayout10,
      SingleQuestionView singleQuestionView, ConstraintLayout cardLayout11, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
      ImageView imageView10, ImageView imageView11, LinearLayout linearLayout2, ProgressBar progressBar,
      RecyclerView recyclerView1, RecyclerView recyclerView2, HorizontalScrollView scrollView,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14
      , android.widget.TextView btnFinish
      , android.widget.TextView btnStart
      , androidx.constraintlayout.widget.ConstraintLayout containerBackground
      , androidx.constraintlayout.widget.ConstraintLayout containerCoverCard
      , androidx.constraintlayout.widget.ConstraintLayout containerFinish
      , androidx.constraintlayout.widget.ConstraintLayout containerMainCoverCard
      , androidx.constraintlayout.widget.ConstraintLayout containerOutroCard
      , android.widget.ImageView imgBackground
      , android.widget.ImageView imgBadge
      , android.widget.ImageView imgCoverDeck
      , android.widget.ImageView imgOutroDeck
      , android.widget.ImageView imgSuccess
      , android.widget.LinearLayout indicatorsSecondaryComponents
      , androidx.recyclerview.widget.RecyclerView rvOutroSecondaryItems
      , androidx.recyclerview.widget.RecyclerView rvSecondaryItems
      , android.widget.TextView tvCoverDescription
      , android.widget.TextView tvCoverSubheading
      , android.widget.TextView tvCoverTag
      , android.widget.TextView tvEdition
      , android.widget.TextView tvFinishSubtitle
      , android.widget.TextView tvFinishTitle
      , android.widget.TextView tvHeaderText
      , android.widget.TextView tvOutroCoverInfo
      , android.widget.TextView tvOutroDescription
      , android.widget.TextView tvOutroStreakMessage
      , android.widget.TextView tvPublishingInfo
      , android.widget.TextView tvStartButton
      , android.widget.TextView tvStreakCount
      , android.widget.TextView tvStreakMessage) {
    // Java requires this call first. _localFieldCount tells the base class how many observable
    // objects to track, and the subclass passes 1 for the vm alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardLayout1 = cardLayout1;
    this.cardLayout2 = cardLayout2;
    this.cardLayout3 = cardLayout3;
    this.introCardView = introCardView;
    this.cardLayout4 = cardLayout4;
    this.cardLayout5 = cardLayout5;
    this.cardLayout6 = cardLayout6;
    this.cardLayout7 = cardLayout7;
    this.cardLayout8 = cardLayout8;
    this.cardLayout9 = cardLayout9;
    this.linearLayout1 = linearLayout1;
    this.cardLayout10 = cardLayout10;
    this.singleQuestionView = singleQuestionView;
    this.cardLayout11 = cardLayout11;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    // No argument is checked for null; each view is stored exactly as given.
    this.btnFinish = btnFinish;
    this.btnStart = btnStart;
    this.containerBackground = containerBackground;
    this.containerCoverCard = containerCoverCard;
    this.containerFinish = containerFinish;
    this.containerMainCoverCard = containerMainCoverCard;
    this.containerOutroCard = containerOutroCard;
    this.imgBackground = imgBackground;
    this.imgBadge = imgBadge;
    this.imgCoverDeck = imgCoverDeck;
    this.imgOutroDeck = imgOutroDeck;
    this.imgSuccess = imgSuccess;
    this.indicatorsSecondaryComponents = indicatorsSecondaryComponents;
    this.rvOutroSecondaryItems = rvOutroSecondaryItems;
    this.rvSecondaryItems = rvSecondaryItems;
    this.tvCoverDescription = tvCoverDescription;
    this.tvCoverSubheading = tvCoverSubheading;
    this.tvCoverTag = tvCoverTag;
    this.tvEdition = tvEdition;
    this.tvFinishSubtitle = tvFinishSubtitle;
    this.tvFinishTitle = tvFinishTitle;
    this.tvHeaderText = tvHeaderText;
    this.tvOutroCoverInfo = tvOutroCoverInfo;
    this.tvOutroDescription = tvOutroDescription;
    this.tvOutroStreakMessage = tvOutroStreakMessage;
    this.tvPublishingInfo = tvPublishingInfo;
    this.tvStartButton = tvStartButton;
    this.tvStreakCount = tvStreakCount;
    this.tvStreakMessage = tvStreakMessage;
  }
}
