/*
 * Declares typed view references for the deck cover card plus a protected vm slot for its
 * Deck4CoverCardViewVM. Sixty-seven views arrive through one long constructor in a fixed order
 * that CardViewDeck4CoverBindingImpl mirrors slot by slot, and each view is stored once in a
 * public final field. vm is the only non-final field: it is written by the subclass's setVm and
 * read by its click handler.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM;
import com.lorvetro.app.ui.customView.deck.card.Deck4And6IntroCardView;

/**
 * Abstract, so a subclass such as CardViewDeck4CoverBindingImpl supplies the views and the rebind
 * logic.
 */
public abstract class CardViewDeck4CoverBinding extends ViewDataBinding {

    /**
     * primaryButton comes from the subclass's slot 34 and secondaryButton from slot 15. Slot
     * numbers follow the layout's id table, not the order of the fields.
     */
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    /**
     * dividerView is a plain View from slot 18, so only View methods are available through it.
     */
    @NonNull
    public final View dividerView;
    /**
     * Per the import, headerLayout is the carbon.widget ConstraintLayout, from slot 2. The
     * cardLayout fields name the androidx class in full, and the two types cannot be cast to each
     * other.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * cardLayoutA to cardLayoutD take slots 8, 9, 16 and 35.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutA;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutB;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutC;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutD;
    /**
     * Typed as the app's Deck4And6IntroCardView and taken from slot 39, so its own methods are
     * callable without a cast.
     */
    @NonNull
    public final Deck4And6IntroCardView introCardView;
    /**
     * cardLayoutE takes slot 27.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutE;
    /**
     * progressBar takes slot 29, and overlayView, another plain View, takes slot 13.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View overlayView;
    /**
     * imageA to imageI take slots 10, 3, 1, 20, 25, 32, 5, 38 and 7 in that order, so letter order
     * does not follow slot order.
     */
    @NonNull
    public final ImageView imageA;
    @NonNull
    public final ImageView imageB;
    @NonNull
    public final ImageView imageC;
    @NonNull
    public final ImageView imageD;
    @NonNull
    public final ImageView imageE;
    @NonNull
    public final ImageView imageF;
    @NonNull
    public final ImageView imageG;
    @NonNull
    public final ImageView imageH;
    @NonNull
    public final ImageView imageI;
    /**
     * cardLayoutF to cardLayoutH take slots 19, 24 and 31.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutF;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutG;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutH;
    /**
     * cardLayoutI is slot 0, the layout root. The subclass clears its mapping tag and attaches
     * mCallback1 to it during the first rebind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayoutI;
    /**
     * labelA to labelN take slots 14, 36, 6, 4, 11, 12, 28, 30, 21, 22, 23, 26, 33 and 17 in that
     * order.
     */
    @NonNull
    public final TextView labelA;
    @NonNull
    public final TextView labelB;
    @NonNull
    public final TextView labelC;
    @NonNull
    public final TextView labelD;
    @NonNull
    public final TextView labelE;
    @NonNull
    public final TextView labelF;
    @NonNull
    public final TextView labelG;
    @NonNull
    public final TextView labelH;
    @NonNull
    public final TextView labelI;
    @NonNull
    public final TextView labelJ;
    @NonNull
    public final TextView labelK;
    @NonNull
    public final TextView labelL;
    @NonNull
    public final TextView labelM;
    @NonNull
    public final TextView labelN;
    /**
     * footerView is a plain View from slot 37.
     */
    @NonNull
    public final View footerView;
    public final android.widget.ImageView imgCompletedStatus;
    public final android.widget.ImageView imgCover;
    public final android.widget.ImageView imgCoverBg;
    public final android.widget.ImageView imgReadStatusFirst;
    public final android.widget.ImageView imgReadStatusSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCardBackground;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCover;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDeclineMessage;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFinished;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutProgress;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutReadStatus;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutReadStatusFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutReadStatusSecond;
    public final android.widget.TextView txtBottomDeckCompleted;
    public final android.widget.TextView txtBtnDecline;
    public final android.widget.TextView txtCompletedSubHeading;
    public final android.widget.TextView txtDetails;
    public final android.widget.TextView txtEdition;
    public final android.widget.TextView txtFinishedHeading;
    public final android.widget.TextView txtFinishedSubHeading;
    public final android.widget.TextView txtHeading;
    public final android.widget.TextView txtInProgressSubHeading;
    public final android.widget.TextView txtProgressHeading;
    public final android.widget.TextView txtProgressSubHeading;
    public final android.widget.TextView txtStartHeading;
    public final android.widget.TextView txtStartSubHeading;
    public final android.widget.TextView txtStartSubHeadingCompleted;
    /**
     * Not final: the subclass's setVm replaces it and its click handler reads it. It is null until
     * the first setVm call.
     */
    protected Deck4CoverCardViewVM vm;

