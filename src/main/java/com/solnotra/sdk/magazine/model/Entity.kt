/*
 * Represents one positioned item holding deserialized area and action classifier lists. It derives
 * URL lists from the areas each time they are read. Equality, hashing and text output cover the
 * position and both lists.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

class Entity {

    @SerializedName("position")
    var position: Int = 0

    @SerializedName("area_classifier")
    var areaClassifiers: List<AreaClassifier>? = null

    @SerializedName("action_classifier")
    var actionClassifiers: List<ActionClassifier>? = null

    /**
     * Recomputed on every read. A null list yields an empty result, and areas whose impression URL
     * is null or empty are dropped.
     */
    val impressionUrls
        get() = areaClassifiers.orEmpty()
            .asSequence()
            .mapNotNull { it.impressionUrl }
            .filter { it.isNotEmpty() }
            .toList()

    /**
     * Keeps only VideoAreaClassifier entries with a non-empty thumbnail URL; the later mapNotNull
     * serves just to narrow the type to String.
     */
    val thumbnailUrls
        get() = areaClassifiers.orEmpty()
            .asSequence()
            .filterIsInstance<VideoAreaClassifier>()
            .filter { !it.thumbnailUrl.isNullOrEmpty() }
            .mapNotNull { it.thumbnailUrl }
            .toList()

    override fun equals(other: Any?): Boolean {
        // Lists compare element by element, so the outcome depends on how the classifier classes
        // define equals.
        other as? Entity ?: return false
        if (position != other.position) return false
        if (areaClassifiers != other.areaClassifiers) return false
        if (actionClassifiers != other.actionClassifiers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + (areaClassifiers?.hashCode() ?: 0)
        result = 31 * result + (actionClassifiers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Entity(" +
                "position=$position, " +
                "areaClassifiers=$areaClassifiers, " +
                "actionClassifiers=$actionClassifiers" +
                ")"
    }

}
