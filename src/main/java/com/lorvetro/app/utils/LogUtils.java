/*
 * Sends every call through log, which drops verbose, debug and info priorities and sends
 * everything else to Crashlytics with the priority, tag and message attached as custom keys.
 * logInfo and both logError overloads only pick a priority and pass their arguments on to log.
 */
package com.lorvetro.app.utils;

import androidx.annotation.Nullable;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * Forwards warnings and errors to Firebase Crashlytics. A registered patch replaces each method body.
 */
@HanselInclude
public class LogUtils {
    private static final int prefixLength = "inshorts_".length();

    /**
     * log returns early for Log.INFO, so this call records nothing unless a patch replaces it.
     */
    public static void logInfo(String event, String message) {
        Patch patch = HanselCrashReporter.getPatch(LogUtils.class, "a", String.class,String.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LogUtils.class).setArguments(new Object[]{event, message}).toPatchJoinPoint());
        } else {
            log(Log.INFO, event, message, null);
        }
    }

    public static void logError(String event, String message) {
        Patch patch = HanselCrashReporter.getPatch(LogUtils.class, "b", String.class,String.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LogUtils.class).setArguments(new Object[]{event, message}).toPatchJoinPoint());
        } else {
            log(Log.ERROR, event, message, null);
        }
    }

    public static void logError(String event, String message, Throwable throwable) {
        Patch patch = HanselCrashReporter.getPatch(LogUtils.class, "a", String.class,String.class,Throwable.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LogUtils.class).setArguments(new Object[]{event, message, throwable}).toPatchJoinPoint());
        } else {
            log(Log.ERROR, event, message, throwable);
        }
    }

    public static void log(int priority, @Nullable String event, @Nullable String message, @Nullable Throwable throwable) {
        Patch patch = HanselCrashReporter.getPatch(LogUtils.class, "a", int.class,String.class,String.class,Throwable.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LogUtils.class).setArguments(new Object[]{new Integer(priority), event, message, throwable}).toPatchJoinPoint());
        } else {
            // Only WARN, ERROR and ASSERT get past this check; for example, logError arrives with
            // Log.ERROR (6) and continues, while logInfo passes Log.INFO (4) and returns.
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return;
            }

            try {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // Custom keys stay attached to later Crashlytics reports until they are
                // overwritten, so each call sets all three before recording. String.valueOf turns
                // a null tag or message into the text 'null'.
                crashlytics.setCustomKey("priority", priority);
                crashlytics.setCustomKey("tag", String.valueOf(event));
                crashlytics.setCustomKey("message", String.valueOf(message));
                if (null == throwable) {
                    // Without a throwable, a new Exception is recorded so the message still
                    // appears as a non-fatal report; its stack trace points here rather than at
                    // the caller's failure.
                    crashlytics.recordException(new Exception(message));
                } else {
                    crashlytics.recordException(throwable);
                }

            } catch (Exception e) {
            }
        }
    }
}
