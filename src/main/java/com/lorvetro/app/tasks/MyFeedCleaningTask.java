/*
 * Runnable that reads the current Tenant and Region from a PreferenceManager obtained through
 * InShortsApp.i() and passes both to dataManager.d. Any Exception is logged under the
 * MyFeedCleaningTask tag instead of thrown. Like the other classes here, run() defers to a
 * HanselCrashReporter Patch when one is returned.
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * Class to clean MyFeed
 */
@HanselInclude
public class MyFeedCleaningTask implements Runnable {

    DataManager dataManager;

    public MyFeedCleaningTask(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void run() {
        Patch patch = HanselCrashReporter.getPatch(MyFeedCleaningTask.class, "run", null);
        if (patch != null) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The try keeps an exception from escaping to whatever thread runs this Runnable,
            // whether it comes from the preference reads or from dataManager.d.
            try {
                // The preferences are fetched on each run rather than kept as a field, so each run
                // uses the tenant and region current at that moment.
                PreferenceManager preferenceManager = InShortsApp.i();
                Tenant tenant = preferenceManager.L();
                Region region = preferenceManager.M();
                dataManager.d(tenant, region);

            } catch (Exception e) {
                LogUtils.a("MyFeedCleaningTask", "exception in MyFeedCleaningTask run()", e);
            }
        }
    }
}
