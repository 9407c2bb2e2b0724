/*
 * Holds the story hint's injected preferences and two flags that gate input, forwarding taps and
 * back presses to the navigator only when the matching flag is set.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFragmentVM;

import javax.inject.Inject;

public class FullStoryPugmarkFragmentVM extends BaseFragmentVM<FullStoryPugmarkFragmentNavigator> {

    @Inject
    PreferenceManager preferenceManager;
    public final ObservableBoolean tapEnabled = new ObservableBoolean();
    public final ObservableBoolean backEnabled = new ObservableBoolean();


    public FullStoryPugmarkFragmentVM(FullStoryPugmarkFragmentNavigator navigator, Context context, Activity activity) {
        super(navigator, context, activity);
        // Injection runs in the constructor, so preferenceManager is set before the fragment's
        // setupViews reads it.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }


    public void handleTap() {
        // Taps are dropped while tapEnabled is false, which fadeInStory sets.
        if (tapEnabled.get()) data.onStoryTap();
    }

    public boolean handleBack() {
        if (backEnabled.get()) data.onBackRequested();
        // Returns true even when backEnabled is false, so the back press is always consumed.
        return true;
    }
}
