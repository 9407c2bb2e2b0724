/*
 * Wraps one app-private SharedPreferences file for string values; putString uses apply, so the
 * disk write runs in the background while reads see the new value at once.
 */
package com.prirador.v2.android.sdk.utils

import android.content.Context
import android.content.SharedPreferences

internal class PriradorSecurePreferencesHelper(context: Context) {
    private var prefs: SharedPreferences = context.getSharedPreferences("prirador_longclaw_plain_storage", Context.MODE_PRIVATE)


    fun getString(key: String, defaultValue: String? = null): String? {
        return prefs.getString(key, defaultValue)
    }


    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
