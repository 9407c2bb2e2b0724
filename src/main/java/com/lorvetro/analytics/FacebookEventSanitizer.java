package com.lorvetro.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sanitizer for Facebook App Event names and parameters.
 *
 * <p>Keeps logged events within these restrictions:</p>
 * <ul>
 * <li>Letters, numbers, spaces, hyphens and underscores only.</li>
 * <li>Max 40 characters for event names.</li>
 * <li>Max 100 characters for parameter values and 25 parameters per event.</li>
 * </ul>
 */
public final class FacebookEventSanitizer {

    /** Allowed characters for Facebook App Event names. */
    private static final String ALLOWED_NAME_CHARS =
            "0123456789"
                    + "abcdefghijklmnopqrstuvwxyz"
                    + "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    + " _-";

    /**
     * Result of building a Facebook App Event name.
     *
     * <p>When no modification was applied, {@link #suffix} and {@link #originalName}
     * are {@code null}.</p>
     */
    public static final class EventNameResult {
        /** Final sanitized event name. */
        public final String eventName;
        /** Param key for the original suffix value. May be null. */
        public final String suffix;
        /** Original suffix value before stripping, trimmed and cut to 100 characters. May be null. */
        public final String originalName;

        EventNameResult(String eventName, String suffix, String originalName) {
            this.eventName = eventName;
            this.suffix = suffix;
            this.originalName = originalName;
        }
    }

    /**
     * Builds and sanitizes a full event name with optional suffix.
     *
     * <p>The base name is combined with the suffix, then stripped and truncated
     * to comply with Facebook rules.</p>
     *
     * @param baseName base event name
     * @param suffix   optional value appended to the base name
     * @param paramKey param key; used as {@link EventNameResult#suffix} when the
     *                 suffix was modified, {@code "event_suffix"} if empty
     * @return Result with sanitized event name and optional extra param.
     */
    public static EventNameResult buildEventResult(
            String baseName,
            String suffix,
            String paramKey) {
        String rawName;
        if (TextUtils.isEmpty(suffix)) {
            rawName = baseName;
        } else {
            // The suffix is trimmed and joined with one space, e.g. "Share" and " My Card! " give
            // "Share My Card!" before stripping.
            rawName = baseName + " " + suffix.trim();
        }

        // Strip unsupported characters and trim spaces.
        String stripped = stripDisallowedChars(rawName);

        // The suffix counts as altered when stripping shortened the whole string (also from
        // characters dropped from baseName or outer spaces) or when the cleaned suffix no longer
        // appears in it. Example: "Share My Card!" (14) strips to "Share My Card" (13).
        boolean wasStripped = !TextUtils.isEmpty(suffix) &&
                (stripped.length() < rawName.length() || !stripped.contains(normalizeForComparison(suffix)));
        // Truncate to 40 characters.
        String truncated = truncateEventName(stripped);
        // truncateEventName also drops trailing hyphens and underscores, so this is true only for
        // names longer than 40 characters.
        boolean wasTruncated = truncated.length() < stripped.length();
        boolean isModified = wasStripped || wasTruncated;

        String resolvedSuffix = null;
        String originalName = null;
        // With an empty suffix, or nothing altered, both extra fields stay null, as
        // EventNameResult documents.
        if (!TextUtils.isEmpty(suffix) && isModified) {
            resolvedSuffix = TextUtils.isEmpty(paramKey) ? "event_suffix" : paramKey;
            originalName = truncateParamValue(suffix.trim());
        }

        // When the combined name strips to nothing, the base name alone is used; this can still
        // yield "" if baseName has no allowed characters.
        if (TextUtils.isEmpty(truncated)) {
            truncated = truncateEventName(stripDisallowedChars(baseName));
        }

        return new EventNameResult(truncated, resolvedSuffix, originalName);
    }

