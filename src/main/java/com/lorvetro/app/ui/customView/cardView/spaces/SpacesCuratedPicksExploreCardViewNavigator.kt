/*
 * Navigator for the curated-picks outro card; adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import com.lorvetro.app.ui.customView.cardView.CardViewNavigator

interface SpacesCuratedPicksExploreCardViewNavigator : CardViewNavigator
