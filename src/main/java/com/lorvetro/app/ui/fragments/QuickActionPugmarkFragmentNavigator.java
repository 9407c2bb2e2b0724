/*
 * Gives the quick-action view model access to the host activity.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;

public interface QuickActionPugmarkFragmentNavigator {
    Activity getHostActivity();
}
