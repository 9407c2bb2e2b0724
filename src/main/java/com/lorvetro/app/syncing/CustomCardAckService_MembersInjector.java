/*
 * Dagger members injector that fills the dataManager and preferenceManager fields of a
 * CustomCardAckService from two providers. create builds the injector from the providers.
 * injectMembers casts its argument and forwards it to injectService, which pulls one value from
 * each provider per call and assigns it. Every method first checks HanselCrashReporter for a patch
 * keyed by this class and an argument signature, and runs that patch instead of the body when
 * found.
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

@HanselInclude
public final class CustomCardAckService_MembersInjector
        implements MembersInjector {
    /**
     * Source of the DataManager: get is called once per injected service, so whether services
     * share an instance depends on how this provider is scoped.
     */
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    @Override
    public void injectMembers(Object paramObject) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{paramObject}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        else {
            // An argument that is not a CustomCardAckService makes this cast throw
            // ClassCastException.
            injectService((CustomCardAckService) paramObject);
        }
    }

    public CustomCardAckService_MembersInjector(Provider<DataManager> dataManagerProvider,
                                                Provider<PreferenceManager> preferenceManagerProvider) {
        // These null checks run only when JVM assertions are enabled; with assertions off, the
        // provider is stored exactly as given.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector<CustomCardAckService> create(
            Provider<DataManager> dataManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        Patch patch = HanselCrashReporter.getPatch(CustomCardAckService_MembersInjector.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider}).setTarget(CustomCardAckService_MembersInjector.class).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        // Each call builds a new injector around the same two providers; nothing is cached here.
        return new CustomCardAckService_MembersInjector(
                dataManagerProvider, preferenceManagerProvider);
    }

    public void injectService(CustomCardAckService instance) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", CustomCardAckService.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{instance}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        else {
            // A null service is rejected up front, so no provider is consulted for it.
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // Values are taken from the providers at injection time, once per service instance.
            instance.dataManager = dataManagerProvider.get();
            instance.preferenceManager = preferenceManagerProvider.get();
        }
    }
}
