/*
 * Navigator contract for the full-screen video card, adding nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.ui.customView.cardView.CardViewNavigator;

interface DFPFullScreenVideoCardNavigator extends CardViewNavigator {

}
