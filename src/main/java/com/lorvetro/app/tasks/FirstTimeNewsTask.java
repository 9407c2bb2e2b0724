/*
 * Downloads the first page of news for one tenant and region, stores it locally, and reports
 * success or failure to listeners. doInBackground runs fetchInitialNews, which requests 50 items
 * and converts each into a Metadata row and, where present, a News row. It writes them through the
 * DAOs, looks up a deferred deeplink article and clears the first-time-update flag. The article is
 * kept in the news field so notifyResult, run from onPostExecute, can attach it to
 * OnboardingSuccess before the callback gets the same boolean. Each method first looks for a
 * runtime patch and, if one exists, runs it instead of its own body.
 */
package com.lorvetro.app.tasks;

import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.events.OnboardingFailed;
import com.lorvetro.app.events.OnboardingSuccess;
import com.lorvetro.app.models.InstallReferrerData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.news.MetadataResponse;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import nis_main_db.Metadata;
import nis_main_db.News;

import retrofit2.Response;

/**
 * Task for fetching the initial news.
 */
@HanselInclude
public class FirstTimeNewsTask extends Task {

  private final Tenant tenant;
  private final Region region;
  /**
   * Fixed in the constructor; it is stamped onto every Metadata row and scopes the metadata
   * replace.
   */
  private final NewsTag newsTag;
  /**
   * Written by fetchInitialNews and read later by notifyResult and getNews. It stays null when no
   * deferred deeplink article matched or the fetch failed before that step.
   */
  private News news;
  private final Callback callback;

  /**
   * Instantiates a new Initial news task.
   *
   * @param App      the app
   * @param tenant   Tenant for which this task is.
   * @param region   Region of the task.
   * @param callback Callback for the task.
   */
  public FirstTimeNewsTask(InShortsApp App, Tenant tenant, Region region, Callback callback) {
    super(App);
    this.tenant = tenant;
    this.region = region;
    // Only the English tenant in India stores its feed as TOP_STORIES. Every other pair, for
    // example English outside India, uses ALL_NEWS.
    newsTag = (tenant == Tenant.ENGLISH && region == Region.INDIA ) ? NewsTag.TOP_STORIES : NewsTag.ALL_NEWS;
    this.callback = callback;
  }

  public Boolean fetchInitialNews() {
    // When a patch is registered for this method, it replaces the whole body and its result is
    // returned as is.
    Patch patch = HanselCrashReporter.getPatch(FirstTimeNewsTask.class, "a", null);
    Object[] source = new Object[0];
    if (patch != null) {
      return (Boolean) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      Response<MetadataResponse> response = null;
      try {
        // A call error leaves response null, which the check below turns into a false result.
        response = api.newsService().getNews(region.string(), tenant.string(), 50).execute();
      } catch (Exception e) {
      }
      try {
        // A non-2xx response, a null body or an empty item list each return false without touching
        // the database.
        if (response != null && response.isSuccessful()) {
          MetadataResponse newsResponseObject = response.body();
          if (newsResponseObject == null) {
            return false;
          }
          List<MetadataItem> metaDataList = newsResponseObject.getNewsList();
          if (Utilities.isEmpty(metaDataList)) {
            return false;
          }

          List<Metadata> metaList = new ArrayList<>();
          List<News> newsList = new ArrayList<>();
          // Every item yields a Metadata row, but only items carrying a News payload add an
          // article, so newsList can be shorter than metaList.
          for (MetadataItem metadataItem : metaDataList) {
            metaList.add(metadataItem.convert(tenant, region, newsTag));
            if (metadataItem.getNews() != null) {
              newsList.add(metadataItem.getNews().convert());
            }
          }

          // Insert the news items and metadata in database.
          daos.newsDao.insertAll(newsList);
          // The write uses the same tenant, region and tag that were stamped onto each row in the
          // loop above.
          daos.metadataDao.replaceAll(metaList, tenant, region, newsTag);

          // Fetch the deeplink news
          news = fetchDeferredDeeplinkNews();

          // Check if first time update was received.
          if (prefs.isFirstTimeUpdate()) {
            // The flag is cleared before the listener runs, so a later successful fetch does not
            // call the listener again.
            prefs.setFirstTimeUpdate(false);
            repository.firstTimeUpdateListener.onFirstTimeUpdate();
          }
          return true;
        } else {
          return false;
        }
      } catch (Exception ex) {
        // Database or conversion errors are logged and fall through to return false.
        LogUtils.logError("FirstTimeNewsTask", "exception in run", ex);
      }
      return false;
    }
  }

