/*
 * Receives push messages from Google Cloud Messaging, parses each bundle into a
 * SuperNotificationModel and routes it by event name to handlers that pass news, contact or custom
 * card content to DataManager for display. A PUSH_EDIT event either cancels a still-visible
 * earlier notification or re-shows it under the previous push id using news from the payload.
 * Other pushes are dropped when shouldProcessNotification rejects them, and a positive TTL
 * schedules polling instead of showing anything. After handling, a background task sends the
 * stored received ids to the server and deletes them once the call succeeds. Every method first
 * asks HanselCrashReporter for a patch and, when one is returned, applies it in place of its own
 * body.
 */
package com.lorvetro.app.gcm;

import android.app.NotificationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.news.CustomCardFromApi;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.network.models.notification.NotificationModel;
import com.lorvetro.app.network.models.notification.SuperNotificationModel;
import com.lorvetro.app.network.models.user_service.ContactModel;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Collection;
import java.util.List;

import nis_main_db.CustomCard;
import nis_main_db.News;
import nis_main_db.NotificationReceived;

import retrofit2.Response;

/**
 * A Play services GcmListenerService subclass. Apart from the two injected fields used by
 * onMessageReceived, all routing is static, so handleNotification can be called with any
 * DataManager and AnalyticsManager pair.
 */
