/*
 * Logs Facebook App Events through one shared AppEventsLogger, either under fixed standard names
 * or under names the caller supplies. Each method builds its parameters, calls the logger, then
 * writes a debug line; any Exception thrown along the way is caught and written as an error, so
 * callers never see a failure and nothing is retried. Only logEvent passes its name through
 * FacebookEventSanitizer; every other method sends names and bundles to the logger unchanged.
 */
package com.lorvetro.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.lorvetro.core.utility.LogUtils;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Facebook Standard App Events — recommended event names with their parameters.
 */
final class FacebookStandardEvents {

    /**
     * Set once by the constructor and used by every method; a null logger shows up as a
     * NullPointerException that each method catches and logs.
     */
    private final AppEventsLogger logger;

    FacebookStandardEvents(AppEventsLogger logger) {
        this.logger = logger;
    }

    /**
     * Skips null and empty values, so the parameter is left out rather than sent blank; the debug
     * lines below then report params=0 instead of 1.
     */
    private static void putIfNotEmpty(Bundle b, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            b.putString(key, value);
        }
    }

    /** fb_mobile_level_achieved — param: fb_level */
    void logAchievedLevel(String description) {
        try {
            Bundle b = new Bundle();
            putIfNotEmpty(b, "fb_level", description);
            logger.logEvent("fb_mobile_level_achieved", b);
            LogUtils.logDebug("FacebookEvent",
                    "standard=fb_mobile_level_achieved params=" + b.size());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logAchievedLevel", e);
        }
    }

    /** fb_mobile_complete_registration — param: fb_registration_method */
    void logCompletedRegistration(String description) {
        try {
            Bundle b = new Bundle();
            putIfNotEmpty(b, "fb_registration_method", description);
            logger.logEvent("fb_mobile_complete_registration", b);
            LogUtils.logDebug("FacebookEvent",
                    "standard=fb_mobile_complete_registration params=" + b.size());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logCompletedRegistration", e);
        }
    }

    /** fb_mobile_tutorial_completion — param: fb_description */
    void logCompletedTutorial(String description) {
        try {
            Bundle b = new Bundle();
            putIfNotEmpty(b, "fb_description", description);
            logger.logEvent("fb_mobile_tutorial_completion", b);
            LogUtils.logDebug("FacebookEvent",
                    "standard=fb_mobile_tutorial_completion params=" + b.size());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logCompletedTutorial", e);
        }
    }

    /**
     * fb_mobile_initiated_checkout. A {@code null} bundle is logged as an empty one.
     */
    void logInitiatedCheckout(Bundle params) {
        try {
            // Replacing null keeps params.size() in the debug line from throwing; a non-null
            // caller bundle is sent without any sanitizing.
            if (params == null) params = new Bundle();
            logger.logEvent("fb_mobile_initiated_checkout", params);
            LogUtils.logDebug("FacebookEvent",
                    "standard=fb_mobile_initiated_checkout params=" + params.size());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logInitiatedCheckout", e);
        }
    }

    /** Logs a purchase, with parameters when given. */
    void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle params) {
        try {
            // A null bundle selects the logger overload without parameters instead of passing an
            // empty bundle.
            if (params != null) {
                logger.logPurchase(purchaseAmount, currency, params);
            } else {
                logger.logPurchase(purchaseAmount, currency);
            }
            // Reached only when the logger call returned without throwing; currency is
            // dereferenced here for its ISO code.
            LogUtils.logDebug("FacebookEvent",
                    "standard=logPurchase amount=" + purchaseAmount + " currency=" + currency.getCurrencyCode());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logPurchase", e);
        }
    }

    /** Logs the StartTrial event. */
    void logStartTrial() {
        try {
            logger.logEvent("StartTrial");
            LogUtils.logDebug("FacebookEvent",
                    "standard=StartTrial");
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logStartTrial", e);
        }
    }

    /** Logs a standard event by its Facebook name, without parameters. */
    void logStandardEvent(String standardEvent) {
        try {
            logger.logEvent(standardEvent);
            LogUtils.logDebug("FacebookEvent", "standard=" + standardEvent);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logStandardEvent", e);
        }
    }

    /** Logs an app event; the name is sanitized to Facebook's rules first. */
    void logEvent(String eventName) {
        try {
            // Example: "Level 5 / Boss!" loses the slash and exclamation mark, leaving two spaces
            // that collapse into "Level 5 Boss"; names over 40 characters are cut, and null or
            // empty input gives "".
            String sanitized = FacebookEventSanitizer.sanitizeEventName(eventName);
            logger.logEvent(sanitized);
            LogUtils.logDebug("FacebookEvent", "event=" + sanitized);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logEvent", e);
        }
    }

    /** Logs an event under the given name as is. */
    void logNamedEvent(String eventName) {
        try {
            // Unlike logEvent, nothing is sanitized here, so names that break Facebook's character
            // or length rules reach the logger unchanged.
            logger.logEvent(eventName);
            LogUtils.logDebug("FacebookEvent", "named=" + eventName);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logNamedEvent", e);
        }
    }

    /**
     * Logs the event named by the bundle's "event_name" with the bundle as its parameters; a
     * bundle without a name is not logged.
     */
    void logBundleEvent(Bundle bundle) {
        try {
            // A null bundle is treated like a missing name, so the method returns before any debug
            // line is written.
            String eventName = bundle != null ? bundle.getString("event_name") : null;
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            // The bundle still holds its event_name entry, so the name is sent as a parameter as
            // well.
            logger.logEvent(eventName, bundle);
            LogUtils.logDebug("FacebookEvent", "bundle=" + eventName);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in logBundleEvent", e);
        }
    }

    /** Sends the queued events now. */
    void flush() {
        try {
            // Asks the logger to send its queued events now; a failure is only logged, with no
            // retry.
            logger.flush();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("FacebookEvent",
                    "exception in flush", e);
        }
    }

}
