/*
 * Loads the next page of cards for one feed, chosen by news tag, tenant and region, and passes the
 * list to a callback. For ALL_NEWS and TOP_STORIES it stores the returned articles, custom cards
 * and metadata, then builds cards in rank order and splices updated ones in at their stored
 * positions. For BOOKMARKS, MY_LIKES and TOSS, which need a logged-in user, it calls the user
 * services and makes sure each referenced article is stored locally. It then applies the user's
 * state to the article and sorts by event time. Each path that returns a list first saves the
 * response's offset as the next end id; errors, cancellation checks and unhandled tags return
 * null. Each method first looks for a runtime patch that replaces its body.
 */
package com.lorvetro.app.tasks;

import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.NewsDb;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.network.models.broadcast.MyTossesResponse;
import com.lorvetro.app.network.models.facebook.MyLikesRequest;
import com.lorvetro.app.network.models.facebook.MyLikesResponse;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.news.MetadataResponse;
import com.lorvetro.app.network.models.user_service.BookmarkItem;
import com.lorvetro.app.network.models.user_service.BookmarkSyncRequest;
import com.lorvetro.app.network.models.user_service.BookmarksResponse;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nis_main_db.Bookmark;
import nis_main_db.CustomCard;
import nis_main_db.Metadata;
import nis_main_db.News;
import nis_main_db.NewsLiked;
import nis_main_db.NewsTossed;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Task for getting list of CardData based on type. {@link Task}
 */
@HanselInclude
public class LoadMoreTask extends Task {

  private final Tenant tenant;
  private final Region region;
  /**
   * Selects which branch of loadCards runs and which stored end id is read and written.
   */
  private final NewsTag newsTag;
  private final Callback callback;

  /**
   * Instantiates a new LoadMoreTask
   *
   * @param App     the App
   * @param tenant  Tenant for which this task is.
   * @param region  Region for which the card data is for.
   * @param newsTag news tag (news type - news, bookmarks, my likes etc.)
   * @param callback Callback for the task.
   */
  public LoadMoreTask(InShortsApp App, Tenant tenant, Region region, NewsTag newsTag, Callback callback) {
    super(App);
    this.tenant = tenant;
    this.region = region;
    this.newsTag = newsTag;
    this.callback = callback;
  }

