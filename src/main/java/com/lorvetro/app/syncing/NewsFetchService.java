/*
 * Loads one news item, identified by a NewsTemp, on a background worker. It tries the local store
 * first, then the item's CDN URL, then, unless limited to the CDN, the server API, and saves
 * whatever it gets. start and startNotifying differ only in the two flags they pass to enqueue.
 * enqueue writes the NewsTemp and the flags into intent extras, and onHandleIntent reads them
 * back. onCreate must inject dataManager before any intent is handled. Each method runs a
 * crash-reporter patch instead of its body when one is returned.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.events.NewsFetchResult;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.utils.LogUtils;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import nis_main_db.News;

@HanselInclude
public class NewsFetchService extends IntentService {

    /**
     * Set by injection in onCreate. onHandleIntent relies on it for the local lookup, both fetches
     * and saving.
     */
    DataManager dataManager;
    /**
     * Extra keys shared by enqueue and onHandleIntent, so the writing and reading sides must
     * match.
     */
    private static final String EXTRA_NEWS_TEMP = "com.lorvetro.app.EXTRA_NEWS_TEMP";
    private static final String EXTRA_NOTIFY_UI = "com.lorvetro.app.EXTRA_NOTIFY_UI";
    private static final String EXTRA_ONLY_CDN = "com.lorvetro.app.EXTRA_ONLY_CDN";

    public static void start(Context context, NewsTemp newsTemp) {
        Patch patch = HanselCrashReporter.getPatch(NewsFetchService.class, "a", Context.class, NewsTemp.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).
                            setTarget(NewsFetchService.class)
                    .setArguments(new Object[]{context, newsTemp})
                    .toPatchJoinPoint());
        } else {
            // Quiet fetch: onlyCdn true skips the server API, and notifyUi false sends no result
            // event.
            enqueue(context, newsTemp, true, false);
        }
    }

    public static void startNotifying(Context context, NewsTemp newsTemp) {
        Patch patch = HanselCrashReporter.getPatch(NewsFetchService.class, "b", Context.class, NewsTemp.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(NewsFetchService.class)
                    .setArguments(new Object[]{context, newsTemp})
                    .toPatchJoinPoint());
        } else {
            // Opposite flags: the server API is tried when the CDN yields nothing, and a
            // NewsFetchResult event follows.
            enqueue(context, newsTemp, false, true);
        }
    }

    private static void enqueue(Context context, NewsTemp newsTemp, boolean onlyCdn, boolean notifyUi) {
        Patch patch = HanselCrashReporter.getPatch(NewsFetchService.class, "a", Context.class, NewsTemp.class, boolean.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(NewsFetchService.class)
                    .setArguments(new Object[]{context, newsTemp, onlyCdn, notifyUi})
                    .toPatchJoinPoint());
        } else {
            Intent serviceIntent = new Intent(context, NewsFetchService.class);
            // NewsTemp goes in as a Parcelable extra, which is how getParcelableExtra reads it
            // back.
            serviceIntent.putExtra(EXTRA_NEWS_TEMP, newsTemp);
            serviceIntent.putExtra(EXTRA_ONLY_CDN, onlyCdn);
            serviceIntent.putExtra(EXTRA_NOTIFY_UI, notifyUi);
            context.startService(serviceIntent);
        }
    }

    public NewsFetchService() {
        super("NewsFetchService");
    }

    @Override
    public void onCreate() {
        Patch patch = HanselCrashReporter.getPatch(NewsFetchService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {
            super.onCreate();
            InShortsApp.getInstance().getComponent().inject(this);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        Patch patch = HanselCrashReporter.getPatch(NewsFetchService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {
            // A null intent is ignored.
            if (intent == null) {
                return;
            }

            // Everything below sits inside one catch, so any failure is logged and the request
            // ends with no result event.
            try {
                NewsTemp newsTemp = intent.getParcelableExtra(EXTRA_NEWS_TEMP);
                // Missing flags default to false, meaning no CDN-only limit and no UI event.
                boolean onlyCdn = intent.getBooleanExtra(EXTRA_ONLY_CDN, false);
                boolean notifyUi = intent.getBooleanExtra(EXTRA_NOTIFY_UI, false);
                // An invalid or missing NewsTemp ends the request silently, with no event even if
                // notifyUi is set.
                if (!NewsTemp.isValid(newsTemp)) {
                    return;
                }

                String hashId = newsTemp.getHashId();
                News news = dataManager.getNewsByHashId(hashId);
                // A stored copy is reported straight away, without any network call.
                if (news != null) {
                    notifyResult(notifyUi, hashId, news);
                    return;
                }

                NewsFromApi apiNews = null;
                // Try fetching from CDN
                String cdnUrl = newsTemp.getNewsCdnUrl();
                // TextUtils.isEmpty treats null as empty, so a missing CDN URL skips this step and
                // leaves apiNews null.
                if (!TextUtils.isEmpty(cdnUrl)) {
                    apiNews = dataManager.fetchNewsByIdFromApi(cdnUrl);
                }

                // Try fetching from server API
                if (apiNews == null && !onlyCdn) {

                    try {
                        // Example: with onlyCdn false and a CDN miss, the API is called only if
                        // both the tenant name and the country code map to non-null values and
                        // hashId is non-empty. If either lookup throws, the inner catch drops the
                        // error and apiNews stays null.
                        Tenant tenant = Tenant.fromFullName(newsTemp.getTenant());
                        Region region = Region.fromStringStrict(newsTemp.getCountryCode());
                        if (tenant != null && region != null && !TextUtils.isEmpty(hashId)) {
                            apiNews = dataManager.fetchNewsFromApi(tenant, region, hashId);
                        }
                    } catch (Exception ex) {
                        // Ignore
                    }
                }

                if (apiNews != null) {
                    // convert can return null. In that case nothing is saved, and news, which was
                    // null from the local lookup, stays null.
                    news = apiNews.convert();
                    if (news != null) {
                        dataManager.saveNews(news);
                    }
                }
                // Reached on both success and miss. A miss reports hashId with null news.
                notifyResult(notifyUi, hashId, news);
            } catch (Exception ex) {
                LogUtils.logError("NewsFetchService", "caught exception in onHandleIntent", ex);
            }
        }
    }

    /**
     * Sends a NewsFetchResult only when notifyUi is set. Anything thrown while sending is
     * swallowed here, so it never reaches the logging catch in onHandleIntent.
     */
    private void notifyResult(boolean notifyUi, String hashId, News news) {

        Patch patch = HanselCrashReporter.getPatch(NewsFetchService.class, "a", boolean.class, String.class, News.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{notifyUi, hashId, news})
                    .toPatchJoinPoint());
        } else {
            if (notifyUi) {
                try {
                    EventBus eventBus = EventBus.a();
                    eventBus.c(new NewsFetchResult(hashId, news));
                } catch (Exception e) { }
            }
        }
    }
}
