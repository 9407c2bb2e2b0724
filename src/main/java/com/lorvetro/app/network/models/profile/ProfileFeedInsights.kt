/*
 * Holds profile feed insights as a list of InsightsCard values.
 */
package com.lorvetro.app.network.models.profile

import com.lorvetro.app.network.models.insights.InsightsCard

data class ProfileFeedInsights(val insightsCards: List<InsightsCard>)
