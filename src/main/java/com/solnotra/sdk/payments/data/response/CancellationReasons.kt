/*
 * Cancellation reasons as a title, a list of reason strings and button_cta text, all nullable, for
 * kotlinx serialization.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancellationReasons(
    val title: String?,
    val reasons: List<String>?,
    @SerialName("button_cta") val buttonCta: String?
)
