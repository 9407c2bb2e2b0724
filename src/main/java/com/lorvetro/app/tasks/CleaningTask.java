/*
 * Runs periodic maintenance from one run() call. Each timed cleanup runs only when its stored
 * last-run time is old enough. The tossed and feedback trims and the tossed cleanUp run on every
 * call. All steps share one try block, so an exception in any step skips the steps after it and is
 * only logged.
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.gcm.NotificationReceivedList;
import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * Runs the share card cleanup (after 24hrs) and the database cleanup (after 48hrs) when they are due,
 * then trims stored records and refreshes the received notification ids.
 */
@HanselInclude
public class CleaningTask implements Runnable {
    private DataManager dataManager;
    private PreferenceManager preferenceManager;

    public CleaningTask(DataManager dataManager, PreferenceManager preferenceManager) {
        this.dataManager = dataManager;
        this.preferenceManager = preferenceManager;
    }

    @Override
    public void run() {
        Patch patch = HanselCrashReporter.getPatch(CleaningTask.class, "run", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        try {
            long lastShareItemsCleanUpTime = preferenceManager.getLastShareCardsCleaningTime();
            // 24 * 60 * 60 * 1000 is 86,400,000 ms. A stored time of 0 gives a difference far
            // above this threshold and the next one, so both cleanups run.
            if (System.currentTimeMillis() - lastShareItemsCleanUpTime >= 24 * 60 * 60 * 1000) {
                ShareCardsCleaningTask shareCardsCleaningTask = new ShareCardsCleaningTask(preferenceManager);
                shareCardsCleaningTask.run();
            }

            long lastDatabaseCleaningTime = preferenceManager.getLastDatabaseCleaningTime();
            // 48 hours is 172,800,000 ms, still within int range. This class only reads the
            // timestamp; DatabaseCleaningTask writes it after a successful delete, so a failed
            // delete is tried again on the next run.
            if (System.currentTimeMillis() - lastDatabaseCleaningTime >= 48 * 60 * 60 * 1000) {
                DatabaseCleaningTask databaseCleaningTask = new DatabaseCleaningTask(dataManager.getDbManager(), preferenceManager);
                databaseCleaningTask.run();
            }

            // These trims are not gated by the timers above and run whenever the earlier steps did
            // not throw.
            dataManager.getDbManager().tossedHelper.trimToSize(1000);

            dataManager.getDbManager().tossedHelper.cleanUp();

            dataManager.getDbManager().feedbackHelper.trimToSize(2000);

            // Runs last, so a failure in any step above skips the refresh.
            NotificationReceivedList.refreshReceivedIds(dataManager);
        } catch (Exception e) {
            LogUtils.logError("CleaningTask", "exception in run", e);
        }
    }
}
