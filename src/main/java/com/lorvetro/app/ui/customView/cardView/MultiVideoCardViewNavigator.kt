/*
 * Navigator contract for the multi-video card, adding nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView

interface MultiVideoCardViewNavigator : CardViewNavigator
