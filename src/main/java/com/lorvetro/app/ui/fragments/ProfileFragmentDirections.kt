/*
 * Builds the two navigation actions that leave the profile screen. The companion factory functions
 * return private NavDirections holders, and each holder pairs a fixed action id with arguments
 * packed into a new Bundle every time arguments is read. Parcelable or Serializable is chosen by
 * checking the declared model class, not the runtime value. Equality and hashing cover every
 * constructor field, so two actions with the same arguments compare and hash equal.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvetro.app.R
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.create.CreateShortData
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, and callers reach the actions only
 * through the companion.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    /**
     * Both models are non-null here, so both keys are always present in the resulting Bundle.
     */
    public fun editShort(publisherInfo: VendorInfo,
        createShortData: CreateShortData): NavDirections = EditShort(publisherInfo,
        createShortData)

    /**
     * Every model argument may be null, and a null is stored under its key rather than leaving the
     * key out.
     */
    public fun openNewsModificationBottomSheet(
        newsPosition: Int,
        hashId: String?,
        publisherInfo: VendorInfo?,
        createShortData: CreateShortData?,
        isEditEnabled: Boolean,
    ): NavDirections = OpenNewsModificationBottomSheet(newsPosition, hashId, publisherInfo,
        createShortData, isEditEnabled)
  }

  private class EditShort(
    private val publisherInfo: VendorInfo,
    private val createShortData: CreateShortData,
  ) : NavDirections {
    public override val actionId: Int = R.id.l6

    public override val arguments: Bundle
      @Suppress("CheckResult")
      get() {
        val result = Bundle()
        // The check runs against the declared class, so the same branch is taken on every call. If
        // a type implements both interfaces, Parcelable wins because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(VendorInfo::class.java)) {
          result.putParcelable("publisherInfo", this.publisherInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VendorInfo::class.java)) {
          result.putSerializable("publisherInfo", this.publisherInfo as Serializable)
        } else {
          // This throws only when arguments is read, not when the action is built, so a bad model
          // type fails at navigation time.
          throw UnsupportedOperationException(VendorInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java)) {
          result.putParcelable("createShortData", this.createShortData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
          result.putSerializable("createShortData", this.createShortData as Serializable)
        } else {
          throw UnsupportedOperationException(CreateShortData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditShort) return false
      if (publisherInfo != other.publisherInfo) return false
      if (createShortData != other.createShortData) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = publisherInfo.hashCode()
      // Fields are combined as 31 times the running result plus the next hash; for example, hashes
      // 2 and 5 give 31*2+5 = 67.
      result = 31 * result + createShortData.hashCode()
      return result
    }

    public override fun toString(): String =
        "EditShort(publisherInfo=${publisherInfo}, createShortData=${createShortData})"
  }

  private class OpenNewsModificationBottomSheet(
    private val newsPosition: Int,
    private val hashId: String?,
    private val publisherInfo: VendorInfo?,
    private val createShortData: CreateShortData?,
    private val isEditEnabled: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.Fd

    @Suppress("CheckResult")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("newsPosition", this.newsPosition)
        // A null hashId is stored as a null string value under the key.
        result.putString("hashId", this.hashId)
        // Unlike EditShort there is no throwing branch, so a type that is neither Parcelable nor
        // Serializable just leaves the key out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(VendorInfo::class.java)) {
          result.putParcelable("publisherInfo", this.publisherInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VendorInfo::class.java)) {
          result.putSerializable("publisherInfo", this.publisherInfo as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CreateShortData::class.java)) {
          result.putParcelable("createShortData", this.createShortData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreateShortData::class.java)) {
          result.putSerializable("createShortData", this.createShortData as Serializable?)
        }
        result.putBoolean("isEditEnabled", this.isEditEnabled)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenNewsModificationBottomSheet) return false
      if (newsPosition != other.newsPosition) return false
      if (hashId != other.hashId) return false
      if (publisherInfo != other.publisherInfo) return false
      if (createShortData != other.createShortData) return false
      if (isEditEnabled != other.isEditEnabled) return false
      return true
    }

    public override fun hashCode(): Int {
      // An Int hashes to its own value, null fields add 0, and a Boolean hashes to 1231 or 1237.
      // For example, position 3 with all nulls and false gives 3, 93, 2883, 89373, then
      // 89373*31+1237 = 2771800.
      var result = newsPosition.hashCode()
      result = 31 * result + (hashId?.hashCode() ?: 0)
      result = 31 * result + (publisherInfo?.hashCode() ?: 0)
      result = 31 * result + (createShortData?.hashCode() ?: 0)
      result = 31 * result + isEditEnabled.hashCode()
      return result
    }

    public override fun toString(): String =
        "OpenNewsModificationBottomSheet(newsPosition=${newsPosition}, hashId=${hashId}, publisherInfo=${publisherInfo}, createShortData=${createShortData}, isEditEnabled=${isEditEnabled})"
  }
}
