/*
 * Gson-mapped sub-notification entry with an enabled flag, a key and a label, plus helpers that
 * turn a whole list into a JSON array string and back.
 */
package com.lorvetro.app.network.models.notification

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class SubNotificationsInfo (

    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("label")
    val labelText: String?,

){
    companion object {

        fun jsonToList(jsonString: String?): List<SubNotificationsInfo>? {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type, so each element is
            // built as SubNotificationsInfo rather than a map.
            val listType = object : TypeToken<List<SubNotificationsInfo>>() {}.type

            // Null or empty input gives null; malformed JSON throws instead.
            return gson.fromJson(jsonString, listType)
        }

        fun listToJson(list: List<SubNotificationsInfo>?): String {
            val gson = Gson()
            // A null list becomes the text null, not an empty array.
            return gson.toJson(list)
        }
    }
}
