/*
 * Holds the intro screen's two activity flags, the state counter and injected preferences, and
 * forwards readiness checks to the navigator. checkIntroReady forwards only while introActive is
 * true, and checkOutroReady only while outroActive is true.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFragmentVM;

public class SearchIntroPugmarkFragmentVM extends BaseFragmentVM<SearchIntroPugmarkFragmentNavigator> {

    PreferenceManager preferenceManager;

    public SearchIntroPugmarkFragmentVM(final SearchIntroPugmarkFragmentNavigator navigator,
                                     final Context context, final Activity activity) {
        super(navigator, context, activity);
        // Fills preferenceManager, which the fragment reads for tenant-specific text.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void checkIntroReady() {
        if (introActive.get()) {
            data.onIntroReady();
        }
    }

    public boolean checkOutroReady() {
        if (outroActive.get()) {
            data.onExitReady();
        }
        // Returns true whether or not the exit was forwarded.
        return true;
    }

    public final ObservableBoolean introActive = new ObservableBoolean();

    public final ObservableBoolean outroActive = new ObservableBoolean();

    /**
     * Starts at 11, which onIntroReady treats as ready to fade in without hiding the overlay.
     */
    int state = 11;
}
