/*
 * Wraps an activity's layout in a swipe container over a black backdrop whose opacity follows the
 * swipe. setContentView(int) first builds the wrapper through createContentView, then inflates the
 * requested layout into the SwipeBackLayout. As the SwipeBackLayout reports progress through
 * onSwipeBackProgress, the backdrop fades. The two private view fields are filled by
 * createContentView and read by the other two methods, so setContentView(int) must run before any
 * swipe callback.
 */
package com.lorvetro.app.ui.activities;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvetro.app.ui.customviews.SwipeBackLayout;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public abstract class SwipeBackActivity extends AppCompatActivity
    implements SwipeBackLayout.SwipeBackListener {

  private SwipeBackLayout swipeBackLayout;
  private ImageView shadowView;

  @Override public void setContentView(int layoutResId) {
    Patch patch = HanselCrashReporter.getPatch(SwipeBackActivity.class, "setContentView", int.class);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {layoutResId}).toPatchJoinPoint());
    }else {
  
            // Order matters: createContentView creates swipeBackLayout, so calling addView below
            // without it first would hit a null field.
            super.setContentView(createContentView());
            // Inflated with a null root, so the layout's root layout_ attributes have no parent to
            // produce layout params from before the view is added to swipeBackLayout.
            View layoutView = LayoutInflater.from(this).inflate(layoutResId, null);
            swipeBackLayout.addView(layoutView);
            swipeBackLayout.setOnSwipeBackListener(this);
          
  
    }
  }

  private View createContentView() {
    Patch patch = HanselCrashReporter.getPatch(SwipeBackActivity.class, "a", null);
    View view;
    // When a patch supplies the view, neither swipeBackLayout nor shadowView is assigned here.
    if (patch != null) {
          view = (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
    }else {
  
            RelativeLayout contentLayout = new RelativeLayout(this);
            view = contentLayout;

            swipeBackLayout = new SwipeBackLayout(this);
            swipeBackLayout.setOnSwipeBackListener(this);

            shadowView = new ImageView(this);
            shadowView.setBackgroundColor(Color.BLACK);

            RelativeLayout.LayoutParams shadowLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Added first so it sits beneath swipeBackLayout and shows through as the content is
            // swiped away.
            contentLayout.addView(shadowView, shadowLayoutParams);
            contentLayout.addView(swipeBackLayout);
          
  
    }
  return view;}

  @Override public void onSwipeBackProgress(float rateX, float rateY) {
    Patch patch = HanselCrashReporter.getPatch(SwipeBackActivity.class, "a", float.class, float.class);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {rateX, rateY}).toPatchJoinPoint());
    }else {
  
            // Only rateY is used: rateY 0 gives a fully opaque backdrop, 0.25 gives alpha 0.75,
            // and 1 makes it invisible; rateX is ignored.
            shadowView.setAlpha(1 - rateY);
          
  
    }
  }
}
