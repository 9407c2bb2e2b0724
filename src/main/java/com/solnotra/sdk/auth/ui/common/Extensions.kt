package com.solnotra.sdk.auth.ui.common

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults

/**
 * Extension function to normalize phone number to first 10 digits using libphonenumber
 * Uses default region "IN" if no country code is provided
 * @param defaultRegion Default region code for parsing (default: "IN")
 * @return Normalized phone number (first 10 digits)
 */
fun String.normalizePhoneNumber(defaultRegion: String = "IN"): String {
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    
    return try {
        // Parse with default region (IN) - works with both numbers with and without country code
        val phoneNumber = phoneNumberUtil.parse(this, defaultRegion)
        // nationalNumber is a Long, so the country code and any leading zeros are dropped, e.g.
        // "+91 98765 43210" gives 9876543210.
        val nationalNumber = phoneNumber.nationalNumber
        
        // Convert to string and take first 10 digits
        val numberString = nationalNumber.toString()
        // Keeps the leading 10 digits and drops any extra trailing digits.
        if (numberString.length > 10) {
            numberString.take(10)
        } else {
            numberString
        }
    } catch (_: NumberParseException) {
        // Fallback: return cleaned number (remove non-digits and take first 10)
        val cleaned = this.replace(Regex("[^0-9]"), "")
        if (cleaned.length > 10) cleaned.take(10) else cleaned
    }
}

/**
 * Extension function to get a value with fallback to a localized string resource
 * @param value Value returned when not null
 * @param resId String resource ID used when value is null
 * @return The value, else the localized string, else an empty string
 */
fun Context.getStringOrDefault(value: String?, resId: Int): String =
    value ?: getLocalizedString(resId) ?: ""

/**
 * Get resource ID by name string or return 0 if not found
 */
private fun Context.getResourceId(resourceName: String): Int {
    return try {
        // getResourceName returns a fully qualified "package:type/entry" name, so a null type and
        // package are enough here; a miss returns 0.
        resources.getIdentifier(resourceName, null, null)
    } catch (_: Exception) {
        0
    }
}

/**
 * Tries to resolve the localized resource ID based on AppThemeDefaults.language
 */
private fun Context.getLocalizedResourceId(language: String, resId: Int): Int {
    if ("en" == language) {
        return resId
    }
    return try {
        val resName = resources.getResourceName(resId)
        // For example, base name "pkg:string/k" with language "hi" looks up "pkg:string/k_hi" and
        // falls back to resId when it is absent.
        getResourceId("${resName}_$language").takeIf { it != 0 } ?: resId
    } catch (_: Exception) {
        resId
    }
}

/**
 * Returns the localized string for a given resource ID and current language
 */
fun Context.getLocalizedString(resId: Int): String? {
    val localizedResId = getLocalizedResourceId(AppThemeDefaults.language, resId)
    // This is 0 only when the caller passed resId 0.
    return if (localizedResId != 0) {
        try {
            resources.getString(localizedResId)
        } catch (_: Exception) {
            null
        }
    } else {
        null
    }
}

/**
 * Validates Indian mobile phone number format
 */
fun String.isValidIndianMobileNumber(): Boolean {
    // The number must be exactly 10 digits starting with 6-9, with no prefix or separators, so
    // normalize it first.
    return Regex("^[6-9][0-9]{9}$").matches(this)
}
