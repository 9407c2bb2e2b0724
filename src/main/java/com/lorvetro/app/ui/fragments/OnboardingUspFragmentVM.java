/*
 * View model for the USP onboarding page. It only forwards the navigator, context and activity to
 * BaseFragmentVM.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import com.lorvetro.app.ui.base.BaseFragmentVM;

public class OnboardingUspFragmentVM extends BaseFragmentVM<OnboardingUspFragmentNavigator> {
    public OnboardingUspFragmentVM(OnboardingUspFragmentNavigator navigator, Context context, Activity activity) {
        super(navigator, context, activity);
    }
}
