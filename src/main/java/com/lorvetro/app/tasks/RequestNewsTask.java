/*
 * Syncs one feed, chosen by newsTag, for a tenant and region, then reports the outcome to a
 * Callback. The public feeds (All News, Top Stories, My Feed, Trending) go through fetchMetadata,
 * and their news, metadata, offsets and fetch time are stored. Bookmarks, My Likes and Toss need a
 * logged-in user: each calls its own service and stores the returned articles before its own rows.
 * syncNews returns true or null, never false. onPostExecute hands that value to deliverResult,
 * which turns null into false before the callback sees it.
 */
package com.lorvetro.app.tasks;

import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.contact.Contact;
import com.lorvetro.app.network.apis.InshortsApi;
import com.lorvetro.app.network.models.broadcast.MyTossesResponse;
import com.lorvetro.app.network.models.facebook.MyLikesRequest;
import com.lorvetro.app.network.models.facebook.MyLikesResponse;
import com.lorvetro.app.network.models.news.InboxRequest;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.news.MetadataResponse;
import com.lorvetro.app.network.models.user_service.BookmarkItem;
import com.lorvetro.app.network.models.user_service.BookmarkSyncRequest;
import com.lorvetro.app.network.models.user_service.BookmarksResponse;
import com.lorvetro.app.network.models.user_service.ContactModel;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nis_main_db.Bookmark;
import nis_main_db.CustomCard;
import nis_main_db.Metadata;
import nis_main_db.News;
import nis_main_db.NewsLiked;
import nis_main_db.NewsTossed;
import nis_main_db.Read;
import nis_main_db.TossSeen;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>
 * Task that requests news and stores it in the local database
 * </p>
 */
@HanselInclude
public class RequestNewsTask extends Task {

	/**
	 * Fixed at construction; every branch, request and preference key in this task is chosen by
	 * these three values.
	 */
	private final NewsTag newsTag;
    private final Tenant tenant;
    private final Region region;
	private final Callback callback;

