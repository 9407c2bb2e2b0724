/*
 * Rebuilds the create-short screen's navigation arguments from a Bundle. The single nullable
 * CreateShortData entry is read under the key "createShortData", and a missing key yields null.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvetro.app.models.create.CreateShortData

data class CreateShortFragmentArgs(val
                              createShortData: CreateShortData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateShortFragmentArgs {
            // Setting the class loader lets the Bundle unparcel or deserialize CreateShortData
            // classes from this app.
            bundle.classLoader = CreateShortFragmentArgs::class.java.classLoader
            val __createShortData : CreateShortData?
            if (bundle.containsKey("createShortData")) {
                // The type check fails fast with UnsupportedOperationException when
                // CreateShortData is neither Parcelable nor Serializable, rather than failing
                // later with a cast error.
                if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java)
                    || java.io.Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    __createShortData = bundle.get("createShortData") as CreateShortData?
                } else {
                    throw UnsupportedOperationException(CreateShortData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key maps to null, so callers must handle a screen opened without data.
                __createShortData  = null
            }
            return CreateShortFragmentArgs(__createShortData)
        }
    }
}
