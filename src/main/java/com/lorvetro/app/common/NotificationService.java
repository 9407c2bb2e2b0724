/*
 * Turns an incoming push model into an Android notification, or into a cancellation of an earlier
 * one. sendNotification drives the flow for a new push: it checks and de-duplicates the push,
 * makes room under the active-notification cap, and hands off to dispatchNotification, which picks
 * a sender by event name. PUSH_EDIT pushes instead delete or replace what is stored under the
 * previous push ID. Each sender reads the NotificationReceived record stored for its push ID and
 * decides from its visible flag and type counter whether to show, then calls NotificationHelper.
 * The custom card, deck, streak and topic senders then store a new record with the counter raised
 * by one, while the news sender hands its record to the helper instead. All methods are static and
 * the class has no fields, so any state they share lives in the repositories and the system
 * NotificationManager.
 */
package com.lorvetro.app.common;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.errors.NotificationNotShown;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.network.models.news.CustomCardFromApi;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.network.models.notification.DeckCardPayload;
import com.lorvetro.app.network.models.notification.NotificationModel;
import com.lorvetro.app.network.models.notification.StreakPayload;
import com.lorvetro.app.network.models.notification.SuperNotificationModel;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.Arrays;

public class NotificationService {

    /**
     * True when fewer notifications than maxActiveNotification are showing for this app. With a
     * cap of 5 and 5 active it returns false, and sendNotification then cancels the oldest. A cap
     * of 0 or less always gives false.
     */
    private static boolean isBelowNotificationLimit(int maxActiveNotification) {
        //noinspection ConstantConditions
        StatusBarNotification activeNotifications[] = ((NotificationManager) InShortsApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
        //noinspection ConstantConditions
        return activeNotifications.length < maxActiveNotification;
    }

    /**
     * pushId is the previous push ID that sendNotification passes for a DELETE edit; deletePushId
     * is the ID of the push asking for the deletion and is used only for logging.
     */
    private static void deleteReceivedNotification(NotificationDataRepository notificationDataRepository,
                                                   String pushId,
                                                   NotificationHelper notificationHelper,
                                                   String deletePushId) {
        NotificationReceived notificationReceived = notificationDataRepository.getNotification(pushId);
        cancelNotification(notificationReceived, notificationHelper, deletePushId);
    }

    /**
     * Removes a shown notification described by a stored record. Nothing happens when the record
     * is null or empty, when its body is null, or when its visible flag is false or null. The
     * deletion is logged only after cancel has run, so when NotificationManager is unavailable
     * there is neither a cancel nor a log entry.
     */
    public static void cancelNotification(NotificationReceived notificationReceived,
                                          NotificationHelper notificationHelper,
                                          String deletePushId) {
        if (notificationReceived == null || NotificationReceived.isContentEmpty(notificationReceived)) {
            return;
        }
        boolean isVisible = Utilities.firstNonNull(notificationReceived.getVisible(), false);
        if (notificationReceived.getBody() != null && isVisible) {
            // NotificationManager matches on both tag and id. The tag is the stored title, or
            // "com.lorvetro.app" when it is null, and the id is body.hashCode(). Deriving either one
            // differently would leave the notification showing.
            String title = Utilities.firstNonNull(notificationReceived.getTitle(), "com.lorvetro.app");
            int notificationId = notificationReceived.getBody().hashCode();
            NotificationManager mNotifyMgr = (NotificationManager) InShortsApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotifyMgr == null) {
                return;
            }
            mNotifyMgr.cancel(title, notificationId);
            notificationHelper.logNotificationDeleted(notificationReceived, deletePushId);
        }
    }

