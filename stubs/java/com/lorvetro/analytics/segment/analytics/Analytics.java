// The analytics module's Segment client under its relocated package: a thin layer that hands each
// call on to Segment's Android client (com.segment.analytics.android:analytics). Called members
// only. When the setting lorvetro.services.url is set, its uploads (and its settings request) go
// to that host under "analytics/" instead of Segment's hosts.
package com.lorvetro.analytics.segment.analytics;

import android.content.Context;

import com.segment.analytics.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

public class Analytics {

    private static volatile Analytics singleton;

    private final com.segment.analytics.Analytics segment;

    private Analytics(com.segment.analytics.Analytics segment) {
        this.segment = segment;
    }

    public static void setSingletonInstance(Analytics analytics) {
        synchronized (Analytics.class) {
            com.segment.analytics.Analytics.setSingletonInstance(analytics.segment);
            singleton = analytics;
        }
    }

    public static Analytics with(Context context) {
        synchronized (Analytics.class) {
            com.segment.analytics.Analytics segment = com.segment.analytics.Analytics.with(context);
            if (singleton == null || singleton.segment != segment) {
                singleton = new Analytics(segment);
            }
            return singleton;
        }
    }

    public void identify(String userId, Traits newTraits, Options options) {
        segment.identify(userId, newTraits, options);
    }

    public void identify(Traits newTraits) {
        segment.identify(newTraits);
    }

    public void track(String event, Properties properties) {
        segment.track(event, properties);
    }

    public static class Builder {
        private final com.segment.analytics.Analytics.Builder builder;

        public Builder(Context context, String writeKey) {
            builder = new com.segment.analytics.Analytics.Builder(context, writeKey)
                    .connectionFactory(new ConnectionFactory() {
                        @Override
                        protected HttpURLConnection openConnection(String url) throws IOException {
                            // Unlike Segment's own ConnectionFactory, which opens each URL as
                            // given, this reads the property again on every connection and
                            // replaces only the scheme and host. The path is kept and follows the
                            // property value plus "analytics/", so that value needs its own
                            // trailing slash.
                            String services = System.getProperty("lorvetro.services.url");
                            return super.openConnection(services == null ? url
                                    : url.replaceFirst("^https?://[^/]+/", services + "analytics/"));
                        }
                    });
        }

        public Builder trackApplicationLifecycleEvents() {
            builder.trackApplicationLifecycleEvents();
            return this;
        }

        public Analytics build() {
            return new Analytics(builder.build());
        }
    }
}
