package com.lorvetro.app.utils

import com.lorvetro.app.R

/**
 * Registry for accessing drawable resources dynamically
 * This uses reflection to access drawables by name at runtime
 */
object DynamicDrawableRegistry {

    /**
     * Get drawable resource ID by name using reflection
     * This allows accessing any drawable in R.drawable by its string name
     * 
     * @param drawableName The name of the drawable resource
     * @return The drawable resource ID, or 0 if not found
     */
    private fun lookupDrawableId(drawableName: String): Int {
        return try {
            // R.drawable fields are static, hence getInt(null). getField only finds public fields.
            val field = R.drawable::class.java.getField(drawableName)
            field.getInt(null)
        } catch (e: NoSuchFieldException) {
            0 // Drawable not found in app resources
        } catch (e: IllegalAccessException) {
            0 // Field not accessible
        } catch (e: Throwable) {
            // Every failure collapses to 0, which is never a valid resource id and doubles as "not
            // found".
            0 // Any other error
        }
    }

    /**
     * Get drawable resource ID with prefix support
     * First tries with 'dynamic_asset_' prefix, then without prefix
     * 
     * @param drawableName The name of the drawable resource
     * @return The drawable resource ID, or 0 if not found
     */
    fun getDrawableId(drawableName: String?): Int {
        if (drawableName.isNullOrBlank()) return 0
        
        // Try with prefix first
        val prefixedName = if (drawableName.contains("dynamic_asset")) drawableName else "dynamic_asset_$drawableName"
        val resId = lookupDrawableId(prefixedName)
        if (resId != 0) return resId
        
        // Try without prefix
        return lookupDrawableId(drawableName)
    }
}
