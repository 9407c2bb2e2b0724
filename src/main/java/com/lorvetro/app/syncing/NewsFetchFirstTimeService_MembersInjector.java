/*
 * Fills the two fields of NewsFetchFirstTimeService from Dagger providers. create wraps the
 * providers in a new injector. injectMembers has an untyped form, which casts and forwards to the
 * typed form. The typed form takes one value from each provider and stores it on the given
 * service. Each method first runs a crash-reporter patch when one is returned.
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
public final class NewsFetchFirstTimeService_MembersInjector implements MembersInjector {
    /**
     * Both providers are held for the injector's lifetime, and get() is called on every injection.
     * Whether services share one instance is up to the providers.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;

    @Override
    public void injectMembers(Object instance) {
        // Object as the parameter type keeps this lookup separate from the typed overload, which
        // shares the name "a".
        Patch patch = HanselCrashReporter.getPatch(NewsFetchFirstTimeService_MembersInjector.class, "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {
            // Any object that is not a NewsFetchFirstTimeService makes this cast throw
            // ClassCastException.
            injectMembers((NewsFetchFirstTimeService) instance);
        }
    }

    public NewsFetchFirstTimeService_MembersInjector(Provider<DataManager> dataManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        // These asserts check only when assertions are enabled at run time. Otherwise a null
        // provider is stored here and throws at get() during injection.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector<NewsFetchFirstTimeService> create(

            Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider) {

        Patch patch = HanselCrashReporter.getPatch(NewsFetchFirstTimeService_MembersInjector.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            Object memberInjector = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(NewsFetchFirstTimeService_MembersInjector.class)
                    .setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider})
                    .toPatchJoinPoint());
            // Unchecked cast of the patch's result. A wrong type shows up only when the caller
            // uses the injector.
            return (MembersInjector<NewsFetchFirstTimeService>) memberInjector;
        } else {
            return new NewsFetchFirstTimeService_MembersInjector(dataManagerProvider, preferenceManagerProvider);
        }

    }

    public void injectMembers(NewsFetchFirstTimeService instance) {

        Patch patch = HanselCrashReporter.getPatch(NewsFetchFirstTimeService_MembersInjector.class, "a", NewsFetchFirstTimeService.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instance})
                    .toPatchJoinPoint());
        } else {
            // The explicit check gives a clear message instead of failing at the first field
            // write.
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // dataManager is written before preferenceManager, and both fields must be reachable
            // from this class, so they cannot be private in the service.
            instance.dataManager = dataManagerProvider.get();
            instance.preferenceManager = preferenceManagerProvider.get();
        }
    }
}
