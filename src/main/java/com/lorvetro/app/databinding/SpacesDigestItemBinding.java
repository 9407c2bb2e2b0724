/*
 * Holds typed references to the views of layout R.layout.h5, among them two RecyclerViews, two
 * ViewPager2 widgets, a Button and a plain View, so callers reach them as fields instead of by id
 * lookups. The static inflate overloads send the layout through ViewDataBinding.inflateInternal
 * and cast the result, and the three-argument overload forwards to the four-argument one. A
 * subclass such as SpacesDigestItemBindingImpl maps the inflated tree and calls the protected
 * constructor, which copies each view into a final field once. The class declares no binding
 * variables or setters.
 */
package com.lorvetro.app.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvetro.app.R;

/**
 * Abstract because executeBindings and the dirty-state methods that ViewDataBinding requires are
 * supplied by the subclass.
 */
public abstract class SpacesDigestItemBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ImageView badgeImage;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout cardLayout;

    public final ConstraintLayout containerLayout;

    public final TextView countText;

    public final TextView dateText;

    public final ConstraintLayout footerLayout;

    /**
     * Declared as a plain View, so only View methods are available on it; the subclass fills it
     * from slot 6.
     */
    public final View dividerView;

    public final ConstraintLayout headerLayout;

    public final ImageView leadImage;

    public final TextView labelText;

    public final ImageView closeImage;

    public final LinearLayout dividerLayout;

    public final TextView authorText;

    public final ConstraintLayout itemLayout;

    public final ConstraintLayout pagerLayout;

    /**
     * One of two separate ViewPager2 fields; pager comes from slot 17 and viewPagerImages from
     * slot 36.
     */
    public final ViewPager2 pager;

    public final ImageView shareImage;

    public final TextView sourceText;

    /**
     * bottomRecycler is filled from slot 23 and topRecycler from slot 13 of the mapped array.
     */
    public final RecyclerView bottomRecycler;

    public final ConstraintLayout sectionLayout;

    public final TextView subtitleText;

    public final ConstraintLayout streakLayout;

    public final ConstraintLayout summaryLayout;

    public final TextView summaryText;

    public final ImageView thumbImage;

    public final TextView timeText;

    public final RecyclerView topRecycler;

    public final TextView titleText;

    @NonNull
    public final android.widget.ImageView imgBtnLock;

    @NonNull
    public final android.widget.ImageView imgGoalStatus;

    @NonNull
    public final android.widget.ImageView imgLogo;

    @NonNull
    public final android.widget.ImageView imgStreakSolo;

    @NonNull
    public final android.widget.LinearLayout indicatorsViewPagerImages;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPagerImages;

    /**
     * Arguments match by position only: containerLayout first, then the Button, then nine
     * ConstraintLayouts for cardLayout through streakLayout, five ImageViews, the LinearLayout,
     * the View, two RecyclerViews, nine TextViews, the ViewPager2 and six trailing views. Swapping
     * two arguments of the same type still compiles and casts but points the fields at the wrong
     * views, so the subclass's call must change with this list.
     */
    protected SpacesDigestItemBinding(Object obj, View view2, int i, ConstraintLayout constraintLayout,
                                      Button button, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
                                      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
                                      ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
                                      ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ImageView imageView,
                                      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
                                      LinearLayout linearLayout, View view3, RecyclerView recyclerView,
                                      RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3,
                                      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
                                      TextView textView8, TextView textView9, ViewPager2 viewPager, android.widget.ImageView imgBtnLock, android.widget.ImageView imgGoalStatus, android.widget.ImageView imgLogo, android.widget.ImageView imgStreakSolo, android.widget.LinearLayout indicatorsViewPagerImages, androidx.viewpager2.widget.ViewPager2 viewPagerImages) {
        // obj is the binding component, view2 the root view and i the observed-field count, which
        // the subclass passes as 0.
        super(obj, view2, i);
        containerLayout = constraintLayout;
        actionButton = button;
        cardLayout = constraintLayout2;
        headerLayout = constraintLayout3;
        bodyLayout = constraintLayout4;
        footerLayout = constraintLayout5;
        sectionLayout = constraintLayout6;
        itemLayout = constraintLayout7;
        pagerLayout = constraintLayout8;
        summaryLayout = constraintLayout9;
        streakLayout = constraintLayout10;
        leadImage = imageView;
        thumbImage = imageView2;
        shareImage = imageView3;
        closeImage = imageView4;
        badgeImage = imageView5;
        // dividerLayout takes the LinearLayout argument and dividerView the plain View argument,
        // not ConstraintLayouts.
        dividerLayout = linearLayout;
        dividerView = view3;
        topRecycler = recyclerView;
        bottomRecycler = recyclerView2;
        titleText = textView;
        subtitleText = textView2;
        summaryText = textView3;
        dateText = textView4;
        sourceText = textView5;
        authorText = textView6;
        countText = textView7;
        labelText = textView8;
        timeText = textView9;
        pager = viewPager;
        this.imgBtnLock = imgBtnLock;
        this.imgGoalStatus = imgGoalStatus;
        this.imgLogo = imgLogo;
        this.imgStreakSolo = imgStreakSolo;
        // indicatorsViewPagerImages is a LinearLayout from slot 35, and viewPagerImages a second
        // ViewPager2, distinct from pager.
        this.indicatorsViewPagerImages = indicatorsViewPagerImages;
        this.viewPagerImages = viewPagerImages;
    }

    /**
     * Forwards to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the last argument.
     */
    public static SpacesDigestItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup; when it is false,
        // viewGroup still supplies the layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static SpacesDigestItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Passes R.layout.h5 with obj as the binding component; the cast throws ClassCastException
        // if the binding built for that layout is not a SpacesDigestItemBinding.
        return (SpacesDigestItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.h5, viewGroup, z, obj);
    }
}
