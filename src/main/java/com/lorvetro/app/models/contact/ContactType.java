/*
 * Contact kinds whose ordinals serve as integer codes; getContactType maps a code back, returning
 * null for null or out-of-range codes such as 2.
 */
package com.lorvetro.app.models.contact;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

@HanselInclude
public enum ContactType {
    PHONE,
    FACEBOOK;

    private static ContactType values[] = values();

    public static ContactType getContactType(final Integer integer) {
        if (integer != null && integer >= 0 && integer < values.length) {
            return values[integer];
        }

        return null;
    }
}
