/*
 * Gives a TossListFragment its preferenceManager, analyticsManager and dataManager from three
 * providers. create returns the injector, and injectMembers writes the fields, with the Object
 * overload casting and forwarding to the typed one. Before running, every public method calls
 * HanselCrashReporter.getPatch with this class, "a" and its own parameter types. If a patch is
 * returned, its apply receives the target and arguments and the normal work is skipped. Values are
 * pulled from the providers on each injection.
 */
package com.lorvetro.app.ui.fragments;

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
public final class TossListFragment_MembersInjector implements MembersInjector {

    /**
     * Interface-level entry. A non-TossListFragment argument throws ClassCastException here, while
     * null goes on to the typed overload's check.
     */
    @Override
    public void injectMembers(Object obj) {
        Patch patch = HanselCrashReporter.getPatch(TossListFragment_MembersInjector.class, "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        } else {
            injectMembers((TossListFragment) obj);
        }
    }

    /**
     * Unlike the referral injector's order, these providers run preference, analytics, data. The
     * constructor, create and the patch arguments all follow this order.
     */
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Assertions guard the providers only when enabled. Otherwise a null provider is stored and
     * fails in injectMembers at its get.
     */
    public TossListFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
                                                                Provider<AnalyticsManager> analyticsManagerProvider,
                                                                Provider<DataManager> dataManagerProvider) {        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * The factory yields a patch's result cast to MembersInjector when a patch exists. Otherwise
     * it yields a new injector over these providers.
     */
    public static MembersInjector<TossListFragment> create(
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<DataManager> dataManagerProvider) {
        Patch patch = HanselCrashReporter.getPatch(TossListFragment_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class);
        if (patch != null) {
            return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TossListFragment_MembersInjector.class).setArguments(new Object[]{preferenceManagerProvider, analyticsManagerProvider, dataManagerProvider}).toPatchJoinPoint());
        }
        return new TossListFragment_MembersInjector(
                preferenceManagerProvider, analyticsManagerProvider, dataManagerProvider);
    }

    /**
     * Throws NullPointerException for null only on the unpatched path. A patch receives the
     * instance as given, null included.
     */
    public void injectMembers(TossListFragment instance) {
        Patch patch = HanselCrashReporter.getPatch(TossListFragment_MembersInjector.class, "a", TossListFragment.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
        } else if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are filled preference, analytics, data. If a get throws, the fields after it
            // are left untouched.
            instance.preferenceManager = preferenceManagerProvider.get();
            instance.analyticsManager = analyticsManagerProvider.get();
            instance.dataManager = dataManagerProvider.get();
        }
    }
}
