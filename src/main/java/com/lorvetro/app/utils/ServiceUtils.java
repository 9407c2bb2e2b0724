/*
 * Starts and stops Android services by class, building an explicit Intent for the given component.
 * startService calls the context directly, while startServiceAsync and startServiceWithExtras hand
 * the call to a newly started Thread. Each method, and each Runnable body, first asks
 * HanselCrashReporter for a patch and runs that instead when one exists.
 */
package com.lorvetro.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class ServiceUtils {

    public static void startService(Context context, Class<?> service) {
        Patch patch = HanselCrashReporter.getPatch(ServiceUtils.class, "a", Context.class,Class.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ServiceUtils.class).setArguments(new Object[]{context, service}).toPatchJoinPoint());
        } else {
            // Runs on the caller's thread, so any exception from startService reaches the caller.
            context.startService(new Intent(context, service));
        }
    }

    public static void startServiceAsync(final Context context, final Class<?> service) {
        Patch patch = HanselCrashReporter.getPatch(ServiceUtils.class, "b", Context.class,Class.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ServiceUtils.class).setArguments(new Object[]{context, service}).toPatchJoinPoint());
        } else {
            // context and service are final so the anonymous Runnable can capture them. The new
            // thread is not joined, so the service may start after this method returns, and
            // exceptions raised there never reach the caller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // getClass() here is the anonymous Runnable's class, so its patch is looked up
                    // apart from the enclosing method's, under the name run with no parameters.
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "run", null);
                    if (patch != null){
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                    } else {
                        context.startService(new Intent(context, service));
                    }
                }
            }).start();
        }
    }

    public static void startServiceWithExtras(final Context context, final Bundle extras, final Class<?> service) {
        Patch patch = HanselCrashReporter.getPatch(ServiceUtils.class, "a", Context.class,Bundle.class,Class.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ServiceUtils.class).setArguments(new Object[]{context, extras, service}).toPatchJoinPoint());
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "run", null);
                    if (patch != null){
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                    } else {
                        Intent intent = new Intent(context, service);
                        // The extras bundle's entries are copied into the Intent's own extras, so
                        // the service receives them with its start Intent.
                        intent.putExtras(extras);
                        context.startService(intent);
                    }
                }
            }).start();
        }
    }

    public static void stopService(final Context context, final Class<?> service) {
        Patch patch = HanselCrashReporter.getPatch(ServiceUtils.class, "c", Context.class,Class.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ServiceUtils.class).setArguments(new Object[]{context, service}).toPatchJoinPoint());
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "run", null);
                    if (patch != null){
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                    } else {
                        // stopService matches by the explicit component, so it targets the service
                        // started by the methods above for the same class.
                        context.stopService(new Intent(context, service));
                    }
                }
            }).run();
        }
    }
}
