/*
 * Dagger members injector that writes the dataManager and preferenceManager fields of
 * FacebookLoginCancelCleanupService from two providers it holds from construction. The static
 * factory a(...) builds an instance, a(instance) does the writes, and a(Object) casts and forwards
 * to it. Each method other than the constructor runs a Hansel patch in place of its body when one
 * is returned.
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
public final class FacebookLoginCancelCleanupService_MembersInjector implements MembersInjector {
    /**
     * get() is called on each provider every time a service is injected, and not when this
     * injector is built.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;
    /**
     * A patched factory must return a MembersInjector, since its result is cast before it is
     * returned.
     */
    public static MembersInjector<FacebookLoginCancelCleanupService> a(Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider){ Patch patch = HanselCrashReporter.getPatch(FacebookLoginCancelCleanupService_MembersInjector.class, "a", Provider.class, Provider.class); if (patch != null){ return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FacebookLoginCancelCleanupService_MembersInjector.class).setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider}).toPatchJoinPoint());} else {
        return new FacebookLoginCancelCleanupService_MembersInjector(dataManagerProvider, preferenceManagerProvider);
    }
}

    public FacebookLoginCancelCleanupService_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider){
        super();
        // These asserts run only with assertions enabled, so a null provider may otherwise get
        // through until its first get().
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public void a(FacebookLoginCancelCleanupService instance){ Patch patch = HanselCrashReporter.getPatch(FacebookLoginCancelCleanupService_MembersInjector.class, "a", FacebookLoginCancelCleanupService.class); if (patch != null){ patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());} else {
        // The null check comes before any provider is read, so a failed call leaves nothing partly
        // set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These fields must be visible within the package, because this injector assigns them
        // directly rather than through setters.
        instance.dataManager = dataManagerProvider.get();
        instance.preferenceManager = preferenceManagerProvider.get();
    }
}

    /**
     * This Object overload is the raw interface method; it narrows the argument with a cast, so
     * passing any other type throws a ClassCastException.
     */
    @Override 
    public void a(Object o){  Patch patch = HanselCrashReporter.getPatch(FacebookLoginCancelCleanupService_MembersInjector.class, "a", Object.class); if (patch != null){ patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());} else {
        a((FacebookLoginCancelCleanupService) o);
    }
}

}
