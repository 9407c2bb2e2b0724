/*
 * Decides whether an incoming news, topic, custom card, streak or deck push, or a poll built on
 * the device, may be shown, and records the outcome in NotificationAnalyticsData and in analytics.
 * Each public show method runs the shared gate canShowNotification and picks an id: a type prefix
 * plus a key, or the overriding message id. It then hands off to a private post method. News also
 * checks tenant, read state and recent duplicates, and is folded into one inbox notification once
 * at least four stored records share its group type and a group title is given. Post methods build
 * RemoteViews and PendingIntents into HomeActivity and NotificationCancelBroadcastReceiver, and
 * call notify with the id's hashCode. An image reload on the io scheduler later notifies again
 * under the same tag and id, unless the stored NotificationReceived record for that push id is
 * marked invisible.
 */
package com.lorvetro.app.common;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.util.Consumer;

import com.bumptech.glide.load.DecodeFormat;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.local.KeyValueLocalDataSource;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.errors.NotificationNotShown;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.network.models.notification.DeckCardPayload;
import com.lorvetro.app.network.models.notification.NotificationModel;
import com.lorvetro.app.network.models.notification.RedirectInfo;
import com.lorvetro.app.network.models.notification.StreakPayload;
import com.lorvetro.app.receivers.NotificationCancelBroadcastReceiver;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

import org.parceler.Parcels;

/**
 * Turns pushes into notifications. The show methods check, fill analytics and return the
 * notification id or EMPTY. The post methods build the views and post a text version first, then
 * replace it with an image version when a load succeeds. Every notification uses the tag
 * "com.lorvetro.app" and the channel GROUP_HEADER.
 */
@Singleton
public class NotificationHelper {
    /**
     * Channel id that createChannelIfNeeded registers with the display name "Newsfeed" right
     * before each builder is made, so on Android O and later the channel exists before any post.
     */
    private static final String GROUP_HEADER = "inshorts";
    /**
     * Sentinel the show methods return when nothing is posted; showNewsNotification also refuses a
     * chosen id equal to it.
     */
    private static final String EMPTY = "empty";
    private final Context context;
    private final AnalyticsManager analyticsManager;
    private final PreferenceManager preferenceManager;
    private final NewsDataRepository newsDataRepository;
    private final CustomCardDataRepository customCardDataRepository;
    /**
     * Holds the recent message-id hashes that isDuplicate reads and showNewsNotification appends
     * to once a news push passes.
     */
    private final KeyValueLocalDataSource keyValueDataSource;
    private final ReadDataRepository readDataRepository;
    /**
     * Stores NotificationReceived records; they are read back by type for grouping and by push id
     * in isAlreadyReceived.
     */
    private final NotificationDataRepository notificationDataRepository;
    /**
     * Asked to load a story when a news push arrives with no usable local copy and no first-party
     * News to save.
     */
    private final NotificationFetchHelper notificationFetchHelper;
    /**
     * Turns a thumbnail or story image url into the url loadNewsImage hands to Glide.
     */
    private final ImageUtils imageUtils;


    public NotificationHelper(Context context, AnalyticsManager analyticsManager, PreferenceManager preferenceManager, NewsDataRepository newsDataRepository, CustomCardDataRepository customCardDataRepository, ReadDataRepository readDataRepository, KeyValueLocalDataSource keyValueDataSource,
                              NotificationDataRepository notificationDataRepository, NotificationFetchHelper notificationFetchHelper, ImageUtils imageUtils) {
        this.context = context;
        this.analyticsManager = analyticsManager;
        this.preferenceManager = preferenceManager;
        this.newsDataRepository = newsDataRepository;
        this.customCardDataRepository = customCardDataRepository;
        this.readDataRepository = readDataRepository;
        this.keyValueDataSource = keyValueDataSource;
        this.notificationDataRepository = notificationDataRepository;
        this.notificationFetchHelper = notificationFetchHelper;
        this.imageUtils = imageUtils;
    }

    /**
     * Forwards the dismissed record and where it was dismissed from straight to analytics; nothing
     * posted is changed here.
     */
    public void logNotificationDeleted(NotificationReceived notification, String source) {
        analyticsManager.sendNotificationDeleted(notification, source);
    }

    /**
     * Handles a news push and returns the chosen id at once, while saving, grouping and posting
     * continue once the NotificationReceived record is stored. It returns EMPTY when news is null,
     * the gate fails, the tenant or read check fails, the push is a duplicate, or the chosen id
     * equals EMPTY; shouldShowNews and isDuplicate send their own not-shown events.
     */
    public String showNewsNotification(String source,
                                       NewsTemp news,
                                       News firstPartyNews,
                                       String notificationTitle,
                                       boolean showReadNews,
                                       String thumbnailUrl,
                                       String type,
                                       String overridingMsgId,
                                       boolean skipDeliveredAnalytics,
                                       NotificationAnalyticsData data,
                                       boolean isLongNotification,
                                       String notificationMode,
                                       NotificationReceived notificationReceived, String groupType, String groupTitle, String publishingSource, String publishingVia, String topicId) {

        // The publishing fields are written before any check, so every not-shown event sent below
        // already carries them.
        data.setAnalyticsType(publishingSource);
        data.setPublishingMethod(publishingVia);
        data.setTopicId(topicId);

        // The gate runs only when news is non-null; a null story returns EMPTY with no event from
        // this method.
        if (news != null && canShowNotification(data)) {
            String hashId = news.getHashId();
            // blockingFirst holds the calling thread until the local repository emits, so the
            // saved copy is known before deciding whether to store or fetch one.
            News savedNews = newsDataRepository.getLocalNews(hashId).blockingFirst();
            // With no usable local copy, a first-party News that has an id is saved directly;
            // otherwise the fetch helper is asked to load the story for this topic. The code does
            // not wait on or check the result of either step.
            if (savedNews == null || News.isNewsIdEmpty(savedNews)) {
                if (firstPartyNews != null && !News.isNewsIdEmpty(firstPartyNews)) {
                    newsDataRepository.saveNews(firstPartyNews).subscribe();
                } else {
                    notificationFetchHelper.requestLocalNews(news, topicId);
                }
            }
            // Read state also comes from a blocking first emission; it only matters when
            // showReadNews is false.
            boolean isRead = readDataRepository.observeNewsById(hashId).blockingFirst();
            if (!shouldShowNews(news, showReadNews, isRead, data)) return EMPTY;

            // The duplicate key is the hash of the story title followed by the push title. String
            // concatenation turns a null push title into the text null, so title "Rain" with no
            // push title hashes "Rainnull".
            String tmpOverridingId = news.getTitle() + notificationTitle;
            String messageIdHash = String.valueOf(tmpOverridingId.hashCode());
            if (isDuplicate(messageIdHash, data)) return EMPTY;
            // The key is recorded only after the duplicate check passes, so a second push with the
            // same two titles is rejected while getKeys still returns this hash.
            keyValueDataSource.saveRecentKey(messageIdHash);

            // Without an override the id is the raw concatenated text, not its hash: "Rainnull"
            // becomes the id, and notify later uses "Rainnull".hashCode() as the integer id.
            if (!TextUtils.isEmpty(overridingMsgId)) {
                tmpOverridingId = overridingMsgId;
            }
            String notificationId = tmpOverridingId;
            // These analytics fields are set before the save, and the shown event that carries
            // them is only sent later from queryGroupedNotifications.
            data.setHashId(news.getHashId());
            data.setTitle(notificationTitle != null ? notificationTitle : news.getTitle());
            data.setShown(true);
            // Reached after shown is set and the key is saved; it returns EMPTY only when the
            // chosen id is the sentinel itself, for example an overriding id of "empty".
            if (notificationId == null || notificationId.equals(EMPTY)) {
                return EMPTY;
            }
            notificationReceived.setBody(notificationId);
            // Grouping waits for the save to complete. Then either the group callback folds the
            // stored records into one notification, or the single news notification is posted. The
            // shown event follows in both cases unless skipDeliveredAnalytics is set, so the
            // caller gets the id before anything appears.
            notificationDataRepository.saveNotification(notificationReceived)
                    .doOnComplete(() -> queryGroupedNotifications(groupType, groupTitle, !skipDeliveredAnalytics, data,
                            list -> postGroupNotification(list, source, groupType, groupTitle, data, notificationMode, publishingSource, publishingVia),
                            () -> postNewsNotification(news, notificationTitle, thumbnailUrl, notificationId, type, source, data, isLongNotification, notificationMode, publishingSource, publishingVia, topicId)))
                    .subscribe();
            return notificationId;
        }
        return EMPTY;
    }

