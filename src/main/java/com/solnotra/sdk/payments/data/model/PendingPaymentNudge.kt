/*
 * Serializable content for a pending-payment nudge: a title, an optional video with its aspect
 * ratio and thumbnail, a call-to-action label and plan info items.
 */
package com.solnotra.sdk.payments.data.model

import androidx.annotation.Keep
import com.solnotra.sdk.payments.data.response.PlanInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking from renaming this class; JSON keys come from the snake_case SerialName
 * values.
 */
@Keep
@Serializable
data class PendingPaymentNudge(
    @SerialName("nudge_title")
    val nudgeTitle: String?,
    @SerialName("video_url")
    val videoUrl: String?,
    @SerialName("video_title")
    val videoTitle: String?,
    @SerialName("payment_cta")
    val paymentCta: String?,
    @SerialName("video_aspect_ratio")
    val videoAspectRatio: Float?,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerialName("info_items")
    val infoItems: List<PlanInfoItem>?,
    val type: String?,
)
