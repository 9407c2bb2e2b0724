// Stand-in for the Datadog Android SDK logger (com.datadoghq:dd-sdk-android v1), which the
// registry does not serve. Only the members the app calls; with logcat logs enabled it writes to
// android.util.Log, otherwise logs go nowhere.
package com.datadog.android.log;

import android.util.Log;

import java.util.Map;

public class Logger {

    private final boolean logcatLogsEnabled;
    private final int minPriority;

    private Logger(boolean logcatLogsEnabled, int minPriority) {
        this.logcatLogsEnabled = logcatLogsEnabled;
        this.minPriority = minPriority;
    }

    public void log(int priority, String message, Throwable throwable, Map<String, ?> attributes) {
        if (logcatLogsEnabled && priority >= minPriority) {
            Log.println(priority, "Datadog", throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }

    public static class Builder {
        private boolean logcatLogsEnabled;
        private int minPriority = Log.VERBOSE;

        public Builder setNetworkInfoEnabled(boolean enabled) {
            return this;
        }

        public Builder setLogcatLogsEnabled(boolean enabled) {
            this.logcatLogsEnabled = enabled;
            return this;
        }

        public Builder setDatadogLogsEnabled(boolean enabled) {
            return this;
        }

        public Builder setBundleWithTraceEnabled(boolean enabled) {
            return this;
        }

        public Builder setSampleRate(float sampleRate) {
            return this;
        }

        public Builder setDatadogLogsMinPriority(int priority) {
            this.minPriority = priority;
            return this;
        }

        public Logger build() {
            return new Logger(logcatLogsEnabled, minPriority);
        }
    }
}