    /**
     * Handles a topic push with no dedup, tenant or read check, so the same topic posted twice
     * replaces the earlier notification under the same integer id. notificationModel must be
     * non-null, because its redirect info is read whatever the other inputs are.
     */
    public String showTopicNotification(String source,
                                        String topicId,
                                        String notificationTitle,
                                        String type,
                                        String overridingMsgId,
                                        boolean skipDeliveredAnalytics,
                                        NotificationAnalyticsData data,
                                        String notificationMode,
                                        String publishingSource,
                                        String publishingVia, NotificationModel notificationModel) {
        if (!canShowNotification(data)) return EMPTY;
        // Default id: topicId "42" gives "topic_id42", and a null topicId gives "topic_idnull".
        String tmpOverridingId = "topic_id" + topicId;
        if (!TextUtils.isEmpty(overridingMsgId)) {
            tmpOverridingId = overridingMsgId;
        }
        String notificationId = tmpOverridingId;
        RedirectInfo redirectInfo = notificationModel.getRedirectInfo();
        data.setTitle(notificationTitle);
        data.setTopicId(topicId);
        data.setAnalyticsType(publishingSource);
        data.setPublishingMethod(publishingVia);
        // Redirect target ids go into analytics only when present; buildTopicBundle copies the
        // same three into the tap intent.
        if (redirectInfo != null) {
            data.setCardId(redirectInfo.getCardId());
            data.setEntityId(redirectInfo.getEntityId());
            data.setEntitySubId(redirectInfo.getEntitySubId());
        }
        // An empty title is reported as not shown with reason Error; the event is sent only when
        // delivered analytics are not skipped.
        if (TextUtils.isEmpty(notificationTitle)) {
            data.setShown(false);
            data.setReason("Error");
            if (!skipDeliveredAnalytics) analyticsManager.sendNotificationShown(data);
            return EMPTY;
        }
        // Here the shown event is sent before posting, unlike news, where it is sent after
        // grouping decides.
        data.setShown(true);
        if (!skipDeliveredAnalytics) analyticsManager.sendNotificationShown(data);
        postTopicNotification(topicId, notificationTitle, notificationId, type, source, data, notificationMode, publishingSource, publishingVia, notificationModel);
        return notificationId;
    }

    public String showCustomCard(String source, CustomCard type, String notificationTitle, String thumbnailUrl, String method, String overridingMsgId, boolean skipDeliveredAnalytics, NotificationAnalyticsData data, String notificationMode, String publishingSource, String publishingVia, String topicId, String entityId, String entitySubId) {
        // A null or id-less card, or a failed gate, returns EMPTY before any analytics field is
        // filled.
        if (type == null || CustomCard.isCardIdEmpty(type) || !canShowNotification(data))
            return EMPTY;

        // The card's getTitle value is parsed as a language code and must match the stored tenant;
        // a mismatch returns EMPTY without saving the card or sending an event from here.
        Tenant tenant = Tenant.fromLanguageCode(type.getTitle());
        if (preferenceManager.getTenant() != tenant) {
            return EMPTY;
        }

        // Default id: card id "7" gives "custom_card7".
        String tmpOverridingId = "custom_card" + type.getCardId();
        if (!TextUtils.isEmpty(overridingMsgId)) {
            tmpOverridingId = overridingMsgId;
        }
        String notificationId = tmpOverridingId;
        // The card is saved before the title check, so a card with an empty title is stored and
        // reported as not shown.
        customCardDataRepository.saveCard(type).subscribe();
        data.setCardId(type.getCardId());
        data.setAnalyticsType(publishingSource);
        data.setPublishingMethod(publishingVia);
        if (TextUtils.isEmpty(notificationTitle)) {
            data.setShown(false);
            data.setReason("Error");
            if (!skipDeliveredAnalytics) analyticsManager.sendNotificationShown(data);
            return EMPTY;
        }
        data.setShown(true);
        if (!skipDeliveredAnalytics) analyticsManager.sendNotificationShown(data);
        // The method argument ends up as the notification type in the tap bundle; topic and entity
        // ids go only into the bundle, not into analytics.
        postCustomCardNotification(type, notificationTitle, thumbnailUrl, notificationId, method, source, data, notificationMode, publishingSource, publishingVia, topicId, entityId, entitySubId);
        return notificationId;
    }

    public String showStreakNotification(String source, StreakPayload streakPayload, String title, String imageUrl, String type, String overridingMsgId, boolean skipDeliveredAnalytics, NotificationAnalyticsData analyticsData, String notificationMode, String publishingSource, String publishingVia) {

        // A null payload or empty title returns EMPTY before any analytics field is set.
        if (StreakPayload.Companion.isNull(streakPayload) || TextUtils.isEmpty(title) || !canShowNotification(analyticsData))
            return EMPTY;
        // The default id uses the raw title, markup included, so two streak pushes with equal
        // titles share one notification slot.
        String tmpOverridingId = "streak_" + title;
        if (!TextUtils.isEmpty(overridingMsgId)) {
            tmpOverridingId = overridingMsgId;
        }
        String notificationId = tmpOverridingId;
        analyticsData.setTitle(title);
        // The subtitle is recorded as given, before postStreakNotification strips its markup.
        analyticsData.setStreakSubTitle(streakPayload.getSubTitle());
        analyticsData.setAnalyticsType(publishingSource);
        analyticsData.setPublishingMethod(publishingVia);
        if (TextUtils.isEmpty(title)) {
            analyticsData.setShown(false);
            analyticsData.setReason("Error");
            if (!skipDeliveredAnalytics)
                analyticsManager.sendNotificationShown(analyticsData);
            return EMPTY;
        }
        analyticsData.setShown(true);
        if (!skipDeliveredAnalytics) analyticsManager.sendNotificationShown(analyticsData);
        postStreakNotification(streakPayload, title, imageUrl, notificationId, type, source, analyticsData, notificationMode, publishingSource, publishingVia);
        return notificationId;
    }

    /**
     * Posts a poll built on the device rather than from a push. It needs a prompt and a result,
     * generates a fresh push id, and sends the shown event as soon as the gate passes, with no
     * skip flag.
     */
    public void showLocalPoll(Question question) {
        if (question == null || Question.isPromptEmpty(question) || question.getResult() == null)
            return;
        // The prompt is both the question id and the id key, so a second poll with the same prompt
        // replaces the first under "poll" plus the prompt.
        String notificationId = "poll" + question.getPrompt();
        String pushId = Utilities.generateUuid();
        // All analytics fields are filled before the gate, so a not-shown event from
        // canShowNotification carries them.
        NotificationAnalyticsData data = NotificationAnalyticsData.fromLocal();
        data.setShown(true);
        data.setPushId(pushId);
        data.setType("POLL_LOCAL");
        data.setQuestionId(question.getPrompt());
        data.setTitle(question.getDetail());
        // Records whether any activity had started when the poll was posted.
        data.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
        if (!canShowNotification(data)) return;
        analyticsManager.sendNotificationShown(data);
        // The record is saved under the generated push id, which is the id isAlreadyReceived looks
        // up during the image reload.
        notificationDataRepository.saveNotification(new NotificationReceived(pushId, null, notificationId, 1, question.getDetail(), null, null, "POLL_LOCAL")).subscribe();
        // Passes the push id in the source slot and null as the mode; getNotificationPriority maps
        // null to high priority.
        postPollNotification(question, notificationId, pushId, data, null);

    }

