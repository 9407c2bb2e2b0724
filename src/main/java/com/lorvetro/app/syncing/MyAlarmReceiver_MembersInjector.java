/*
 * Sets the preferenceManager field of a MyAlarmReceiver from a single provider. create builds the
 * injector, injectMembers casts and forwards to injectReceiver, and injectReceiver rejects null
 * and assigns the field from one provider get() call. Each method first checks HanselCrashReporter
 * for a patch and runs it in place of its own body when one is found.
 */
package com.lorvetro.app.syncing;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class MyAlarmReceiver_MembersInjector implements MembersInjector {

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MyAlarmReceiver_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    // This assert is active only when assertions are enabled, so a null provider may be stored and
    // fail at the get() call in injectReceiver.
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<MyAlarmReceiver> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(MyAlarmReceiver_MembersInjector.class, "a", Provider.class);
            if(patch != null) { return (MembersInjector<MyAlarmReceiver>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(MyAlarmReceiver_MembersInjector.class).setArguments(new Object[]{preferenceManagerProvider}).toPatchJoinPoint()); }
      return new MyAlarmReceiver_MembersInjector(preferenceManagerProvider);
    }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(MyAlarmReceiver_MembersInjector.class, "a", Object.class);
            if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint()); return;}
      // Passing anything other than a MyAlarmReceiver throws ClassCastException at this cast.
      injectReceiver((MyAlarmReceiver) instance);
    }

  public void injectReceiver(MyAlarmReceiver instance) {
    Patch patch = HanselCrashReporter.getPatch(MyAlarmReceiver_MembersInjector.class, "a", MyAlarmReceiver.class);
            if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint()); return;}
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so MyAlarmReceiver must keep preferenceManager non-private
    // and in this package.
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
