/*
 * Rebuilds the arguments for the short-creation screen from a Bundle. fromBundle reads
 * "publisherInfo" and then "createShortData", checks that each type can be carried in a Bundle,
 * and rejects a missing key or a null value. Both values are required, so a Bundle lacking either
 * key cannot produce an instance.
 */
package com.lorvetro.app.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.create.CreateShortData
import java.io.Serializable

data class CreateShortActivityArgs(
    val publisherInfo: VendorInfo,
    val createShortData: CreateShortData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateShortActivityArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes when the values are read below.
            bundle.classLoader = CreateShortActivityArgs::class.java.classLoader
            val __publisherInfo : VendorInfo?
            if (bundle.containsKey("publisherInfo")) {
                // The type check runs before the read. A type that is neither Parcelable nor
                // Serializable ends in UnsupportedOperationException instead of a failed cast.
                if (Parcelable::class.java.isAssignableFrom(VendorInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(VendorInfo::class.java)) {
                    __publisherInfo =
                        bundle.get("publisherInfo") as VendorInfo?
                } else {
                    throw UnsupportedOperationException(VendorInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the property is
                // non-null.
                if (__publisherInfo == null) {
                    throw IllegalArgumentException("Argument \"publisherInfo\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"publisherInfo\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __createShortData : CreateShortData?
            if (bundle.containsKey("createShortData")) {
                if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
                    __createShortData =
                        bundle.get("createShortData") as CreateShortData?
                } else {
                    throw UnsupportedOperationException(CreateShortData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__createShortData == null) {
                    throw IllegalArgumentException("Argument \"createShortData\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createShortData\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Both locals are non-null here because every other branch threw.
            return CreateShortActivityArgs(__publisherInfo, __createShortData)
        }
    }
}
