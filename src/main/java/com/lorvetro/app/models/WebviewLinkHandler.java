/*
 * Names where a webview link is routed, with lookups by position and by lowercase key that fall
 * back to DEFAULT instead of failing.
 */
package com.lorvetro.app.models;

import android.text.TextUtils;

public enum WebviewLinkHandler {
    DEFAULT("default"),
    INTERNAL("internal"),
    ACTIVITY("activity"),
    EXTERNAL("external");

    private final String name;

    WebviewLinkHandler(String name) {
        this.name = name;
    }

    /**
     * Looks up by declaration position. Example: 2 gives ACTIVITY, while 4 or -1 is out of range
     * for the four constants and gives DEFAULT.
     */
    public static WebviewLinkHandler fromInt(int intValue) {
        WebviewLinkHandler[] values = WebviewLinkHandler.values();
        if (intValue < 0 || intValue >= values.length) {
            return DEFAULT;
        }
        return values[intValue];
    }

    /**
     * Match is exact and case-sensitive against the lowercase keys, so "Internal" gives DEFAULT.
     */
    public static WebviewLinkHandler fromString(String stringValue) {
        if (TextUtils.isEmpty(stringValue)) {
            return DEFAULT;
        }
        for (WebviewLinkHandler value : WebviewLinkHandler.values()) {
            if (value.name.equals(stringValue)) {
                return value;
            }
        }
        return DEFAULT;
    }
}
