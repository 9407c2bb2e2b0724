// Segment's Properties under the analytics module's relocated package (see Analytics): the
// properties of a tracked event, a map whose values can be chained in with putValue.
package com.lorvetro.analytics.segment.analytics;

public class Properties extends com.segment.analytics.Properties {

    @Override
    public Properties putValue(String key, Object value) {
        super.putValue(key, value);
        return this;
    }
}
