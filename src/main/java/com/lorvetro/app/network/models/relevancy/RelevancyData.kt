/*
 * Card payload for card_data: required id, nullable title and subText.
 */
package com.lorvetro.app.network.models.relevancy

data class RelevancyData(
    val id: String,
    val title: String?,
    val subText: String?
)