  @Override
  public Object doInBackground() {
    // Returns the Boolean from fetchInitialNews as an Object; onPostExecute casts it back to
    // Boolean.
    Patch patch = HanselCrashReporter.getPatch(FirstTimeNewsTask.class, "b", null);
    Object[] source = new Object[0];
    if (patch != null) {
      return (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      return fetchInitialNews();
    }

  }

  @Override
  protected void onPostExecute(Object result) {
    Patch patch = HanselCrashReporter.getPatch(FirstTimeNewsTask.class, "onPostExecute", java.lang.Object.class);
    Object[] source = new Object[]{result};
    if (patch != null) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      // A null result passes through the cast and is treated as failure in notifyResult.
      notifyResult((Boolean) result);
    }
  }

  protected void notifyResult(Boolean result) {
    Patch patch = HanselCrashReporter.getPatch(FirstTimeNewsTask.class, "a", Boolean.class);
    Object[] source = new Object[]{result};
    if (patch != null) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      // A null result counts as a failure.
      boolean resultEvent = Utilities.orDefault(result, false);

      // Post the onboarding result as an event for any observer.
      if (!prefs.isOnboardingCompleted()) {
        // Events are posted only while onboarding is still pending; the callback below is notified
        // either way.
        if (resultEvent) {
          // news is the deferred deeplink article, or null when none was found.
          EventBus.getDefault().c(new OnboardingSuccess(news));
        } else {
          EventBus.getDefault().c(new OnboardingFailed());

        }
      }
      if (callback != null) {
        callback.onResult(resultEvent);
      }
    }
  }

  /**
   * Fetches the Deeplink news as the first news
   * when the user first install the app via
   * install referrals param.
   */
  private News fetchDeferredDeeplinkNews() {
    Patch patch = HanselCrashReporter.getPatch(FirstTimeNewsTask.class, "g", null);
    Object[] source = new Object[0];
    if (patch != null) {
      return (News) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      try {
        String referrer = prefs.getInstallReferrer();
        // Only deferred deeplink referrers (dd == 1) with a hash id are handled.
        InstallReferrerData referrerData = new InstallReferrerData(referrer);
        // dd is checked for null first because comparing a null boxed value with 1 would throw on
        // unboxing.
        if (referrerData.dd != null && referrerData.dd == 1 && !TextUtils.isEmpty(referrerData.oldHashId)) {
          // The local database is tried first. Only on a miss is the article fetched remotely, and
          // a remote hit is saved so later lookups find it locally.
          News news = repository.findNews(referrerData.oldHashId);
          if (news == null) {
            news = repository.fetchNews(referrerData.oldHashId);
            if (news != null) {
              repository.saveNews(news);
            }
          }
          // Attribution
          if (news != null) {
            analytics.logDeferredDeeplink(news.getOldHashId(), news.getHashId(), news.getTitle(), referrerData.source, referrerData.campaign);
          } else {
            // When no article was found, attribution is still logged, with the referrer's hash id
            // and nulls for the fields only an article can supply.
            analytics.logDeferredDeeplink(referrerData.oldHashId, null, null, referrerData.source, referrerData.campaign);
          }
          return news;
        }
      } catch (Exception e) {
        // Parsing or lookup errors are logged and give null, so fetchInitialNews still returns
        // true.
        LogUtils.logError("FirstTimeNewsTask", "exception in fetchDeferredDeeplinkNews", e);
      }
      return null;
    }
  }

  /**
   * Null before the fetch has run or when no deferred deeplink matched.
   */
  public News getNews() {
    Patch patch = HanselCrashReporter.getPatch(FirstTimeNewsTask.class, "c", null);
    Object[] source = new Object[0];
    if (patch != null) {
      return (News) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(source).toPatchJoinPoint());
    } else {
      return news;
    }

  }

  /**
   * Receives the same success flag that chose the onboarding event.
   */
  public interface Callback {
    void onResult(boolean success);
  }
}
