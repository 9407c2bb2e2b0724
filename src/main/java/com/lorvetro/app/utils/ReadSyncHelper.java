/*
 * Counts article reads per news tag and, once enough reads or time have built up, hands the read
 * and unread id lists from a subclass to a MarkReadTask. The counter, current tag and last sync
 * time belong to the helper instance, and only markRead changes them. The task calls
 * dataManager.markNewsRead, and onPostExecute then leads to dataManager.refreshReadStatus.
 */
package com.lorvetro.app.utils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.tasks.Task;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@HanselInclude
public abstract class ReadSyncHelper {
    private int readCount = 0;
    /**
     * Starts at 0, so on the first markRead the difference is far above both five minutes and one
     * minute, and a sync happens at once.
     */
    private long lastSyncTime = 0;
    /**
     * Compared by reference in markRead; any change of tag resets readCount but leaves
     * lastSyncTime alone.
     */
    private NewsTag currentTag = null;

    public ReadSyncHelper() {

    }

    public void markRead(NewsTag newsTag) {
        Patch patch = HanselCrashReporter.getPatch(ReadSyncHelper.class, "a", NewsTag.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newsTag}).toPatchJoinPoint());
        } else {
            if (newsTag != currentTag) {
                readCount = 0;
                currentTag = newsTag;
            }

            readCount++;

            final long currentTime = System.currentTimeMillis();
            final long diff = currentTime - lastSyncTime;
            // MY_FEED syncs after 34 reads in that tag; any other tag syncs after 67.
            int fastThreshold = (newsTag == NewsTag.MY_FEED) ? 34 : 67;
            // sync after enough reads, five minutes or a clock change, but not within a minute of the last sync
            final boolean readThresholdReached = (readCount >= fastThreshold || diff <= 0 || diff >= 300000L);
            // Example on MY_FEED: a 34th read 30 s after the last sync meets the read threshold
            // but not the one-minute gap, so nothing is sent and the count keeps growing. The next
            // read 60 s or more after that sync triggers it. A diff of exactly 0 passes the first
            // test but fails this one.
            final boolean minIntervalPassed = diff < 0 || diff >= 60000L;

            if (readThresholdReached && minIntervalPassed) {
                readCount = 0;
                // The count and timestamp are reset before the lists are fetched, so even when
                // both lists are empty and no task starts, the next sync must wait again.
                lastSyncTime = currentTime;
                final List<String> readIds = getReadIds();
                final List<String> unreadIds = getUnreadIds();
                if (!Utilities.isEmpty(readIds) || !Utilities.isEmpty(unreadIds)) {
                    new MarkReadTask(InShortsApp.getInstance(), readIds, unreadIds).executeTask();
                }
            }
        }
    }

    public abstract List<String> getReadIds();
    public abstract List<String> getUnreadIds();

    @HanselInclude
    private static class MarkReadTask extends Task {
        /**
         * Held until sendReadStatus passes both lists to dataManager.markNewsRead.
         */
        private List<String> readIds;
        private List<String> unreadIds;

        MarkReadTask(InShortsApp context, List<String> readIds, List<String> unreadIds) {
            super(context);
            this.readIds = readIds;
            this.unreadIds = unreadIds;
        }

        @Override
        public Object doInBackground() {
            Patch patch = HanselCrashReporter.getPatch(MarkReadTask.class, "b", null);
            if (patch != null){
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                return sendReadStatus();
            }
        }

        @Override
        protected void onPostExecute(Object nothing) {
            Patch patch = HanselCrashReporter.getPatch(MarkReadTask.class, "onPostExecute", Object.class);
            if (patch != null){
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{nothing}).toPatchJoinPoint());
            } else {
                // On the unpatched path the value here is the null returned by sendReadStatus, so
                // the cast to Void holds.
                onResultReceived((Void) nothing);
            }
        }

        public Void sendReadStatus() {
            Patch patch = HanselCrashReporter.getPatch(MarkReadTask.class, "a", null);
            if (patch != null){
                return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                dataManager.markNewsRead(readIds, unreadIds);
                return null;
            }
        }

        protected void onResultReceived(Void arg0) {
            Patch patch = HanselCrashReporter.getPatch(MarkReadTask.class, "a", Void.class);
            if (patch != null){
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arg0}).toPatchJoinPoint());
            } else {
                dataManager.refreshReadStatus();
            }
        }
    }
}
