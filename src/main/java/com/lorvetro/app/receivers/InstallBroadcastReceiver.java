/*
 * Stores the install referrer that comes with the Play Store INSTALL_REFERRER broadcast, together
 * with the time it was received, in the app's PreferenceManager. When HanselCrashReporter returns
 * a patch for onReceive, the patch runs with this receiver and both arguments, and the normal body
 * is skipped.
 */
package com.lorvetro.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * Receives the Play Store install referrer broadcast
 */
@HanselInclude
public class InstallBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(InstallBroadcastReceiver.class, "onReceive", Context.class,Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{context,intent})
                    .toPatchJoinPoint());
        } else {
            // Every exception is swallowed. If one is thrown between the two writes, the referrer
            // is stored without a new timestamp.
            try {
                if (intent != null) {
                    // The action is compared ignoring case, and any other broadcast delivered here
                    // is ignored.
                    if ("com.android.vending.INSTALL_REFERRER".equalsIgnoreCase(intent.getAction())) {
                        String referrer = intent.getStringExtra("referrer");
                        // A missing or empty referrer extra leaves both stored values untouched.
                        if (!TextUtils.isEmpty(referrer)) {
                            PreferenceManager preferenceManager = InShortsApp.getInstance().getPreferenceManager();
                            preferenceManager.setInstallReferrer(referrer);
                            // The time is taken on receipt, so a repeated broadcast overwrites
                            // both the referrer and its timestamp.
                            preferenceManager.setInstallReferrerTime(System.currentTimeMillis());
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }
}
