/*
 * Gson-mapped streak payload that carries only a subtitle, with a check for whether it is usable.
 */
package com.lorvetro.app.network.models.notification

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class StreakPayload(
    @SerializedName("sub_title")
    val subTitle: String?
) {
    companion object {
        fun isNull(payload: StreakPayload?): Boolean {
            // A missing payload and a null or empty subtitle both count as null, so callers need
            // one test; a subtitle of only spaces is not empty.
            return payload == null || TextUtils.isEmpty(payload.subTitle)
        }
    }
}
