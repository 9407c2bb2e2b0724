/*
 * Supplies the core library's logging settings from a Datadog config that is parsed once, in the
 * constructor, from JSON kept in preferences. Each getter forwards to that parsed config. If
 * parsing produced null, the getters return fixed defaults instead: FALSE for each of the four
 * flags, 6 for the minimum priority and 0 for the sample rate. Changes to the stored JSON after
 * construction are not seen by an existing instance.
 */
package com.lorvetro.app.utils.core;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.models.config.DatadogConfig;
import com.lorvetro.core.CoreLib;

public class AppCoreProperties implements CoreLib.BaseCoreProperties{

    private final PreferenceManager preferenceManager;
    /**
     * Null when fromJson gave no config, which is why every getter checks it before delegating.
     */
    private final DatadogConfig datadogConfig;

    public AppCoreProperties(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
        final String datadogConfigJson = preferenceManager.getDatadogConfigJson();
        this.datadogConfig = DatadogConfig.fromJson(datadogConfigJson);
    }

    @Override
    public Boolean getLogsBundleWithTracesEnabled() {
        return datadogConfig == null
                ? Boolean.FALSE
                : datadogConfig.getLogsBundleWithTracesEnabled();
    }

    @Override
    public Boolean getLogsNetworkInfoEnabled() {
        return datadogConfig == null
                ? Boolean.FALSE
                : datadogConfig.getLogsNetworkInfoEnabled();
    }

    @Override
    public Boolean getLogEnabled() {
        return datadogConfig == null
                ? Boolean.FALSE
                : datadogConfig.getLogEnabled();
    }

    @Override
    public Boolean getLogsInLogcatEnabled() {
        return datadogConfig == null
                ? Boolean.FALSE
                : datadogConfig.getLogsInLogcatEnabled();
    }

    @Override
    public Integer getLogsMinPriority() {
        // Fallback value used when there is no config.
        return datadogConfig == null
                ? Integer.valueOf(6)
                : datadogConfig.getLogsMinPriority();
    }

    @Override
    public Float getLogsSampleRate() {
        return datadogConfig == null
                ? Float.valueOf(0f)
                : datadogConfig.getLogsSampleRate();
    }
}
