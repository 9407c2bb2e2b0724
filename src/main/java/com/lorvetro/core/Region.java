/*
 * Regions identified by a code and an optional alternate code, with lookups that match the code
 * ignoring case.
 */
package com.lorvetro.core;

import android.text.TextUtils;

public enum Region {
    /**
     * INDIA has no alternate code, so getAlternateCode() returns null for it.
     */
    INDIA("IN", null),
    USA("US", "US");

    private final String code;
    private final String alternateCode;

    Region(String code, String alternateCode) {
        this.code = code;
        this.alternateCode = alternateCode;
    }

    public static Region fromCodeOrDefault(String code) {
        for (Region region : Region.values()) {
            if (region.code.equalsIgnoreCase(code)) {
                return region;
            }
        }
        // Unknown, empty or null codes all fall back to INDIA. For example, "us" gives USA and
        // "UK" gives INDIA.
        return INDIA;
    }

    public static Region fromCodeOrNull(String code) {
        if (TextUtils.isEmpty(code))
            return null;

        for (Region region : Region.values()) {
            if (region.code.equalsIgnoreCase(code)) {
                return region;
            }
        }

        // Unlike fromCodeOrDefault, unknown codes give null here.
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getAlternateCode() {
        return alternateCode;
    }
}
