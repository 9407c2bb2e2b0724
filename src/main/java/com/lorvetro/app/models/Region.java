/*
 * Regions keyed by a two-letter code, each with a suffix that is null for INDIA.
 */
package com.lorvetro.app.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

@HanselInclude
public enum Region {
    INDIA("IN", null),
    USA("US", "US");

    private final String string;
    private final String suffix;

    Region(String string, String suffix) {
        this.string = string;
        this.suffix = suffix;
    }

    public String string() {
        return string;
    }

    public String suffix() {
        return suffix;
    }

    /**
     * Lenient lookup with exact, case-sensitive matching: null, "us" or any unknown code falls
     * back to INDIA, so the result is never null.
     */
    @NonNull
    public static Region fromString(String string) {
        Region defaultRegion = INDIA;

        for (Region region : Region.values()) {
            if (region.string.equals(string)) {
                return region;
            }
        }

        return defaultRegion;
    }

    /**
     * Strict lookup returning null instead of a default for empty, null or unknown codes; for
     * example "UK" gives null here but INDIA from fromString.
     */
    @Nullable
    public static Region fromStringStrict(String region) {
        if (!TextUtils.isEmpty(region)) {
            for (Region r : Region.values()) {
                if (r.string.equals(region)) {
                    return r;
                }
            }
        }

        return null;
    }
}
