/*
 * Navigator type adding no members to BaseCustomCardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPAdTagOmSdkCardNavigator extends BaseCustomCardViewNavigator {
}
