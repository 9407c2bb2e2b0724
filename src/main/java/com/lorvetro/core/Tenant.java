/*
 * Supported content languages, each with a language code, a locale code, a name used for lookup,
 * an English name, a native name and a display name. The lookups differ: fromEnumName and
 * fromDisplayName match exactly, case included, and return null for empty or unknown input.
 * fromLanguageCode falls back to ENGLISH for any code it does not know, null included.
 */
package com.lorvetro.core;

import android.text.TextUtils;

public enum Tenant {

    /**
     * ENGLISH has a null locale code, so getLocaleCode() callers must handle null.
     */
    ENGLISH("en", null, "ENGLISH", "English", "English", "English"),
    HINDI("hi", "hi", "HINDI", "Hindi", "हिंदी", "हिंदी (Hindi)"),
    GUJARATI("gu", "gu", "GUJARATI", "Gujarati", "ગુજરાતી", "ગુજરાતી (Gujarati)"),
    KANNADA("kn", "kn", "KANNADA", "Kannada", "ಕನ್ನಡ", "ಕನ್ನಡ (Kannada)"),
    TAMIL("ta", "ta", "TAMIL", "Tamil", "தமிழ்", "தமிழ் (Tamil)"),
    TELUGU("te", "te", "TELUGU", "Telugu", "తెలుగు", "తెలుగు (Telugu)"),
    BENGALI("bn", "bn", "BENGALI", "Bengali", "বাংলা", "বাংলা (Bengali)"),
    ORIYA("or", "or", "ORIYA", "Oriya", "\u0b13\u0b21\u0b3c\u0b3f\u0b06", "\u0b13\u0b21\u0b3c\u0b3f\u0b06 (Oriya)"),
    MARATHI("mr", "mr", "MARATHI", "Marathi", "मराठी", "मराठी (Marathi)");

    private final String languageCode;
    private final String localeCode;
    /**
     * Held as its own string and compared by fromEnumName, separately from the constant's name().
     */
    private final String enumName;
    private final String englishName;
    private final String nativeName;
    private final String displayName;

    /**
     * Arguments are in the same order as in the constant declarations above.
     */
    Tenant(String languageCode, String localeCode, String enumName, String englishName, String nativeName, String displayName) {
        this.languageCode = languageCode;
        this.localeCode = localeCode;
        this.enumName = enumName;
        this.englishName = englishName;
        this.nativeName = nativeName;
        this.displayName = displayName;
    }

    public static Tenant fromEnumName(String enumName) {
        if (TextUtils.isEmpty(enumName))
            return null;

        for (Tenant tenant : Tenant.values()) {
            // Comparison is case-sensitive, so "HINDI" gives HINDI but "Hindi" gives null.
            if (tenant.enumName.equals(enumName)) {
                return tenant;
            }
        }

        return null;
    }

    public static Tenant fromDisplayName(String displayName) {
        if (TextUtils.isEmpty(displayName))
            return null;

        for (Tenant tenant : Tenant.values()) {
            // Only the full display text matches. For example, "हिंदी (Hindi)" gives HINDI, while
            // the native name "हिंदी" alone gives null.
            if (tenant.displayName.equals(displayName)) {
                return tenant;
            }
        }

        return null;
    }

    public static Tenant fromLanguageCode(String languageCode) {
        for (Tenant tenant : Tenant.values()) {
            if (tenant.languageCode.equals(languageCode)) {
                return tenant;
            }
        }
        // Unmatched codes end here. For example, "fr" or "HI" (the match is case-sensitive) both
        // give ENGLISH.
        return ENGLISH;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getEnumName() {
        return enumName;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLocaleCode() {
        return localeCode;
    }
}
