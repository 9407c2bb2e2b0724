/*
 * Fills the three injected manager fields of a YouTubeFailureRecoveryActivity from Dagger
 * providers given at construction, usually through the static create factory. Each method first
 * asks HanselCrashReporter for a patch matching this class, a method key and the parameter types.
 * When a patch is returned, it runs in place of the body through a PatchJoinPoint that carries the
 * target and arguments, and the body is skipped. injectMembers is the untyped MembersInjector
 * entry point: it casts and then delegates to injectActivityMembers, which writes the fields.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class YouTubeFailureRecoveryActivity_MembersInjector implements MembersInjector {
    /**
     * Dagger providers, one per injected field; each one is asked for a value on every injection
     * call, not once at construction.
     */
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    @Override
    public void injectMembers(Object instance) {
        // The lookup is keyed on the Object parameter type, so it is a separate patch from the
        // typed method's, even though both use the same key string.
        Patch patch = HanselCrashReporter.getPatch(YouTubeFailureRecoveryActivity_MembersInjector.class, "a", new Class[]{Object.class});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
        } else {
            // The cast throws ClassCastException if a different kind of object is passed in.
            injectActivityMembers((YouTubeFailureRecoveryActivity)instance);
        }
    }

    public YouTubeFailureRecoveryActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        // These null checks are Java assertions, which only execute when assertions are enabled in
        // the running VM.
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<YouTubeFailureRecoveryActivity> create(Provider<PreferenceManager> preferenceManagerProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        Patch patch = HanselCrashReporter.getPatch(YouTubeFailureRecoveryActivity_MembersInjector.class, "a", new Class[]{Provider.class, Provider.class, Provider.class});
        return patch != null?(MembersInjector)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(YouTubeFailureRecoveryActivity_MembersInjector.class).setArguments(new Object[]{preferenceManagerProvider, dataManagerProvider, analyticsManagerProvider}).toPatchJoinPoint()):new YouTubeFailureRecoveryActivity_MembersInjector(preferenceManagerProvider, dataManagerProvider, analyticsManagerProvider);
    }

    public void injectActivityMembers(YouTubeFailureRecoveryActivity instance) {
        Patch patch = HanselCrashReporter.getPatch(YouTubeFailureRecoveryActivity_MembersInjector.class, "a", new Class[]{YouTubeFailureRecoveryActivity.class});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
        } else if(instance == null) {
            // A null activity is rejected before any provider is called, so no dependency is
            // fetched for it.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.preferenceManager = this.preferenceManagerProvider.get();
            instance.dataManager = this.dataManagerProvider.get();
            instance.analyticsManager = this.analyticsManagerProvider.get();
        }
    }
}
