/*
 * Marker type for DFPAdTagCardView's navigator; declares no members of its own.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPAdTagCardNavigator extends BaseCustomCardViewNavigator {
}
