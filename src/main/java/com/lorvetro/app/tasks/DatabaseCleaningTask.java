/*
 * Deletes news rows older than fourteen days and then records the cleaning time, which
 * CleaningTask reads to decide when to run this again.
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class DatabaseCleaningTask implements Runnable {
	private DBManager dbManager;
	private PreferenceManager preferenceManager;

	public DatabaseCleaningTask(DBManager dbManager, PreferenceManager preferenceManager) {
		this.dbManager = dbManager;
		this.preferenceManager = preferenceManager;
	}

	@Override
	public void run() {
		Patch patch = HanselCrashReporter.getPatch(DatabaseCleaningTask.class, "run", null);
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
				.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
			return;
		}
		try {
			// delete news entries older than two weeks
			long currentTime = System.currentTimeMillis();
			// 1000 * 60 * 60 * 24 * 14 is 1,209,600,000 ms, computed as an int; it stays below
			// Integer.MAX_VALUE (2,147,483,647) before the subtraction widens it to long.
			long startOfSecondWeek = currentTime - 1000 * 60 * 60 * 24 * 14;
			dbManager.newsHelper.deleteOlderThan(startOfSecondWeek);
			// Stored only after deleteOlderThan returns normally; if the delete throws, the old
			// time stays and CleaningTask's 48-hour check runs this again later. The clock is read
			// again here, so the stored time is at or after currentTime.
			preferenceManager.setLastDatabaseCleaningTime(System.currentTimeMillis());
		} catch (Exception e) {
			LogUtils.logError("DBCleaningTask", "exception in DatabaseCleaningTask run()", e);
		}
	}
}
