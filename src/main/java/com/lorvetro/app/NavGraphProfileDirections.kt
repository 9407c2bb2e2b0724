/*
 * Builds the navigation action for the OpenProfile destination. Callers get a NavDirections from
 * createOpenProfile, and the private OpenProfileFragment holds the three arguments and writes them
 * into a Bundle whenever navigation reads arguments.
 */
package com.lorvetro.app

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 0)
public class NavGraphProfileDirections private constructor() {
  private class OpenProfileFragment(
    private val userType: String?,
    private val requestedUserId: String?,
    private val fromBottomNav: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.OpenProfile

    @get:SuppressLint("RestrictedApi")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes a caller makes to it never reach this
        // object; null strings are stored as null under their keys.
        val result = Bundle()
        result.putString("requestedUserId", this.requestedUserId)
        result.putString("userType", this.userType)
        result.putBoolean("fromBottomNav", this.fromBottomNav)
        return result
      }

    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) {
        return true
      }
      // Requires the exact same class, not a subclass, so equality stays symmetric.
      if (other == null || other::class != this::class) {
        return false
      }
      other as OpenProfileFragment
      if (this.userType != other.userType) {
        return false
      }
      if (this.requestedUserId != other.requestedUserId) {
        return false
      } else if (this.fromBottomNav != other.fromBottomNav) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Each step multiplies by 31 and null strings count as 0, so equal objects under equals
      // always hash alike.
      var result = this.userType?.hashCode() ?: 0
      result = 31 * result + (this.requestedUserId?.hashCode() ?: 0)
      result = 31 * result + (this.fromBottomNav.hashCode())
      return result
    }

    public override fun toString(): String {
      return "OpenProfileFragment(userType=${this.userType}, requestedUserId=${this.requestedUserId}, fromBottomNav=${this.fromBottomNav})"
    }
  }

  public companion object {
    /**
     * Only userType is required; leaving out the rest means no requested user id and fromBottomNav
     * false.
     */
    public fun createOpenProfile(
      userType: String?,
      requestedUserId: String? = null,
      fromBottomNav: Boolean = false
    ): NavDirections = OpenProfileFragment(userType, requestedUserId, fromBottomNav)
  }
}
