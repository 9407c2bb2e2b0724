/*
 * Request body that Gson serializes as a single mark_cancelled boolean.
 */
package com.lorvetro.app.network.models.payments

import com.google.gson.annotations.SerializedName

class CancelSubscriptionRequest(
    @SerializedName("mark_cancelled")
    val markCancelled: Boolean
)
