/*
 * Holds typed references to the views of layout R.layout.f5 so callers reach them as public final
 * fields instead of looking them up by id. The two static inflate methods send that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type, and the three-argument
 * overload simply forwards to the four-argument one. A subclass such as
 * SpacesCuratedPicksItemBindingImpl maps the inflated tree and calls the protected constructor,
 * which copies each view into its field once. This class declares no binding variables or setters.
 */
package com.lorvetro.app.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

/**
 * Abstract because it only declares the view fields; executeBindings and the dirty-state methods
 * that ViewDataBinding requires come from the subclass that calls the constructor below.
 */
public abstract class SpacesCuratedPicksItemBinding extends ViewDataBinding {
    public final ConstraintLayout actionLayout;

    public final ImageView badgeImage;

    public final ImageView bottomImage;

    public final ConstraintLayout containerLayout;

    public final TextView countText;

    public final TextView dateText;

    public final ConstraintLayout footerLayout;

    public final ImageView iconImage;

    public final TextView labelText;

    public final ImageView leftImage;

    public final ImageView closeImage;

    public final TextView authorText;

    public final ProgressBar progressBar;

    public final ConstraintLayout pickLayout;

    public final ImageView rightImage;

    public final ImageView shareImage;

    public final TextView sourceText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView titleText;

    public final ImageView topImage;

    public final TextView summaryText;

    @NonNull
    public final android.widget.ImageView imgBtnLock;

    @NonNull
    public final android.widget.ImageView imgFirst;

    @NonNull
    public final android.widget.ImageView imgGoalStatus;

    @NonNull
    public final android.widget.ImageView imgSecond;

    @NonNull
    public final android.widget.ImageView imgStatus;

    @NonNull
    public final android.widget.ImageView imgThird;

    /**
     * Arguments are matched by position, not by name: four ConstraintLayouts, eight ImageViews,
     * the ProgressBar, nine TextViews, then six trailing ImageViews. Reordering parameters without
     * changing every caller swaps views of the same type without any cast failing, so the
     * subclass's argument list must change together with this one.
     */
    protected SpacesCuratedPicksItemBinding(Object obj, View view2, int i, ConstraintLayout constraintLayout,
                                            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
                                            ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4,
                                            ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ProgressBar progressBar2,
                                            TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                                            TextView textView6, TextView textView7, TextView textView8, TextView textView9, android.widget.ImageView imgBtnLock, android.widget.ImageView imgFirst, android.widget.ImageView imgGoalStatus, android.widget.ImageView imgSecond, android.widget.ImageView imgStatus, android.widget.ImageView imgThird) {
        // obj is the binding component, view2 the root view and i the number of observed fields
        // given to ViewDataBinding; the subclass in this document passes 0.
        super(obj, view2, i);
        containerLayout = constraintLayout;
        pickLayout = constraintLayout2;
        actionLayout = constraintLayout3;
        footerLayout = constraintLayout4;
        leftImage = imageView;
        rightImage = imageView2;
        topImage = imageView3;
        bottomImage = imageView4;
        // imageView5 and imageView6 go to iconImage and badgeImage, so the field declaration order
        // above does not follow the argument order.
        iconImage = imageView5;
        badgeImage = imageView6;
        shareImage = imageView7;
        closeImage = imageView8;
        progressBar = progressBar2;
        titleText = textView;
        subtitleText = textView2;
        dateText = textView3;
        authorText = textView4;
        sourceText = textView5;
        summaryText = textView6;
        countText = textView7;
        labelText = textView8;
        timeText = textView9;
        // The six trailing views come from mapped slots 23 to 28 in the subclass, in the order
        // imgBtnLock, imgFirst, imgGoalStatus, imgSecond, imgStatus, imgThird.
        this.imgBtnLock = imgBtnLock;
        this.imgFirst = imgFirst;
        this.imgGoalStatus = imgGoalStatus;
        this.imgSecond = imgSecond;
        this.imgStatus = imgStatus;
        this.imgThird = imgThird;
    }

    /**
     * Forwards to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the last argument.
     */
    public static SpacesCuratedPicksItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup; when it is false,
        // viewGroup still supplies the layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static SpacesCuratedPicksItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Passes R.layout.f5 with obj as the binding component; the cast throws ClassCastException
        // if the binding built for that layout is not a SpacesCuratedPicksItemBinding.
        return (SpacesCuratedPicksItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.f5, viewGroup, z, obj);
    }
}
