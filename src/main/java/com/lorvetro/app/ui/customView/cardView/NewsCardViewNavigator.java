/*
 * Lets the news view model hand a loaded drawable to its view for display.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.graphics.drawable.Drawable;

public interface NewsCardViewNavigator extends CardViewNavigator {
	void setCardImage(Drawable resource);
}