    /**
     * Shows a custom-card push. When showPrevious is true it works under the previous push ID, so
     * the earlier push's record is read and then overwritten. It returns quietly, without
     * throwing, when there is no card, when its tenant or country code does not resolve, or when
     * the converted card has no ID.
     */
    private static void sendCustomCardNotification(final SuperNotificationModel superNotificationModel,
                                                   final NotificationAnalyticsData notificationAnalyticsData,
                                                   final NotificationDataRepository notificationDataRepository,
                                                   boolean showPrevious,
                                                   NotificationHelper notificationHelper,
                                                   ImageUtils imageUtils,
                                                   boolean highDensity) {
        String pushId = showPrevious ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
        NotificationModel notificationModel = superNotificationModel.getNotificationModel();
        CustomCardFromApi customCardFromApi = notificationModel.getCustomCard();
        if (customCardFromApi == null) {
            return;
        }
        // Tenant and region are parsed only as a check. Neither is used afterwards, but if either
        // fails to resolve the card is dropped.
        Tenant tenant = Tenant.fromEnumName(customCardFromApi.getTenant());
        Region region = Region.fromCodeOrNull(customCardFromApi.getCountryCode());
        if (tenant == null || region == null) {
            return;
        }
        CustomCard customCard = customCardFromApi.convert();
        if (CustomCard.isCardIdEmpty(customCard)) {
            return;
        }
        String notificationKey = notificationModel.getNotificationKey();
        String presentCustomCardId = null;
        int type = 0;
        boolean isVisible = false;
        //noinspection ConstantConditions
        NotificationReceived mNotificationReceived = notificationDataRepository.getNotification(pushId);
        // A stored record counts only when it is present and not empty. Otherwise the defaults
        // stand (no fallback key, not visible, type 0), which is the first-time path.
        if (mNotificationReceived != null && !NotificationReceived.isContentEmpty(mNotificationReceived)) {
            presentCustomCardId = mNotificationReceived.getBody();
            isVisible = Utilities.firstNonNull(mNotificationReceived.getVisible(), false);
            type = Utilities.firstNonNull(mNotificationReceived.getType(), 0);
        }
        // The key from the model wins; when it is empty, the stored record's body is used instead,
        // and it may be null.
        if (TextUtils.isEmpty(notificationKey)) notificationKey = presentCustomCardId;
        // type counts how often this push ID has been shown. The notification is shown when
        // nothing has been shown yet (type 0) or when the earlier one is still visible; a record
        // with type above 0 that is not visible is skipped. For example, no record gives type 1,
        // and replacing a visible notification stored with type 2 stores type 3.
        if (isVisible || type == 0) {
            type = type + 1;
            String imageUrl = imageUtils.getImageUrl(notificationModel.getImageUrl(), highDensity);
            String pushIdToShow = notificationHelper.showCustomCard(pushId, customCard,
                    notificationModel.getAlert(),
                    imageUrl, notificationModel.getEventName(),
                    notificationKey, showPrevious, notificationAnalyticsData, notificationModel.getPriority(), notificationModel.getAnalyticsType(),
                    notificationModel.getPublishingMethod(), notificationModel.getTopicId(), notificationModel.getRedirectInfo().getEntityId(),
                    notificationModel.getRedirectInfo().getEntitySubId());
            // The helper reports that nothing was shown with null or the literal "empty", and only
            // a real result is saved. subscribe() starts the save without waiting for it.
            if (pushIdToShow != null && !pushIdToShow.equals("empty")) {
                NotificationReceived receivedCustomCardNotification = new NotificationReceived(pushId,
                        null, pushIdToShow, type, notificationModel.getAlert(), notificationModel.getGroupId(), customCard.getCardId(), "CUSTOM_CARD");
                //noinspection ConstantConditions
                notificationDataRepository.saveNotification(receivedCustomCardNotification).subscribe();
            }
        }
    }

