/*
 * Fills a DataManager's four collaborator fields for REST API, database, preferences and analytics
 * from javax.inject Providers. create builds the injector from the four providers, and
 * injectMembers casts its argument and passes it to injectDataManager, which takes one value from
 * each provider and writes it straight into the target's fields. Each method except the
 * constructor first asks HanselCrashReporter.getPatch for a patch under this class, the name "a"
 * and the method's parameter types. When a patch is returned, it is applied with a join point
 * carrying the target and the arguments, and the method's own body is skipped.
 */
package com.lorvetro.app.common;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.network.apis.RestApiManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude public final class DataManager_MembersInjector
    implements MembersInjector {

    /**
     * Providers are held instead of values, so every injection calls get() again; what get() hands
     * back is up to each provider.
     */
    private final Provider<RestApiManager> restApiManagerProvider;
      private final Provider<DBManager> dbManagerProvider;
      private final Provider<PreferenceManager> preferenceManagerProvider;
    /**
     * Any argument that is not a DataManager makes the cast throw ClassCastException. A null
     * argument passes the cast and is rejected in injectDataManager.
     */
    @Override public  void injectMembers(final Object instance) {

      final Patch patch = HanselCrashReporter.getPatch(DataManager_MembersInjector.class, "a", Object.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{instance})
                .toPatchJoinPoint());
        // When a patch exists, neither the cast nor any field assignment in this class runs; the
        // patch alone decides what happens.
        return;
      } else {
          injectDataManager((DataManager) instance);
      }

    }
    
      /**
       * Declared between methods but treated like the other three: assigned in the constructor and
       * read last in injectDataManager.
       */
      private final Provider<AnalyticsManager> analyticsManagerProvider;
    
      public DataManager_MembersInjector(
          Provider<RestApiManager> restApiManagerProvider,
          Provider<DBManager> dbManagerProvider,
          Provider<PreferenceManager> preferenceManagerProvider,
          Provider<AnalyticsManager> analyticsManagerProvider) {  
          // These asserts run only when assertions are enabled; otherwise a null provider is
          // stored and first shows up as a NullPointerException when injectDataManager calls get()
          // on it.
          assert restApiManagerProvider != null;
        this.restApiManagerProvider = restApiManagerProvider;
          assert dbManagerProvider != null;
        this.dbManagerProvider = dbManagerProvider;
          assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;  
          assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
      }
    
      public static MembersInjector<DataManager> create(
          Provider<RestApiManager> restApiManagerProvider,
          Provider<DBManager> dbManagerProvider,
          Provider<PreferenceManager> preferenceManagerProvider,
          Provider<AnalyticsManager> analyticsManagerProvider) {
        // Uses the same name "a" as the other two methods and differs only in the four Provider
        // parameter types passed. A patch's result is cast to the injector type and returned in
        // place of a new instance.
        final Patch patch = HanselCrashReporter.getPatch(DataManager_MembersInjector.class, "a", Provider.class, Provider.class,  Provider.class, Provider.class);
        if (patch != null) {
          return (MembersInjector<DataManager>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(DataManager_MembersInjector.class)
                  .setArguments(new Object[]{restApiManagerProvider,  dbManagerProvider,  preferenceManagerProvider,  analyticsManagerProvider})
                  .toPatchJoinPoint());
        } else {
        return new DataManager_MembersInjector(
            restApiManagerProvider, dbManagerProvider, preferenceManagerProvider, analyticsManagerProvider);
        }

      }
    
      /**
       * Assigns DataManager's fields directly, so those four fields must be visible from this
       * package and not final.
       */
      public void injectDataManager(DataManager instance) {

      final Patch patch = HanselCrashReporter.getPatch(DataManager_MembersInjector.class, "a", DataManager.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{instance})
                .toPatchJoinPoint());
        return;
      } else {
          // A null target is rejected before any provider is called.
          if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in a fixed order: REST API, database, preferences, analytics. If a
        // provider throws, the fields after it keep their earlier values.
        instance.restApiManager = restApiManagerProvider.get();  
        instance.dbManager = dbManagerProvider.get();  
        instance.preferenceManager = preferenceManagerProvider.get();  
        instance.analyticsManager = analyticsManagerProvider.get();
          }

    }
}
