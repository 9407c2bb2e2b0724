/*
 * View callbacks that the image slider view model uses: show the image at a position, and go back.
 */
package com.lorvetro.app.ui.activities;

public interface NativeImageSliderActivityNavigator {
	void showImageAt(int position);

	void onBackPressed();
}