    /**
     * Same flow as the custom-card sender, applied to deck payloads and written with early
     * returns. Each of these ends it without saving: a null payload, one that
     * DeckCardPayload.isNull reports, a record already shown that is no longer visible, or a
     * helper result of null or "empty". The saved record keeps the cover hash ID and the event
     * name.
     */
    private static void sendDeckCardNotification(final SuperNotificationModel superNotificationModel,
                                                 final NotificationAnalyticsData notificationAnalyticsData,
                                                 final NotificationDataRepository notificationDataRepository,
                                                 boolean showPrevious,
                                                 NotificationHelper notificationHelper) {
        String pushId = showPrevious ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
        NotificationModel notificationModel = superNotificationModel.getNotificationModel();
        DeckCardPayload deckCardPayload = notificationModel.getDeckCardPayload();
        if (deckCardPayload == null) {
            return;
        }
        if (DeckCardPayload.isNull(deckCardPayload)) {
            return;
        }
        String notificationKey = notificationModel.getNotificationKey();
        String presentDeckCardId = null;
        int type = 0;
        boolean isVisible = false;
        NotificationReceived mNotificationReceived = notificationDataRepository.getNotification(pushId);
        if (mNotificationReceived != null && !NotificationReceived.isContentEmpty(mNotificationReceived)) {
            presentDeckCardId = mNotificationReceived.getBody();
            isVisible = Utilities.firstNonNull(mNotificationReceived.getVisible(), false);
            type = Utilities.firstNonNull(mNotificationReceived.getType(), 0);
        }
        notificationKey = !TextUtils.isEmpty(notificationKey) ? notificationKey : presentDeckCardId;
        if (!isVisible && type != 0) {
            return;
        }
        String pushIdToShow = notificationHelper.showDeckCard(pushId, deckCardPayload, notificationModel.getAlert(),
                notificationModel.getEventName(), notificationKey, showPrevious, notificationAnalyticsData, notificationModel.getPriority(), notificationModel.getAnalyticsType(),
                notificationModel.getPublishingMethod());
        if (pushIdToShow == null || pushIdToShow.equals("empty")) {
            return;
        }
        NotificationReceived receivedDeckCardNotification = new NotificationReceived(pushId,
                null, pushIdToShow, type + 1, notificationModel.getAlert(), notificationModel.getGroupId(), deckCardPayload.getCoverHashId(), superNotificationModel.getNotificationModel().getEventName());
        //noinspection ConstantConditions
        notificationDataRepository.saveNotification(receivedDeckCardNotification).subscribe();
    }

