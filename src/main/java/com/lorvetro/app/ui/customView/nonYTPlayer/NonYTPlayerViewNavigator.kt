/*
 * Empty contract used as the navigator type for the player view model.
 */
package com.lorvetro.app.ui.customView.nonYTPlayer

interface NonYTPlayerViewNavigator {
}
