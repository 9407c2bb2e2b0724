/*
 * Holds final references to the views of an explore-more deck card. These include a ViewPager2, a
 * HorizontalScrollView, several RecyclerViews and a nested NotificationToastBinding for an
 * included layout. The constructor forwards the binding component, root and observable field count
 * to ViewDataBinding, then copies each argument into the field of the same name. It checks
 * nothing, so a null argument leaves its field null.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Abstract, with a protected constructor, so instances come only through a subclass that resolves
 * the views and passes them in.
 */
public abstract class CardViewDeckExploreMore3Binding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout5;
    public final LinearLayout linearLayout1;
    public final ConstraintLayout constraintLayout6;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout linearLayout2;
    /**
     * This field holds a binding, not a view. The included layout's views are reached through its
     * own fields or getRoot().
     */
    public final NotificationToastBinding notificationToastBinding;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final HorizontalScrollView horizontalScrollView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * No adapter or page state is set here; whatever fills the pager must do so after
     * construction.
     */
    public final ViewPager2 viewPager2;

    /**
     * The id-named fields start here. Their fully qualified types are the same classes as the
     * imported ConstraintLayout, ImageView, LinearLayout, RecyclerView and TextView.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout containerBadgeEarnedNow;
    public final android.widget.ImageView imgBadgeEarnedNow;
    public final android.widget.LinearLayout indicatorsViewPager;
    public final androidx.recyclerview.widget.RecyclerView rvBadgeCollection;
    public final androidx.recyclerview.widget.RecyclerView rvSecondaryDecks;
    public final android.widget.TextView txtBadgeCollectionTitle;
    public final android.widget.TextView txtBadgeEarnedNowHeading;
    public final android.widget.TextView txtBadgeEarnedNowSubHeading;
    public final android.widget.TextView txtDescription;
  protected CardViewDeckExploreMore3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2
      , ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4
      , ConstraintLayout constraintLayout5, LinearLayout linearLayout1
      , ConstraintLayout constraintLayout6, ImageView imageView1, ImageView imageView2
      , LinearLayout linearLayout2, NotificationToastBinding notificationToastBinding
      , RecyclerView recyclerView1, RecyclerView recyclerView2
      , HorizontalScrollView horizontalScrollView, TextView textView1, TextView textView2
      , TextView textView3, TextView textView4, ViewPager2 viewPager2
      , androidx.constraintlayout.widget.ConstraintLayout containerBadgeEarnedNow
      , android.widget.ImageView imgBadgeEarnedNow
      , android.widget.LinearLayout indicatorsViewPager
      , androidx.recyclerview.widget.RecyclerView rvBadgeCollection
      , androidx.recyclerview.widget.RecyclerView rvSecondaryDecks
      , android.widget.TextView txtBadgeCollectionTitle
      , android.widget.TextView txtBadgeEarnedNowHeading
      , android.widget.TextView txtBadgeEarnedNowSubHeading
      , android.widget.TextView txtDescription) {
    // Must run first, as Java requires. The field count from the subclass decides how many
    // observable slots ViewDataBinding keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout6 = constraintLayout6;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.notificationToastBinding = notificationToastBinding;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.horizontalScrollView = horizontalScrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewPager2 = viewPager2;
    this.containerBadgeEarnedNow = containerBadgeEarnedNow;
    this.imgBadgeEarnedNow = imgBadgeEarnedNow;
    this.indicatorsViewPager = indicatorsViewPager;
    this.rvBadgeCollection = rvBadgeCollection;
    this.rvSecondaryDecks = rvSecondaryDecks;
    this.txtBadgeCollectionTitle = txtBadgeCollectionTitle;
    this.txtBadgeEarnedNowHeading = txtBadgeEarnedNowHeading;
    this.txtBadgeEarnedNowSubHeading = txtBadgeEarnedNowSubHeading;
    this.txtDescription = txtDescription;
  }

}
