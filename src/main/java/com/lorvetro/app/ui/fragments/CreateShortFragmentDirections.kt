/*
 * Builds the navigation action from the create-short screen to its preview. actionPreviewShort
 * wraps the current and previous CreateShortData in a private NavDirections whose arguments getter
 * packs both into a fresh Bundle on each access. The keys "createShortData" and "oldShortData"
 * must match whatever the destination reads.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvetro.app.R
import com.lorvetro.app.models.create.CreateShortData

class CreateShortFragmentDirections private constructor() {
    /**
     * createShortData is required and oldShortData is optional, so only the old value may be
     * written as null.
     */
    private data class PreviewShort(
        val createShortData: CreateShortData,
        val oldShortData : CreateShortData?
    ) : NavDirections {
        override val actionId = R.id.Xe

        /**
         * The suppression covers the casts, which the compiler flags when CreateShortData does not
         * statically implement Parcelable.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is preferred over Serializable when the type implements both.
                if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    result.putParcelable("createShortData", this.createShortData as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    result.putSerializable("createShortData", this.createShortData as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(CreateShortData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The old data goes in with the same Parcelable-first choice, and a null
                // oldShortData is stored as a null entry under its key.
                if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    result.putParcelable("oldShortData", this.oldShortData as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    result.putSerializable("oldShortData", this.oldShortData as java.io.Serializable?)}
                return result
            }
    }

    companion object {
        fun actionPreviewShort(createShortData: CreateShortData, oldShortData: CreateShortData?): NavDirections =
            PreviewShort(createShortData, oldShortData)
    }
}