    /**
     * Shows a news push. Rejections for missing news, failed conversion and relevancy throw
     * NotificationNotShown with a cause, while the hidden-record case returns quietly. It never
     * saves a record itself; it passes the one it builds to the helper.
     */
    private static void sendNewsNotification(final SuperNotificationModel superNotificationModel,
                                             final NotificationAnalyticsData notificationAnalyticsData,
                                             final NotificationDataRepository notificationDataRepository,
                                             boolean showPrevious,
                                             NotificationHelper notificationHelper,
                                             RelevancyDataRepository relevancyDataRepository,
                                             ImageUtils imageUtils,
                                             boolean highDensity) throws NotificationNotShown {
        String pushId = showPrevious ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
        NotificationModel notificationModel = superNotificationModel.getNotificationModel();
        NewsFromApi newsFromApi = notificationModel.getNews();
        if (newsFromApi == null) {
            throw NotificationNotShown.fromCause(NotificationNotShown.CAUSES.NEWS_IN_MODEL_WAS_NULL);
        }
        // The full News object is built only when the model says it carries full news. Otherwise
        // null goes to the helper and only the NewsTemp form is used.
        News news = notificationModel.isFullNews() ? newsFromApi.convert() : null;
        NewsTemp newsTemp = newsFromApi.convertToNewsTemp();
        if (newsTemp == null) {
            throw NotificationNotShown.fromCause(NotificationNotShown.CAUSES.UNABLE_TO_CONVERT_TO_NEWS_TEMP);
        }
        // The model's forceShow value is passed straight to the helper as its
        // showRelevantNotificationOnly argument.
        Boolean showRelevantNotificationOnly = notificationModel.getForceShow();

        String notificationKey = notificationModel.getNotificationKey();

        String presentNewsId = null;
        // Here the stored type field is read as a count of relevant shows for this push ID.
        int relevantNotificationCount = 0;
        boolean isVisible = false;
        NotificationReceived mNotificationReceived = notificationDataRepository.getNotification(pushId);
        if (mNotificationReceived != null && !NotificationReceived.isContentEmpty(mNotificationReceived)) {
            presentNewsId = mNotificationReceived.getBody();
            isVisible = Utilities.firstNonNull(mNotificationReceived.getVisible(), false);
            relevantNotificationCount = Utilities.firstNonNull(mNotificationReceived.getType(), 0);
        }
        notificationKey = !TextUtils.isEmpty(notificationKey) ? notificationKey : presentNewsId;
        // blockingFirst holds the calling thread until the relevancy repository emits. If the
        // repository completes without a value, blockingFirst throws NoSuchElementException, which
        // sendNotification logs and swallows.
        boolean currentNewsPriorityGreater = relevancyDataRepository.checkRelevancyAllowed(newsFromApi.getRelevancyTags(), newsFromApi.getTenant()).blockingFirst();

        // A failed relevancy check is overridden only when this push replaces a notification that
        // is still visible. With showPrevious true, a visible record and a false check, it goes
        // on; a fresh push with a false check throws RELEVANCY_WAS_RED.
        if (!currentNewsPriorityGreater && (!showPrevious || !isVisible)) {
            throw NotificationNotShown.fromCause(NotificationNotShown.CAUSES.RELEVANCY_WAS_RED);
        }

        // Same show rule as the other senders. The record carries the count raised by one, the
        // news title and the hash ID, but it is handed to the helper rather than saved here.
        if (isVisible || relevantNotificationCount == 0) {
            relevantNotificationCount = relevantNotificationCount + 1;
            String imageUrl = imageUtils.getImageUrl(notificationModel.getImageUrl(), highDensity);
            NotificationReceived receivedNotification = new NotificationReceived(pushId,
                    null, null, relevantNotificationCount, newsTemp.getTitle(), notificationModel.getGroupId(), newsFromApi.getHashId(), "NEWS");

            notificationHelper.showNewsNotification(pushId, newsTemp, news,
                    notificationModel.getAlert(), showRelevantNotificationOnly,
                    imageUrl,
                    notificationModel.getEventName(), notificationKey, showPrevious,
                    notificationAnalyticsData, highDensity, notificationModel.getPriority(),
                    receivedNotification, notificationModel.getGroupId(), notificationModel.getGroupTitle(),
                    notificationModel.getAnalyticsType(), notificationModel.getPublishingMethod(), notificationModel.getTopicId());
        }
    }

    /**
     * Routes a model to one sender by its event name. The analytics type is set first, so even
     * ignored events carry it. Broadcast, broadcast-feed, gratification and FB-like events return
     * here without showing anything and without throwing.
     */
    private static void dispatchNotification(final NotificationDataRepository notificationDataRepository,
                                             final SuperNotificationModel superNotificationModel,
                                             final NotificationAnalyticsData notificationAnalyticsData,
                                             boolean showPrevious,
                                             NotificationHelper notificationHelper,
                                             RelevancyDataRepository relevancyDataRepository,
                                             ImageUtils imageUtils,
                                             boolean highDensity) throws NotificationNotShown {
        NotificationModel notificationModel = superNotificationModel.getNotificationModel();
        notificationAnalyticsData.setType(notificationModel.getEventName());
        if (isBroadcastEvent(notificationModel) || isBroadcastFeedEvent(notificationModel) || isGratificationEvent(notificationModel) || isFbLikeEvent(notificationModel)) {
            return;
        }
        // Custom card and deck are matched by prefix, the rest by exact name. Any name that
        // matches none of them, including a null or empty one, falls through to the news sender,
        // which throws if the model has no news.
        if (isCustomCardEvent(notificationModel)) {
            sendCustomCardNotification(superNotificationModel, notificationAnalyticsData, notificationDataRepository, showPrevious, notificationHelper, imageUtils, highDensity);
        } else if (isDeckCardEvent(notificationModel)) {
            sendDeckCardNotification(superNotificationModel, notificationAnalyticsData, notificationDataRepository, showPrevious, notificationHelper);
        } else if (isUserStreakEvent(notificationModel)) {
            sendStreakNotification(superNotificationModel, notificationAnalyticsData, showPrevious, notificationHelper, notificationDataRepository);
        } else if (isHeaderTopicEvent(notificationModel)) {
            sendTopicNotification(superNotificationModel, notificationAnalyticsData, notificationDataRepository, showPrevious, notificationHelper);
        } else {
            sendNewsNotification(superNotificationModel, notificationAnalyticsData, notificationDataRepository, showPrevious, notificationHelper, relevancyDataRepository, imageUtils, highDensity);
        }
    }

