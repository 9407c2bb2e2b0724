/*
 * Request body of feature toggles whose source defaults to "app"; the companion builds one from a
 * map of sub-topic enabled states.
 */
package com.lorvetro.app.network.models.user_service

import com.google.gson.annotations.SerializedName

data class UserServiceRequestBody(
    @SerializedName("source")
    val source: String = "app",
    @SerializedName("features")
    val features: List<UserServiceFeature>
) {
    companion object {
        /**
         * Same value as the source default, which is written as its own literal.
         */
        const val SOURCE_APP = "app"

        /**
         * Each entry becomes one feature in map iteration order, so {"a" to true} gives
         * [UserServiceFeature("a", true)], and an empty map gives an empty list.
         */
        @JvmStatic
        fun fromSubTopicStates(subTopics: Map<String, Boolean>): UserServiceRequestBody =
            UserServiceRequestBody(
                features = subTopics.map { (subTopic, enabled) ->
                    UserServiceFeature(id = subTopic, enabled = enabled)
                }
            )
    }
}