    /**
     * Sanitizes parameters for a Facebook App Event.
     *
     * <ul>
     *     <li>Filters keys by allowed set (if provided).</li>
     *     <li>Trims values to 100 characters.</li>
     *     <li>Keeps at most 25 parameters.</li>
     * </ul>
     *
     * @param paramsBundle     original parameters for the event (may be {@code null})
     * @param allowedKeys whitelist of keys to keep; if {@code null} or empty, all
     *                    keys are allowed
     * @return sanitized {@link Bundle} with string values
     */
    public static Bundle sanitizeParameters(Bundle paramsBundle, Set allowedKeys) {
        // A null bundle yields an empty result bundle.
        if (paramsBundle == null) {
            paramsBundle = new Bundle();
        }

        // Convert Bundle to LinkedHashMap for deterministic ordering.
        Map<String, String> allParams = new LinkedHashMap<>();
        // Keys are taken in the order paramsBundle.keySet() returns them, and that order decides
        // which 25 survive.
        for (String key : paramsBundle.keySet()) {
            // Skip non-allowed keys when we have an explicit whitelist.
            if (allowedKeys != null && !allowedKeys.isEmpty() && !allowedKeys.contains(key)) {
                continue;
            }

            Object value = paramsBundle.get(key);
            if (value == null) continue;
            // Non-string values are kept as their String.valueOf text.
            String strVal = String.valueOf(value);

            // Empty text and the text "null" in any letter case are dropped, not sent as values.
            if (TextUtils.isEmpty(strVal) || "null".equalsIgnoreCase(strVal)) {
                continue;
            }

            String trimmed = truncateParamValue(strVal);
            allParams.put(key, trimmed);
        }

        // Both branches leave at most 25 entries; limitMap returns the map unchanged when it is
        // within the limit.
        if (allowedKeys==null||allowedKeys.isEmpty()) {
            allParams = limitMap(allParams, 25);
        }else {
            if (allParams.size() > 25) {
                allParams = limitMap(allParams, 25);
            }
        }

        // Every value goes out as a String, so the original value types are lost.
        Bundle sanitized = new Bundle();
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            sanitized.putString(entry.getKey(), entry.getValue());
        }
        return sanitized;
    }

    /** Sanitizes a standalone Facebook event name (strip + truncate). */
    public static String sanitizeEventName(String rawEventName) {
        if (TextUtils.isEmpty(rawEventName)) return "";
        return truncateEventName(stripDisallowedChars(rawEventName.trim()));
    }

    private static String stripDisallowedChars(String value) {
        if (TextUtils.isEmpty(value)) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (ALLOWED_NAME_CHARS.indexOf(c) >= 0) {
                builder.append(c);
            }
        }
        // Only spaces can remain as whitespace here, so \s+ below merges runs of spaces, e.g. "a
        // b" gives "a b".
        String stripped = builder.toString().trim();
        // Remove leading spaces and hyphens.
        while (stripped.startsWith(" ") || stripped.startsWith("-")) {
            stripped = stripped.substring(1).trim();
        }
        // Collapse multiple spaces into a single one.
        return stripped.replaceAll("\\s+", " ");
    }

    private static String truncateEventName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        if (name.length() <= 40) return name;
        // After cutting at 40 and removing trailing hyphens and underscores, the name can be
        // shorter than 40; names of 40 or fewer keep their trailing hyphens.
        String truncated = name.substring(0, 40).trim();
        // Avoid trailing hyphens/underscores after truncation.
        while (truncated.endsWith("-") || truncated.endsWith("_")) {
            truncated = truncated.substring(0, truncated.length() - 1).trim();
        }
        return truncated;
    }

    private static String truncateParamValue(String value) {
        // value must not be null. Length is counted in Java chars.
        if (value.length() <= 100) return value;
        return value.substring(0, 100);
    }

    private static String normalizeForComparison(String value) {
        return stripDisallowedChars(value).trim();
    }

    /**
     * Returns the same instance when within the limit, otherwise a new LinkedHashMap of the first
     * limit keys.
     */
    private static Map limitMap(Map map, int limit) {
        if (map.size() <= limit) return map;
        // Take first N entries in insertion order.
        List<String> keys = new ArrayList<>(map.keySet());
        Map limited = new LinkedHashMap<>();
        for (int i = 0; i < Math.min(limit, keys.size()); i++) {
            String k = keys.get(i);
            limited.put(k, map.get(k));
        }
        return limited;
    }
}
