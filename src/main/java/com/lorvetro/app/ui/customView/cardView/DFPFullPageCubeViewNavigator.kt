/*
 * Declares an empty navigator type for the cube ad card's view model.
 */
package com.lorvetro.app.ui.customView.cardView

interface DFPFullPageCubeViewNavigator
