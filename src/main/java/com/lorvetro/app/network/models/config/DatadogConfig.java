/*
 * Carries telemetry switches, sample rates and a minimum log priority read from JSON, and can
 * produce a default JSON document. defaultDdConfig builds an instance with every switch off and
 * returns it already serialized, so callers get text that fromJson can read back. fromJson and
 * toJson wrap the shared Gson instance and return null on empty or null input, or on any caught
 * failure after logging it. Nothing is checked, so the getters return boxed values that may be
 * null.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

public class DatadogConfig {

    private static final String TAG = "DatadogConfig";

    @SerializedName("traces_enabled")
    private Boolean tracesEnabled;

    @SerializedName("crash_reports_enabled")
    private Boolean crashReportsEnabled;

    @SerializedName("rum_enabled")
    private Boolean rumEnabled;

    @SerializedName("rum_sample_rate")
    @FloatRange
    private Float rumSampleRate;

    @SerializedName("log_enabled")
    private Boolean logEnabled;

    @SerializedName("logs_sample_rate")
    @FloatRange
    private Float logsSampleRate;

    @SerializedName("logs_network_info")
    private Boolean logsNetworkInfoEnabled;

    @SerializedName("logs_logcat_info")
    private Boolean logsInLogcatEnabled;

    @SerializedName("logs_bundle_with_traces")
    private Boolean logsBundleWithTracesEnabled;

    @SerializedName("logs_priority")
    private Integer logsMinPriority;

    /**
     * Arguments are stored as given, nulls included; defaultDdConfig builds its instance through
     * this constructor.
     */
    public DatadogConfig(Boolean tracesEnabled, Boolean crashReportsEnabled,
            Boolean rumEnabled, Float rumSampleRate,
            Boolean logEnabled, Float logsSampleRate,
            Boolean logsNetworkInfoEnabled,
            Boolean logsInLogcatEnabled,
            Boolean logsBundleWithTracesEnabled,
            Integer logsMinPriority) {
        this.tracesEnabled = tracesEnabled;
        this.crashReportsEnabled = crashReportsEnabled;
        this.rumEnabled = rumEnabled;
        this.rumSampleRate = rumSampleRate;
        this.logEnabled = logEnabled;
        this.logsSampleRate = logsSampleRate;
        this.logsNetworkInfoEnabled = logsNetworkInfoEnabled;
        this.logsInLogcatEnabled = logsInLogcatEnabled;
        this.logsBundleWithTracesEnabled = logsBundleWithTracesEnabled;
        this.logsMinPriority = logsMinPriority;
    }

    public static String defaultDdConfig() {
        // Every switch is false; only rumSampleRate (0.01), logsSampleRate (0.0001) and
        // logsMinPriority (5) carry values.
        DatadogConfig ddDefaultObj = new DatadogConfig(
                false,
                false,
                false,
                0.01f,
                false,
                0.0001f,
                false,
                false,
                false,
                5
        );

        try {
            // Returns JSON text rather than the object; a serialization failure is logged and
            // gives null.
            return InShortsApp.getInstance().getGson().toJson(ddDefaultObj);
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception", ex);
            return null;
        }
    }

    /**
     * Returns the parsed object without checking any field; null comes back for null or empty
     * input, for the JSON text null, and for parse errors, which are logged.
     */
    @Nullable
    public static DatadogConfig fromJson(String string) {
        try {
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            DatadogConfig encodingConfig = InShortsApp.getInstance().getGson().fromJson(
                    string, DatadogConfig.class);
            if (encodingConfig != null) {
                return encodingConfig;
            }
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception", ex);
        }
        return null;
    }

    /**
     * Null input returns null without calling Gson.
     */
    @Nullable
    public static String toJson(DatadogConfig encodingConfig) {
        if (null == encodingConfig)
            return null;
        try {
            return InShortsApp.getInstance().getGson().toJson(encodingConfig);
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception", ex);
            return null;
        }
    }

    /**
     * Getters return the boxed fields unchanged, so a key missing from the JSON yields null rather
     * than false or zero.
     */
    public Boolean getCrashReportsEnabled() {
        return crashReportsEnabled;
    }

    public Boolean getLogEnabled() {
        return logEnabled;
    }

    public Boolean getLogsBundleWithTracesEnabled() {
        return logsBundleWithTracesEnabled;
    }

    public Boolean getLogsInLogcatEnabled() {
        return logsInLogcatEnabled;
    }

    public Integer getLogsMinPriority() {
        return logsMinPriority;
    }

    public Boolean getLogsNetworkInfoEnabled() {
        return logsNetworkInfoEnabled;
    }

    public Float getLogsSampleRate() {
        return logsSampleRate;
    }

    public Boolean getRumEnabled() {
        return rumEnabled;
    }

    public Float getRumSampleRate() {
        return rumSampleRate;
    }

    public Boolean getTracesEnabled() {
        return tracesEnabled;
    }
}
