/*
 * Immutable record tying a card and magazine to a type and campaign.
 */
package com.lorvetro.app.models

data class MagazineAnalyticsData(val cardId: String,
                                 val magazineId: String,
                                 val type: String,
                                 val campaign: String)
