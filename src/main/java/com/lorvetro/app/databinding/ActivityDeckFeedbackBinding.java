/*
 * Declares typed handles for the deck feedback screen's close image, tab strip, title, ViewPager2
 * and two layouts, which the concrete subclass fills once through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityDeckFeedbackBinding extends ViewDataBinding {
   public final ImageView closeImage;
   public final LinearLayout tabsLayout;
   public final ConstraintLayout rootLayout;
   /**
    * This is carbon's ConstraintLayout, not the androidx type used for rootLayout.
    */
   public final carbon.widget.ConstraintLayout bottomLayout;
   public final TextView titleText;
   public final ViewPager2 feedbackPager;

   protected ActivityDeckFeedbackBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage, LinearLayout tabsLayout, ConstraintLayout rootLayout, carbon.widget.ConstraintLayout bottomLayout, TextView titleText, ViewPager2 feedbackPager) {
      super(bindingComponent, root, localFieldCount);
      this.closeImage = closeImage;
      this.tabsLayout = tabsLayout;
      this.rootLayout = rootLayout;
      this.bottomLayout = bottomLayout;
      this.titleText = titleText;
      this.feedbackPager = feedbackPager;
   }
}
