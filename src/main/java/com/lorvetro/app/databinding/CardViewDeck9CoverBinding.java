/*
 * Holds final references to each view of the deck 9 cover layout, so callers reach the views
 * without searching the hierarchy. The constructor receives the views already found and cast by a
 * subclass. It passes the binding component, root and observable field count to ViewDataBinding,
 * then stores each view in the field of the same name. It declares no variables or bound values,
 * so all rebinding bookkeeping rests with the subclass and ViewDataBinding. The fields form two
 * groups: numbered fields named after their view class, and fields named after layout ids,
 * starting at btnReadAgain.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardView;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionView;

/**
 * Abstract, with a protected constructor, so a binding exists only through a subclass that
 * supplies the views. Every view field is final: it cannot be reassigned after construction, and
 * pointing to different views means building a new binding.
 */
public abstract class CardViewDeck9CoverBinding extends ViewDataBinding {
    /**
     * CardViewDeck9CoverBindingImpl fills this from slot 22 of its bindings array. It is the only
     * LottieAnimationView that class casts.
     */
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    /**
     * Filled from slot 62 in CardViewDeck9CoverBindingImpl; textView2 comes from slot 67.
     */
    public final TextView textView1;
    /**
     * A CustomButtonView from slot 55 in CardViewDeck9CoverBindingImpl; the cast there fails at
     * construction if the view at that slot has another class.
     */
    public final com.lorvetro.app.ui.customView.CustomButtonView customButtonView;
    /**
     * Numbered ConstraintLayout fields are not in slot order: CardViewDeck9CoverBindingImpl passes
     * slot 28 here, slot 41 to constraintLayout2, and slots 54, 64 and 58 to constraintLayout3
     * through constraintLayout5.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public final TextView textView2;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    /**
     * Comes from slot 35; linearLayout2 comes from slot 38. Both are plain LinearLayouts.
     */
    public final LinearLayout linearLayout1;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;
    public final LinearLayout linearLayout2;
    /**
     * constraintLayout6 through constraintLayout9 come from slots 3, 4, 7 and 9 in
     * CardViewDeck9CoverBindingImpl.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout6;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout7;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout8;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout9;
    /**
     * A Deck9IntroCardView taken from slot 69, the highest slot among the numbered fields.
     */
    public final Deck9IntroCardView deck9IntroCardView;
    /**
     * Filled from slot 46.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout10;
    /**
     * A SingleQuestionView taken from slot 68.
     */
    public final SingleQuestionView singleQuestionView;
    /**
     * constraintLayout11 through constraintLayout16 come from slots 34, 31, 24, 21, 23 and 18 in
     * that order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout11;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout12;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout13;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout14;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout15;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout16;
    /**
     * imageView1 through imageView15 come from slots 43, 47, 49, 36, 1, 39, 6, 13, 14, 12, 29, 65,
     * 25, 59 and 50. For example, imageView5 holds slot 1, the first entry in the id table.
     */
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
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    /**
     * Taken from slot 63.
     */
    public final android.widget.ProgressBar progressBar;
    /**
     * CardViewDeck9CoverBindingImpl passes slot 0 here, the one slot its id table leaves out. That
     * class also clears this view's tag after construction.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout questionCarousel;
    /**
     * Taken from slot 2.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    /**
     * recyclerView1 through recyclerView3 come from slots 48, 56 and 33. Adapters and layout
     * managers are not set here.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;
    /**
     * textView3 through textView24 come from slots 42, 44, 37, 57, 26, 61, 60, 40, 8, 5, 16, 17,
     * 15, 30, 66, 32, 27, 20, 19, 52, 53 and 51. For example, textView11 holds slot 8.
     */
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
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    /**
     * view1 through view3 come from slots 45, 10 and 11, typed only as View.
     */
    public final View view1;
    public final View view2;
    public final View view3;

