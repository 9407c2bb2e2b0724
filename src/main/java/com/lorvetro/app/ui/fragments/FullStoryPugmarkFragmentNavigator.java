/*
 * Callbacks through which the story hint's view model forwards taps and back presses to its
 * fragment.
 */
package com.lorvetro.app.ui.fragments;

public interface FullStoryPugmarkFragmentNavigator {

    void onStoryTap();
    boolean onBackRequested();
}
