/*
 * Assigns dataManager and preferenceManager on a CustomCardCacheToDiskService by drawing one value
 * from each stored Provider. create builds an injector around the two providers. injectMembers
 * casts its Object argument and forwards it to injectFields, which does the assignment. Each
 * method first looks up a HanselCrashReporter patch and runs it instead of its body when one is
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

/**
 * MembersInjector is implemented as a raw type, so injectMembers receives Object and only the cast
 * there checks the type.
 */
@HanselInclude
@SuppressWarnings("unchecked")
public final class CustomCardCacheToDiskService_MembersInjector
    implements MembersInjector {

    /**
     * Providers are kept rather than values, so each injection asks them afresh; whether the same
     * DataManager comes back each time depends on the provider.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;

    @Override
    public void injectMembers(Object instance) {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService_MembersInjector.class, "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {

            // Passing any object that is not a CustomCardCacheToDiskService throws
            // ClassCastException here, before any field is set.
            injectFields((CustomCardCacheToDiskService) instance);
        }
    }

    public CustomCardCacheToDiskService_MembersInjector(Provider<DataManager> dataManagerProvider,
        Provider<PreferenceManager> preferenceManagerProvider) {
        // assert only checks when assertions are enabled. Otherwise a null provider is stored and
        // fails later with a NullPointerException at get().
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    /**
     * Static factory returning the injector typed for the service. On the patched path, the result
     * of patch.apply is cast to that type unchecked.
     */
    public static MembersInjector<CustomCardCacheToDiskService> create(Provider<DataManager> dataManagerProvider,
        Provider<PreferenceManager> preferenceManagerProvider) {


        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService_MembersInjector.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            return (MembersInjector<CustomCardCacheToDiskService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(CustomCardCacheToDiskService_MembersInjector.class)
                    .setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider})
                    .toPatchJoinPoint());
        } else {

            return new CustomCardCacheToDiskService_MembersInjector(dataManagerProvider, preferenceManagerProvider);
        }
    }

    public void injectFields(CustomCardCacheToDiskService instance) {

        Patch patch = HanselCrashReporter.getPatch(CustomCardCacheToDiskService_MembersInjector.class, "a", CustomCardCacheToDiskService.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {

            // A null instance fails here with a clear message instead of at the first field write.
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // Writes the package-private fields directly, which requires this injector to live in
            // the service's package; dataManager is set before preferenceManager.
            instance.dataManager = dataManagerProvider.get();
            instance.preferenceManager = preferenceManagerProvider.get();
        }
    }
}