    /**
     * Handles a deck push. When the override parameter is empty it is replaced by "deck_card" plus
     * the cover hash id, so cover "ab12" gives "deck_cardab12".
     */
    public String showDeckCard(String source, DeckCardPayload cardPayload, String notificationTitle, String type, String overridingMsgId, boolean skipDeliveredAnalytics, NotificationAnalyticsData data, String notificationMode, String publishingSource, String publishingVia) {
        if (DeckCardPayload.isNull(cardPayload) || !canShowNotification(data)) return EMPTY;
        String defaultMessageId = "deck_card" + cardPayload.getCoverHashId();
        if (TextUtils.isEmpty(overridingMsgId)) {
            overridingMsgId = defaultMessageId;
        }
        String notificationId = overridingMsgId;
        data.setTitle(notificationTitle);
        data.setCardId(cardPayload.getCoverHashId());
        // This is the same title list that createInboxBuilder turns into bullet lines.
        data.setNewsTitles(cardPayload.getNewsTitles());
        data.setAnalyticsType(publishingSource);
        data.setPublishingMethod(publishingVia);
        if (TextUtils.isEmpty(notificationTitle)) {
            data.setShown(false);
            data.setReason("Error");
            if (!skipDeliveredAnalytics) analyticsManager.sendNotificationShown(data);
            return EMPTY;
        }
        data.setShown(true);
        if (!skipDeliveredAnalytics) analyticsManager.sendNotificationShown(data);
        postDeckCardNotification(cardPayload, notificationTitle, notificationId, type, source, data, notificationMode, publishingSource, publishingVia);
        return notificationId;
    }

    /**
     * Example: 10 pending gives a cube root of about 2.15, truncated to 2, so the milestone is 3
     * cubed, 27; a count of 0 gives 1. Only the milestone is stored, not the count.
     */
    public void setRequestMilestone(int pendingRequestCount) {
        // next perfect cube above the current count
        int milestone = (int) Math.pow((int) Math.cbrt(pendingRequestCount) + 1, 3);
        preferenceManager.setNotificationRequestNextMilestone(milestone);
    }

