package com.solnotra.sdk.magazine.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Reads or writes preferences related to magazine read positions.
 */
internal object MagazinePreferences {

    private const val PREF_NAME = "com.solnotra.sdk.magazine.magazine_position_preferences"
    private const val PREF_KEY_POSITION = "last_read_position_"

    /**
     * Reading or saving before init throws UninitializedPropertyAccessException.
     */
    private lateinit var positionPreferences: SharedPreferences

    // --- Public APIs --- //

    /**
     * Initialize the SharedPreferences instance.
     * Must be called before reading or saving positions.
     */
    fun init(context: Context) {
        positionPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Retrieves the last read position for a specific magazine.
     *
     * @param magazineId The unique identifier for the magazine.
     * @return The saved last read index, or -1 if not found.
     */
    fun getLastReadPosition(magazineId: String): Int {
        // -1 means no position is stored; a saved -1 looks the same.
        return positionPreferences.getInt(buildPositionKey(magazineId), -1)
    }

    /**
     * Saves the last read position for a specific magazine.
     *
     * @param magazineId The unique identifier for the magazine.
     * @param positionIndex The last read index to save.
     */
    fun saveLastReadPosition(magazineId: String, positionIndex: Int) {
        // The core-ktx edit block applies asynchronously by default, so the in-memory value
        // updates at once while the disk write may lag.
        positionPreferences.edit {
            putInt(buildPositionKey(magazineId), positionIndex)
        }
    }

    // --- Private helpers --- //

    private fun buildPositionKey(magazineId: String): String {
        // There is one key per magazine; for example, id "m42" gives "last_read_position_m42".
        return PREF_KEY_POSITION + magazineId
    }
}
