/*
 * Lets the pugmark view model reach the host activity.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;

public interface RelevancyPugmarkFragmentNavigator {

	Activity getActivity();

}