    /**
     * Sixty-seven views arrive in a fixed order that the subclass's casts must match. Many
     * parameters share a type, so two swapped arguments still compile but put the wrong view in a
     * field.
     */
    protected CardViewDeck4CoverBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, View dividerView, ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout cardLayoutA, androidx.constraintlayout.widget.ConstraintLayout cardLayoutB, androidx.constraintlayout.widget.ConstraintLayout cardLayoutC, androidx.constraintlayout.widget.ConstraintLayout cardLayoutD, Deck4And6IntroCardView introCardView, androidx.constraintlayout.widget.ConstraintLayout cardLayoutE, ProgressBar progressBar, View overlayView, ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE, ImageView imageF, ImageView imageG, ImageView imageH, ImageView imageI, androidx.constraintlayout.widget.ConstraintLayout cardLayoutF, androidx.constraintlayout.widget.ConstraintLayout cardLayoutG, androidx.constraintlayout.widget.ConstraintLayout cardLayoutH, androidx.constraintlayout.widget.ConstraintLayout cardLayoutI, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF, TextView labelG, TextView labelH, TextView labelI, TextView labelJ, TextView labelK, TextView labelL, TextView labelM, TextView labelN, View footerView
      , android.widget.ImageView imgCompletedStatus
      , android.widget.ImageView imgCover
      , android.widget.ImageView imgCoverBg
      , android.widget.ImageView imgReadStatusFirst
      , android.widget.ImageView imgReadStatusSecond
      , androidx.constraintlayout.widget.ConstraintLayout layoutCardBackground
      , androidx.constraintlayout.widget.ConstraintLayout layoutCover
      , androidx.constraintlayout.widget.ConstraintLayout layoutDeclineMessage
      , androidx.constraintlayout.widget.ConstraintLayout layoutFinished
      , androidx.constraintlayout.widget.ConstraintLayout layoutProgress
      , androidx.constraintlayout.widget.ConstraintLayout layoutReadStatus
      , androidx.constraintlayout.widget.ConstraintLayout layoutReadStatusFirst
      , androidx.constraintlayout.widget.ConstraintLayout layoutReadStatusSecond
      , android.widget.TextView txtBottomDeckCompleted
      , android.widget.TextView txtBtnDecline
      , android.widget.TextView txtCompletedSubHeading
      , android.widget.TextView txtDetails
      , android.widget.TextView txtEdition
      , android.widget.TextView txtFinishedHeading
      , android.widget.TextView txtFinishedSubHeading
      , android.widget.TextView txtHeading
      , android.widget.TextView txtInProgressSubHeading
      , android.widget.TextView txtProgressHeading
      , android.widget.TextView txtProgressSubHeading
      , android.widget.TextView txtStartHeading
      , android.widget.TextView txtStartSubHeading
      , android.widget.TextView txtStartSubHeadingCompleted) {
        // The subclass passes 1 for _localFieldCount, which reserves observable slot 0 for vm.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once here, so the order of these assignments
        // carries no meaning.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.cardLayoutA = cardLayoutA;
        this.cardLayoutB = cardLayoutB;
        this.cardLayoutC = cardLayoutC;
        this.cardLayoutD = cardLayoutD;
        this.introCardView = introCardView;
        this.cardLayoutE = cardLayoutE;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.imageF = imageF;
        this.imageG = imageG;
        this.imageH = imageH;
        this.imageI = imageI;
        this.cardLayoutF = cardLayoutF;
        this.cardLayoutG = cardLayoutG;
        this.cardLayoutH = cardLayoutH;
        this.cardLayoutI = cardLayoutI;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.labelK = labelK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.labelN = labelN;
        this.footerView = footerView;
    // The second group is assigned in the order it was declared, which matches slots 40 to 66.
    this.imgCompletedStatus = imgCompletedStatus;
    this.imgCover = imgCover;
    this.imgCoverBg = imgCoverBg;
    this.imgReadStatusFirst = imgReadStatusFirst;
    this.imgReadStatusSecond = imgReadStatusSecond;
    this.layoutCardBackground = layoutCardBackground;
    this.layoutCover = layoutCover;
    this.layoutDeclineMessage = layoutDeclineMessage;
    this.layoutFinished = layoutFinished;
    this.layoutProgress = layoutProgress;
    this.layoutReadStatus = layoutReadStatus;
    this.layoutReadStatusFirst = layoutReadStatusFirst;
    this.layoutReadStatusSecond = layoutReadStatusSecond;
    this.txtBottomDeckCompleted = txtBottomDeckCompleted;
    this.txtBtnDecline = txtBtnDecline;
    this.txtCompletedSubHeading = txtCompletedSubHeading;
    this.txtDetails = txtDetails;
    this.txtEdition = txtEdition;
    this.txtFinishedHeading = txtFinishedHeading;
    this.txtFinishedSubHeading = txtFinishedSubHeading;
    this.txtHeading = txtHeading;
    this.txtInProgressSubHeading = txtInProgressSubHeading;
    this.txtProgressHeading = txtProgressHeading;
    this.txtProgressSubHeading = txtProgressSubHeading;
    this.txtStartHeading = txtStartHeading;
    this.txtStartSubHeading = txtStartSubHeading;
    this.txtStartSubHeadingCompleted = txtStartSubHeadingCompleted;
    }

}
