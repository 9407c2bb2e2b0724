// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android v1), which the registry does
// not serve. Only the members the app calls.
package com.datadog.android.core.configuration;

import com.datadog.android.DatadogSite;
import com.datadog.android.rum.tracking.ViewTrackingStrategy;

public class Configuration {

    private Configuration() {
    }

    public static class Builder {
        public Builder(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled,
                boolean rumEnabled) {
        }

        public Builder trackInteractions() {
            return this;
        }

        public Builder useViewTrackingStrategy(ViewTrackingStrategy strategy) {
            return this;
        }

        public Builder sampleRumSessions(float samplingRate) {
            return this;
        }

        public Builder useSite(DatadogSite site) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
