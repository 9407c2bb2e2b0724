/*
 * Holds final references to the views of a news card layout, together with the NewsCardViewModel
 * variable that a subclass binds into them. The constructor hands the root and the number of
 * observed local fields to ViewDataBinding, then stores each view it is given. It does no lookup
 * itself, so whoever calls it decides which view lands in which field.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.BottomBarView;
import com.lorvetro.app.ui.customView.MaxLinesTextView;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGallery;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerView;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayView;
import com.lorvetro.app.ui.customView.sensitiveImage.SensitiveImageView;
import com.lorvetro.app.ui.customView.topad.TopAdView;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoCapsuleView;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeView;

public abstract class MainCardBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can read it while computing bindings; nothing in this class assigns
     * it, so it stays null until a subclass stores a model.
     */
    protected NewsCardViewModel viewModel;
    public final ImageView cardImageOne;
    public final BottomBarView bottomBar;
    public final ImageView cardImageTwo;
    public final ImageView cardImageThree;
    public final MaxLinesTextView cardTextOne;
    public final MaxLinesTextView cardTextTwo;
    public final ImageButton cardMenuButton;
    public final TextView cardTextThree;
    public final ImageOverlayView imageOverlay;
    public final ImageView cardImageFour;
    public final FrameLayout cardFrameOne;
    public final ConstraintLayout cardConstraintRoot;
    public final ImageView cardImageFive;
    public final ViewAnimator cardViewAnimator;
    public final ConstraintLayout cardConstraintLayoutTwo;
    /**
     * This is the carbon RelativeLayout, unlike cardLayoutOne, which is the platform
     * RelativeLayout; the two are distinct types and cannot be passed in place of each other.
     */
    public final RelativeLayout cardRelativeLayout;
    public final ImageView cardImageSix;
    public final FrameLayout cardFrameTwo;
    public final NewsImageGallery imageGallery;
    public final ImageView cardImageSeven;
    public final FrameLayout cardFrameThree;
    public final ImageView cardImageEight;
    public final FrameLayout cardFrameFour;
    public final android.widget.RelativeLayout cardLayoutOne;
    public final MaxLinesTextView cardMaxLinesTextOne;
    public final MaxLinesTextView cardMaxLinesTextTwo;
    public final NonYTPlayerView nonYoutubePlayer;
    /**
     * Unlike the other fields, this is the binding of a nested layout rather than a view, so that
     * layout's own views are reached through it.
     */
    public final NewsSwipeUpPugmarkBinding swipeUpPugmark;
    public final ImageView cardImageNine;
    public final ImageButton cardMenuButtonTwo;
    public final SensitiveImageView sensitiveImage;
    public final ImageView cardImageTen;
    public final LinearLayout cardLinearLayout;
    public final CardView cardView;
    public final TextView cardTextFour;
    public final TextView cardTextFive;
    public final TextView cardTextSix;
    public final VendorInfoCapsuleView vendorInfoCapsule;
    public final TopAdView topAd;
    public final YoutubeNativeView youtubePlayer;
    /**
     * Typed as plain View, so a caller must cast it before using any layout-specific methods.
     */
    public final android.view.View cardContentLayout;
    public final android.widget.TextView cardSourceText;

    /**
     * Views arrive by position and many share a type, such as the ten ImageViews and the four
     * MaxLinesTextViews; swapping two of the same type still compiles but wires the wrong view, so
     * callers must keep this exact order, including the two trailing parameters after
     * youtubePlayer.
     */
    protected MainCardBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView cardImageOne, BottomBarView bottomBar, ImageView cardImageTwo, ImageView cardImageThree, MaxLinesTextView cardTextOne, MaxLinesTextView cardTextTwo, ImageButton cardMenuButton, TextView cardTextThree, ImageOverlayView imageOverlay, ImageView cardImageFour, FrameLayout cardFrameOne, ConstraintLayout cardConstraintRoot, ImageView cardImageFive, ViewAnimator cardViewAnimator, ConstraintLayout cardConstraintLayoutTwo, RelativeLayout cardRelativeLayout, ImageView cardImageSix, FrameLayout cardFrameTwo, NewsImageGallery imageGallery, ImageView cardImageSeven, FrameLayout cardFrameThree, ImageView cardImageEight, FrameLayout cardFrameFour, android.widget.RelativeLayout cardLayoutOne, MaxLinesTextView cardMaxLinesTextOne, MaxLinesTextView cardMaxLinesTextTwo, NonYTPlayerView nonYoutubePlayer, NewsSwipeUpPugmarkBinding swipeUpPugmark, ImageView cardImageNine, ImageButton cardMenuButtonTwo, SensitiveImageView sensitiveImage, ImageView cardImageTen, LinearLayout cardLinearLayout, CardView cardView, TextView cardTextFour, TextView cardTextFive, TextView cardTextSix, VendorInfoCapsuleView vendorInfoCapsule, TopAdView topAd, YoutubeNativeView youtubePlayer
        , android.view.View cardContentLayout
        , android.widget.TextView cardSourceText
    ) {
        // Must come first, as Java requires before any field is assigned; it passes the number of
        // observable local fields the subclass will track.
        super(dataBindingComponent, root, localFieldCount);
    // Each final field is assigned exactly once in this constructor, and the order of these
    // assignments has no effect because none of them reads another.
    this.cardContentLayout = cardContentLayout;
    this.cardSourceText = cardSourceText;
        this.cardImageOne = cardImageOne;
        this.bottomBar = bottomBar;
        this.cardImageTwo = cardImageTwo;
        this.cardImageThree = cardImageThree;
        this.cardTextOne = cardTextOne;
        this.cardTextTwo = cardTextTwo;
        this.cardMenuButton = cardMenuButton;
        this.cardTextThree = cardTextThree;
        this.imageOverlay = imageOverlay;
        this.cardImageFour = cardImageFour;
        this.cardFrameOne = cardFrameOne;
        this.cardConstraintRoot = cardConstraintRoot;
        this.cardImageFive = cardImageFive;
        this.cardViewAnimator = cardViewAnimator;
        this.cardConstraintLayoutTwo = cardConstraintLayoutTwo;
        this.cardRelativeLayout = cardRelativeLayout;
        this.cardImageSix = cardImageSix;
        this.cardFrameTwo = cardFrameTwo;
        this.imageGallery = imageGallery;
        this.cardImageSeven = cardImageSeven;
        this.cardFrameThree = cardFrameThree;
        this.cardImageEight = cardImageEight;
        this.cardFrameFour = cardFrameFour;
        this.cardLayoutOne = cardLayoutOne;
        this.cardMaxLinesTextOne = cardMaxLinesTextOne;
        this.cardMaxLinesTextTwo = cardMaxLinesTextTwo;
        this.nonYoutubePlayer = nonYoutubePlayer;
        this.swipeUpPugmark = swipeUpPugmark;
        this.cardImageNine = cardImageNine;
        this.cardMenuButtonTwo = cardMenuButtonTwo;
        this.sensitiveImage = sensitiveImage;
        this.cardImageTen = cardImageTen;
        this.cardLinearLayout = cardLinearLayout;
        this.cardView = cardView;
        this.cardTextFour = cardTextFour;
        this.cardTextFive = cardTextFive;
        this.cardTextSix = cardTextSix;
        this.vendorInfoCapsule = vendorInfoCapsule;
        this.topAd = topAd;
        this.youtubePlayer = youtubePlayer;
    }
}
