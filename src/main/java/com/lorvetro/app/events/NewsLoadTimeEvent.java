/*
 * Carries a load-time value as a String, stored exactly as passed.
 */
package com.lorvetro.app.events;

public class NewsLoadTimeEvent {

    String value;

    public NewsLoadTimeEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