    /**
     * The id-named fields start here. CardViewDeck9CoverBindingImpl fills them in declaration
     * order from slots 70 to 123, each matching the layout id of the same name: btnReadAgain is
     * slot 70 and viewHeaderProgressTrackFill is slot 123.
     */
    public final android.widget.LinearLayout btnReadAgain;
    public final androidx.constraintlayout.widget.ConstraintLayout containerError;
    /**
     * Filled from the id container_finish, slot 72. It is the one id in this group whose spelling
     * differs from the field name.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout containerFinish;
    public final androidx.constraintlayout.widget.ConstraintLayout containerHeaderProgressTracker;
    public final androidx.constraintlayout.widget.ConstraintLayout containerRvBadges;
    public final androidx.constraintlayout.widget.ConstraintLayout containerStreakCounters;
    public final androidx.recyclerview.widget.RecyclerView deck9CoverBadgesRecycler;
    public final android.widget.TextView deck9CoverCompletionButton;
    public final android.widget.TextView deck9CoverCompletionSubtitle;
    public final android.widget.TextView deck9CoverCompletionTitle;
    public final android.widget.TextView deck9CoverErrorAction;
    public final android.widget.TextView deck9CoverErrorRetry;
    public final android.widget.TextView deck9CoverReadAgainLink;
    public final android.widget.LinearLayout deck9CoverStreakSecondaryRow;
    public final androidx.constraintlayout.widget.ConstraintLayout deckCoverBadgeSectionCard;
    /**
     * Slot 85.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout deckCoverRootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout deckIntroCoverContentLayout;
    public final android.widget.ImageView imgBadgeFaq;
    public final android.widget.ImageView imgBadgeLeftArrows;
    public final android.widget.ImageView imgBadgeRightArrows;
    public final android.widget.ImageView imgBestStreak;
    public final android.widget.ImageView imgCoverBg;
    public final android.widget.ImageView imgFreezeCount;
    public final android.widget.ImageView imgHeaderLogo;
    public final android.widget.ImageView imgHeaderProgressCurrentMarker;
    public final android.widget.ImageView imgHeaderProgressEndMarker;
    public final android.widget.ImageView imgHeaderProgressStartMarker;
    public final android.widget.ImageView imgReadAgainIcon;
    public final android.widget.ImageView imgStreakRing;
    public final android.widget.ImageView imgUpcomingBadge;
    /**
     * Slot 100.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootMainCard;
    /**
     * rvCompletedButtons and rvStreakDays come from slots 101 and 102.
     */
    public final androidx.recyclerview.widget.RecyclerView rvCompletedButtons;
    public final androidx.recyclerview.widget.RecyclerView rvStreakDays;
    public final android.widget.TextView txtBadgeCollectionTitle;
    public final android.widget.TextView txtBadgeFaq;
    public final android.widget.TextView txtBestStreak;
    public final android.widget.TextView txtBtnSecondary;
    public final android.widget.TextView txtCurrentStreak;
    public final android.widget.TextView txtFreezeCount;
    public final android.widget.TextView txtHeaderSubtitle;
    public final android.widget.TextView txtHeaderTitle;
    public final android.widget.TextView txtLevelCenter;
    public final android.widget.TextView txtLevelEnd;
    public final android.widget.TextView txtLevelStart;
    public final android.widget.TextView txtStreakDaysTitle;
    public final android.widget.TextView txtStreakRingMessage;
    public final android.widget.TextView txtStreakSubtitle;
    public final android.widget.TextView txtStreakTitle;
    public final android.widget.TextView txtUpcomingBadgeName;
    public final android.widget.TextView txtUpcomingBadgeSubtitle;
    public final android.widget.TextView txtUpcomingBadgeTitle;
    /**
     * The last three View fields take slots 121 to 123, the end of the array.
     */
    public final android.view.View viewBadgeDivider;
    public final android.view.View viewHeaderProgressTrackBg;
    public final android.view.View viewHeaderProgressTrackFill;
  protected CardViewDeck9CoverBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.airbnb.lottie.LottieAnimationView lottieAnimationView, TextView textView1
      , com.lorvetro.app.ui.customView.CustomButtonView customButtonView
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout1, TextView textView2
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
      , LinearLayout linearLayout1, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout4
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout5
      , LinearLayout linearLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout6
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout7
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout8
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout9
      , Deck9IntroCardView deck9IntroCardView
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout10
      , SingleQuestionView singleQuestionView
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout11
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout12
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout13
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout14
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout15
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout16, ImageView imageView1
      , ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5
      , ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9
      , ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13
      , ImageView imageView14, ImageView imageView15, android.widget.ProgressBar progressBar
      , androidx.constraintlayout.widget.ConstraintLayout questionCarousel
      , androidx.constraintlayout.widget.ConstraintLayout containerLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView1
      , androidx.recyclerview.widget.RecyclerView recyclerView2
      , androidx.recyclerview.widget.RecyclerView recyclerView3, TextView textView3, TextView textView4
      , TextView textView5, TextView textView6, TextView textView7, TextView textView8
      , TextView textView9, TextView textView10, TextView textView11, TextView textView12
      , TextView textView13, TextView textView14, TextView textView15, TextView textView16
      , TextView textView17, TextView textView18, TextView textView19, TextView textView20
      , TextView textView21, TextView textView22, TextView textView23, TextView textView24
      , View view1, View view2, View view3
      , android.widget.LinearLayout btnReadAgain
      , androidx.constraintlayout.widget.ConstraintLayout containerError
      , androidx.constraintlayout.widget.ConstraintLayout containerFinish
      , androidx.constraintlayout.widget.ConstraintLayout containerHeaderProgressTracker
      , androidx.constraintlayout.widget.ConstraintLayout containerRvBadges
      , androidx.constraintlayout.widget.ConstraintLayout containerStreakCounters
      , androidx.recyclerview.widget.RecyclerView deck9CoverBadgesRecycler
      , android.widget.TextView deck9CoverCompletionButton
      , android.widget.TextView deck9CoverCompletionSubtitle
      , android.widget.TextView deck9CoverCompletionTitle
      , android.widget.TextView deck9CoverErrorAction
      , android.widget.TextView deck9CoverErrorRetry
      , android.widget.TextView deck9CoverReadAgainLink
      , android.widget.LinearLayout deck9CoverStreakSecondaryRow
      , androidx.constraintlayout.widget.ConstraintLayout deckCoverBadgeSectionCard
      , androidx.constraintlayout.widget.ConstraintLayout deckCoverRootLayout
      , androidx.constraintlayout.widget.ConstraintLayout deckIntroCoverContentLayout
      , android.widget.ImageView imgBadgeFaq
      , android.widget.ImageView imgBadgeLeftArrows
      , android.widget.ImageView imgBadgeRightArrows
      , android.widget.ImageView imgBestStreak
      , android.widget.ImageView imgCoverBg
      , android.widget.ImageView imgFreezeCount
      , android.widget.ImageView imgHeaderLogo
      , android.widget.ImageView imgHeaderProgressCurrentMarker
      , android.widget.ImageView imgHeaderProgressEndMarker
      , android.widget.ImageView imgHeaderProgressStartMarker
      , android.widget.ImageView imgReadAgainIcon
      , android.widget.ImageView imgStreakRing
      , android.widget.ImageView imgUpcomingBadge
      , androidx.constraintlayout.widget.ConstraintLayout rootMainCard
      , androidx.recyclerview.widget.RecyclerView rvCompletedButtons
      , androidx.recyclerview.widget.RecyclerView rvStreakDays
      , android.widget.TextView txtBadgeCollectionTitle
      , android.widget.TextView txtBadgeFaq
      , android.widget.TextView txtBestStreak
      , android.widget.TextView txtBtnSecondary
      , android.widget.TextView txtCurrentStreak
      , android.widget.TextView txtFreezeCount
      , android.widget.TextView txtHeaderSubtitle
      , android.widget.TextView txtHeaderTitle
      , android.widget.TextView txtLevelCenter
      , android.widget.TextView txtLevelEnd
      , android.widget.TextView txtLevelStart
      , android.widget.TextView txtStreakDaysTitle
      , android.widget.TextView txtStreakRingMessage
      , android.widget.TextView txtStreakSubtitle
      , android.widget.TextView txtStreakTitle
      , android.widget.TextView txtUpcomingBadgeName
      , android.widget.TextView txtUpcomingBadgeSubtitle
      , android.widget.TextView txtUpcomingBadgeTitle
      , android.view.View viewBadgeDivider
      , android.view.View viewHeaderProgressTrackBg
      , android.view.View viewHeaderProgressTrackFill) {
    // Must run first, as Java requires. CardViewDeck9CoverBindingImpl passes 0 for the field
    // count, so ViewDataBinding keeps no observable field slots for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments store each argument as given, in declaration order, without checks, so a
    // null argument leaves its field null.
    this.lottieAnimationView = lottieAnimationView;
    this.textView1 = textView1;
    this.customButtonView = customButtonView;
    this.constraintLayout1 = constraintLayout1;
    this.textView2 = textView2;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.deck9IntroCardView = deck9IntroCardView;
    this.constraintLayout10 = constraintLayout10;
    this.singleQuestionView = singleQuestionView;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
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
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.progressBar = progressBar;
    this.questionCarousel = questionCarousel;
    this.containerLayout = containerLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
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
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    // Stored in the same order as the id-named fields are declared. A new view needs a field, a
    // parameter in the matching position, and an assignment here.
    this.btnReadAgain = btnReadAgain;
    this.containerError = containerError;
    this.containerFinish = containerFinish;
    this.containerHeaderProgressTracker = containerHeaderProgressTracker;
    this.containerRvBadges = containerRvBadges;
    this.containerStreakCounters = containerStreakCounters;
    this.deck9CoverBadgesRecycler = deck9CoverBadgesRecycler;
    this.deck9CoverCompletionButton = deck9CoverCompletionButton;
    this.deck9CoverCompletionSubtitle = deck9CoverCompletionSubtitle;
    this.deck9CoverCompletionTitle = deck9CoverCompletionTitle;
    this.deck9CoverErrorAction = deck9CoverErrorAction;
    this.deck9CoverErrorRetry = deck9CoverErrorRetry;
    this.deck9CoverReadAgainLink = deck9CoverReadAgainLink;
    this.deck9CoverStreakSecondaryRow = deck9CoverStreakSecondaryRow;
    this.deckCoverBadgeSectionCard = deckCoverBadgeSectionCard;
    this.deckCoverRootLayout = deckCoverRootLayout;
    this.deckIntroCoverContentLayout = deckIntroCoverContentLayout;
    this.imgBadgeFaq = imgBadgeFaq;
    this.imgBadgeLeftArrows = imgBadgeLeftArrows;
    this.imgBadgeRightArrows = imgBadgeRightArrows;
    this.imgBestStreak = imgBestStreak;
    this.imgCoverBg = imgCoverBg;
    this.imgFreezeCount = imgFreezeCount;
    this.imgHeaderLogo = imgHeaderLogo;
    this.imgHeaderProgressCurrentMarker = imgHeaderProgressCurrentMarker;
    this.imgHeaderProgressEndMarker = imgHeaderProgressEndMarker;
    this.imgHeaderProgressStartMarker = imgHeaderProgressStartMarker;
    this.imgReadAgainIcon = imgReadAgainIcon;
    this.imgStreakRing = imgStreakRing;
    this.imgUpcomingBadge = imgUpcomingBadge;
    this.rootMainCard = rootMainCard;
    this.rvCompletedButtons = rvCompletedButtons;
    this.rvStreakDays = rvStreakDays;
    this.txtBadgeCollectionTitle = txtBadgeCollectionTitle;
    this.txtBadgeFaq = txtBadgeFaq;
    this.txtBestStreak = txtBestStreak;
    this.txtBtnSecondary = txtBtnSecondary;
    this.txtCurrentStreak = txtCurrentStreak;
    this.txtFreezeCount = txtFreezeCount;
    this.txtHeaderSubtitle = txtHeaderSubtitle;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtLevelCenter = txtLevelCenter;
    this.txtLevelEnd = txtLevelEnd;
    this.txtLevelStart = txtLevelStart;
    this.txtStreakDaysTitle = txtStreakDaysTitle;
    this.txtStreakRingMessage = txtStreakRingMessage;
    this.txtStreakSubtitle = txtStreakSubtitle;
    this.txtStreakTitle = txtStreakTitle;
    this.txtUpcomingBadgeName = txtUpcomingBadgeName;
    this.txtUpcomingBadgeSubtitle = txtUpcomingBadgeSubtitle;
    this.txtUpcomingBadgeTitle = txtUpcomingBadgeTitle;
    this.viewBadgeDivider = viewBadgeDivider;
    this.viewHeaderProgressTrackBg = viewHeaderProgressTrackBg;
    this.viewHeaderProgressTrackFill = viewHeaderProgressTrackFill;
  }

}
