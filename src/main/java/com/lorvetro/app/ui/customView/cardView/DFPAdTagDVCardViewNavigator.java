/*
 * Navigator type with no members of its own; DFPAdTagDVCardView implements it and
 * DFPAdTagDVCardViewModel's constructor accepts it.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPAdTagDVCardViewNavigator extends BaseCustomCardViewNavigator {
}
