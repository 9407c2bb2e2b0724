/*
 * Keeps a process-wide, lazily loaded list of received notification ids, backed by records stored
 * through DataManager, so an id can be recognized as already seen. getReceivedIds loads the list
 * on first use, addReceivedId appends and saves new ids, and refreshReceivedIds trims old records
 * in storage and reloads. The public methods synchronize on the class, which guards the shared
 * static list.
 */
package com.lorvetro.app.gcm;

import android.text.TextUtils;

import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import nis_main_db.NotificationReceived;

@HanselInclude
public class NotificationReceivedList {
    /**
     * Null until first loaded; after that, addReceivedId mutates the same list object and
     * refreshReceivedIds replaces it.
     */
    private static List<String> receivedIds;

    public static synchronized List<String> getReceivedIds(DataManager dataManager) {
        // A hot patch delivered for this method, if any, runs instead of its body.
        Patch patch = HanselCrashReporter.getPatch(NotificationReceivedList.class, "a", DataManager.class);
        if (patch != null) {
            return (List<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(NotificationReceivedList.class).setArguments(new Object[]{dataManager}).toPatchJoinPoint());
        }
        if(receivedIds == null) {
            receivedIds = loadReceivedIds(dataManager);
        }
        // Returns the cached list itself rather than a copy, so changes made by a caller alter the
        // cache.
        return receivedIds;
    }

    /**
     * Not synchronized itself; it is called only from synchronized methods. When storage has no
     * records it returns an empty list, which still counts as loaded.
     */
    private static List<String> loadReceivedIds(DataManager dataManager) {
        Patch patch = HanselCrashReporter.getPatch(NotificationReceivedList.class, "c", DataManager.class);
        if (patch != null) {
            return (List<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(NotificationReceivedList.class).setArguments(new Object[]{dataManager}).toPatchJoinPoint());
        }
        List<String> list = new ArrayList<>();
        List<NotificationReceived> notificationsReceived = dataManager.getNotificationsReceived();
        if(!Utilities.isEmpty(notificationsReceived)) {
            for(NotificationReceived notificationReceived: notificationsReceived) {
                list.add(notificationReceived.getNotificationId());
            }
        }
        return list;
    }

    public static synchronized boolean addReceivedId(String id, DataManager dataManager) {
        Patch patch = HanselCrashReporter.getPatch(NotificationReceivedList.class, "a", String.class, DataManager.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(NotificationReceivedList.class).setArguments(new Object[]{id, dataManager}).toPatchJoinPoint()));
        }
        // Loads the cache first so that contains also sees ids already saved in storage.
        if(receivedIds == null) {
            getReceivedIds(dataManager);
        }
        // Returns true only for a non-empty id not yet seen. With ["n1"] cached, adding "n1" or ""
        // returns false and saves nothing; adding "n2" appends it, saves a record and returns
        // true.
        if(!TextUtils.isEmpty(id) && !receivedIds.contains(id)) {
            receivedIds.add(id);
            dataManager.saveNotificationReceived(id);
            return true;
        }

        return false;
    }

    public static synchronized void refreshReceivedIds(DataManager dataManager) {
        Patch patch = HanselCrashReporter.getPatch(NotificationReceivedList.class, "b", DataManager.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(NotificationReceivedList.class)
                    .setArguments(new Object[]{dataManager}).toPatchJoinPoint());
            return;
        }
        // Old records are removed from storage before reloading, so the new list holds only the
        // ids that remain.
        dataManager.clearOldNotifications();
        receivedIds = loadReceivedIds(dataManager);
    }

}