    /**
     * Gives up only when both the payload and the alert are missing, so either one alone is
     * enough, and the helper may receive a null payload. The visibility rule and the saving match
     * the deck sender. The saved record has no card or hash ID and is stored under the USER_STREAK
     * category.
     */
    private static void sendStreakNotification(SuperNotificationModel superNotificationModel, final NotificationAnalyticsData notificationAnalyticsData, boolean showPrevious, NotificationHelper notificationHelper, NotificationDataRepository notificationDataRepository) {
        String pushId = showPrevious ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
        NotificationModel notificationModel = superNotificationModel.getNotificationModel();
        //noinspection ConstantConditions
        StreakPayload streakPayload = notificationModel.getUserStreakPayload();
        if (streakPayload == null && notificationModel.getAlert() == null) {
            return;
        }
        String notificationKey = notificationModel.getNotificationKey();
        String presentStreakNotificationId = null;
        int type = 0;
        boolean isVisible = false;
        NotificationReceived mNotificationReceived = notificationDataRepository.getNotification(pushId);
        if (mNotificationReceived != null && !NotificationReceived.isContentEmpty(mNotificationReceived)) {
            presentStreakNotificationId = mNotificationReceived.getBody();
            isVisible = Utilities.firstNonNull(mNotificationReceived.getVisible(), false);
            type = Utilities.firstNonNull(mNotificationReceived.getType(), 0);
        }
        notificationKey = !TextUtils.isEmpty(notificationKey) ? notificationKey : presentStreakNotificationId;
        if (!isVisible && type != 0) {
            return;
        }
        String pushIdToShow = notificationHelper.showStreakNotification(pushId, streakPayload, notificationModel.getAlert(),
                notificationModel.getImageUrl(), notificationModel.getEventName(), notificationKey, showPrevious, notificationAnalyticsData, notificationModel.getPriority(), notificationModel.getAnalyticsType(),
                notificationModel.getPublishingMethod());

        if (pushIdToShow == null || pushIdToShow.equals("empty")) {
            return;
        }
        NotificationReceived receivedNotification = new NotificationReceived(pushId,
                null, pushIdToShow, type + 1, notificationModel.getAlert(), notificationModel.getGroupId(), null, "USER_STREAK");
        notificationDataRepository.saveNotification(receivedNotification).subscribe();
    }

    /**
     * Needs a topic ID and also passes the whole model to the helper. It saves the alert text in
     * the slot where other senders store a card or hash ID, together with the event name.
     */
    private static void sendTopicNotification(SuperNotificationModel superNotificationModel, NotificationAnalyticsData notificationAnalyticsData, NotificationDataRepository notificationDataRepository, boolean showPrevious, NotificationHelper notificationHelper) {
        String pushId = showPrevious ? superNotificationModel.getNotificationModel().getPreviousPushId() : superNotificationModel.getPushId();
        NotificationModel notificationModel = superNotificationModel.getNotificationModel();
        String topicId = notificationModel.getTopicId();
        if (topicId == null) {
            return;
        }
        String notificationKey = notificationModel.getNotificationKey();
        String presentTopicNotificationAlert = null;
        int type = 0;
        boolean isVisible = false;
        NotificationReceived mNotificationReceived = notificationDataRepository.getNotification(pushId);
        if (mNotificationReceived != null && !NotificationReceived.isContentEmpty(mNotificationReceived)) {
            presentTopicNotificationAlert = mNotificationReceived.getBody();
            isVisible = Utilities.firstNonNull(mNotificationReceived.getVisible(), false);
            type = Utilities.firstNonNull(mNotificationReceived.getType(), 0);
        }
        notificationKey = !TextUtils.isEmpty(notificationKey) ? notificationKey : presentTopicNotificationAlert;
        if (!isVisible && type != 0) {
            return;
        }
        String pushIdToShow = notificationHelper.showTopicNotification(pushId, topicId, notificationModel.getAlert(),
                notificationModel.getEventName(), notificationKey, showPrevious, notificationAnalyticsData, notificationModel.getPriority(), notificationModel.getAnalyticsType(),
                notificationModel.getPublishingMethod(), notificationModel);
        if (pushIdToShow == null || pushIdToShow.equals("empty")) {
            return;
        }
        NotificationReceived receivedNotification = new NotificationReceived(pushId,
                null, pushIdToShow, type + 1, notificationModel.getAlert(), notificationModel.getGroupId(), notificationModel.getAlert(), superNotificationModel.getNotificationModel().getEventName());
        notificationDataRepository.saveNotification(receivedNotification).subscribe();
    }

