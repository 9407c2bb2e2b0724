/*
 * Process-wide singleton that holds the Application and the properties object the core library
 * reads settings from. getInstance() creates it lazily with double-checked locking.
 * getCoreProperties() returns null until init() has been called. init() returns the instance for
 * chaining, and calling it again replaces both values.
 */
package com.lorvetro.core;

import android.app.Application;

public class CoreLib {

    /**
     * Volatile so that a thread seeing a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile CoreLib instance;
    private static final Object lock = CoreLib.class;
    private Application application;
    private BaseCoreProperties coreProperties;

    public static CoreLib getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CoreLib();
                }
            }
        }
        return instance;
    }

    public CoreLib init(Application application, BaseCoreProperties coreProperties) {
        this.application = application;
        this.coreProperties = coreProperties;
        return this;
    }

    public BaseCoreProperties getCoreProperties() {
        return coreProperties;
    }

    /**
     * Settings consumed by the core library. The app supplies them through AppCoreProperties.
     */
    public interface BaseCoreProperties {

        Boolean getLogsBundleWithTracesEnabled();

        Boolean getLogsNetworkInfoEnabled();

        Boolean getLogEnabled();

        Boolean getLogsInLogcatEnabled();

        Integer getLogsMinPriority();

        Float getLogsSampleRate();
    }
}
