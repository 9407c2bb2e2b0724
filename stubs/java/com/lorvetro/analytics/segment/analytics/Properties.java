package com.lorvetro.analytics.segment.analytics;

import java.util.LinkedHashMap;

/**
 * The properties of a tracked event (Segment's Properties): a map of string keys whose values
 * can be chained in with putValue.
 */
public class Properties extends LinkedHashMap<String, Object> {

    public Properties() {
    }

    public Properties putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
