/*
 * Holds the bottom sheet's navigation arguments and converts them to and from a Bundle, using each
 * property's name as its key. toBundle stores the two model objects with putParcelable or
 * putSerializable, chosen by checking the model class at runtime. fromBundle reads the same keys
 * back. newsPosition and hashId must be present as keys, the two model objects fall back to null
 * and isEditEnabled falls back to false. The two methods are inverses for any value toBundle can
 * store.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.create.CreateShortData
import java.io.Serializable

data class NewsModificationBottomSheetArgs(
    val newsPosition: Int,
    val hashId: String?,
    val publisherInfo: VendorInfo?,
    val createShortData: CreateShortData?,
    val isEditEnabled: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("newsPosition", this.newsPosition)
        result.putString("hashId", this.hashId)
        // Parcelable is checked first, so a class implementing both is stored as Parcelable. If it
        // implements neither, the key is not written and fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(VendorInfo::class.java)) {
            result.putParcelable("publisherInfo",
                this.publisherInfo as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(VendorInfo::class.java)) {
            result.putSerializable("publisherInfo",
                this.publisherInfo as Serializable?
            )
        }

        if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java)) {
            result.putParcelable("createShortData",
                this.createShortData as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
            result.putSerializable("createShortData",
                this.createShortData as Serializable?
            )
        }

        result.putBoolean("isEditEnabled", this.isEditEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsModificationBottomSheetArgs {
            // Setting the class loader lets the bundle find the app's own model classes when it
            // unparcels them.
            bundle.classLoader = NewsModificationBottomSheetArgs::class.java.classLoader
            val newsPosition: Int
            if (bundle.containsKey("newsPosition")) {
                newsPosition = bundle.getInt("newsPosition")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"newsPosition\" is missing and does not have an android:defaultValue")
            }

            val hashId: String?
            if (bundle.containsKey("hashId")) {
                // Only a missing key throws. A key present with a null value, as toBundle writes
                // for a null hashId, gives null here.
                hashId = bundle.getString("hashId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"hashId\" is missing and does not have an android:defaultValue")
            }

            val publisherInfo: VendorInfo?
            if (!bundle.containsKey("publisherInfo")) {
                publisherInfo = null
            } else {
                // This check runs only when the key exists, so an absent publisherInfo never fails
                // even for an unsupported class.
                if (!Parcelable::class.java.isAssignableFrom(VendorInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        VendorInfo::class.java
                    )) {
                    throw java.lang.UnsupportedOperationException(
                        VendorInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Bundle.get returns the stored object whether it was put as Parcelable or
                // Serializable. Any other type under this key makes the cast throw
                // ClassCastException.
                publisherInfo = bundle.get("publisherInfo") as VendorInfo?
            }

            // This starts as null so that an absent key needs no else branch, unlike publisherInfo
            // above.
            var createShortData: CreateShortData? = null
            if (bundle.containsKey("createShortData")) {
                if (!Parcelable::class.java.isAssignableFrom(CreateShortData::class.java)
                    && !Serializable::class.java.isAssignableFrom(CreateShortData::class.java)
                ) {
                    throw java.lang.UnsupportedOperationException(
                        CreateShortData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                createShortData = bundle.get("createShortData") as CreateShortData?
            }

            val isEditEnabled: Boolean
            if (bundle.containsKey("isEditEnabled")) {
                isEditEnabled = bundle.getBoolean("isEditEnabled")
            } else {
                // An absent flag means editing is disabled. For example, a bundle holding only
                // newsPosition 3 and hashId null gives args (3, null, null, null, false).
                isEditEnabled = false
            }

            return NewsModificationBottomSheetArgs(newsPosition, hashId, publisherInfo, createShortData, isEditEnabled)
        }
    }
}
