package com.lorvetro.analytics.segment.analytics;

import android.content.Context;

/**
 * The Segment client of the analytics module, kept as a plain stand-in: the Segment service is
 * not reached from here. It remembers the identified user and traits; events go nowhere.
 */
public class Analytics {

    private static volatile Analytics singleton;

    private final String writeKey;
    private String userId;
    private final Traits traits = new Traits();

    private Analytics(String writeKey) {
        this.writeKey = writeKey;
    }

    public static void setSingletonInstance(Analytics analytics) {
        synchronized (Analytics.class) {
            if (singleton != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            singleton = analytics;
        }
    }

    /**
     * The singleton set by setSingletonInstance, or a new one without a write key.
     */
    public static Analytics with(Context context) {
        if (singleton == null) {
            synchronized (Analytics.class) {
                if (singleton == null) {
                    singleton = new Analytics(null);
                }
            }
        }
        return singleton;
    }

    public void identify(String userId, Traits newTraits, Options options) {
        this.userId = userId;
        if (newTraits != null) {
            traits.putAll(newTraits);
        }
    }

    public void identify(Traits newTraits) {
        identify(userId, newTraits, null);
    }

    public void track(String event, Properties properties) {
        // Not sent anywhere.
    }

    public static class Builder {
        private final String writeKey;

        public Builder(Context context, String writeKey) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.writeKey = writeKey;
        }

        public Builder trackApplicationLifecycleEvents() {
            return this;
        }

        public Analytics build() {
            return new Analytics(writeKey);
        }
    }
}
