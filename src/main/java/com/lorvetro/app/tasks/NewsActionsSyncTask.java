/*
 * Builds local bookmark, like and toss records for a list of news ids by asking the user service
 * for their device details in one request and turning each returned entry into database rows. a()
 * does the work in one pass over newsIds. When the matching sync flag is on, an id with no server
 * entry still gets a not-bookmarked or not-liked row. The rows and like counts are saved through
 * the data repository and toss store, the ids are marked synced, and a NewsActionsUpdated event is
 * posted. b() runs a registered Hansel patch if there is one and otherwise calls a().
 */
package com.lorvetro.app.tasks;

import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.events.NewsActionsUpdated;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.contact.Contact;
import com.lorvetro.app.network.models.broadcast.MyTossesResponse;
import com.lorvetro.app.network.models.facebook.MyLikesResponse;
import com.lorvetro.app.network.models.user_service.BookmarkItem;
import com.lorvetro.app.network.models.user_service.ContactModel;
import com.lorvetro.app.network.models.user_service.DeviceDetailsRequest;
import com.lorvetro.app.network.models.user_service.DeviceDetailsResponse;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nis_main_db.Bookmark;
import nis_main_db.NewsLiked;
import nis_main_db.NewsTossed;
import nis_main_db.TossSeen;

import retrofit2.Response;

/**
 * Fetches bookmark, like and toss details of the given news from the server and stores them locally.
 */
@HanselInclude
public class NewsActionsSyncTask extends Task {

    /**
     * The same list is sent in the request, walked to build rows, passed to setActionsSynced and
     * carried in the posted event.
     */
    private List<String> newsIds;

    public NewsActionsSyncTask(InShortsApp app, List<String> newsIds) {
        super(app);
        this.newsIds = newsIds;
    }

