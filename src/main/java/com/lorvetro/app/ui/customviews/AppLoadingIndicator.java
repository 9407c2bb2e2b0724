/*
 * Provides a ProgressBar that is always indeterminate and tinted when it is built. Each of the
 * four constructors calls setupProgressBar after super, and setColor can retint the indeterminate
 * drawable later. Both methods first ask HanselCrashReporter for a patch, and a returned patch
 * runs instead of the body.
 */
package com.lorvetro.app.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorvetro.app.R;
import com.lorvetro.app.utils.UIUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class AppLoadingIndicator extends ProgressBar
{
    public AppLoadingIndicator(Context context) {
        super(context);
        setupProgressBar(context);
    }

    public AppLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupProgressBar(context);
    }

    public AppLoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupProgressBar(context);
    }

    /**
     * The four-argument ProgressBar constructor exists only from API 21.
     */
    @TargetApi(21)
    public AppLoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupProgressBar(context);
    }

    private void setupProgressBar(Context context) {    
    Patch patch = HanselCrashReporter.getPatch(AppLoadingIndicator.class, "setupProgressBar", Context.class);
 	 if (patch != null) {
 		  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
		 .setMethod(patch.getMethodForPatch())
		 .setTarget(this)
 		 .setArguments(new Object[]{context})
 		 .toPatchJoinPoint());
 	}else{
        // Indeterminate mode is set before any drawable work, so the indeterminate drawable is the
        // one shown.
        setIndeterminate(true);
        // On API 21 and up, the existing drawable is tinted darkBlue with SRC_ATOP. Below 21 it is
        // replaced with progress_wheel and left untinted.
        if(Build.VERSION.SDK_INT >= 21){
            getIndeterminateDrawable().setColorFilter(UIUtils.a(getContext(), R.color.darkBlue), PorterDuff.Mode.SRC_ATOP);
        }else{
            setIndeterminateDrawable(UIUtils.c(context, R.drawable.progress_wheel));
        }

    }}

    /**
     * colorId is a color resource id that goes through UIUtils.a. SRC_IN is used here, whereas
     * setup uses SRC_ATOP, and below API 21 this tints the progress_wheel drawable.
     */
    public void setColor(int colorId){
    	 Patch patch = HanselCrashReporter.getPatch(AppLoadingIndicator.class, "a", int.class);
     	 if (patch != null) {
    			 patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
    			.setMethod(patch.getMethodForPatch())
    			.setTarget(this)
    			.setArguments(new Object[]{colorId})
    			.toPatchJoinPoint());
    			}
    			else{
        getIndeterminateDrawable().setColorFilter(UIUtils.a(getContext(), colorId), PorterDuff.Mode.SRC_IN);
    }}
}
