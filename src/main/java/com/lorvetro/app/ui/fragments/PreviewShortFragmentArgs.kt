/*
 * Rebuilds the preview screen's navigation arguments from a Bundle: createShortData is required
 * and must be non-null, while oldShortData is optional and defaults to null.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvetro.app.models.create.CreateShortData
import java.io.Serializable

data class PreviewShortFragmentArgs(
    val createShortData: CreateShortData,
    val oldShortData: CreateShortData? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewShortFragmentArgs {
            // The Bundle needs this class loader to unmarshal the stored CreateShortData values.
            bundle.setClassLoader(PreviewShortFragmentArgs::class.java.classLoader)
            val __createShortData : CreateShortData?
            if (bundle.containsKey("createShortData")) {
                // This check depends only on the CreateShortData class, not on the bundle, so it
                // passes or fails the same way on every call.
                if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    __createShortData = bundle.get("createShortData") as CreateShortData?
                } else {
                    throw UnsupportedOperationException(CreateShortData::class.java.name +
                       " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, though
                // with a different message.
                if (__createShortData == null) {
                    throw IllegalArgumentException("Argument \"createShortData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createShortData\" is missing and does not have an android:defaultValue")
            }
            val __oldShortData : CreateShortData?
            if (bundle.containsKey("oldShortData")) {
                if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java) ||
                   Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    __oldShortData = bundle.get("oldShortData") as CreateShortData?
                } else {
                    throw UnsupportedOperationException(CreateShortData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __oldShortData = null
            }
            return PreviewShortFragmentArgs(__createShortData, __oldShortData)
        }
    }
}
