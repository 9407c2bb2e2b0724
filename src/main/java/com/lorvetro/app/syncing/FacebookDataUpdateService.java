/*
 * Refreshes the Facebook friend and like data stored on news items, in a background IntentService.
 * Callers use one of three static starters. They put a single news hash id, a list of hash ids, or
 * nothing into the start intent. onHandleIntent passes the intent to loadNewsFromIntent, which
 * picks the news to refresh; fetchFacebookData then makes one blocking request for them, and
 * applyFacebookData writes the returned friend names, like state and count back through
 * DataManager. Each method other than the constructors first asks HanselCrashReporter for a patch
 * keyed by a name and parameter types, and when one is found, the patch runs instead of the body.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.SocialUpdateType;
import com.lorvetro.app.network.models.facebook.FacebookDataUpdateResponse;
import com.lorvetro.app.utils.ServiceUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nis_main_db.FacebookUser;
import nis_main_db.News;

import retrofit2.Response;

@HanselInclude
public class FacebookDataUpdateService extends IntentService {

  /**
   * Filled by the injector called from onCreate. They are package-private so
   * FacebookDataUpdateService_MembersInjector, in the same package, can assign them directly.
   * dataManager stays null until that injection runs.
   */
  SyncManager syncManager;
  DataManager dataManager;
  PreferenceManager preferenceManager;

  /**
   * The name is passed to IntentService, which uses it to name its worker thread.
   */
  public FacebookDataUpdateService(String name) {
    super(name);
  }

  /**
   * No-argument constructor that the Android framework calls when it instantiates the service from
   * its manifest entry.
   */
  public FacebookDataUpdateService() {
    super("FbDataUpdateService");
  }

  @Override
  public void onCreate() {
    // When a patch is registered for this name and parameter list, it replaces the whole body, so
    // neither super.onCreate nor the injection below runs.
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "onCreate", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.onCreate();
    // Injection has to follow super.onCreate and come before any intent is handled, because
    // loadNewsFromIntent reads dataManager.
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  /**
   * Runs on the IntentService worker thread, one intent at a time. That is why the blocking
   * network call in fetchFacebookData is made directly.
   */
  @Override
  protected void onHandleIntent(Intent intent) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "onHandleIntent", Intent.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
          .toPatchJoinPoint());
      return;
    }
    loadNewsFromIntent(intent);
  }

  @Override
  public void onDestroy() {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "onDestroy", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.onDestroy();
  }

  /**
   * No bundle is supplied here. When the intent arrives without extras, loadNewsFromIntent falls
   * back to the 50 latest news for SocialUpdateType.FACEBOOK.
   */
  public static void start(Context context) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", Context.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(FacebookDataUpdateService.class)
          .setArguments(new Object[]{context}).toPatchJoinPoint());
      return;
    }
    ServiceUtils.startService(context, FacebookDataUpdateService.class);
  }

  /**
   * Refreshes a window of news around the given item. Only its hash id goes into the intent, and
   * the handler asks DataManager for 15 hash ids starting from it.
   */
  public static void startWithNews(Context context, News news) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", Context.class, News.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(FacebookDataUpdateService.class)
          .setArguments(new Object[]{context, news}).toPatchJoinPoint());
      return;
    }
    ServiceUtils.startServiceWithExtras(context, createNewsBundle(news), FacebookDataUpdateService.class);
  }

  /**
   * Refreshes only the listed hash ids. A null or empty list makes the handler fetch nothing.
   */
  public static void startWithNewsList(Context context, ArrayList<String> newsHashes) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", Context.class, ArrayList.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(FacebookDataUpdateService.class)
          .setArguments(new Object[]{context, newsHashes}).toPatchJoinPoint());
      return;
    }
    ServiceUtils.startServiceWithExtras(context, createNewsListBundle(newsHashes), FacebookDataUpdateService.class);
  }

  private static Bundle createNewsBundle(News news) {
    // A registered patch supplies the returned bundle in place of the one built below.
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", News.class);
    if (patch != null)
      return (Bundle) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(FacebookDataUpdateService.class).setArguments(new Object[]{news}).toPatchJoinPoint());
    Bundle bundle = new Bundle();
    // This key must match the one read in loadNewsFromIntent.
    bundle.putString("currentNewsHashId", news.getHashId());
    return bundle;
  }

  private static Bundle createNewsListBundle(ArrayList<String> newsHashes) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", ArrayList.class);
    if (patch != null)
      return (Bundle) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(FacebookDataUpdateService.class).setArguments(new Object[]{newsHashes}).toPatchJoinPoint());
    Bundle bundle = new Bundle();
    // loadNewsFromIntent checks this key first, so it takes priority over currentNewsHashId.
    bundle.putStringArrayList("newsList", newsHashes);
    return bundle;
  }

  private void loadNewsFromIntent(Intent intent) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", Intent.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
          .toPatchJoinPoint());
      return;
    }
    // Selection order: a newsList extra of ["h1","h2"] loads just those two news. A
    // currentNewsHashId of "h1" asks DataManager for 15 hash ids from it. Any other case takes the
    // 50 latest news for SocialUpdateType.FACEBOOK: a null intent, one without extras, or one with
    // an empty current hash id.
    List<News> newsList = null;
    if (intent != null && intent.getExtras() != null) {
      if (intent.hasExtra("newsList")) {
        List<String> newsIds = intent.getExtras().getStringArrayList("newsList");
        // A present but null or empty list leaves newsList null. Nothing is then fetched, and the
        // latest-50 fallback is not used.
        if (newsIds != null && newsIds.size() > 0) {
          newsList = dataManager.getNewsByHashIds(newsIds);
        }
      } else {
        String currentNewsHashId = intent.getExtras().getString("currentNewsHashId");
        if (!TextUtils.isEmpty(currentNewsHashId)) {
          newsList = dataManager.getNewsForSocialUpdate(dataManager.getNewsHashIdsFrom(currentNewsHashId, 15),
              SocialUpdateType.FACEBOOK);
        } else {
          newsList = dataManager.getLatestNewsForSocialUpdate(50, SocialUpdateType.FACEBOOK);
        }
      }
    } else {
      newsList = dataManager.getLatestNewsForSocialUpdate(50, SocialUpdateType.FACEBOOK);
    }
    // An empty selection ends the run without any network call.
    if (!Utilities.isEmpty(newsList)) {
      fetchFacebookData(newsList);
    }
  }

  private void fetchFacebookData(List<News> newsList) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", List.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newsList})
          .toPatchJoinPoint());
      return;
    }
    if (!Utilities.isEmpty(newsList)) {
      // Blocking call on the worker thread. The body maps each news hash id to its Facebook data.
      Response<Map<String, FacebookDataUpdateResponse>> response =
          dataManager.fetchFacebookDataUpdate(newsList);
      // A missing or non-2xx response saves nothing, and the run ends after handleFetchFailure.
      if (response == null || !response.isSuccessful()) {
        handleFetchFailure();
        return;
      }
      // A null or empty body also ends the run with nothing saved.
      Map<String, FacebookDataUpdateResponse> fbData = response.body();
      if (!Utilities.isEmptyMap(fbData)) {
        applyFacebookData(fbData, newsList);
      }
    }
  }

  private void applyFacebookData(Map<String, FacebookDataUpdateResponse> fbData,
      List<News> newsList) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", Map.class, List.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{fbData, newsList})
          .toPatchJoinPoint());
      return;
    }
    // Read once, so every news item updated in this batch carries the same update time.
    long currentTime = System.currentTimeMillis();
    for (News news : newsList) {
      if (news == null) {
        continue;
      }
      // A news item with no entry in the response is skipped and not saved at all.
      FacebookDataUpdateResponse dataResponse = fbData.get(news.getHashId());
      if (dataResponse == null) {
        continue;
      }
      List<String> friendList = dataResponse.getFriendList();
      long likeCount = dataResponse.getFacebookLikeCount();

      // Friend and like fields are refreshed only when the news is not flagged to keep them;
      // the news is saved either way
      if (!dataManager.shouldKeepSocialData(news)) {
        // Cleared first so that names from an earlier update do not survive when the new friend
        // list is empty or none of its ids resolves to a stored user.
        news.setPosterFirstName("");
        news.setPosterImageUrl("");
        news.setShareSenderFirstName("");
        news.setShareSenderImageUrl("");

        if (!Utilities.isEmpty(friendList)) {
          setPosterFromFriends(news, friendList, 0);
        }
        // Liked only when the response says so and also supplies a like id. Otherwise the flag is
        // set false and the earlier like id is left in place.
        boolean showLike = dataResponse.isHasLiked()
            && !TextUtils.isEmpty(dataResponse.getFacebookLikeId());
        news.setFacebookLiked(showLike);
        if (showLike) {
          news.setFacebookLikeId(dataResponse.getFacebookLikeId());
        }
        // A liked news shows at least one like
        if (Utilities.getOrDefault(news.getFacebookLiked(), false)) {
          // Example: a liked news item reported with 0 likes is stored with 1, a count of 7 stays
          // 7, and an unliked item keeps the reported count as is.
          likeCount = Math.max(1L, likeCount);
        }
        news.setFacebookLikeCount(likeCount);
        news.setFacebookUpdatedAt(currentTime);
      }
      dataManager.saveNews(news);
    }
  }

  private void setPosterFromFriends(News news, List<String> friendList, int index) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", News.class, List.class,
        int.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{news, friendList, new Integer(index)}).toPatchJoinPoint());
      return;
    }
    // Walks the list from index, skipping ids that have no stored FacebookUser. The first match
    // becomes the poster, and the search for a second friend resumes right after it. Example: with
    // ids [a, b, c] and no user for a, b becomes the poster and c is tried as share sender.
    if (friendList.size() > index) {
      FacebookUser fbUser =
          dataManager.getFacebookUser(friendList.get(index));
      if (fbUser != null) {
        String posterFirstName = fbUser.getName();
        // Keeps only the text before the first space, so "Maya Ortiz" becomes "Maya". A name
        // without spaces is used whole.
        if (posterFirstName.contains(" ")) {
          posterFirstName = posterFirstName.split(" ")[0];
        }
        news.setPosterFirstName(posterFirstName);
        news.setPosterImageUrl(fbUser.getImageUrl());
        setSecondFriendFromList(news, friendList, index + 1);
      } else {
        setPosterFromFriends(news, friendList, index + 1);
      }
    }
  }

  /**
   * Same walk as setPosterFromFriends, but for the share sender. It stops at the first id that
   * resolves to a user. If none is left, the share sender fields stay as cleared in
   * applyFacebookData.
   */
  private void setSecondFriendFromList(News news, List<String> friendList, int index) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "b", News.class, List.class,
        int.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{news, friendList, new Integer(index)}).toPatchJoinPoint());
      return;
    }
    if (friendList.size() > index) {
      FacebookUser fbUser =
          dataManager.getFacebookUser(friendList.get(index));
      if (fbUser != null) {
        String posterFirstName = fbUser.getName();
        if (posterFirstName.contains(" ")) {
          posterFirstName = posterFirstName.split(" ")[0];
        }
        news.setShareSenderFirstName(posterFirstName);
        news.setShareSenderImageUrl(fbUser.getImageUrl());
      } else {
        setSecondFriendFromList(news, friendList, index + 1);
      }
    }
  }

  private void handleFetchFailure() {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
  }
}
