package com.lorvetro.analytics.segment.analytics;

import java.util.LinkedHashMap;

/**
 * The traits of an identified user (Segment's Traits): a map of string keys whose values can be
 * chained in with putValue.
 */
public class Traits extends LinkedHashMap<String, Object> {

    public Traits() {
    }

    public Traits putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
