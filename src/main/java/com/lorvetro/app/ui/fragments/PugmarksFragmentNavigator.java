/*
 * Callbacks the pugmark view model uses to hit-test and close the hint.
 */
package com.lorvetro.app.ui.fragments;

public interface PugmarksFragmentNavigator {
	boolean isInsideBounds(float x, float y);

	void dismiss();

	void closeFragment();
}
