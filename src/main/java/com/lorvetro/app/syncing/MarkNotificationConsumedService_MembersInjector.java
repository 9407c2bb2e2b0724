/*
 * Assigns dataManager and preferenceManager on a MarkNotificationConsumedService instance from two
 * stored Providers. create wraps the providers in a new injector. injectMembers accepts a plain
 * Object, casts it and forwards it to injectFields, which checks for null and then sets both
 * fields. Each method first asks HanselCrashReporter for a patch and, when one exists, runs it
 * with the target and arguments in place of its own body.
 */
package com.lorvetro.app.syncing;

import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so the argument type is checked only by the cast in
 * injectMembers.
 */
@HanselInclude
@SuppressWarnings("unchecked")
public final class MarkNotificationConsumedService_MembersInjector
        implements MembersInjector {
    /**
     * Kept as providers so each injection obtains its values at that moment rather than at
     * construction.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;

    @Override
    public void injectMembers(Object instance) {

        Patch patch = HanselCrashReporter.getPatch(MarkNotificationConsumedService_MembersInjector.class, "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {

            // Any object of another type throws ClassCastException here, before any field is set.
            injectFields((MarkNotificationConsumedService) instance);
        }
    }

    public MarkNotificationConsumedService_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        // The asserts check only when assertions are enabled. Otherwise a null provider is
        // accepted and fails at get() during injection.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    /**
     * Static factory. On the patched path, the result of patch.apply is cast to the typed injector
     * without a check.
     */
    public static MembersInjector<MarkNotificationConsumedService> create(
            Provider<DataManager> dataManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {

        Patch patch = HanselCrashReporter.getPatch(MarkNotificationConsumedService_MembersInjector.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            return (MembersInjector<MarkNotificationConsumedService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(MarkNotificationConsumedService_MembersInjector.class)
                    .setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider})
                    .toPatchJoinPoint());
        } else {

            return new MarkNotificationConsumedService_MembersInjector(
                    dataManagerProvider, preferenceManagerProvider);
        }
    }

    public void injectFields(MarkNotificationConsumedService instance) {

        Patch patch = HanselCrashReporter.getPatch(MarkNotificationConsumedService_MembersInjector.class, "a", MarkNotificationConsumedService.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {

            // A null instance is rejected with an explicit message instead of a bare failure at
            // the first field write.
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // The target's fields are assigned directly, so they must stay visible from this
            // package. dataManager is set before preferenceManager, and a failing provider leaves
            // the second field unset.
            instance.dataManager = dataManagerProvider.get();
            instance.preferenceManager = preferenceManagerProvider.get();
        }
    }
}