@HanselInclude
public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {
    /**
     * Read by onMessageReceived and passed to handleNotification. The inject call in onCreate is
     * the only place in this class that can set it, so it stays null if onCreate was patched.
     */
    DataManager dataManager;

    /**
     * Set and used the same way as dataManager. In this class it is only needed by the
     * BROADCAST_FEED_EVENT path, which logs the toss seen.
     */
    AnalyticsManager analyticsManager;

    /**
     * super.onCreate runs before injection, and both must finish before onMessageReceived reads
     * the fields. When a patch is applied, neither step runs here.
     */
    @Override
    public void onCreate() {
        // The lookup is keyed by class, method name and parameter types. A non-null patch is
        // applied with this instance and the original arguments, and the else branch is skipped
        // entirely. Every method below repeats this guard.
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onCreate();
            InShortsApp.getInstance().getComponent().inject(this);
        }
    }

    /**
     * Runs for each incoming message. The bundle is parsed and paired with analytics data built by
     * fromPush that also records whether the app is open. A null bundle stops after cancelling
     * polling, and a failed parse yields null, which handleNotification ignores.
     */
    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "onMessageReceived", String.class, Bundle.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{from, bundle}).toPatchJoinPoint());
        } else {
            // Any arriving message cancels polling first, whatever it contains. A push with a
            // positive TTL can schedule polling again further down in handleNotification.
            GcmPollingScheduler.cancelPolling();

            if (bundle != null) {
                SuperNotificationModel superNotificationModel = parseNotificationModel(bundle);
                NotificationAnalyticsData notificationAnalyticsData = NotificationAnalyticsData.fromPush();
                notificationAnalyticsData.setAppOpen(InShortsApp.getInstance().isAppOpen());
                // Uses the injected instance fields. The remaining logic is static and receives
                // its collaborators as arguments.
                handleNotification(superNotificationModel, notificationAnalyticsData, dataManager, analyticsManager);
            }
        }
    }

    /**
     * Validates the model, stamps the push id onto the analytics data, then splits PUSH_EDIT
     * events from normal pushes. Edits route with z true, so handlers target the previous push id.
     * Normal pushes must pass shouldProcessNotification and have no positive TTL before routing
     * with z false.
     */
    public static void handleNotification(SuperNotificationModel superNotificationModel, final NotificationAnalyticsData notificationAnalyticsData, final DataManager dataManager, final AnalyticsManager analyticsManager) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", SuperNotificationModel.class, NotificationAnalyticsData.class, DataManager.class, AnalyticsManager.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{superNotificationModel, notificationAnalyticsData, dataManager, analyticsManager}).toPatchJoinPoint());
        } else {
            // A null model, push id or inner notification model ends handling here. This return
            // also skips syncPendingNotifications.
            if (superNotificationModel == null || superNotificationModel.getPushId() == null || superNotificationModel.getNotificationModel() == null) {
                return;
            }

            NotificationModel notificationModel = superNotificationModel.getNotificationModel();
            String pushId = superNotificationModel.getPushId();
            // Set before the branch, so every handler's analytics data already carries the push
            // id.
            notificationAnalyticsData.setPushId(pushId);

            /* PUSH EDIT EVENTS act on a previously sent notification and are handled separately */
            if (isPushEditEvent(notificationModel)) {
                // The action is compared with equals on the literal, so a null or unknown action
                // matches neither branch and the edit event does nothing.
                if ("DELETE".equals(notificationModel.getAction())) {
                    /* only a notification that is still visible is dismissed */
                    dismissVisibleNotification(dataManager, notificationModel.getPreviousPushId());
                } else if ("REPLACE".equals(notificationModel.getAction())) {
                    /* replace only when the payload carries a news object, otherwise do nothing */
                    if (notificationModel.getPayloadModel() != null && notificationModel.getPayloadModel().getNews() != null) {
                        // The handlers read the model's getNews(), not the payload, so this step
                        // must run before routing.
                        notificationModel.setNewsFromPayload();
                        // true makes each handler take getPreviousPushId() instead of the current
                        // push id, so the new content goes to the notification being replaced.
                        routeNotification(dataManager, analyticsManager, superNotificationModel, notificationAnalyticsData, true);
                    }
                }
            } else {
                /* not a push edit event, so just process normally */
                if (!shouldProcessNotification(notificationModel, pushId, dataManager)) {
                    // A rejected push stops here, before TTL handling, and also skips
                    // syncPendingNotifications.
                    return;
                }

                /* ttl is in hours */
                long ttl = notificationModel.getGcmTtl();
                if (ttl > 0) {
                    // The TTL in hours is turned into milliseconds. For example, a ttl of 2 gives
                    // 2 × 3600 × 1000 = 7,200,000 ms. The multiplication is done in long because
                    // ttl is long. A TTL of 0 or less falls through to routing.
                    GcmPollingScheduler.schedulePolling(ttl * 3600 * 1000L);
                    // With a positive TTL nothing is shown and syncPendingNotifications is
                    // skipped; only polling is scheduled.
                    return;
                }

                routeNotification(dataManager, analyticsManager, superNotificationModel, notificationAnalyticsData, false);
            }

            // Reached after both the edit and normal branches, but not after any early return
            // above.
            syncPendingNotifications(dataManager);
        }
    }

    /**
     * Looks up the stored record for the earlier push and cancels its system notification. Nothing
     * happens if there is no record, if visible is null or false, or if there is no notification
     * key. Any exception is logged and swallowed, so a failed dismissal never reaches
     * handleNotification.
     */
    private static void dismissVisibleNotification(DataManager dataManager, String previousPushId) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", DataManager.class, String.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{dataManager, previousPushId}).toPatchJoinPoint());
        } else {
            try {
                NotificationReceived notificationReceived = dataManager.getNotificationReceived(previousPushId);
                if (notificationReceived != null) {
                    // A null visible flag counts as false, and the key is null-checked because the
                    // next lines call hashCode on it.
                    if (Utilities.booleanOrDefault(notificationReceived.getVisible(), Boolean.valueOf(false)).booleanValue() && notificationReceived.getNotificationKey() != null) {
                        String str = (String) Utilities.valueOrDefault(notificationReceived.getTag(), "com.lorvetro.app");
                        // NotificationManager.cancel matches on the tag and id together. The tag
                        // falls back to "com.lorvetro.app" when none is stored, and the id is the
                        // hashCode of the notification key. Both must match the values the
                        // notification was shown with, or nothing is cancelled.
                        int hashCode = notificationReceived.getNotificationKey().hashCode();
                        ((NotificationManager) InShortsApp.getInstance().getSystemService(NOTIFICATION_SERVICE)).cancel(str, hashCode);
                    }
                }
            } catch (Exception e) {
                // Failures here are only logged, and handleNotification still goes on to
                // syncPendingNotifications.
                LogUtils.logError("GcmListenerService", "exception in dismissVisibleNotification", e);
            }
        }
    }

    /**
     * Sends the push to exactly one handler, chosen by event name in this order: BROADCAST_EVENT,
     * BROADCAST_FEED_EVENT, the three GRATIFICATION names, names starting with CUSTOM_CARD, and
     * anything else, including a null or empty name, as news. z is true for a PUSH_EDIT
     * replacement and false for a new push.
     */
    private static void routeNotification(DataManager dataManager, AnalyticsManager analyticsManager, SuperNotificationModel superNotificationModel, NotificationAnalyticsData notificationAnalyticsData, boolean z) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", DataManager.class, AnalyticsManager.class, SuperNotificationModel.class, NotificationAnalyticsData.class, Boolean.TYPE);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{dataManager, analyticsManager, superNotificationModel, notificationAnalyticsData, new Boolean(z)}).toPatchJoinPoint());
        } else {
            NotificationModel notificationModel = superNotificationModel.getNotificationModel();
            // The analytics type is set to the raw event name before dispatch, so even the news
            // fallback reports the name that arrived.
            notificationAnalyticsData.setType(notificationModel.getEventName());

            if (isBroadcastEvent(notificationModel)) {
                handleTossReceived(superNotificationModel, notificationAnalyticsData, dataManager, z);
            } else if (isBroadcastFeedEvent(notificationModel)) {
                handleTossSeen(superNotificationModel, notificationAnalyticsData, dataManager, analyticsManager, z);
            } else if (isGratificationEvent(notificationModel)) {
                handleGratificationNotification(superNotificationModel, notificationAnalyticsData, dataManager, z);
            } else if (isCustomCardEvent(notificationModel)) {
                handleCustomCardNotification(superNotificationModel, notificationAnalyticsData, dataManager, z);
            } else {
                /* any other notification is handled as news */
                handleNewsNotification(superNotificationModel, notificationAnalyticsData, dataManager, z);
            }

        }
    }

    /**
     * equals is called on the literal, so a null event name returns false. The model itself must
     * be non-null, which handleNotification ensures before calling.
     */
    private static boolean isPushEditEvent(NotificationModel model) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", NotificationModel.class);
        return patch != null ? Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{model}).toPatchJoinPoint())) : "PUSH_EDIT".equals(model.getEventName());
    }

    /**
     * Returns true only when the model is non-null and addReceivedId returns true. Both values are
     * computed before the &&, so addReceivedId runs, and can record the id, even when the model is
     * null.
     */
    private static boolean shouldProcessNotification(NotificationModel model, String pushId, DataManager dataManager) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", NotificationModel.class, String.class, DataManager.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{model, pushId, dataManager}).toPatchJoinPoint()));
        }
        boolean hasModel = model != null;
        boolean added = NotificationReceivedList.addReceivedId(pushId, dataManager);
        return hasModel && added;
    }

    /**
     * Starts an AsyncTask so the network acknowledgement and database delete run off the calling
     * thread. The method returns at once and does not wait for the result.
     */
    private static void syncPendingNotifications(final DataManager dataManager) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", DataManager.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{dataManager}).toPatchJoinPoint());
        } else {
            /* send the stored received ids and delete them once the call succeeds */
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... param) {
                    // The patch lookup here is keyed on the anonymous task class via getClass().
                    // Without a patch, doInBackground simply delegates to syncReceivedIds.
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground", Object[].class);
                    return patch != null ? (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{param}).toPatchJoinPoint()) : syncReceivedIds(param);
                }

                protected Void syncReceivedIds(Void... param) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Void[].class);
                    if (patch != null) {
                        return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{param}).toPatchJoinPoint());
                    }
                    // Exactly this list is acknowledged and later deleted, so ids stored while the
                    // request is in flight are kept for the next sync.
                    List<String> notificationReceivedIds = dataManager.getNotificationReceivedIds();
                    // An empty or null list makes no network call at all.
                    if (!Utilities.isEmpty((Collection<?>) notificationReceivedIds)) {
                        Response acknowledged = dataManager.acknowledgeGcmPolls(notificationReceivedIds);
                        // Deletion needs a non-null response with a 2xx status. For example, with
                        // stored ids [p1, p2] and a 200 reply, both rows are deleted. On a 500 or
                        // a null response they stay and are sent again on the next sync.
                        if (acknowledged != null && acknowledged.isSuccessful()) {
                            dataManager.deleteNotificationsReceived(notificationReceivedIds);
                        }
                    }
                    return null;
                }
            }.execute(new Void[0]);
        }
    }


    /**
     * Shows a plain news notification. Both News and NewsTemp are built from the model's news, but
     * News only when isFullNews is true, otherwise null is passed. Nothing is shown when the model
     * has no news or convertToNewsTemp returns null. A null forceShow counts as false.
     */
    private static void handleNewsNotification(SuperNotificationModel superNotificationModel, NotificationAnalyticsData notificationAnalyticsData, DataManager dataManager, boolean z) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", SuperNotificationModel.class, NotificationAnalyticsData.class, DataManager.class, Boolean.TYPE);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{superNotificationModel, notificationAnalyticsData, dataManager, new Boolean(z)}).toPatchJoinPoint());
        } else {
            try {
                // For an edit (z true) the earlier push id is used so the existing notification is
                // targeted. For a new push the current push id is used. The same choice is made in
                // every handler below.
                String previousPushId = z ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
                NotificationModel notificationModel = superNotificationModel.getNotificationModel();
                NewsFromApi news = notificationModel.getNews();
                if (news != null) {
                    News news2 = null;
                    if (notificationModel.isFullNews()) {
                        news2 = news.convert();
                    }
                    NewsTemp convertToNewsTemp = news.convertToNewsTemp();
                    if (convertToNewsTemp != null) {
                        Boolean forceShow = Utilities.booleanOrDefault(notificationModel.getForceShow(), Boolean.valueOf(false));
                        dataManager.showNewsNotification(previousPushId, convertToNewsTemp, news2, notificationModel.getAlert(), forceShow.booleanValue(), notificationModel.getImageUrl(), notificationModel.getEventName(), z, notificationAnalyticsData);
                    }
                }
            } catch (Exception e) {
                // Exceptions from conversion or display are logged and swallowed, so
                // routeNotification and handleNotification continue normally.
                LogUtils.logError("GcmListenerService", "caught exception in handleNewsNotification", e);
            }
        }
    }

    /**
     * Logs the toss seen first, with the news hash id or null when there is no news. The log
     * happens even when nothing is then shown. A notification is shown only when the contact list
     * is non-empty, news is present and convertToNewsTemp succeeds.
     */
    private static void handleTossSeen(SuperNotificationModel superNotificationModel, NotificationAnalyticsData notificationAnalyticsData, DataManager dataManager, AnalyticsManager analyticsManager, boolean z) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", SuperNotificationModel.class, NotificationAnalyticsData.class, DataManager.class, AnalyticsManager.class, Boolean.TYPE);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{superNotificationModel, notificationAnalyticsData, dataManager, analyticsManager, new Boolean(z)}).toPatchJoinPoint());
        } else {
            try {
                String previousPushId = z ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
                NotificationModel notificationModel = superNotificationModel.getNotificationModel();
                List<ContactModel> contactList = notificationModel.getContactList();
                analyticsManager.logTossSeen(notificationModel.getNews() == null ? null : notificationModel.getNews().getHashId());
                // Utilities.isEmpty is used on the contact list, so a null list is expected to
                // skip display the same way an empty one does.
                if (!Utilities.isEmpty((Collection<?>) contactList)) {
                    NewsFromApi news = notificationModel.getNews();
                    if (news != null) {
                        News news2 = null;
                        if (notificationModel.isFullNews()) {
                            news2 = news.convert();
                        }
                        NewsTemp convertToNewsTemp = news.convertToNewsTemp();
                        if (convertToNewsTemp != null) {
                            dataManager.showContactNewsNotification(previousPushId, convertToNewsTemp, news2, contactList, notificationModel.getEventName(), z, notificationAnalyticsData);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logError("GcmListenerService", "caught exception in handleTossSeen", e);
            }
        }
    }

    /**
     * Calls markNotificationRead with the broadcast id and news hash id before any other check, so
     * that call is made even when no notification follows. Display needs a non-empty sender
     * contact or Facebook registration id, plus news that converts to NewsTemp.
     */
    private static void handleTossReceived(SuperNotificationModel superNotificationModel, NotificationAnalyticsData notificationAnalyticsData, DataManager dataManager, boolean z) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "b", SuperNotificationModel.class, NotificationAnalyticsData.class, DataManager.class, Boolean.TYPE);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{superNotificationModel, notificationAnalyticsData, dataManager, new Boolean(z)}).toPatchJoinPoint());
        } else {
            try {
                String previousPushId = z ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
                NotificationModel notificationModel = superNotificationModel.getNotificationModel();
                String senderContact = notificationModel.getSenderContact();
                String fbRegId = notificationModel.getFbRegId();
                String broadcastId = notificationModel.getBroadcastId();
                markNotificationRead(broadcastId, notificationModel.getNews() == null ? null : notificationModel.getNews().getHashId(), dataManager);
                // Either identifier alone is enough. Both are passed on unchanged, even when one
                // of them is empty.
                if (!TextUtils.isEmpty(senderContact) || !TextUtils.isEmpty(fbRegId)) {
                    NewsFromApi news = notificationModel.getNews();
                    if (news != null) {
                        News news2 = null;
                        if (notificationModel.isFullNews()) {
                            news2 = news.convert();
                        }
                        NewsTemp convertToNewsTemp = news.convertToNewsTemp();
                        if (convertToNewsTemp != null) {
                            dataManager.showNewsNotificationWithExtra(previousPushId, convertToNewsTemp, news2, senderContact, fbRegId, broadcastId, Utilities.booleanOrDefault(notificationModel.getForceShow(), Boolean.valueOf(false)).booleanValue(), notificationModel.getEventName(), z, notificationAnalyticsData);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logError("GcmListenerService", "caught exception in handleTossReceived", e);
            }
        }
    }

    /**
     * Follows the same conversion steps as handleNewsNotification but calls
     * showNewsNotificationSimple, which takes no forceShow flag.
     */
    private static void handleGratificationNotification(SuperNotificationModel superNotificationModel, NotificationAnalyticsData notificationAnalyticsData, DataManager dataManager, boolean z) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "c", SuperNotificationModel.class, NotificationAnalyticsData.class, DataManager.class, Boolean.TYPE);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{superNotificationModel, notificationAnalyticsData, dataManager, new Boolean(z)}).toPatchJoinPoint());
        } else {
            try {
                String previousPushId = z ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
                NotificationModel notificationModel = superNotificationModel.getNotificationModel();
                NewsFromApi news = notificationModel.getNews();
                if (news != null) {
                    News news2 = null;
                    if (notificationModel.isFullNews()) {
                        news2 = news.convert();
                    }
                    NewsTemp convertToNewsTemp = news.convertToNewsTemp();
                    if (convertToNewsTemp != null) {
                        dataManager.showNewsNotificationSimple(previousPushId, convertToNewsTemp, news2, notificationModel.getAlert(), notificationModel.getImageUrl(), notificationModel.getEventName(), z, notificationAnalyticsData);
                    }
                }
            } catch (Exception e) {
                LogUtils.logError("GcmListenerService", "caught exception in handleGratificationNotification", e);
            }
        }
    }

    /**
     * Shows a custom card notification only when the card is present, its tenant name and country
     * code both resolve through Tenant.fromFullName and Region.fromStringStrict, and convert()
     * returns a card. Each failed step is logged as a message rather than an error, and the push
     * ends silently.
     */
    private static void handleCustomCardNotification(SuperNotificationModel superNotificationModel, NotificationAnalyticsData notificationAnalyticsData, DataManager dataManager, boolean z) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "d", SuperNotificationModel.class, NotificationAnalyticsData.class, DataManager.class, Boolean.TYPE);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{superNotificationModel, notificationAnalyticsData, dataManager, new Boolean(z)}).toPatchJoinPoint());
        } else {
            try {
                String previousPushId = z ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
                NotificationModel notificationModel = superNotificationModel.getNotificationModel();
                CustomCardFromApi customCard = notificationModel.getCustomCard();
                if (customCard != null) {
                    Tenant fromFullName = Tenant.fromFullName(customCard.getTenant());
                    Region fromStringStrict = Region.fromStringStrict(customCard.getCountryCode());
                    // Both lookups must succeed. A card whose tenant or region does not resolve is
                    // never converted.
                    if (fromFullName == null || fromStringStrict == null) {
                        LogUtils.logMessage("GcmListenerService", "handleCustomCardNotification: null tenant or region");
                    } else {
                        CustomCard convert = customCard.convert();
                        if (convert == null) {
                            LogUtils.logMessage("GcmListenerService", "handleCustomCardNotification: custom card couldn't be converted");
                        } else {
                            dataManager.showCustomCardNotification(previousPushId, convert, notificationModel.getAlert(), notificationModel.getImageUrl(), notificationModel.getEventName(), z, notificationAnalyticsData);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logError("GcmListenerService", "caught exception in handleCustomCardNotification", e);
            }
        }
    }

    /**
     * Matches only the exact name BROADCAST_FEED_EVENT. The isEmpty check makes a null or empty
     * name return false.
     */
    private static boolean isBroadcastFeedEvent(NotificationModel notificationModel) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "b", NotificationModel.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{notificationModel}).toPatchJoinPoint()));
        }
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && "BROADCAST_FEED_EVENT".equals(eventName);
    }

    /**
     * Matches only the exact name BROADCAST_EVENT. It is checked first in routeNotification, but
     * since the names are distinct the order does not change the result for these two.
     */
    private static boolean isBroadcastEvent(NotificationModel notificationModel) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "c", NotificationModel.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{notificationModel}).toPatchJoinPoint()));
        }
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && "BROADCAST_EVENT".equals(eventName);
    }

    /**
     * Matches exactly GRATIFICATION_READ, GRATIFICATION_SHARED or GRATIFICATION_TRENDING. Any
     * other GRATIFICATION name falls through to the custom card and news checks.
     */
    private static boolean isGratificationEvent(NotificationModel notificationModel) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "d", NotificationModel.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{notificationModel}).toPatchJoinPoint()));
        }
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && ("GRATIFICATION_READ".equals(eventName) || "GRATIFICATION_SHARED".equals(eventName) || "GRATIFICATION_TRENDING".equals(eventName));
    }

    /**
     * This is a prefix match, unlike the equality checks above, so CUSTOM_CARD itself and any
     * longer name beginning with it qualify. The isEmpty guard keeps startsWith from being called
     * on null.
     */
    private static boolean isCustomCardEvent(NotificationModel notificationModel) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "e", NotificationModel.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{notificationModel}).toPatchJoinPoint()));
        }
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && eventName.startsWith("CUSTOM_CARD");
    }

    /**
     * Forwards the broadcast id (str) and news hash id (str2) unchanged to sendBroadcastClosed.
     * Either may be null, since handleTossReceived passes null when the model has no news.
     */
    private static void markNotificationRead(String str, String str2, DataManager dataManager) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", String.class, String.class, DataManager.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService.class).setArguments(new Object[]{str, str2, dataManager}).toPatchJoinPoint());
        } else {
            dataManager.sendBroadcastClosed(str, str2);
        }
    }

    /**
     * Builds the model directly from the bundle. Exceptions and IncompatibleClassChangeError are
     * caught and logged and null is returned, which handleNotification treats as nothing to do.
     * Other Errors still propagate.
     */
    private SuperNotificationModel parseNotificationModel(Bundle bundle) {
        Patch patch = HanselCrashReporter.getPatch(GcmListenerService.class, "a", Bundle.class);
        if (patch != null) {
            return (SuperNotificationModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
        }
        try {
            SuperNotificationModel superNotificationModel = new SuperNotificationModel(bundle);
            return superNotificationModel;
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logError("GcmListenerService", "caught exception in getNotificationModel", e);
            return null;
        }
    }

}
