/*
 * Models an action identified by an id string and converts lists of actions to and from JSON with
 * the app's shared Gson instance. Serializing returns null for an empty list or when Gson fails.
 * Parsing keeps only entries that pass isValid, and it returns a list instead of throwing.
 */
package com.lorvetro.app.network.models.news

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils

data class Action(
    @field:SerializedName("id") val id: String
) {
    companion object {
        private const val TAG = "Action"
        /**
         * An action is invalid when it is null or its id is null or empty; for example, an id of
         * "" gives false.
         */
        fun isValid(action: Action?): Boolean {
            return if (action == null) {
                false
            } else !TextUtils.isEmpty(action.id)
        }

        @JvmStatic
        fun toJson(list: List<Action>?): String? {
            // A null or empty list gives null rather than "[]".
            if (Utilities.isCollectionEmpty(list)) {
                return null
            }
            try {
                val gson = InShortsApp.getInstance().gson
                // The TypeToken keeps the generic List<Action> type so that Gson serializes each
                // element as an Action.
                val type = object : TypeToken<List<Action>>() {}.type
                return gson.toJson(list, type)
            } catch (exception: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "caught exception in toJson", exception)
            } catch (error: IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "caught exception in toJson", error)
            }
            return null
        }

        @JvmStatic
        fun fromJson(jsonString: String?): List<Action> {
            val validActions = ArrayList<Action>()
            try {
                val gson = InShortsApp.getInstance().gson
                // Elements are nullable because the JSON array may hold null entries, which
                // isValid filters out below.
                val type = object : TypeToken<List<Action?>?>() {}.type
                val actions = gson.fromJson<List<Action?>>(jsonString, type)
                if (!Utilities.isCollectionEmpty(actions)) {
                    // Gson returns null for null or empty input, so the elvis operator turns that
                    // case into an empty loop.
                    for (action in actions ?: emptyList()) {
                        if (isValid(action)) {
                            // isValid has already rejected null, so the assertion holds.
                            validActions.add(action!!)
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed input yields the actions collected so far
            } catch (incompatibleClassChangeError: IncompatibleClassChangeError) {
            }
            return validActions
        }
    }
}