    /**
     * Uses the context argument, which shadows the field, for both the dialog and the settings
     * launch; all four strings come from the stored tenant. The negative button only closes the
     * dialog.
     */
    public void showSettingsDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.t4))
                .setMessage(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.r4))
                .setPositiveButton(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.s4), (dialog, which) -> {
                    // Opens this app's system details page; FLAG_ACTIVITY_NEW_TASK lets the start
                    // succeed when the passed context is not an Activity.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.q4), (dialog, which) -> {
                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Posts the poll, and reloads it with an image only when getKey is non-empty. The source
     * argument here is the push id: it goes into the tap bundle and into the isAlreadyReceived
     * lookup.
     */
    private void postPollNotification(Question poll, String notificationId, String source, NotificationAnalyticsData data, String notificationMode) {
        long time = System.currentTimeMillis();
        String whenTime = DateUtils.formatTime(time);
        // The poll's tenant is getPlaceholder read as a language code; it only selects the
        // localized header string.
        Tenant tenant = Tenant.fromLanguageCode(poll.getPlaceholder());
        String header = Utilities.getTenantString(context, tenant, R.string.n5);
        String subHeader = poll.getDetail();
        NotificationCompat.Builder notificationBuilder;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.u4);

        remoteViews.setTextViewText(R.id.yd, header);
        remoteViews.setTextViewText(R.id.xd, whenTime);
        remoteViews.setTextViewText(R.id.wd, subHeader);

        // On Android 12 and later the root is resized and made transparent, the time view is
        // hidden, and three of rd's margins are zeroed while one is set to x0. Earlier versions
        // keep the layout as inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews.setViewLayoutHeightDimen(R.id.od, R.dimen.w0);
            remoteViews.setViewVisibility(R.id.xd, View.GONE);
            remoteViews.setViewLayoutMarginDimen(R.id.rd, 0, 0);
            remoteViews.setViewLayoutMarginDimen(R.id.rd, 1, 0);
            remoteViews.setViewLayoutMarginDimen(R.id.rd, 3, 0);
            remoteViews.setViewLayoutMarginDimen(R.id.rd, 2, R.dimen.x0);
            remoteViews.setInt(R.id.od, "setBackgroundColor", Color.TRANSPARENT);
            remoteViews.setViewLayoutWidthDimen(R.id.rd, R.dimen.z0);
            remoteViews.setViewLayoutHeightDimen(R.id.rd, R.dimen.y0);
        }

        // The bundle takes the analytics source, the push id, the id, the type "POLL_LOCAL" set by
        // showLocalPoll, the prompt and the detail text.
        Bundle pollBundle = buildPollBundle(data.getSource(), source, notificationId, data.getType(), poll.getPrompt(), subHeader);
        // The action string is the same for every poll, so the request code, the id's hash, is
        // what separates one poll's tap intent from another's. FLAG_UPDATE_CURRENT refreshes the
        // extras of a matching one.
        PendingIntent activityPendingIntent = createActivityIntent(context, "com.lorvetro.app.NOTIFICATION_POLL", pollBundle, notificationId.hashCode());
        PendingIntent cancelPendingIntent = createCancelIntent(context, pollBundle, notificationId);

        notificationBuilder = createBaseBuilder(context, R.drawable.R1, header, subHeader, time, activityPendingIntent, cancelPendingIntent, remoteViews, notificationId, notificationMode);
        Notification notification = notificationBuilder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no NotificationManager the method stops here, and no image reload starts.
        if (manager != null) {
            manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
        } else {
            return;
        }

        String imageUrl = poll.getKey();
        if (!TextUtils.isEmpty(imageUrl)) {
            NotificationHelper helper = this;
            // The lambda captures the already-built Notification and mutates its big content view,
            // so the later notify sends the same object with the image added.
            Completable.fromAction(() -> {
                RemoteViews imageRemoteViews = new RemoteViews(helper.context.getPackageName(), R.layout.v4);

                imageRemoteViews.setTextViewText(R.id.yd, header);
                imageRemoteViews.setTextViewText(R.id.xd, whenTime);
                imageRemoteViews.setTextViewText(R.id.wd, subHeader);
                // td carries the share click in the news layout and is hidden in the poll's image
                // layout.
                imageRemoteViews.setViewVisibility(R.id.td, View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    imageRemoteViews.setInt(R.id.B6, "setBackgroundResource", R.drawable.o0);
                    imageRemoteViews.setBoolean(R.id.B6, "setClipToOutline", true);
                }
                // loadBigContentImage blocks on the download, which is why this runs on the io
                // scheduler; on success it installs the image layout as the notification's big
                // content view.
                boolean result = helper.loadBigContentImage(notification, imageRemoteViews, imageUrl);
                // Notifies again only if the image loaded and the stored record is not marked
                // invisible. onErrorComplete below turns any error into a quiet completion.
                if (!helper.isAlreadyReceived(source) & result) {
                    manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
                }
            }).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
        }
    }

    /**
     * Uses layout w4 with title and subtitle views sized by length, posts it ungrouped, and only
     * below Android 12 adds the image into the same views.
     */
    private void postStreakNotification(StreakPayload streakPayload, String title, String thumbnailUrl, String notificationId, String type, String source, NotificationAnalyticsData data, String notificationMode, String publishingSource, String publishingVia) {

        long time = System.currentTimeMillis();

        // Html.fromHtml strips markup for display, but the builder's content title below still
        // gets the raw title.
        String newTitle = Html.fromHtml(title).toString();
        String subtitle = streakPayload.getSubTitle();
        if (streakPayload.getSubTitle() != null) {
            subtitle = Html.fromHtml(subtitle).toString();
        }

        String whenTime = DateUtils.formatTime(time);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.w4);

        remoteViews.setTextViewText(R.id.yd, newTitle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            remoteViews.setTextViewText(R.id.xd, whenTime);
        }

        // Sizes start from dimension B0 converted to dp; the small size is 2 dp less, and Android
        // 12 and later take 1 more dp off both. If B0 were 16 dp, the sizes would be 16 and 14, or
        // 15 and 13 on Android 12 and later.
        float titleDefaultSize = Utilities.pxToDp(context.getResources().getDimension(R.dimen.B0));
        float titleSmallSize = titleDefaultSize - 2.0f;
        float subTitleDefaultSize = Utilities.pxToDp(context.getResources().getDimension(R.dimen.A0));
        float subTitleSmallSize = subTitleDefaultSize - 2.0f;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            titleDefaultSize -= 1.0f;
            titleSmallSize -= 1.0f;
            subTitleDefaultSize -= 1.0f;
            subTitleSmallSize -= 1.0f;
        }

        // More than 30 characters picks the small size, so a 31-character title gets it and a
        // 30-character one does not.
        if (newTitle.length() > 30) {
            remoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSize);
        } else {
            remoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSize);
        }
        if (subtitle != null) {
            remoteViews.setTextViewText(R.id.ud, subtitle);
            if (subtitle.length() > 30) {
                remoteViews.setTextViewTextSize(R.id.ud, TypedValue.COMPLEX_UNIT_DIP, subTitleSmallSize);
            } else {
                remoteViews.setTextViewTextSize(R.id.ud, TypedValue.COMPLEX_UNIT_DIP, subTitleDefaultSize);
            }
        } else {
            // A null subtitle hides its view instead of leaving an empty line.
            remoteViews.setViewVisibility(R.id.ud, View.GONE);
        }

        NotificationCompat.Builder notificationBuilder;
        Bundle streakBundle = buildStreakBundle(data.getSource(), source, notificationId, type, title, publishingSource, publishingVia, streakPayload);
        // The title is appended to the action, so taps on streaks with different titles get
        // distinct PendingIntents even if their request codes match.
        String actionUrl = "com.lorvetro.app.NOTIFICATION_STREAK@" + title;
        PendingIntent activityPendingIntent = createActivityIntent(context, actionUrl, streakBundle, notificationId.hashCode());
        PendingIntent cancelPendingIntent = createCancelIntent(context, streakBundle, notificationId);
        // Passes null as the group key, so unlike the other posts this one is not put in a per-id
        // group. The raw subtitle supplies the content text and ticker.
        notificationBuilder = createDefaultBuilder(context, R.drawable.R1, title, streakPayload.getSubTitle(), time, activityPendingIntent, cancelPendingIntent, remoteViews, null, notificationMode);
        Notification notification = notificationBuilder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
        } else {
            return;
        }

        // The image goes only below Android 12, into the rd view of the same layout, which then
        // becomes the big content view. thumbnailUrl must be non-null here, since isEmpty is
        // called on it directly.
        if (!thumbnailUrl.isEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            NotificationHelper helper = this;
            Completable.fromAction(() -> {
                boolean result = helper.loadBigContentImageDefault(notification, remoteViews, thumbnailUrl);
                if (!helper.isAlreadyReceived(source) & result) {
                    manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Posts the deck as a text-only inbox notification, with no image reload: the collapsed layout
     * shows the title and the expanded style lists the news titles.
     */
    private void postDeckCardNotification(DeckCardPayload cardPayload, String title, String notificationId, String type, String source, NotificationAnalyticsData data, String notificationMode, String publishingSource, String publishingVia) {
        long time = System.currentTimeMillis();
        String cardId = cardPayload.getCoverHashId();

        // A null title becomes empty text before the markup is stripped, so the length check below
        // sees 0.
        String textContent = Html.fromHtml(title == null ? "" : title).toString();
        String whenTime = DateUtils.formatTime(time);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.x4);

        remoteViews.setTextViewText(R.id.yd, textContent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            remoteViews.setTextViewText(R.id.xd, whenTime);
        }

        float titleDefaultSize = Utilities.pxToDp(context.getResources().getDimension(R.dimen.B0));
        float titleSmallSize = titleDefaultSize - 2.0f;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            titleDefaultSize -= 1.0f;
            titleSmallSize -= 1.0f;
        }

        // The threshold here is 50 characters, compared with 30 for streaks.
        if (textContent.length() > 50) {
            remoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSize);
        } else {
            remoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSize);
        }
        Notification notification;
        NotificationCompat.Builder notificationBuilder;
        // The stripped title, not the raw one, goes into the tap bundle.
        Bundle deckCardBundle = buildDeckBundle(data.getSource(), source, notificationId, type, cardId, textContent, publishingSource, publishingVia, cardPayload);
        PendingIntent activityPendingIntent = createActivityIntent(context, "com.lorvetro.app.NOTIFICATION_DECK", deckCardBundle, notificationId.hashCode());
        PendingIntent anyObject = createCancelIntent(context, deckCardBundle, notificationId);
        List<String> titles = cardPayload.getNewsTitles();
        // titles must be non-null, because createInboxBuilder iterates it and buildDeckBundle
        // copies it.
        notificationBuilder = createInboxBuilder(context, R.drawable.R1, title, time, activityPendingIntent, anyObject, notificationId, notificationMode, titles, remoteViews);
        notification = notificationBuilder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
    }

    /**
     * Builds the collapsed layout x4 and posts it, then always starts the image reload, even with
     * an empty thumbnail url, because loadNewsImage falls back to the story's own image url.
     */
    private void postNewsNotification(NewsTemp firstPartyNews, String notificationTitle, String thumbnailUrl,
                                      String notificationId, String type, String source,
                                      NotificationAnalyticsData data, boolean longNotification,
                                      String notificationMode, String publishingSource, String publishingVia, String topicId) {
        long time = System.currentTimeMillis();
        // The tenant here is getTenant parsed as a language code; it only decides whether the
        // read-story label is replaced.
        Tenant tenant = Tenant.fromLanguageCode(firstPartyNews.getTenant());
        // Prefers the push title over the story title, with markup stripped; the same stripped
        // text goes into the tap bundle.
        String newsTitle = Html.fromHtml(notificationTitle != null ? notificationTitle : firstPartyNews.getTitle()).toString();
        String whenTime = DateUtils.formatTime(time);
        RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.x4);

        smallRemoteViews.setTextViewText(R.id.yd, newsTitle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            smallRemoteViews.setTextViewText(R.id.xd, whenTime);
        }

        float titleDefaultSize = Utilities.pxToDp(context.getResources().getDimension(R.dimen.B0));
        float titleSmallSize = titleDefaultSize - 2.0f;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            titleDefaultSize -= 1.0f;
            titleSmallSize -= 1.0f;
        }

        // Over 50 characters the collapsed title uses the small size.
        if (newsTitle.length() > 50) {
            smallRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSize);
        } else {
            smallRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSize);
        }

        Notification notification;
        NotificationCompat.Builder notificationBuilder;
        // topicId is taken from the analytics data, which showNewsNotification filled from its own
        // argument.
        Bundle newsBundle = buildNewsBundle(data.getSource(), source, notificationId, type, newsTitle, publishingSource, publishingVia, firstPartyNews, data.getTopicId());
        // The hash id in the action makes each story's tap intent, and its share intent below, a
        // distinct PendingIntent.
        String encodedHashId = "com.lorvetro.app.NOTIFICATION_NEWS@" + firstPartyNews.getHashId();
        PendingIntent activityPendingIntent = createActivityIntent(context, encodedHashId, newsBundle, notificationId.hashCode());
        PendingIntent cancelPendingIntent = createCancelIntent(context, newsBundle, notificationId);
        // The literal "newsfeed" is the content title; the custom layout carries the real title.
        notificationBuilder = createBaseBuilder(context, R.drawable.R1, "newsfeed", newsTitle, time, activityPendingIntent, cancelPendingIntent, smallRemoteViews, notificationId, notificationMode);
        notification = notificationBuilder.build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);

        NotificationHelper helper = this;
        Completable.fromAction(() -> {
            RemoteViews bigRemoteViews = new RemoteViews(helper.context.getPackageName(), R.layout.t4);
            bigRemoteViews.setTextViewText(R.id.yd, newsTitle);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                bigRemoteViews.setTextViewText(R.id.xd, whenTime);
            }

            // The expanded layout recomputes the sizes and adds 1 dp on Android 12 and later,
            // where the collapsed one subtracts 1. Above 70 characters it uses the small size.
            float titleDefaultSizeFinal = Utilities.pxToDp(helper.context.getResources().getDimension(R.dimen.B0));
            float titleSmallSizeFinal = titleDefaultSizeFinal - 2.0f;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                titleDefaultSizeFinal += 1.0f;
                titleSmallSizeFinal += 1.0f;
                bigRemoteViews.setInt(R.id.B6, "setBackgroundResource", R.drawable.o0);
                bigRemoteViews.setBoolean(R.id.B6, "setClipToOutline", true);
            }

            if (newsTitle.length() > 70) {
                bigRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSizeFinal);
            } else {
                bigRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSizeFinal);
            }

            // The share tap reuses the news action and bundle but gets its own request code,
            // "share" plus the id, hashed, and the EXTRA_NOTIFICATION_SHARE extra set to true.
            PendingIntent sharePendingIntent = createShareIntent(helper.context, encodedHashId, newsBundle, notificationId);
            bigRemoteViews.setOnClickPendingIntent(R.id.td, sharePendingIntent);

            // English keeps the layout's built-in text for Oh; other tenants get the localized y7
            // string.
            if (Tenant.ENGLISH != tenant) {
                String readStory = Utilities.getTenantString(helper.context, tenant, R.string.y7);
                bigRemoteViews.setTextViewText(R.id.Oh, readStory);
            }

            boolean result = helper.loadNewsImage(notification, bigRemoteViews, firstPartyNews, thumbnailUrl, longNotification);
            // A loaded image triggers a new notify unless the record is marked invisible. A failed
            // load throws, so the retry below runs; a loaded image with an invisible record just
            // completes.
            if (!helper.isAlreadyReceived(source) & result) {
                manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
            } else if (!result) {
                throw new Error("Notification Image Load Failed");
            }
        }).subscribeOn(Schedulers.io())
                .retryWhen(integerFlowable -> {
                    AtomicInteger throwableCount = new AtomicInteger();
                    return integerFlowable.takeWhile(ignored -> throwableCount.getAndIncrement() < 3)
                            .delay(30, TimeUnit.SECONDS);
                })
                .doOnError(throwable -> LogUtils.logDebug("NotificationHelper", "Failed to load notification image: " + thumbnailUrl)).subscribe();
    }

    /**
     * Works like the news post, but uses createTopicBuilder, reloads only when the model has an
     * image url, and hides the share view td in the expanded layout.
     */
    private void postTopicNotification(String topicId, String notificationTitle, String notificationId, String type, String source, NotificationAnalyticsData data, String notificationMode, String publishingSource, String publishingVia, NotificationModel notificationModel) {
        long time = System.currentTimeMillis();
        // A null title becomes empty text; the stripped text is used for the layouts and the
        // bundle.
        String titleText = Html.fromHtml(notificationTitle == null ? "" : notificationTitle).toString();
        String whenTime = DateUtils.formatTime(time);
        RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.x4);

        smallRemoteViews.setTextViewText(R.id.yd, titleText);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            smallRemoteViews.setTextViewText(R.id.xd, whenTime);
        }

        float titleDefaultSize = Utilities.pxToDp(context.getResources().getDimension(R.dimen.B0));
        float titleSmallSize = titleDefaultSize - 2.0f;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            titleDefaultSize -= 1.0f;
            titleSmallSize -= 1.0f;
        }

        // Same 50-character threshold as the news collapsed layout.
        if (titleText.length() > 50) {
            smallRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSize);
        } else {
            smallRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSize);
        }

        // The stripped title and the model's redirect ids go into the tap bundle.
        Bundle topicBundle = buildTopicBundle(data.getSource(), source, notificationId, type, titleText, publishingSource, publishingVia, topicId, notificationModel);
        PendingIntent activityPendingIntent = createActivityIntent(context, "com.lorvetro.app.NOTIFICATION_HEADER_TOPIC", topicBundle, notificationId.hashCode());
        PendingIntent cancelPendingIntent = createCancelIntent(context, topicBundle, notificationId);
        // The raw notificationTitle, not the stripped text, becomes the content title;
        // notificationMode sets the priority and topicId becomes the ticker.
        Notification notification = createTopicBuilder(context, R.drawable.R1, notificationTitle, time, activityPendingIntent, cancelPendingIntent, notificationId, notificationMode, topicId, smallRemoteViews).build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);

        // With no image url in the model, only the collapsed version is posted.
        if (!TextUtils.isEmpty(notificationModel.getImageUrl())) {
            NotificationHelper helper = this;
            Completable.fromAction(() -> {
                        RemoteViews bigRemoteViews = new RemoteViews(helper.context.getPackageName(), R.layout.t4);
                        bigRemoteViews.setTextViewText(R.id.yd, titleText);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            bigRemoteViews.setTextViewText(R.id.xd, whenTime);
                        }

                        float titleDefaultSizeFinal = Utilities.pxToDp(helper.context.getResources().getDimension(R.dimen.B0));
                        float titleSmallSizeFinal = titleDefaultSizeFinal - 2.0f;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            titleDefaultSizeFinal += 1.0f;
                            titleSmallSizeFinal += 1.0f;
                            bigRemoteViews.setInt(R.id.B6, "setBackgroundResource", R.drawable.o0);
                            bigRemoteViews.setBoolean(R.id.B6, "setClipToOutline", true);
                        }

                        if (titleText.length() > 70) {
                            bigRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSizeFinal);
                        } else {
                            bigRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSizeFinal);
                        }
                        bigRemoteViews.setViewVisibility(R.id.td, View.GONE);
                        // Loads the model's url as given, without the imageUtils rewrite that news
                        // images go through.
                        boolean result = helper.loadBigContentImage(notification, bigRemoteViews, notificationModel.getImageUrl());
                        if (!helper.isAlreadyReceived(source) & result) {
                            manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
                        }
                    }
            ).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
        }
    }

    /**
     * A linear search over the stored keys; a null or empty key array means no duplicate. Only a
     * hit sends the IS_DUPLICATE_NOTIFICATION event.
     */
    private boolean isDuplicate(String messageIdHash, NotificationAnalyticsData data) {
        boolean duplicated = false;
        String[] existing = keyValueDataSource.getKeys();
        if (existing != null && existing.length > 0) {
            if (Arrays.asList(existing).contains(messageIdHash)) {
                duplicated = true;
            }
        }
        if (duplicated) {
            analyticsManager.sendNotificationNotShown(data, NotificationNotShown.CAUSES.IS_DUPLICATE_NOTIFICATION.getMessage());
        }
        return duplicated;
    }

    /**
     * The two checks are reported independently, so a story that is both read and from another
     * tenant sends two not-shown events. The story's tenant is parsed from its enum name here, not
     * from a language code as in the post methods.
     */
    private boolean shouldShowNews(NewsTemp news, boolean showRead, boolean isRead, NotificationAnalyticsData data) {
        boolean isSameTenant = preferenceManager.getTenant() == Tenant.fromEnumName(news.getTenant());
        // A read story passes only when showRead is set; an unread story always passes this check.
        boolean readAllowed = showRead || !isRead;
        if (!readAllowed) {
            analyticsManager.sendNotificationNotShown(data, NotificationNotShown.CAUSES.NEWS_READ.getMessage());
        }
        if (!isSameTenant) {
            analyticsManager.sendNotificationNotShown(data, NotificationNotShown.CAUSES.NOT_SAME_TENANT.getMessage());
        }
        return isSameTenant && readAllowed;
    }

    /**
     * Runs the checks in order and sends at most one not-shown event, for the first that fails.
     * The returned value is read from InShortsApp.canShowNotifications; the checks only choose
     * which event, if any, is sent.
     */
    private boolean canShowNotification(NotificationAnalyticsData data) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The preference check is skipped while the reset switch flag is set.
        if (!preferenceManager.isResetNotificationSwitch() && !preferenceManager.isNotificationPreferenceEnabled()) {
            analyticsManager.sendNotificationNotShown(data, NotificationNotShown.CAUSES.NOTIFICATION_PREFERENCE_DISABLED.getMessage());
        } else if (!preferenceManager.getResetPauseNotification() && preferenceManager.isWithinNotificationPause()) {
            analyticsManager.sendNotificationNotShown(data, NotificationNotShown.CAUSES.NOTIFICATION_PAUSED_TIME.getMessage());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasAllPermissions(Constants.notificationPermissions)) {
            analyticsManager.sendNotificationNotShown(data, NotificationNotShown.CAUSES.NOTIFICATION_PERMISSION_NOT_GIVEN.getMessage());
        } else if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
            analyticsManager.sendNotificationNotShown(data, NotificationNotShown.CAUSES.NOTIFICATION_DISABLED_SETTINGS.getMessage());
        }
        return InShortsApp.getInstance().canShowNotifications();
    }

    /**
     * The pushId slot gets the generated id from showLocalPoll; the prompt is stored as the
     * question id and the detail text as the title.
     */
    private static Bundle buildPollBundle(String source, String pushId, String notificationId, String type, String questionId, String question) {
        Bundle bundle = new Bundle();
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.lorvetro.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE", type);
        bundle.putString("com.lorvetro.app.EXTRA_QUESTION_ID", questionId);
        bundle.putString("com.lorvetro.app.EXTRA_TITLE", question);
        return bundle;
    }

    /**
     * Stores both the whole payload and a copy of its titles as a string list; getNewsTitles must
     * be non-null for that copy.
     */
    private static Bundle buildDeckBundle(String source, String pushId, String notificationId, String type, String cardId, String title, String publishingSource, String publishingVia, DeckCardPayload cardPayload) {
        Bundle bundle = new Bundle();
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.lorvetro.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE", type);
        bundle.putString("com.lorvetro.app.EXTRA_CARD_ID", cardId);
        bundle.putString("com.lorvetro.app.EXTRA_TITLE", title);
        bundle.putString("com.lorvetro.app.EXTRA_ANALYTICS_TYPE", publishingSource);
        bundle.putString("com.lorvetro.app.EXTRA_PUBLISHING_METHOD", publishingVia);
        bundle.putParcelable("com.lorvetro.app.EXTRA_DECK_CARD_PAYLOAD", cardPayload);
        bundle.putStringArrayList("com.lorvetro.app.NEWS_TITLES", new ArrayList<>(cardPayload.getNewsTitles()));
        return bundle;
    }

    /**
     * Wraps the records with Parceler. The incoming source is stored as the push id, the group
     * type fills both the group id and card id keys, and the source label is fixed to Group
     * Notification.
     */
    private Bundle buildGroupBundle(List<NotificationReceived> receivedList, String source, String type, String publishingSource, String publishingVia) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.lorvetro.app.EXTRA_RECEIVED_NOTIFICATIONS", Parcels.wrap(receivedList));
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE", "Group Notification");
        bundle.putString("com.lorvetro.app.EXTRA_PUSH_ID", source);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE", "GROUP");
        bundle.putString("com.lorvetro.app.NOTIFICATION_GROUP_ID", type);
        bundle.putString("com.lorvetro.app.EXTRA_CARD_ID", type);
        bundle.putString("com.lorvetro.app.EXTRA_ANALYTICS_TYPE", publishingSource);
        bundle.putString("com.lorvetro.app.EXTRA_PUBLISHING_METHOD", publishingVia);
        return bundle;
    }

    /**
     * Carries both flat fields read from the story and the whole NewsTemp as a parcelable.
     */
    private static Bundle buildNewsBundle(String source, String pushId, String notificationId, String type, String notificationTitle, String publishingSource, String publishingVia, NewsTemp firstPartyNews, String topicId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.lorvetro.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE", type);
        bundle.putString("com.lorvetro.app.EXTRA_TITLE", notificationTitle);
        bundle.putString("com.lorvetro.app.EXTRA_HASH_ID", firstPartyNews.getHashId());
        bundle.putString("com.lorvetro.app.EXTRA_TENANT", firstPartyNews.getTenant());
        bundle.putString("com.lorvetro.app.EXTRA_CDN_URL", firstPartyNews.getNewsCdnUrl());
        bundle.putString("com.lorvetro.app.EXTRA_REGION", firstPartyNews.getCountryCode());
        bundle.putString("com.lorvetro.app.EXTRA_ANALYTICS_TYPE", publishingSource);
        bundle.putString("com.lorvetro.app.EXTRA_PUBLISHING_METHOD", publishingVia);
        bundle.putString("com.lorvetro.app.TOPIC_ID", topicId);
        bundle.putParcelable("com.lorvetro.app.EXTRA_NEWS_TEMP", firstPartyNews);

        return bundle;
    }

    private static Bundle buildTopicBundle(String source, String pushId, String notificationId, String type, String notificationTitle, String publishingSource, String publishingVia, String topicId, NotificationModel notificationModel) {
        Bundle bundle = new Bundle();
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.lorvetro.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE", type);
        bundle.putString("com.lorvetro.app.EXTRA_TITLE", notificationTitle);
        bundle.putString("com.lorvetro.app.EXTRA_ANALYTICS_TYPE", publishingSource);
        bundle.putString("com.lorvetro.app.EXTRA_PUBLISHING_METHOD", publishingVia);
        bundle.putString("com.lorvetro.app.TOPIC_ID", topicId);
        // The redirect ids are added only when the model has redirect info, matching what
        // showTopicNotification put into analytics.
        if (notificationModel.getRedirectInfo() != null) {
            bundle.putString("com.lorvetro.app.EXTRA_CARD_ID", notificationModel.getRedirectInfo().getCardId());
            bundle.putString("com.lorvetro.app.EXTRA_ENTITY_ID", notificationModel.getRedirectInfo().getEntityId());
            bundle.putString("com.lorvetro.app.EXTRA_SUB_ID", notificationModel.getRedirectInfo().getEntitySubId());
        }
        return bundle;
    }

    /**
     * The type slot receives the method argument that showCustomCard passed on.
     */
    private static Bundle buildCustomCardBundle(String source, String pushId, String notificationId, String type, String cardId, String notificationTitle, String publishingSource, String publishingVia, String notificationTopic, String entityId, String entitySubId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.lorvetro.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE", type);
        bundle.putString("com.lorvetro.app.EXTRA_CARD_ID", cardId);
        bundle.putString("com.lorvetro.app.EXTRA_TITLE", notificationTitle);
        bundle.putString("com.lorvetro.app.EXTRA_ANALYTICS_TYPE", publishingSource);
        bundle.putString("com.lorvetro.app.EXTRA_PUBLISHING_METHOD", publishingVia);
        bundle.putString("com.lorvetro.app.TOPIC_ID", notificationTopic);
        bundle.putString("com.lorvetro.app.EXTRA_ENTITY_ID", entityId);
        bundle.putString("com.lorvetro.app.EXTRA_SUB_ID", entitySubId);

        return bundle;
    }

    /**
     * Only the payload's subtitle is stored, not the payload itself; the raw, unstripped title
     * goes in.
     */
    private static Bundle buildStreakBundle(String source, String pushId, String notificationId, String type, String notificationTitle, String publishingSource, String publishingVia, StreakPayload streakPayload) {
        Bundle bundle = new Bundle();
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.lorvetro.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE", type);
        bundle.putString("com.lorvetro.app.EXTRA_TITLE", notificationTitle);
        bundle.putString("com.lorvetro.app.EXTRA_SUBTITLE", streakPayload.getSubTitle());
        bundle.putString("com.lorvetro.app.EXTRA_ANALYTICS_TYPE", publishingSource);
        bundle.putString("com.lorvetro.app.EXTRA_PUBLISHING_METHOD", publishingVia);

        return bundle;
    }

    /**
     * Removes every notification this app has posted, group notifications included.
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Does nothing before Android O. An existing channel is left as it is unless its name differs;
     * then it is registered again so that only the name changes.
     */
    public static void createChannelIfNeeded(Context context, String channelId, String channelName) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                if (channel == null) {
                    channel = new NotificationChannel(channelId, channelName, importance);
                    channel.setShowBadge(true);
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                } else if (!TextUtils.equals(channel.getName(), channelName)) {
                    channel.setName(channelName);
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
    }

    /**
     * Every cancel intent shares one action and receiver, so the request code, "cancel" plus the
     * id, hashed, is what keeps each notification's dismissal intent separate. FLAG_UPDATE_CURRENT
     * refreshes the extras when the same id is posted again.
     */
    private static PendingIntent createCancelIntent(Context context, Bundle extras, String notificationId) {
        Intent cancelIntent = new Intent(context, NotificationCancelBroadcastReceiver.class);
        cancelIntent.setAction("com.lorvetro.app.NOTIFICATION_CANCELLED");
        if (extras != null) {
            cancelIntent.putExtras(extras);
        }
        int requestCode = ("cancel" + notificationId).hashCode();
        return PendingIntent.getBroadcast(context, requestCode, cancelIntent, Utilities.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * CLEAR_TOP clears any activities above an existing HomeActivity in its task instead of
     * stacking a new one above them. The action and request code together decide which earlier
     * PendingIntent is reused and updated.
     */
    private static PendingIntent createActivityIntent(Context context, String action, Bundle extras, int requestCode) {
        Intent activityIntent = new Intent(context, HomeActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (action != null) {
            activityIntent.setAction(action);
        }

        if (extras != null) {
            activityIntent.putExtras(extras);
        }
        return PendingIntent.getActivity(context, requestCode, activityIntent, Utilities.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * NEW_TASK instead of CLEAR_TOP; the share extra is added after the bundle, so the bundle
     * cannot overwrite it.
     */
    private static PendingIntent createShareIntent(Context context, String action, Bundle extras, String shareID) {
        Intent shareIntent = new Intent(context, HomeActivity.class);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (action != null) {
            shareIntent.setAction(action);
        }
        if (extras != null) {
            shareIntent.putExtras(extras);
        }
        shareIntent.putExtra("com.lorvetro.app.EXTRA_NOTIFICATION_SHARE", true);
        return PendingIntent.getActivity(context, ("share" + shareID).hashCode(), shareIntent, Utilities.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Public counterpart for a listen action; its request code is "listen" plus the id, hashed,
     * and FLAG_IMMUTABLE is passed through instead of FLAG_UPDATE_CURRENT.
     */
    public static PendingIntent createListenIntent(Context context, String action, Bundle extras, String listenID) {
        Intent listenIntent = new Intent(context, HomeActivity.class);
        listenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (action != null) {
            listenIntent.setAction(action);
        }
        if (extras != null) {
            listenIntent.putExtras(extras);
        }
        return PendingIntent.getActivity(context, ("listen" + listenID).hashCode(), listenIntent, Utilities.addImmutableFlag(PendingIntent.FLAG_IMMUTABLE));
    }

    // Maps the priority name sent with the notification; anything unknown counts as high
    private static int getNotificationPriority(String priority) {
        if (TextUtils.isEmpty(priority)) {
            return Notification.PRIORITY_HIGH;
        }
        // Matching is exact and case-sensitive, so "priority_low" falls through to the default.
        switch (priority) {
            case "PRIORITY_HIGH":
                return Notification.PRIORITY_HIGH;
            case "PRIORITY_DEFAULT":
                return Notification.PRIORITY_DEFAULT;
            case "PRIORITY_LOW":
                return Notification.PRIORITY_LOW;
            case "PRIORITY_MAX":
                return Notification.PRIORITY_MAX;
            case "PRIORITY_MIN":
                return Notification.PRIORITY_MIN;
            default:
                return Notification.PRIORITY_HIGH;
        }
    }

    /**
     * Joining a one-element set returns that element unchanged, so the ticker is just the topic id
     * passed as subHeader. No content text is set, unlike in the other builders.
     */
    private static NotificationCompat.Builder createTopicBuilder(Context context, int smallIcon, String title, long time, PendingIntent intent, PendingIntent anyObject, String notificationId, String priority, String subHeader, RemoteViews remoteViews) {
        NotificationCompat.Builder builder;
        String topics = TextUtils.join(" • ", Collections.singleton(subHeader));
        createChannelIfNeeded(context, GROUP_HEADER, "Newsfeed");
        builder = new NotificationCompat.Builder(context, GROUP_HEADER)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setTicker(topics)
                .setContent(remoteViews)
                .setWhen(time)
                .setContentIntent(intent)
                .setDeleteIntent(anyObject)
                .setDefaults(5)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setGroup(notificationId)
                .setBadgeIconType(0)
                .setPriority(getNotificationPriority(priority))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setColor(UIUtils.getColorOrZero(context, R.color.O6));
        return builder;
    }

    /**
     * Shared by the poll, news and custom card posts. The group key is the notification id, so
     * each notification sits in its own group, and setOnlyAlertOnce keeps the image re-notify from
     * alerting again while the first is still showing.
     */
    private static NotificationCompat.Builder createBaseBuilder(Context context, int smallIcon, String title, String subHeader, long time, PendingIntent intent, PendingIntent anyObject, RemoteViews remoteViews, String notificationId, String priority) {
        NotificationCompat.Builder builder;
        createChannelIfNeeded(context, GROUP_HEADER, "Newsfeed");
        int priorityInt = getNotificationPriority(priority);
        builder = new NotificationCompat.Builder(context.getApplicationContext(), GROUP_HEADER)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(subHeader)
                .setTicker(subHeader)
                .setWhen(time)
                .setContentIntent(intent)
                .setDeleteIntent(anyObject)
                .setContent(remoteViews)
                .setDefaults(5)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setGroup(notificationId)
                .setBadgeIconType(0)
                .setPriority(priorityInt)
                .setColor(UIUtils.getColorOrZero(context, R.color.O6))
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        return builder;
    }

    /**
     * Sets the same fields in the same order as createBaseBuilder; only the streak post uses it.
     */
    private static NotificationCompat.Builder createDefaultBuilder(Context context, int smallIcon, String title, String subHeader, long time, PendingIntent intent, PendingIntent anyObject, RemoteViews bigRemoteViews, String notificationId, String priority) {
        NotificationCompat.Builder builder;
        createChannelIfNeeded(context, GROUP_HEADER, "Newsfeed");
        int priorityInt = getNotificationPriority(priority);
        builder = new NotificationCompat.Builder(context.getApplicationContext(), GROUP_HEADER)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(subHeader)
                .setTicker(subHeader)
                .setWhen(time)
                .setContentIntent(intent)
                .setDeleteIntent(anyObject)
                .setContent(bigRemoteViews)
                .setDefaults(5)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setGroup(notificationId)
                .setBadgeIconType(0)
                .setPriority(priorityInt)
                .setColor(UIUtils.getColorOrZero(context, R.color.O6))
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        return builder;
    }

    /**
     * Each title becomes a bulleted line in the expanded inbox view, and the titles joined with "
     * • " form the collapsed text: titles A and B give "A • B". An empty list gives empty text.
     */
    private static NotificationCompat.Builder createInboxBuilder(Context context, int smallIcon, String title, long time, PendingIntent intent, PendingIntent anyObject, String notificationId, String priority, List<String> subHeader, RemoteViews remoteViews) {
        NotificationCompat.Builder builder;

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for (String header : subHeader) {
            inboxStyle.addLine("• " + header);
        }
        String topNews = TextUtils.join(" • ", subHeader);
        createChannelIfNeeded(context, GROUP_HEADER, "Newsfeed");
        builder = new NotificationCompat.Builder(context, GROUP_HEADER)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(topNews)
                .setTicker(topNews)
                .setContent(remoteViews)
                .setWhen(time)
                .setContentIntent(intent)
                .setDeleteIntent(anyObject)
                .setDefaults(5)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setGroup(notificationId)
                .setBadgeIconType(0)
                .setPriority(getNotificationPriority(priority))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setStyle(inboxStyle)
                .setColor(UIUtils.getColorOrZero(context, R.color.O6));

        return builder;
    }

    /**
     * A non-empty push thumbnail wins over the story's image; either one goes through imageUtils
     * with the long flag before loading.
     */
    private boolean loadNewsImage(Notification notification, RemoteViews bigRemoteViews, NewsTemp firstPartyNews, String thumbnailUrl, boolean isLongNotification) {
        String glideImageUrl = !TextUtils.isEmpty(thumbnailUrl) ? imageUtils.getImageUrl(thumbnailUrl, isLongNotification) : imageUtils.getImageUrl(firstPartyNews.getImageUrl(), isLongNotification);
        return loadBigContentImage(notification, bigRemoteViews, glideImageUrl);
    }

    /**
     * Blocks on Glide's future, so every caller runs it on the io scheduler. The two MIN_VALUE
     * sizes are Glide's original-size marker, so the image is not downscaled. Android 13 and later
     * decode as RGB_565, two bytes per pixel instead of four. Any exception returns false before
     * the views or the notification are touched.
     */
    private boolean loadBigContentImage(Notification notification, RemoteViews bigRemoteViews, String imageUrl) {
        try {
            DecodeFormat decodeFormat = DecodeFormat.DEFAULT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                decodeFormat = DecodeFormat.PREFER_RGB_565;
            }
            Bitmap bitmapImage = GlideApp.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .format(decodeFormat)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .submit()
                    .get();
            bigRemoteViews.setImageViewBitmap(R.id.Tc, bitmapImage);
            notification.bigContentView = bigRemoteViews;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The same load without the Android 13 format switch, writing into rd instead of Tc, where the
     * streak layout shows its image.
     */
    private boolean loadBigContentImageDefault(Notification notification, RemoteViews bigRemoteViews, String imageUrl) {
        try {
            DecodeFormat decodeFormat = DecodeFormat.DEFAULT;
            Bitmap bitmapImage = GlideApp.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .format(decodeFormat)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .submit()
                    .get();
            bigRemoteViews.setImageViewBitmap(R.id.rd, bitmapImage);
            notification.bigContentView = bigRemoteViews;
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * True only when a stored record for this push id exists, has content and has visible
     * explicitly false; a null visible counts as visible. When it is true, image reloads leave the
     * notification as first posted.
     */
    private boolean isAlreadyReceived(String source) {
        NotificationReceived notification = notificationDataRepository.getNotification(source);
        return notification != null && !NotificationReceived.isContentEmpty(notification) && !Utilities.firstNonNull(notification.getVisible(), true);
    }

    /**
     * Works like the news post with the custom card action, and a bundle carrying card, topic and
     * entity ids. It reloads an image only when thumbnailUrl is non-empty, and hides the share
     * view td in the expanded layout.
     */
    private void postCustomCardNotification(CustomCard type,
                                            String notificationTitle,
                                            String thumbnailUrl,
                                            String notificationId,
                                            String method,
                                            String source,
                                            NotificationAnalyticsData data,
                                            String notificationMode,
                                            String publishingSource,
                                            String publishingVia,
                                            String topicId,
                                            String entityId,
                                            String entitySubId) {
        long time = System.currentTimeMillis();
        String cardId = type.getCardId();
        if (notificationTitle == null) {
            notificationTitle = "";
        }
        // titleText keeps the stripped title for the lambda, which needs an effectively final copy
        // because notificationTitle is reassigned.
        notificationTitle = Html.fromHtml(notificationTitle).toString();
        String titleText = notificationTitle;
        String whenTime = DateUtils.formatTime(time);
        RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.x4);

        smallRemoteViews.setTextViewText(R.id.yd, notificationTitle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            smallRemoteViews.setTextViewText(R.id.xd, whenTime);
        }

        float titleDefaultSize = Utilities.pxToDp(context.getResources().getDimension(R.dimen.B0));
        float titleSmallSize = titleDefaultSize - 2.0f;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            titleDefaultSize -= 1.0f;
            titleSmallSize -= 1.0f;
        }

        // Above 50 characters the collapsed title gets the small size; the expanded layout below
        // uses 70.
        if (notificationTitle.length() > 50) {

            smallRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSize);
        } else {
            smallRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSize);
        }

        Notification notification;
        NotificationCompat.Builder notificationBuilder;
        Bundle customCardBundle = buildCustomCardBundle(data.getSource(), source, notificationId, method, cardId, notificationTitle, publishingSource, publishingVia, topicId, entityId, entitySubId);
        PendingIntent activityPendingIntent = createActivityIntent(context, "com.lorvetro.app.NOTIFICATION_CUSTOM_CARD", customCardBundle, notificationId.hashCode());
        PendingIntent cancelPendingIntent = createCancelIntent(context, customCardBundle, notificationId);
        notificationBuilder = createBaseBuilder(context, R.drawable.R1, "newsfeed", notificationTitle, time, activityPendingIntent, cancelPendingIntent, smallRemoteViews, notificationId, notificationMode);
        notification = notificationBuilder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);

        if (!TextUtils.isEmpty(thumbnailUrl)) {
            NotificationHelper helper = this;
            Completable.fromAction(() -> {
                        RemoteViews bigRemoteViews = new RemoteViews(helper.context.getPackageName(), R.layout.t4);
                        bigRemoteViews.setTextViewText(R.id.yd, titleText);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            bigRemoteViews.setTextViewText(R.id.xd, whenTime);
                        }

                        float titleDefaultSizeFinal = Utilities.pxToDp(helper.context.getResources().getDimension(R.dimen.B0));
                        float titleSmallSizeFinal = titleDefaultSizeFinal - 2.0f;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            titleDefaultSizeFinal += 1.0f;
                            titleSmallSizeFinal += 1.0f;
                            bigRemoteViews.setInt(R.id.B6, "setBackgroundResource", R.drawable.o0);
                            bigRemoteViews.setBoolean(R.id.B6, "setClipToOutline", true);
                        }

                        if (titleText.length() > 70) {

                            bigRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleSmallSizeFinal);
                        } else {
                            bigRemoteViews.setTextViewTextSize(R.id.yd, TypedValue.COMPLEX_UNIT_DIP, titleDefaultSizeFinal);
                        }
                        bigRemoteViews.setViewVisibility(R.id.td, View.GONE);
                        boolean result = helper.loadBigContentImage(notification, bigRemoteViews, thumbnailUrl);
                        if (!helper.isAlreadyReceived(source) & result) {
                            manager.notify("com.lorvetro.app", notificationId.hashCode(), notification);
                        }
                    }
            ).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
        }
    }


    /**
     * Runs the query on the io scheduler and handles the result on the main thread, so the post
     * callbacks run there. Four or more records and a non-empty group title go to the group
     * callback. Fewer, or a query error, post the single notification. The shown event is sent
     * last either way, when tracking is on.
     */
    private void queryGroupedNotifications(String type, String groupTitle, boolean shouldSendTracking, NotificationAnalyticsData data, Consumer<List<NotificationReceived>> onGroupReceived, Action onNoGroup) {
        Action onFinalAction = () -> {
            if (shouldSendTracking) {
                analyticsManager.sendNotificationShown(data);
            }
        };
        notificationDataRepository.getNotificationsByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receivedList -> {
                    if (receivedList.size() >= 4 && !TextUtils.isEmpty(groupTitle)) {
                        onGroupReceived.accept(receivedList);
                        // The group id is set after the group post but before the shown event, so
                        // that event carries it.
                        data.setGroupId(type);
                        onFinalAction.run();
                    } else {
                        onNoGroup.run();
                        onFinalAction.run();
                    }
                }, throwable -> {
                    onNoGroup.run();
                    onFinalAction.run();
                });
    }

    /**
     * Folds the stored records into one inbox notification whose integer id is the group type's
     * hash, so a later group of the same type replaces it.
     */
    private void postGroupNotification(List<NotificationReceived> list, String source, String type, String groupTitle, NotificationAnalyticsData data, String notificationMode, String publishingSource, String publishingVia) {
        // Sorts newest first by received time, in place, so the list wrapped into the group bundle
        // is in that order too.
        Collections.sort(list, Comparator.comparingLong(NotificationReceived::getReceivedTime).reversed());
        List<String> allNotifications = new ArrayList<>();
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        for (NotificationReceived notification : list) {
            // Each listed record's own notification is cancelled through NotificationService
            // before the group is posted.
            NotificationService.cancelNotification(notification, this, source);
            // Each record's getImageUrl value becomes one inbox line and one part of the joined
            // collapsed text.
            String firstLine = notification.getImageUrl();
            allNotifications.add(firstLine);
            inboxStyle.addLine(firstLine);
        }
        String subText = TextUtils.join(" • ", allNotifications);
        Bundle groupBundle = buildGroupBundle(list, source, type, publishingSource, publishingVia);
        PendingIntent activityPendingIntent = createGroupContentIntent(groupBundle, type);
        PendingIntent cancelPendingIntent = createGroupCancelIntent(groupBundle, type);
        createChannelIfNeeded(context, GROUP_HEADER, "Newsfeed");
        int priorityInt = getNotificationPriority(notificationMode);
        // Unlike the single posts there is no custom layout, color, ongoing flag or
        // setOnlyAlertOnce, and the group key is the type rather than an id.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, GROUP_HEADER)
                .setSmallIcon(R.drawable.R1)
                .setContentTitle(groupTitle)
                .setContentText(subText)
                .setStyle(inboxStyle)
                .setPriority(priorityInt)
                .setContentIntent(activityPendingIntent)
                .setDeleteIntent(cancelPendingIntent)
                .setTicker(subText)
                .setWhen(System.currentTimeMillis())
                .setDefaults(5)
                .setAutoCancel(true)
                .setGroup(type)
                .setBadgeIconType(0)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        Notification notification = notificationBuilder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.notify("com.lorvetro.app", type.hashCode(), notification);
    }

    /**
     * Uses a group cancel action separate from the single one; the request code is "cancel" plus
     * the type, hashed.
     */
    private PendingIntent createGroupCancelIntent(Bundle bundle, String type) {
        Intent cancelIntent = new Intent(context, NotificationCancelBroadcastReceiver.class);
        cancelIntent.setAction("com.lorvetro.app.NOTIFICATION_GROUP_CANCELLED");
        if (bundle != null) {
            cancelIntent.putExtras(bundle);
        }
        int requestCode = ("cancel" + type).hashCode();
        return PendingIntent.getBroadcast(context, requestCode, cancelIntent, Utilities.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * The fixed group action separates this from single taps, and the type's hash decides which
     * group's intent is reused and updated.
     */
    private PendingIntent createGroupContentIntent(Bundle bundle, String type) {
        Intent activityIntent = new Intent(context, HomeActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.setAction("com.lorvetro.app.NOTIFICATION_GROUP");
        if (bundle != null) {
            activityIntent.putExtras(bundle);
        }
        return PendingIntent.getActivity(context, type.hashCode(), activityIntent, Utilities.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
