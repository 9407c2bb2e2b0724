package com.lorvetro.core.utility;

import android.util.Log;

import com.datadog.android.Datadog;
import com.datadog.android.log.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorvetro.core.CoreLib;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility for logging functions
 */
public class LogUtils {

    /**
     * volatile so the double-checked creation below makes a fully built logger visible to other
     * threads.
     */
    private static volatile Logger logger;
    /**
     * The class object is the monitor, the same one any static synchronized method of LogUtils
     * would use.
     */
    private static final Object lock = LogUtils.class;

    /**
     * Logs a message with debug priority
     *
     * @param tag       a tag for logs filtering purposes
     * @param message   the message
     */
    public static void logDebug(final String tag, final String message) {
        logDebugWithThrowable(tag, message, null);
    }

    /**
     * Logs a throwable/ non-exception with debug priority
     *
     * @param tag       a tag for logs filtering purposes
     * @param message   the message
     * @param throwable the non-exception
     */
    public static void logDebugWithThrowable(final String tag, final String message, final Throwable throwable) {
        logWithPriority(Log.DEBUG, tag, message, throwable);
    }

    /**
     * Logs a throwable/ non-exception with debug priority in addition to
     * extra params that'll be associated and accessible in Crashlytics
     *
     * @param tag       a tag for logs filtering purposes
     * @param message   the message
     * @param throwable the non-exception
     * @param extras    the extra key/ values
     */
    public static void logDebugWithExtras(final String tag, final String message, final Throwable throwable, final Map extras) {
        // This is the only public entry that passes extras; every other one passes null.
        logWithPriorityAndExtras(Log.DEBUG, tag, message, throwable, extras);
    }

    /**
     * Logs a message with error priority
     *
     * @param tag       a tag for logs filtering purposes
     * @param message   the message
     */
    public static void logError(final String tag, final String message) {
        logErrorWithThrowable(tag, message,null);
    }

    /**
     * Logs a throwable/ non-exception with error priority
     *
     * @param tag       a tag for logs filtering purposes
     * @param message   the message
     * @param throwable the non-exception
     */
    public static void logErrorWithThrowable(final String tag, final String message, final Throwable throwable) {
        logWithPriority(Log.ERROR, tag, message, throwable);
    }

    /**
     * Logs a message with info priority
     *
     * @param tag a tag for logs filtering purposes
     * @param message the message
     */
    public static void logInfo(final String tag, final String message) {
        logInfoWithThrowable(tag, message, null);
    }

    /**
     * Logs a message with info priority
     *
     * @param tag a tag for logs filtering purposes
     * @param message the message
     * @param throwable the non-exception
     */
    public static void logInfoWithThrowable(final String tag, final String message, final Throwable throwable) {
        logWithPriority(Log.INFO, tag, message, throwable);
    }

    /**
     * Logs an exception/ non-exception to Crashlytics and, when initialized, Datadog
     *
     * @param level the priority of the log (see {@link Log})
     * @param tag a tag for logs filtering purposes
     * @param message the message
     * @param throwable an exception or non exception to log (ex: new RuntimeException())
     */
    private static void logWithPriority(final int level, final String tag, final String message, final Throwable throwable) {
        logWithPriorityAndExtras(level, tag, message, throwable, null);
    }

    /**
     * Sends to Crashlytics and, once initialized, Datadog. Any exception inside the try is
     * swallowed, so logging never throws from there.
     */
    private static void logWithPriorityAndExtras(final int level, final String tag, final String message, final Throwable throwable, final Map extras) {
        // Fetched before the try, so a failure here reaches the caller instead of being swallowed.
        final CoreLib.BaseCoreProperties props = CoreLib.getInstance().getCoreProperties();
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // These keys are set on the shared Crashlytics instance at every priority. They stay
            // attached to later reports until overwritten.
            crashlytics.setCustomKey("priority", level);
            crashlytics.setCustomKey("tag", String.valueOf(tag));
            crashlytics.setCustomKey("message", String.valueOf(message));

            if (extras != null)
                for (String key : (Set<String>) extras.keySet()) {
                    // Values are stringified, so a null extra is stored as "null".
                    crashlytics.setCustomKey(key, String.valueOf(extras.get(key)));
                }

            // Only levels at or above the minimum are recorded. Without a throwable, a new
            // Exception carrying the message is recorded instead.
            if (level >= props.getLogsMinPriority()) {
                if (throwable == null)
                    crashlytics.recordException(new Exception(message));
                else
                    crashlytics.recordException(throwable);
            }

            // The logger is built lazily, once. The second null check inside the lock stops
            // concurrent first calls from building two.
            if (Datadog.isInitialized() && logger == null) {
                synchronized (lock) {
                    if (logger == null) {
                        logger = new Logger.Builder()
                                .setNetworkInfoEnabled((Boolean) CoreUtilities.firstNonNull(props.getLogsNetworkInfoEnabled(), false))
                                .setLogcatLogsEnabled((Boolean) CoreUtilities.firstNonNull(props.getLogsInLogcatEnabled(), false))
                                .setDatadogLogsEnabled((Boolean) CoreUtilities.firstNonNull(props.getLogEnabled(), false))
                                .setBundleWithTraceEnabled((Boolean) CoreUtilities.firstNonNull(props.getLogsBundleWithTracesEnabled(), false))
                                .setSampleRate(props.getLogsSampleRate())
                                .setDatadogLogsMinPriority((Integer) CoreUtilities.firstNonNull(props.getLogsMinPriority(), 5))
                                .build();
                    }
                }
            }

            Map m = new HashMap();
            // An extra named "tag" overwrites this entry.
            m.put("tag", tag);

            if (extras != null)
                for (String key : (Set<String>) extras.keySet()) {
                    m.put(key, extras.get(key));
                }

            // A null message skips Datadog but still reached Crashlytics above.
            if (level >= props.getLogsMinPriority() && message != null)
                logger.log(level, message, throwable, m);
        } catch (Exception ex) {
            //swallow
        }
    }
}