	@Override
	public Object doInBackground() {
		// When HanselCrashReporter returns a Patch for this method, the patch's result is returned
		// and the body below is skipped. Every method in both tasks starts with the same check.
		Patch patch = HanselCrashReporter.getPatch(RequestNewsTask.class, "b", null);
		if(patch != null)
			return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());
		// Runs on the background side; the value, true or null, reaches onPostExecute.
		return syncNews();
	}

	@Override
	protected void onPostExecute(Object o) {
		Patch patch = HanselCrashReporter.getPatch(RequestNewsTask.class, "onPostExecute", Object.class);
		if(patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
					.toPatchJoinPoint());
			return;
		}
		// The cast holds because syncNews yields only a Boolean or null.
		deliverResult((Boolean) o);
	}

	public RequestNewsTask(InShortsApp app, NewsTag newsTag, Tenant tenant, Region region, Callback callback) {
		super(app);
		this.newsTag = newsTag;
        this.tenant = tenant;
        this.region = region;
        this.callback = callback;
	}

	public Boolean syncNews() {
		Patch patch = HanselCrashReporter.getPatch(RequestNewsTask.class, "a", null);
		if(patch != null)
			return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());

		try {
		    // This is only valid for local node - Top Stories, All News, My Feed, Trending
			if(newsTag == NewsTag.ALL_NEWS || newsTag == NewsTag.TOP_STORIES || newsTag == NewsTag.MY_FEED || newsTag == NewsTag.TRENDING) {
			    // Fetch metadata
                MetadataResponse response = fetchMetadata(newsTag, tenant, region);
                // A null response covers a failed or non-2xx call, and also a cancelled My Feed
                // read sync.
                if(response == null) return null;
				if(response.getNewsList() == null || isCancelled()) return null;

				List<MetadataItem> metadataItemList = response.getNewsList();

                // Store news and custom news data
                HashMap<String, News> news = new HashMap<>();
				HashMap<String, CustomCard> customCard = new HashMap<>();
                // storeNews fills the two maps from the metadata items. A false result stops the
                // sync before metadata, offsets or fetch time change.
                if(!dataManager.storeNews(metadataItemList, news, customCard, tenant, region)) return null;
                // An empty list counts as failure, so an empty response leaves the saved offsets
                // and fetch time as they were.
                if(isCancelled() || Utilities.isEmpty(metadataItemList)) return null;

				// Store metadata
                List<Metadata> metadataList = MetadataItem.convert(metadataItemList, newsTag, tenant, region);
				dbManager.metadataDao.insertMetadata(metadataList, tenant, region, newsTag);

				// Store offset
				String minNewsId = response.getMinNewsId();
				// The current and next offset are both set to the same minNewsId, so a fresh sync
				// restarts paging from this batch.
				prefs.setCurrentOffset(minNewsId, newsTag, tenant, region);
				prefs.setNextOffset(minNewsId, newsTag, tenant, region);

				// Mark My Feed as full once a large enough batch has been received
				if(newsTag == NewsTag.MY_FEED && !prefs.isMyFeedFull(tenant, region) && metadataItemList.size() >= 60) {
					prefs.setMyFeedFull(tenant, region);
				}

                // Save network call time
                prefs.setLastFetchTime(System.currentTimeMillis(), newsTag, tenant, region);

                return true;
            }
			// This is only valid for Social News - Bookmarks, My Likes, Toss
			else if(prefs.isLoggedIn()) {
                String session = prefs.getSession();
                String userId = prefs.getUserId();
                if(newsTag == NewsTag.BOOKMARKS) {
					ArrayList<Bookmark> removeBookmarksList = new ArrayList<>();
					ArrayList<Bookmark> addBookmarksList = new ArrayList<>();
					// Up to 200 locally unsynced bookmarks are sent, split into removals and
					// additions. With none, both lists are empty and the request only fetches the
					// server list.
					List<Bookmark> syncBookmarks = dbManager.bookmarkDao.getUnsynced(200);
					if(!Utilities.isEmpty(syncBookmarks))
						BookmarkSyncTask.partitionBookmarks(syncBookmarks, removeBookmarksList, addBookmarksList);

					// Sync bookmarks
					BookmarkSyncRequest request = new BookmarkSyncRequest(BookmarkItem.from(removeBookmarksList), BookmarkItem.from(addBookmarksList), 200, null);
					Call<BookmarksResponse> call = api.getBookmarkService().syncBookmarks(session, userId, region.string(), tenant.string(), request);

					Response<BookmarksResponse> httpResponse = null;
					// An exception leaves httpResponse null, so network errors and non-2xx replies
					// both end in failure.
					try {httpResponse = call.execute();} catch(Exception ignored) {}

					if(httpResponse == null || !httpResponse.isSuccessful()) return null;
					if(isCancelled()) return null;

					// The local unsynced rows are deleted only after a successful HTTP reply, so a
					// failed call keeps them for the next sync.
					dataManager.deleteBookmarks(syncBookmarks);

					BookmarksResponse bookmarkResponse = httpResponse.body();
					if(bookmarkResponse == null || bookmarkResponse.getBookmarks() == null) return null;

					// Insert/Update bookmarks
					List<BookmarkItem> syncedBookmarks = bookmarkResponse.getBookmarks();
					List<String> articleIds = new ArrayList<>();
					List<Bookmark> bookmarks = new ArrayList<>();
					// Each returned item becomes one Bookmark row keyed by its hash id and event
					// time; its article id is also collected for storeNewsByIds.
					for(BookmarkItem syncedBookmark : syncedBookmarks) {
						String articleId = syncedBookmark.getHashId();
						articleIds.add(articleId);
						bookmarks.add(new Bookmark(null, articleId, true, syncedBookmark.getEventTime(), true));
					}
					if(isCancelled()) return null;

					// The articles are stored first; if that fails, no bookmark rows or offsets
					// are written.
					boolean success = dataManager.storeNewsByIds(articleIds, null, tenant, region);
					if(!success) return null;
					dataManager.saveBookmarks(bookmarks);

					dbManager.bookmarkDao.trim(1000);

					// Update offset
					String offset = bookmarkResponse.getOffset();
					prefs.setCurrentOffset(offset, newsTag, tenant, region);
					prefs.setNextOffset(offset, newsTag, tenant, region);
					prefs.setLastFetchTime(System.currentTimeMillis(), newsTag, tenant, region);
					return true;
				} else if(newsTag == NewsTag.MY_LIKES && prefs.isFacebookLoggedIn()) {
					String country = prefs.getCountry();

					// Request for synced likes
					MyLikesRequest request = new MyLikesRequest(null, 200);
					Call<MyLikesResponse> call = api.getLikesService().getMyLikes(session, userId, country, region.string(), request);
					Response<MyLikesResponse> httpResponse = null;
					try {httpResponse = call.execute();} catch(Exception ignored) {}
					if(httpResponse == null || !httpResponse.isSuccessful()) return null;
					if(isCancelled()) return null;

					// Handle response
					MyLikesResponse likesResponse = httpResponse.body();
					if(likesResponse == null || likesResponse.getLikes() == null) return null;

					// Prepare database objects to refresh likes
					List<MyLikesResponse.LikeItem> likes = likesResponse.getLikes();
					List<String> articleIds = new ArrayList<>();
					List<NewsLiked> newsLikedList = new ArrayList<>();
					Map<String, Integer> likeCounts = new HashMap<>();
					for(MyLikesResponse.LikeItem like : likes) {
						String articleId = like.getHashId();
						articleIds.add(articleId);
						// A count is recorded for every item, with a missing count as 0. A
						// NewsLiked row is added only when hasLiked is true and fbLikeId is
						// non-empty. For example, an item with no count and hasLiked false gives
						// count 0 and no row.
						likeCounts.put(articleId, Utilities.orDefault(like.getFbLikeCount(), 0));

						// User hasn't liked the article
						if(!like.isHasLiked() || TextUtils.isEmpty(like.getFbLikeId())) continue;
						newsLikedList.add(new NewsLiked(null, articleId, like.isHasLiked(), like.getFbLikeId(), like.getEventTime(), true));
					}
					if(isCancelled()) return null;

					// Insert all news before updating values
					boolean success = dataManager.storeNewsByIds(articleIds, null, tenant, region);
					if(!success) return null;

					dataManager.saveNewsLiked(newsLikedList);
					dataManager.updateLikeCounts(likeCounts);

					dbManager.newsLikedDao.trim(1000);

					// Store offset
					String offset = likesResponse.getOffset();
					prefs.setCurrentOffset(offset, newsTag, tenant, region);
					prefs.setNextOffset(offset, newsTag, tenant, region);
					prefs.setLastFetchTime(System.currentTimeMillis(), newsTag, tenant, region);
					return true;
				} else if(newsTag == NewsTag.TOSS) {
					// Sync Toss from backend
					Call<MyTossesResponse> call = api.getTossService().getMyTosses(userId, session, region.string(), 200, null);

					Response<MyTossesResponse> httpResponse = null;
					try {httpResponse = call.execute();} catch(Exception ignored) {}
					if(httpResponse == null || !httpResponse.isSuccessful()) return null;
					if(isCancelled()) return null;

					// Handle response
					MyTossesResponse tossListResponse = httpResponse.body();
					if(tossListResponse == null || tossListResponse.getTossList() == null) return null;

					List<MyTossesResponse.TossItem> tossList = tossListResponse.getTossList();

					List<String> articleIds = new ArrayList<>();
					List<NewsTossed> newsTosses = new ArrayList<>();
					List<TossSeen> addSeens = new ArrayList<>();
					// One timestamp is shared by every TossSeen row built in this batch.
					long currentTime = System.currentTimeMillis();
					for(MyTossesResponse.TossItem tossItem : tossList) {
						String articleId = tossItem.getArticleId();
						articleIds.add(articleId);
						// A missing feedback count is stored as 0.
						int feedbackCount = Utilities.orDefault(tossItem.getFeedbackCount(), 0);
						newsTosses.add(new NewsTossed(null, articleId, feedbackCount, tossItem.getTossedAt()));

						List<ContactModel> tossSeens = tossItem.getFeedbackList();

						List<Contact> seenByContacts = null;
						// A null or empty feedback list adds no seen rows for that article, but
						// its NewsTossed row is still added.
						if(!Utilities.isEmpty(tossSeens)) seenByContacts = Contact.fromContactModel(tossSeens);

						// Record the contacts that have seen this article
						if(Utilities.isEmpty(seenByContacts)) continue;
						for(Contact contact : seenByContacts) {
							// Contacts that are null or have no type are skipped. The type is
							// stored by ordinal, so reordering that enum would change what stored
							// rows mean.
							if(contact == null || contact.getType() == null) continue;
							addSeens.add(new TossSeen(null, articleId, contact.getKey(), contact.getType().ordinal(), currentTime));
						}
					}
					if(isCancelled()) return null;

					// Update database
					boolean success = dataManager.storeNewsByIds(articleIds, null, tenant, region);
					if(!success) return null;
					dbManager.tossDao.insertNewsTossed(newsTosses);
					dbManager.tossDao.insertTossSeens((Collection<TossSeen>) addSeens);

					// Store offset and save check time
					String offset = tossListResponse.getOffset();
					prefs.setCurrentOffset(offset, newsTag, tenant, region);
					prefs.setNextOffset(offset, newsTag, tenant, region);
					prefs.setLastFetchTime(System.currentTimeMillis(), newsTag, tenant, region);

					return true;
				}
            }
		} catch (Exception ex) {
			// Any exception in the steps above is logged and ends in null, which is reported as
			// false.
			LogUtils.logError("RequestNewsTask", "exception in run", ex);
		}
		return null;
	}

	protected void deliverResult(Boolean success) {
		Patch patch = HanselCrashReporter.getPatch(RequestNewsTask.class, "a", Boolean.class);
		if(patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{success})
					.toPatchJoinPoint());
			return;
		}
		// A null callback is ignored. Null success is passed on as false, together with the tag
		// that was synced.
		if(callback != null)
			callback.onResult(Utilities.orDefault(success, false), newsTag);
	}

	/********************************************* API ********************************************/

	public MetadataResponse fetchMetadata(NewsTag newsTag, Tenant tenantKey, Region region) {
		Patch patch = HanselCrashReporter.getPatch(RequestNewsTask.class, "a", NewsTag.class, Tenant.class,
				Region.class);
		if(patch != null)
			return (MetadataResponse) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{newsTag, tenantKey, region}).toPatchJoinPoint());

		// All News, Top Stories and Trending are each one GET through executeMetadataCall. Only My
		// Feed sends local state.
		InshortsApi.NewsService service = api.getNewsService();

		if(newsTag == NewsTag.ALL_NEWS) {
			Call<MetadataResponse> call = service.getAllNews(region.string(), tenantKey.string(), 200);
			return executeMetadataCall(call);
		} else if(newsTag == NewsTag.TOP_STORIES) {
			Call<MetadataResponse> call = service.getTopStories(region.string(), tenantKey.string(), 200);
			return executeMetadataCall(call);
		} else if(newsTag == NewsTag.TRENDING) {
			Call<MetadataResponse> call = service.getTrending(region.string(), tenantKey.string(), 200);
			return executeMetadataCall(call);
		} else if(newsTag == NewsTag.MY_FEED) {
			// Sync read
			List<Read> readList = dbManager.readDao.getUnsynced(200);
			if(isCancelled()) return null;

			ArrayList<String> seenList = new ArrayList<>();
			ArrayList<String> clickedList = new ArrayList<>();
			if(!Utilities.isEmpty(readList)) ReadSyncTask.splitReadIds(readList, seenList, clickedList);

			InboxRequest readRequest = new InboxRequest(seenList, clickedList);
			Call<MetadataResponse> call = service.getInbox(region.string(), tenantKey.string(), readRequest);
			MetadataResponse response = executeMetadataCall(call);
			// Reads are deleted only when a response came back, so a failed inbox call keeps them
			// for a retry.
			if(response != null) dataManager.deleteReads(readList);

			return response;
		}

		// Unexpected NewsTag
		return null;
	}

	/**
	 * Exceptions and non-2xx responses both become null. A successful response can still return a
	 * null body.
	 */
	private MetadataResponse executeMetadataCall(Call<MetadataResponse> call) {
		Patch patch = HanselCrashReporter.getPatch(RequestNewsTask.class, "a", Call.class);
		if(patch != null)
			return (MetadataResponse) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{call}).toPatchJoinPoint());

		Response<MetadataResponse> response = null;
		try {
			response = call.execute();
		} catch(Exception ignored) {
		}
		return (response != null && response.isSuccessful()) ? response.body() : null;
	}

	/*****************************************Callback*********************************************/

	public interface Callback {
		/**
		 * fetchSuccess is false whenever syncNews returned null; newsKeyTag is the tag this task
		 * synced.
		 */
		void onResult(boolean fetchSuccess, NewsTag newsTagKey);
	}
}
