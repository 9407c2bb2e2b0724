/*
 * Fills a PugmarksFragment's preferenceManager and analyticsManager fields from two providers
 * given at construction. The static create builds the injector, and then either injectMembers
 * overload sets the fields; the Object overload casts and hands off to the typed one. Each public
 * method first asks HanselCrashReporter.getPatch for a patch keyed by this class, the name "a" and
 * the parameter types. When a patch comes back, its apply runs with the same target and arguments
 * and the normal body is skipped. The providers are asked for values again on every injection, not
 * once.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class PugmarksFragment_MembersInjector implements MembersInjector {

    /**
     * Untyped entry point from MembersInjector. Anything other than a PugmarksFragment fails with
     * ClassCastException in the cast below, while null passes the cast and is rejected by the
     * typed overload.
     */
    @Override
    public void injectMembers(Object obj) {
        Patch patch = HanselCrashReporter.getPatch(PugmarksFragment_MembersInjector.class, "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        } else {
            injectMembers((PugmarksFragment) obj);
        }
    }

    /**
     * Kept for the injector's lifetime and queried on each injectMembers call, never in the
     * constructor.
     */
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * The asserts only run when assertions are enabled; otherwise a null provider is stored and
     * first fails when injectMembers calls get on it.
     */
    public PugmarksFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
                                                                Provider<AnalyticsManager> analyticsManagerProvider) {        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * Static factory. When a patch is present, the patch's return value is cast to MembersInjector
     * and no instance of this class is built here.
     */
    public static MembersInjector<PugmarksFragment> create(
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        Patch patch = HanselCrashReporter.getPatch(PugmarksFragment_MembersInjector.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PugmarksFragment_MembersInjector.class).setArguments(new Object[]{preferenceManagerProvider, analyticsManagerProvider}).toPatchJoinPoint());
        }
        return new PugmarksFragment_MembersInjector(preferenceManagerProvider, analyticsManagerProvider);
    }

    /**
     * Needs a non-null fragment. The preference manager is fetched and assigned before the
     * analytics manager, so an exception from the first get leaves both fields unassigned.
     */
    public void injectMembers(PugmarksFragment instance) {
        Patch patch = HanselCrashReporter.getPatch(PugmarksFragment_MembersInjector.class, "a", PugmarksFragment.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
        } else if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.preferenceManager = preferenceManagerProvider.get();
            instance.analyticsManager = analyticsManagerProvider.get();
        }
    }
}
