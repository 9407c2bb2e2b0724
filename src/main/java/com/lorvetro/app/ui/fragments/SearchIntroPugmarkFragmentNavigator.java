/*
 * Callbacks the fragment implements so its view model can start the intro or exit.
 */
package com.lorvetro.app.ui.fragments;

public interface SearchIntroPugmarkFragmentNavigator {
    void onExitReady();

    void onIntroReady();
}
