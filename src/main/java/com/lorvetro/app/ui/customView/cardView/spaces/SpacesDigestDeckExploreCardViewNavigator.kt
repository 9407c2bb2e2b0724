/*
 * Navigator for the digest deck explore card; adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import com.lorvetro.app.ui.customView.cardView.CardViewNavigator

interface SpacesDigestDeckExploreCardViewNavigator : CardViewNavigator
