/*
 * Declares the typed view handles for the deck card screen, including a nested FullStoryBinding
 * for an included layout and two custom pagers. The concrete subclass locates each view and passes
 * it through the protected constructor, which stores it once.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.ui.customView.ScrollControlPager;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;

public abstract class ActivityDeckCardBinding extends ViewDataBinding {
   public final FrameLayout frameContainer;
   /**
    * This is carbon's ConstraintLayout, a different class from the androidx one used for
    * constraintLayout below.
    */
   public final ConstraintLayout carbonLayout;
   /**
    * The subclass supplies the layout's root view for this field.
    */
   public final ScrollControlPager pager;
   public final ProgressBar progressBar;
   public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
   public final TextView titleText;
   /**
    * Binding of an included layout rather than a view. Its own views are reached through it.
    */
   public final FullStoryBinding fullStoryBinding;
   public final FrameLayout overlayFrame;
   public final Toolbar toolbar;
   public final ImageView closeImage;
   public final RelativeLayout bottomBar;
   public final TextView counterText;
   public final ImageView nextImage;
   public final VerticalViewPagerFixed cardPager;

   /**
    * localFieldCount lets the superclass reserve observed-field slots, one in the subclass, for
    * the included binding.
    */
   protected ActivityDeckCardBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, ConstraintLayout carbonLayout, ScrollControlPager pager, ProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, TextView titleText, FullStoryBinding fullStoryBinding, FrameLayout overlayFrame, Toolbar toolbar, ImageView closeImage, RelativeLayout bottomBar, TextView counterText, ImageView nextImage, VerticalViewPagerFixed cardPager) {
      super(bindingComponent, root, localFieldCount);
      this.frameContainer = frameContainer;
      this.carbonLayout = carbonLayout;
      this.pager = pager;
      this.progressBar = progressBar;
      this.constraintLayout = constraintLayout;
      this.titleText = titleText;
      this.fullStoryBinding = fullStoryBinding;
      this.overlayFrame = overlayFrame;
      this.toolbar = toolbar;
      this.closeImage = closeImage;
      this.bottomBar = bottomBar;
      this.counterText = counterText;
      this.nextImage = nextImage;
      this.cardPager = cardPager;
   }
}
