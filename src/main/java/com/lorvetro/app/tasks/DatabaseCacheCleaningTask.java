/*
 * Runnable that computes a cutoff one week before now and passes it to dataManager.a().a, then
 * stores a fresh timestamp in PreferenceManager. For three tenant and region pairs it asks for an
 * id using the same cutoff and saves each id under its pair. Any Exception stops the remaining
 * steps and is logged, so none escapes run().
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * Cleans old entries from the news database cache.
 */
@HanselInclude
public class DatabaseCacheCleaningTask implements Runnable {

    private DataManager dataManager;
    private PreferenceManager preferenceManager;

    public DatabaseCacheCleaningTask(DataManager dataManager, PreferenceManager preferenceManager) {
        this.dataManager = dataManager;
        this.preferenceManager = preferenceManager;
    }

    @Override
    public void run() {
        Patch patch = HanselCrashReporter.getPatch(DatabaseCacheCleaningTask.class, "run", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The constant is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. For example, with now at
            // 1,000,000,000 ms the cutoff is 395,200,000 ms. An exception at any step skips the
            // rest, so the timestamp may be saved while the ids are not.
            try {
                // one week ago
                long timeLimit = System.currentTimeMillis() - 604800000L;
                dataManager.a().a(timeLimit);
                // This reads the clock again, so the stored time is slightly later than the base
                // used for timeLimit.
                preferenceManager.a(System.currentTimeMillis());

                // All three lookups share timeLimit, so the saved ids match one cutoff. Only the
                // English/India, Hindi/India and English/USA pairs are covered.
                String oldestEnglishNewsId = dataManager.a().a(Tenant.ENGLISH, Region.INDIA, timeLimit);
                String oldestHindiNewsId = dataManager.a().a(Tenant.HINDI, Region.INDIA, timeLimit);
                String oldestUsaNewsId = dataManager.a().a(Tenant.ENGLISH, Region.USA, timeLimit);

                // Each id is saved under the same pair it was looked up with, and a null return
                // above is passed on as is.
                preferenceManager.b(oldestEnglishNewsId, Tenant.ENGLISH, Region.INDIA);
                preferenceManager.b(oldestHindiNewsId, Tenant.HINDI, Region.INDIA);
                preferenceManager.b(oldestUsaNewsId, Tenant.ENGLISH, Region.USA);

            } catch (Exception e) {
                LogUtils.a("DBCleaningTask", "exception in DatabaseCacheCleaningTask run()", e);
            }
        }
    }
}
