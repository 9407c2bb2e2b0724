/*
 * Fills the two fields of TossStatusSyncService from Dagger providers, the same way the
 * NewsFetchFirstTimeService injector does. create wraps the providers in a new injector.
 * injectMembers(Object) casts and forwards to injectMembers(TossStatusSyncService), which takes
 * one value from each provider and writes it to the service. Every method first asks the crash
 * reporter for a patch and runs that instead when one is returned.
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
public final class TossStatusSyncService_MembersInjector implements MembersInjector {
    /**
     * Held for the injector's lifetime. get() is called again on each injectMembers call, so
     * sharing depends on the provider.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;

    @Override
    public void injectMembers(Object instance) {
        // Object as the parameter type keeps this lookup separate from the typed overload, which
        // shares the name "a".
        Patch patch = HanselCrashReporter.getPatch(TossStatusSyncService_MembersInjector.class, "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {
            // Passing anything other than a TossStatusSyncService fails here with
            // ClassCastException.
            injectMembers((TossStatusSyncService) instance);
        }
    }

    public TossStatusSyncService_MembersInjector(Provider<DataManager> dataManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        // These asserts run only when assertions are enabled. Without them a null provider is
        // accepted here and throws at get() during injection.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector<TossStatusSyncService> create(

            Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider) {

        Patch patch = HanselCrashReporter.getPatch(TossStatusSyncService_MembersInjector.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            Object memberInjector = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(TossStatusSyncService_MembersInjector.class)
                    .setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider})
                    .toPatchJoinPoint());
            // Unchecked cast of the patch's result to the declared return type.
            return  ((MembersInjector<TossStatusSyncService>) memberInjector);
        } else {
            return new TossStatusSyncService_MembersInjector(dataManagerProvider, preferenceManagerProvider);
        }

    }

    public void injectMembers(TossStatusSyncService instance) {

        Patch patch = HanselCrashReporter.getPatch(TossStatusSyncService_MembersInjector.class, "a", TossStatusSyncService.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {
            // Null is rejected with an explicit message before any field is touched.
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // Assigning these fields from another class means they cannot be private in
            // TossStatusSyncService. dataManager is set before preferenceManager.
            instance.dataManager = dataManagerProvider.get();
            instance.preferenceManager = preferenceManagerProvider.get();
        }
    }
}