    /**
     * Returns null on every unpatched path. It stops early, saving nothing, when offline, when the
     * ids are null or empty, when cancelled, when the request fails, or when the response map is
     * empty. Any exception in the outer try is logged and swallowed.
     */
    public Void a() {
        // A registered Hansel patch replaces the body of this method
        Patch patch = HanselCrashReporter.getPatch(NewsActionsSyncTask.class, "a", null);
        Void result;
        if (patch != null) {
            result = (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            try {
                if (!Connectivity.isConnected(app) || Utilities.isEmpty(newsIds) || this.isCancelled()) {
                    return null;
                }

                // Both flags are read once before the loop. The bookmark flag also gates the toss
                // rows further down.
                boolean isSyncBookmarks = preferences.shouldSyncBookmarks();
                boolean isSyncLikes = preferences.shouldSyncLikes();

                Response<Map<String, DeviceDetailsResponse>> deviceDetails = null;

                try {
                    String accessToken = preferences.getAccessToken();
                    String deviceId = preferences.getDeviceId();
                    String userId = preferences.getUserId();
                    Tenant tenant = preferences.getTenant();
                    Region region = preferences.getRegion();
                    DeviceDetailsRequest deviceDetailsRequest = new DeviceDetailsRequest(newsIds);

                    // The call runs synchronously. Any exception, including one from a null region
                    // or tenant, is swallowed and leaves deviceDetails null, so the next check
                    // returns.
                    deviceDetails = apiManager.getUserService()
                            .getDeviceDetails(accessToken, deviceId, userId, region.string(), tenant.string(), deviceDetailsRequest)
                            .execute();
                } catch (Exception ignored) {
                }

                if (deviceDetails == null || !deviceDetails.isSuccessful()) {
                    return null;
                }

                Map<String, DeviceDetailsResponse> deviceDetailsResponseMap = deviceDetails.body();

                if (Utilities.isMapEmpty(deviceDetailsResponseMap)) {
                    return null;
                }

                List<Bookmark> bookmarks = new ArrayList<>();
                List<NewsLiked> likedNewsList = new ArrayList<>();
                Map<String, Integer> likeCountMap = new HashMap<>();
                List<NewsTossed> tossedNewsList = new ArrayList<>();
                List<TossSeen> tossSeenList = new ArrayList<>();
                // One timestamp is shared by every row that has no server event time, so all such
                // rows from a run carry the same time.
                long currentTimeMillis = System.currentTimeMillis();

                for (String newsId : newsIds) {
                    // An id missing from the map gives a null detail, which is handled as if all
                    // three actions were absent.
                    DeviceDetailsResponse deviceDetail = deviceDetailsResponseMap.get(newsId);

                    BookmarkItem bookmark = null;
                    MyLikesResponse.LikeItem like = null;
                    MyTossesResponse.TossItem toss = null;
                    if (deviceDetail != null) {
                        bookmark = deviceDetail.getBookmark();
                        like = deviceDetail.getLike();
                        toss = deviceDetail.getToss();
                    }
                    if (isSyncBookmarks) {
                        if (bookmark != null) {
                            // With the bookmark flag on, a server bookmark gives a row marked true
                            // with its event time. No bookmark gives a row marked false with the
                            // current time.
                            bookmarks.add(new Bookmark(null, newsId, true, bookmark.getEventTime(), true));
                        } else {
                            bookmarks.add(new Bookmark(null, newsId, false, currentTimeMillis, true));
                        }
                    }

                    if (like != null) {
                        // A count is stored only when the server sent one. Ids without a count
                        // stay out of likeCountMap, so updateLikeCounts and the event see only
                        // server-reported counts.
                        if (like.getFbLikeCount() != null) {
                            likeCountMap.put(newsId, Utilities.valueOrDefault(like.getFbLikeCount(), 0));
                        }
                        if (isSyncLikes) {
                            if (like.isHasLiked()) {
                                // A liked entry with an empty like id produces no row at all,
                                // unlike an unliked entry, which always produces one.
                                if (!TextUtils.isEmpty(like.getFbLikeId())) {
                                    likedNewsList.add(new NewsLiked(null, newsId, like.isHasLiked(), like
                                            .getFbLikeId(), like.getEventTime(), true));
                                }
                            } else {
                                likedNewsList.add(new NewsLiked(null, newsId, false, null, like.getEventTime(), true));
                            }
                        }
                    } else if (isSyncLikes) {
                        // With no like info and likes syncing on, a not-liked row is written with
                        // the current time.
                        likedNewsList.add(new NewsLiked(null, newsId, false, null, currentTimeMillis, true));
                    }

                    // Toss rows are written only under the bookmark flag and only when a toss
                    // exists; an id with no toss adds no NewsTossed row.
                    if (isSyncBookmarks && toss != null) {
                        // A null feedback count is stored as 0.
                        int count = Utilities.valueOrDefault(toss.getFeedbackCount(), 0);
                        tossedNewsList.add(new NewsTossed(null, newsId, count, toss.getTossedAt()));

                        List<Contact> feedbackList = null;
                        List<ContactModel> feedbackModels = toss.getFeedbackList();
                        if (!Utilities.isEmpty(feedbackModels)) {
                            feedbackList = Contact.fromContactModel(feedbackModels);
                        }
                        if (!Utilities.isEmpty(feedbackList)) {
                            for (Contact contact : feedbackList) {
                                // Contacts that are null or have no type are skipped, because the
                                // type's ordinal is needed for the row.
                                if (contact == null || contact.getType() == null) {
                                    continue;
                                }

                                // One TossSeen row per contact. The enum ordinal is what gets
                                // stored, so reordering the enum constants would change what
                                // existing rows mean.
                                tossSeenList.add(new TossSeen(null, newsId, contact.getKey(), contact.getType()
                                        .ordinal(), currentTimeMillis));
                            }
                        }
                    }
                }

                // Saving starts only after the whole loop has finished, so an exception while
                // building rows leaves nothing saved.
                dataRepository.saveBookmarks(bookmarks);
                dataRepository.saveLikes(likedNewsList);
                dataRepository.updateLikeCounts(likeCountMap);
                localStore.tossStore.saveTossed(tossedNewsList);
                localStore.tossStore.saveTossSeen(tossSeenList);
                // Reached only if every save returned normally. A throwing save skips this step
                // and the event, and the exception is logged.
                dataRepository.setActionsSynced(newsIds);

                // The event carries the same id list, like counts and toss rows that were just
                // saved.
                EventBus.getDefault().post(new NewsActionsUpdated(newsIds, likeCountMap, tossedNewsList));

            } catch (Exception e) {
                LogUtils.logError("NewsActionsSync", "exception in run", e);
            }
            result = null;
        }
        return result;
    }

    @Override
    public Object b() {
        Patch patch = HanselCrashReporter.getPatch(NewsActionsSyncTask.class, "b", null);
        return patch != null
                ? (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()) : a();
    }
}
