/*
 * Maps contact kinds from a numeric index or a case-insensitive name, falling back to PHONE for
 * anything unrecognised.
 */
package com.prirador.v2.android.sdk.view.models

import java.util.Locale

enum class ContactType {
    PHONE,
    EMAIL;

    companion object {
        /**
         * Index 1 gives EMAIL; 0 and every other value, negatives included, give PHONE.
         */
        fun fromIndex(index: Int): ContactType {
            return when (index) {
                0 -> PHONE
                1 -> EMAIL
                else -> PHONE
            }
        }

        fun fromString(value: String): ContactType {
            return when (value.lowercase(Locale.ROOT)) {
                "phone" -> PHONE
                "mobile" -> PHONE
                "email" -> EMAIL
                else -> PHONE
            }
        }
    }
}
