/*
 * Dagger members injector that writes the three injected fields of FacebookLikeDataSyncService
 * from providers it holds from construction. Callers get an instance through the static factory
 * a(...), then pass a service to a(instance), or to the untyped a(Object), which casts and
 * forwards. Each method other than the constructor first checks for a Hansel patch that replaces
 * its body.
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
public final class FacebookLikeDataSyncService_MembersInjector implements MembersInjector {
    /**
     * One provider per injected field; get() is called on every injection, so the service receives
     * whatever each binding returns at that moment.
     */
    private final Provider<SyncManager> syncManagerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;
    /**
     * When patched, the patch's return value is cast to MembersInjector and returned, so the patch
     * must produce one or the cast fails.
     */
    public static MembersInjector<FacebookLikeDataSyncService> a(Provider<SyncManager> syncManagerProvider, Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider){ Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class); if (patch != null){ return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FacebookLikeDataSyncService_MembersInjector.class).setArguments(new Object[]{syncManagerProvider, dataManagerProvider, preferenceManagerProvider}).toPatchJoinPoint());} else {
        return new FacebookLikeDataSyncService_MembersInjector(syncManagerProvider, dataManagerProvider, preferenceManagerProvider);
    }
}

    public FacebookLikeDataSyncService_MembersInjector(Provider<SyncManager> syncManagerProvider, Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider){
        super();
        // The asserts check only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails later, at get().
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public void a(FacebookLikeDataSyncService instance){ Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService_MembersInjector.class, "a", FacebookLikeDataSyncService.class); if (patch != null){ patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());} else {
        // A null service is rejected before any provider is read, so no field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct writes to package-private fields work only because this class shares the
        // service's package; the fields are set in declaration order.
        instance.syncManager = syncManagerProvider.get();
        instance.dataManager = dataManagerProvider.get();
        instance.preferenceManager = preferenceManagerProvider.get();
    }
}

    /**
     * The class implements the raw MembersInjector, so this Object overload is the interface
     * method; an argument of any other type fails the cast with a ClassCastException.
     */
    @Override 
    public void a(Object o){  Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService_MembersInjector.class, "a", Object.class); if (patch != null){ patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());} else {
        a((FacebookLikeDataSyncService) o);
    }
}

}