    /**
     * Prefix match, so any event name that begins with CUSTOM_CARD counts, including one with a
     * suffix.
     */
    private static boolean isCustomCardEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && eventName.startsWith("CUSTOM_CARD");
    }

    /**
     * Prefix match, so names such as DECK_NORMAL_2 also route here.
     */
    private static boolean isDeckCardEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && (eventName.startsWith("DECK_NORMAL") || eventName.startsWith("DECK_NORMAL_2"));
    }

    /**
     * Putting the constant first in equals makes a null event name simply return false.
     */
    private static boolean isPushEditEvent(NotificationModel notificationModel) {
        return "PUSH_EDIT".equals(notificationModel.getEventName());
    }

    private static boolean isFbLikeEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && "FB_LIKE_NOTIFICATION".equals(eventName);
    }

    private static boolean isGratificationEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && ("GRATIFICATION_READ".equals(eventName) || "GRATIFICATION_SHARED".equals(eventName) || "GRATIFICATION_TRENDING".equals(eventName));
    }

    public static boolean isUserStreakEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && "USER_STREAK".equals(eventName);
    }

    public static boolean isHeaderTopicEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && "HEADER_TOPIC".equals(eventName);
    }

    /**
     * The broadcast, broadcast-feed, gratification and FB-like names are recognized only so that
     * dispatchNotification can drop them.
     */
    private static boolean isBroadcastEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && "BROADCAST_EVENT".equals(eventName);
    }

    private static boolean isBroadcastFeedEvent(NotificationModel notificationModel) {
        String eventName = notificationModel.getEventName();
        return !TextUtils.isEmpty(eventName) && "BROADCAST_FEED_EVENT".equals(eventName);
    }

    // A missing or unparsable target version counts as suitable for this app
    private static boolean isLegacyAppVersion(NotificationModel notificationModel) {
        if (TextUtils.isEmpty(notificationModel.getAppVersion())) {
            return true;
        }
        try {
            // Numeric versions pass only up to and including 934. "934" returns true; "935"
            // returns false, and sendNotification then rejects the push as not valid.
            int appVersionCode = Integer.parseInt(notificationModel.getAppVersion());
            return appVersionCode <= 934;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * The checks short-circuit in this order. A null model never reaches the repository, and
     * addIfAbsent runs before the version check, so a push rejected for its version has still gone
     * through addIfAbsent. The push is accepted only when addIfAbsent emits true, and
     * blockingFirst waits for that on the calling thread.
     */
    private static boolean isValidNotification(NotificationModel notificationModel, String pushId, NotificationDataRepository notificationDataRepository) {
        return notificationModel != null
                && notificationDataRepository.addIfAbsent(pushId).blockingFirst()
                && isLegacyAppVersion(notificationModel);
    }

    /**
     * Cancels the single notification with the earliest post time, which frees one slot. When none
     * are active it does nothing.
     */
    private static void cancelOldestNotification() {
        NotificationManager notificationManager = (NotificationManager) InShortsApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        //noinspection ConstantConditions
        StatusBarNotification[] activeStatusBarNotifications = notificationManager.getActiveNotifications();
        if (activeStatusBarNotifications.length == 0) {
            return;
        }
        // The comparator returns the sign of the long difference rather than casting it to int,
        // because a cast could flip the sign for large gaps. Sorting ascending puts the oldest
        // notification first.
        Arrays.sort(activeStatusBarNotifications, (left, right) -> {
            long difference = (left.getPostTime() - right.getPostTime());
            return difference < 0 ? -1 : (difference > 0 ? 1 : 0);
        });

        notificationManager.cancel(activeStatusBarNotifications[0].getTag(), activeStatusBarNotifications[0].getId());
    }

    /**
     * Handles one push. Callers see only NotificationNotShown; any other Exception, including
     * failures from the repositories or the helper, is logged and swallowed.
     */
    public static void sendNotification(final SuperNotificationModel superNotificationModel,
                                        final NotificationAnalyticsData notificationAnalyticsData,
                                        final NotificationDataRepository notificationDataRepository,
                                        NotificationHelper notificationHelper,
                                        RelevancyDataRepository relevancyDataRepository,
                                        ImageUtils imageUtils,
                                        boolean highDensity,
                                        int maxActiveNotifications) throws NotificationNotShown {
        try {
            // Checked first so that everything below can dereference the model and the push ID.
            if (superNotificationModel == null || superNotificationModel.getPushId() == null || superNotificationModel.getNotificationModel() == null) {
                throw NotificationNotShown.fromCause(NotificationNotShown.CAUSES.MODEL_OR_PUSH_ID_NULL);
            }

            NotificationModel notificationModel = superNotificationModel.getNotificationModel();
            String pushId = superNotificationModel.getPushId();
            // The push ID reaches analytics before any check, so even rejected pushes carry it.
            notificationAnalyticsData.setPushId(pushId);

            // PUSH_EDIT skips de-duplication, the version check, the cap and the TTL check, and
            // acts on the previous push ID instead.
            if (!isPushEditEvent(notificationModel)) {
                if (!isValidNotification(notificationModel, pushId, notificationDataRepository)) {
                    throw NotificationNotShown.fromCause(NotificationNotShown.CAUSES.NOT_A_VALID_NOTIFICATION);
                }
                // The cap is enforced before the TTL check, so the oldest notification can be
                // cancelled even when this push is then rejected for a positive TTL.
                if (!isBelowNotificationLimit(maxActiveNotifications)) cancelOldestNotification();
                // Any positive TTL ends the push here; only 0 or less goes on to dispatch.
                if (notificationModel.getGcmTtl() > 0) {
                    throw NotificationNotShown.fromCause(NotificationNotShown.CAUSES.GCM_TTL_GT_ZERO);
                }
                dispatchNotification(notificationDataRepository, superNotificationModel, notificationAnalyticsData,
                        false, notificationHelper, relevancyDataRepository, imageUtils, highDensity);
            } else {
                // DELETE cancels the record stored under the previous push ID and logs the current
                // push ID as the one that deleted it. REPLACE needs news in the payload:
                // setNewsFromPayload runs before dispatch with showPrevious true, so the senders
                // look up and overwrite the previous push's record. Any other action does nothing.
                if ("DELETE".equals(notificationModel.getAction())) {
                    //noinspection ConstantConditions
                    deleteReceivedNotification(notificationDataRepository, notificationModel.getPreviousPushId(), notificationHelper, pushId);
                } else if ("REPLACE".equals(notificationModel.getAction()) && notificationModel.getPayloadModel() != null && notificationModel.getPayloadModel().getNews() != null) {
                    notificationModel.setNewsFromPayload();
                    dispatchNotification(notificationDataRepository, superNotificationModel, notificationAnalyticsData,
                            true, notificationHelper, relevancyDataRepository, imageUtils, highDensity);
                }
            }
        } catch (NotificationNotShown nns) {
            // Rethrown unchanged so that the Exception catch below does not swallow it.
            throw nns;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("NotificationService", "exception in sendNotification", e);
        }
    }
}
