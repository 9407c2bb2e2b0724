package com.lorvetro.app.models;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

@HanselInclude
public enum SocialUpdateType {
    //NOTE: Maintain the order: New types should always be appended at the end
    FACEBOOK,
    //SEEN FOR TOSS
    TOSS_SEEN;
    /**
     * Cached because values() returns a new copy on every call.
     */
    private static final SocialUpdateType values[] = values();

    public static SocialUpdateType getSocialUpdateType(final Integer integer) {
        // Null or out-of-range input, including the -1 for a null type, gives null.
        if (integer != null && integer >= 0 && integer < values.length) {
            return values[integer];
        }
        return null;
    }

    public static int getSocialUpateTypeIntegerValue(final SocialUpdateType type) {
        if (type != null) {
            return type.ordinal();
        }
        return -1;
    }
}
