package com.lorvetro.app.models;

/**
 * The relevance a user gives a topic: GREEN (more of it), YELLOW (neutral), RED (less of it), or
 * UNKNOWN. The value is the type string stored on relevancy tags.
 */
public enum RelevancyTypes {
    GREEN("GREEN"),
    YELLOW("YELLOW"),
    RED("RED"),
    UNKNOWN("UNKNOWN");

    private final String value;

    RelevancyTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Rank in declaration order: GREEN 0, YELLOW 1, RED 2, UNKNOWN 3; a lower order ranks higher.
     */
    public int getOrder() {
        return ordinal();
    }

    /**
     * Matches the value ignoring case; null or anything else gives UNKNOWN.
     */
    public static RelevancyTypes fromString(String value) {
        for (RelevancyTypes type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
