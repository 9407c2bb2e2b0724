/*
 * A navigator for the USP card that, unlike the other card navigators, does not extend
 * CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface UspCardViewNavigator  {

}