  public boolean matchesRequest(NewsTag newsTag, Tenant tenant, Region region) {
    Patch patch = HanselCrashReporter.getPatch(LoadMoreTask.class, "a", NewsTag.class, Tenant.class, Region.class);
    Object[] source = new Object[]{newsTag, tenant, region};
    if (patch != null) {
      return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint()));
    } else {
      // True only when all three arguments equal, by ==, the values this task was built with.
      return newsTag == this.newsTag && tenant == this.tenant && region == this.region;
    }

  }

  public List<CardData> loadCards() {
    // When a patch is registered for this method, it runs instead of the body below and its result
    // is returned.
    Patch patch = HanselCrashReporter.getPatch(LoadMoreTask.class, "a", null);
    Object[] source = new Object[0];
    if (patch != null) {
      return (List<CardData>) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      try {

        // Check if the system is connected to the Internet.
        if (!Connectivity.isConnected(context)) {
          // When offline, this returns null before any end id is read or written.
          return null;
        }

        // The end id is stored per tag, tenant and region, so each feed pages on its own.
        String endId =
                prefs.getEndId(newsTag, tenant, region);

        // Endid can be null if there is no endId saved for the given cardstype.
        if (endId == null) {
                endId = prefs.getDefaultEndId(newsTag, tenant, region);
        }

        if (newsTag == NewsTag.ALL_NEWS ||
                newsTag == NewsTag.TOP_STORIES) {
            Call<MetadataResponse> newsCall = createNewsCall(newsTag, endId);
            // isCancelled is checked before and after each slow step, so a cancelled task returns
            // null without saving a new end id.
            if (newsCall == null || isCancelled()) {
                return null;
            }

            Response<MetadataResponse> newsCallResponse = null;
            try {
                // A call error leaves the response null, and the check below handles it as a
                // failed request.
                newsCallResponse = newsCall.execute();
            } catch (Exception ex) {
                //Nothing to do here.
            }
            if (newsCallResponse == null || !newsCallResponse.isSuccessful()
                    || isCancelled()) {
                return null;
            }

            MetadataResponse responseObject = newsCallResponse.body();
            if (responseObject == null || responseObject.getNewsList() == null) {
                return null;
            }

            List<MetadataItem> metaDataList =
                    responseObject.getNewsList();

            // Create a map of news in the api call.
            HashMap<String, News> newsMap = new HashMap<>();
            HashMap<String, CustomCard> customCardMap = new HashMap<>();

            // Save in the database.
            if (!repository.saveMetadataItems(metaDataList, newsMap, customCardMap, tenant, region) || isCancelled()) {
              return null;
            }

            // Each converted row carries this tag, tenant and region.
            List<Metadata> metaDatas = MetadataItem.convert(metaDataList, newsTag, tenant, region);
            // Save metadata in database.
            daos.metadataDao.insertAll(metaDatas);

            // Create a list of valid metadata.
            Map<String, News> newsCards = new HashMap<>();
            Map<String, CustomCard> customCards = new HashMap<>();
            List<Metadata> insertedList = new ArrayList<>();
            List<Metadata> updatedList = new ArrayList<>();
            long lastSyncTime = repository.getLastSyncTime();
            for (Metadata metaData : metaDatas) {
              boolean isDeleteCard;
              isDeleteCard = Utilities.orDefault(metaData.getIsDeleted(), false);

              boolean isUpdated = Utilities.orDefault(metaData.getIsUpdated(), false);
              long syncTime = Utilities.orDefault(metaData.getSyncTime(), 0L);
              // A missing sync time counts as 0, so such a row matches only when the last sync
              // time is also 0.
              boolean insert = (syncTime == lastSyncTime);

              // NEWS rows are kept whether or not they are flagged deleted; rows of any other type
              // are dropped.
              if ("NEWS".equals(metaData.getType())) {
                newsCards.put(metaData.getHashId(), null);
                if (isUpdated) {
                  updatedList.add(metaData);
                } else {
                  insertedList.add(metaData);
                }
              } else if ("CUSTOM_CARD".equals(metaData.getType())) {

                // A deleted custom card is kept only if it came with the latest sync or was updated.
                if (!isDeleteCard || insert || isUpdated) {
                  customCards.put(metaData.getHashId(), null);
                  // Updated rows go to their own list so they can be inserted at a stored position
                  // instead of being appended.
                  if (isUpdated) {
                    updatedList.add(metaData);
                  } else {
                    insertedList.add(metaData);
                  }
                }
              }
            }

            // Connectivity is read again after the network and database work; if offline now,
            // every custom card is dropped below.
            boolean isConnected = Connectivity.isConnected(context);
            if (!Utilities.isEmpty(newsCards)) {
              // Articles are read back by hash id; ids with no stored article keep their null
              // entry.
              List<News> newsList = daos.newsDao.getNewsByHashIds(new ArrayList<>(newsCards.keySet()));
              if (!Utilities.isEmpty(newsList)) {
                for (News news : newsList) {
                  newsCards.put(news.getHashId(), news);
                }
              }
            }

            // Consider CustomCard in response only if Internet is available
            // Do not create custom card from DB in case Internet is not available
            if (!Utilities.isEmpty(customCards) && isConnected) {
              // Stored custom card rows are converted to CustomCard objects; ids missing from the
              // database stay null and are skipped.
              List<CustomCard> insertedCards = CustomCard.convertAll(daos.customCardDao.getByHashIds(new ArrayList<>(customCards.keySet())));
                      if (!Utilities.isEmpty(insertedCards)) {
                        for (CustomCard card : insertedCards) {
                          // Cards are keyed by hash id to match the metadata lookups below.
                          customCards.put(card.getHashId(), card);
                        }
                      }
            }
                    
            // Sort both list and process the inserted card and updated cards list so that
            // we don't process them in random order
            Collections.sort(insertedList, new Metadata.RankComparator());
            // Updated rows are placed one at a time in this sorted order, and each later insert is
            // measured against the list as already grown.
            Collections.sort(updatedList, new Metadata.RankComparator());
            List<CardData> cardsList = new ArrayList<>();

            // Add the inserted cards in rank order.
            for (Metadata md : insertedList) {
              if ("NEWS".equals(md.getType())) {
                News news = newsCards.get(md.getHashId());
                if (news != null) {
                  cardsList.add(news);
                }
              } else if ("CUSTOM_CARD".equals(md.getType())) {
                CustomCard customCard = customCards.get(md.getHashId());
                if (customCard != null) {
                  cardsList.add(customCard);
                }

              }
            }

            // Place the updated cards at their stored positions.
            for (Metadata md : updatedList) {
              // Positions from 0 up to the current size are valid, the size meaning append; others
              // are dropped. For example, with 3 cards, position 1 becomes the second card and the
              // old second and third shift to 2 and 3, while position 5 is skipped.
              int updatedPosition = md.getPosition();
              if (updatedPosition >= 0
                      && updatedPosition <= cardsList.size()) {
                if ("NEWS".equals(md.getType())) {
                  News news = newsCards.get(md.getHashId());
                  if (news != null) {
                    cardsList.add(updatedPosition, news);
                  }
                } else if ("CUSTOM_CARD".equals(md
                        .getType())) {
                  CustomCard customCard = customCards
                          .get(md.getHashId());
                  if (customCard != null) {
                    cardsList.add(updatedPosition, customCard);
                  }

                }
              }
            }

            // Save the endId from the response so we can pick up from here
            // next time.
            prefs.setEndId(responseObject.getMinNewsId(),
                    newsTag, tenant, region);

            // May be empty when every row was dropped or no matching article or card was stored
            // locally.
            return cardsList;

        } else {
            // Return if the user is not logged in.
            if (!prefs.isLoggedIn()) {
              // The branches below need extId and clientId from a logged-in session.
              return null;
            }

            String extId = prefs.getExtId();
            String clientId = prefs.getClientId();

            if (newsTag == NewsTag.BOOKMARKS) {
              // Up to 200 local bookmarks are read and split by partitionBookmarks into the two
              // lists the sync request sends.
              List<Bookmark> bookmarkList = daos.bookmarkDao.getBookmarks(200);

              ArrayList<nis_main_db.Bookmark> cardsToSync = new ArrayList<>();
              ArrayList<nis_main_db.Bookmark> cardsToUpdate = new ArrayList<>();
              if (!Utilities.isEmpty(bookmarkList)) {
                BookmarkSyncTask.partitionBookmarks(bookmarkList, cardsToSync, cardsToUpdate);
              }

              // Make api service call.
              BookmarkSyncRequest bookmarkSyncRequest =
                      new BookmarkSyncRequest(BookmarkItem.from(cardsToSync),
                              BookmarkItem.from(cardsToUpdate), 200, endId);

              Call<BookmarksResponse> bookmarkCall =
                      api.userService().syncBookmarks(extId, clientId, region.string(), tenant.string(),
                              bookmarkSyncRequest);

              Response<BookmarksResponse> bookmarkCallResponse = null;
              try {
                bookmarkCallResponse = bookmarkCall.execute();
              } catch (Exception e) {
                // Nothing to do here.
              }

              if (bookmarkCallResponse == null || !bookmarkCallResponse.isSuccessful()
                      || isCancelled()) {
                return null;
              }

              // Clean up the bookmarks that were sent for syncing.
              repository.cleanupSyncedBookmarks(bookmarkList);

              BookmarksResponse bookMarkApiResponse = bookmarkCallResponse.body();
              if (bookMarkApiResponse == null || bookMarkApiResponse.getBookmarks() == null) {
                return null;
              }

              List<BookmarkItem> bookmarks = bookMarkApiResponse.getBookmarks();
              List<String> bookmarkIds = new ArrayList<>();
              List<nis_main_db.Bookmark> dbBookmarks = new ArrayList<>();

              for (BookmarkItem bookmark : bookmarks) {
                String articleHashId = bookmark.getHashId();
                bookmarkIds.add(articleHashId);
                // Each server bookmark becomes a row with a null id, both flags true and the
                // server's event time.
                dbBookmarks.add(new nis_main_db.Bookmark(null, articleHashId,
                        true, bookmark.getEventTime(), true));

              }

              if (isCancelled()) {
                return null;
              }

              // Make sure all these articles are present in the local database.
              if (!repository.ensureNewsPresent(bookmarkIds, null, tenant, region) || isCancelled()) {
                return null;
              }

              // Let's fetch what really got updated / inserted.
              List<Bookmark> bookmarksToReturn = repository.saveBookmarks(dbBookmarks);
              List<News> news = daos.newsDao.getNewsByHashIds(bookmarkIds);
              if (news == null) {
                news = new ArrayList<>();
              }

              // Populate the map.
              Map<String, News> articleMap = new HashMap<>();
              Map<String, Long> timeMap = new HashMap<>();
              for (News article : news) {
                articleMap.put(article.getHashId(), article);
              }

              if (!Utilities.isEmpty(bookmarksToReturn)) {
                for (Bookmark bookmark : bookmarksToReturn) {
                  NewsDb.applyBookmark(articleMap.get(
                          bookmark.getHashId()), bookmark);
                  timeMap.put(bookmark.getHashId(), bookmark.getEventTime());
                }
              }

              // Sort by event time, newest first.
              Collections.sort(news,
                      new News.TimeDescendingComparator(
                              timeMap));

              // Save the updated endId.
              prefs.setEndId(bookMarkApiResponse.getOffset(),
                      newsTag, tenant, region);

              // This compiles because News is a CardData, and the caller receives a new list
              // rather than the one from the DAO.
              return new ArrayList<CardData>(news);
            } else if (newsTag == NewsTag.MY_LIKES && prefs.isFacebookLoggedIn()) {
              // Make API service call.
              String fbUserId = prefs.getFacebookUserId();
              // The saved end id and a page size of 200 go into the request.
              MyLikesRequest myLikesRequest = new MyLikesRequest(endId, 200);
              Call<MyLikesResponse> myLikesCall =
                      api.facebookService().getMyLikes(extId, clientId,
                              fbUserId, region.string(), myLikesRequest);

              Response<MyLikesResponse> myLikesCallResponse = null;
              try {
                myLikesCallResponse = myLikesCall.execute();
              } catch (Exception e) {
                // Nothing to do here.
              }
              if (myLikesCallResponse == null || !myLikesCallResponse.isSuccessful()
                      || isCancelled()) {
                return null;
              }

              MyLikesResponse myLikesResponseObject =
                      myLikesCallResponse.body();
              if (myLikesResponseObject == null
                      || myLikesResponseObject.getLikes() == null) {
                return null;
              }

              List<MyLikesResponse.LikeItem> likesList = myLikesResponseObject.getLikes();

              List<String> likeListIds = new ArrayList<>();
              List<nis_main_db.NewsLiked> dbLikes = new ArrayList<>();

              // Create the list of like ids and dblikes.
              for (MyLikesResponse.LikeItem likeItem : likesList) {
                String articleHashId = likeItem.getHashId();
                likeListIds.add(articleHashId);
                // Every returned id is collected for the article lookup, but a like row is built
                // only when the item is liked and carries a Facebook like id.
                if (likeItem.isHasLiked()) {
                  // Save only those who are liked.
                  if (!TextUtils.isEmpty(likeItem
                          .getFbLikeId())) {
                    dbLikes.add(new nis_main_db.NewsLiked(
                            null, articleHashId,
                            likeItem.isHasLiked(), likeItem
                            .getFbLikeId(), likeItem
                            .getEventTime(), true));
                  }

                }

              }

              if (isCancelled()) {
                return null;
              }

              // Make sure all these articles are present in the local database.
              if (!repository.ensureNewsPresent(likeListIds, null, tenant, region) || isCancelled()) {
                return null;
              }

              // Let's fetch what really got updated /
              // inserted.
              List<NewsLiked> newsLikeItems = repository.saveLikes(dbLikes);
              List<News> news = daos.newsDao.getNewsByHashIds(likeListIds);
              if (news == null) {
                news = new ArrayList<>();
              }

              // Populate the map.
              Map<String, News> articleMap = new HashMap<>();
              Map<String, Long> timeMap = new HashMap<>();
              for (News article : news) {
                articleMap.put(article.getHashId(), article);
              }

              if (!Utilities.isEmpty(newsLikeItems)) {
                for (NewsLiked likeItem : newsLikeItems) {
                  NewsDb.applyLike(articleMap
                          .get(likeItem.getHashId()), likeItem);
                  timeMap.put(likeItem.getHashId(),
                          likeItem.getEventTime());
                }
              }

              // Sort by event time, newest first.
              Collections.sort(news,
                      new News.TimeDescendingComparator(timeMap));

              // Save the updated endId.
              prefs.setEndId(myLikesResponseObject.getOffset(),
                      newsTag, tenant, region);

              return new ArrayList<CardData>(news);
            } else if (newsTag == NewsTag.TOSS) {
              // Make API service call.

              Call<MyTossesResponse> myTossesCall =
                      api.broadcastService().getMyTosses(clientId, extId, region.string(),
                              200, null);

              Response<MyTossesResponse> myTossesCallResponse = null;
              try {
                myTossesCallResponse = myTossesCall.execute();
              } catch (Exception e) {
                // Nothing to do here.
              }
              if (myTossesCallResponse == null || !myTossesCallResponse.isSuccessful()
                      || isCancelled()) {
                return null;
              }

              MyTossesResponse myTossesResponseObject =
                      myTossesCallResponse.body();
              if (myTossesResponseObject == null
                      || myTossesResponseObject.getTossList() == null) {
                return null;
              }

              List<MyTossesResponse.TossItem> tossesList = myTossesResponseObject.getTossList();

              List<String> tossListIds = new ArrayList<>();
              List<NewsTossed> dbTosses = new ArrayList<>();

              // Create the list of toss ids and db tosses.
              for (MyTossesResponse.TossItem tossItem : tossesList) {
                String articleHashId =
                        tossItem.getArticleId();
                tossListIds.add(articleHashId);
                // A missing feedback count is stored as 0.
                int feedBackCount = Utilities.orDefault(tossItem.getFeedbackCount(), 0);
                dbTosses.add(new NewsTossed(null, articleHashId, feedBackCount, tossItem.getTossedAt()));

              }

              if (isCancelled()) {
                return null;
              }

              // Make sure all these articles are present in the local database.
              if (!repository.ensureNewsPresent(tossListIds, null, tenant, region)) {
                return null;
              }

              // Let's fetch what really got updated /
              // inserted.
              List<News> news = daos.newsDao.getNewsByHashIds(tossListIds);
              if (news == null) {
                news = new ArrayList<>();
              }

              // Populate the map.
              Map<String, News> articleMap = new HashMap<>();
              Map<String, Long> timeMap = new HashMap<>();
              for (News article : news) {
                articleMap.put(article.getHashId(), article);
              }

              if (!Utilities.isEmpty(dbTosses)) {
                // Toss state comes from the rows built from the response, not from a database
                // save, so each returned toss supplies its tossedAt time for the sort.
                for (NewsTossed tossItem : dbTosses) {
                  NewsDb.applyToss(articleMap
                          .get(tossItem.getHashId()), tossItem);
                  timeMap.put(tossItem.getHashId(), tossItem.getTossedAt());
                }
              }

              // Sort by toss time, newest first.
              Collections.sort(news,
                      new News.TimeDescendingComparator(timeMap));

              // Save the updated endId.
              prefs.setEndId(myTossesResponseObject.getOffset(),
                      newsTag, tenant, region);

              return new ArrayList<CardData>(news);
            }
        }

      } catch (Exception ex) {
        // Any exception, including a failed database write, is logged and gives null, which the
        // callback receives as the card list.
        LogUtils.logError("LoadMoreTask", "exception in run", ex);
      }
      return null;
    }

  }

  @Override
  public Object doInBackground() {
    // Returns the list from loadCards, or null, as an Object; onPostExecute casts it back.
    Patch patch = HanselCrashReporter.getPatch(LoadMoreTask.class, "b", null);
    Object[] source = new Object[0];
    if (patch != null) {
      return (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      return loadCards();
    }

  }

  @Override
  protected void onPostExecute(Object result) {
    Patch patch = HanselCrashReporter.getPatch(LoadMoreTask.class, "onPostExecute", java.lang.Object.class);
    Object[] source = new Object[]{result};
    if (patch != null) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      // The unchecked cast relies on doInBackground returning a list of CardData or null.
      deliverCards((List<CardData>) result);
    }

  }

  protected void deliverCards(List<CardData> result) {
    Patch patch = HanselCrashReporter.getPatch(LoadMoreTask.class, "a", java.util.List.class);
    Object[] source = new Object[]{result};
    if (patch != null) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      if (callback != null) {
        // result is null on any failure, and the tag identifies which feed the list belongs to.
        callback.onCardsLoaded(result, newsTag);
      }
    }

  }

  /**
   * Gets call.
   *
   * @param tag   news tag (news type - news, bookmarks, my likes etc.)
   * @param endId the end id
   * @return the call
   */
  private Call<MetadataResponse> createNewsCall(NewsTag tag, String endId) {
    Patch patch = HanselCrashReporter.getPatch(LoadMoreTask.class, "a", NewsTag.class, java.lang.String.class);
    Object[] source = new Object[]{tag, endId};
    if (patch != null) {
      return (Call<MetadataResponse>) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      // Both feeds request 200 items after endId. Any other tag gives null, which loadCards turns
      // into a null result.
      if (tag == NewsTag.ALL_NEWS) {
        return api.newsService().getAllNews(region.string(), tenant.string(), 200, endId);
      } else if (tag == NewsTag.TOP_STORIES) {
        return api.newsService().getTopStories(region.string(), tenant.string(), 200, endId);
      }
      return null;
    }

  }

  /**
   * Callback to notify the caller about results.
   */
  public interface Callback {

    /**
     * On cards loaded callback.
     *
     * @param cardList list of cards loaded.
     * @param tag news tag (news type - news, bookmarks, my likes etc.)
     */
    void onCardsLoaded(List<CardData> cardList, NewsTag tag);
  }

}
