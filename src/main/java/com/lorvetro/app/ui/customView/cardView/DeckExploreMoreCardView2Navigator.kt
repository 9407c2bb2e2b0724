/*
 * Declares no members; DeckExploreMoreCardView2 implements it as its navigator.
 */
package com.lorvetro.app.ui.customView.cardView

interface DeckExploreMoreCardView2Navigator
