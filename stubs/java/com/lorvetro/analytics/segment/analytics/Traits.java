// Segment's Traits under the analytics module's relocated package (see Analytics): the traits of
// an identified user, a map whose values can be chained in with putValue.
package com.lorvetro.analytics.segment.analytics;

public class Traits extends com.segment.analytics.Traits {

    @Override
    public Traits putValue(String key, Object value) {
        super.putValue(key, value);
        return this;
    }
}
