/*
 * Runs as an IntentService that gathers News records for SocialUpdateType.TOSS_SEEN through
 * DataManager and uploads them on the service's worker thread. The static a(Context) and
 * a(Context, News) hand this class to ServiceUtils to start the service, the second with a Bundle
 * that carries one item's hash id. onHandleIntent goes on only when either of two boolean checks
 * on PreferenceManager passes. a(Intent) then picks which records to gather, and a(List) uploads
 * them and, on success, passes the list and response back to DataManager. Every method other than
 * the constructors first asks HanselCrashReporter for a Patch keyed by this class, the method name
 * and its parameter types, and runs that Patch instead of its own body when one is returned.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.SocialUpdateType;
import com.lorvetro.app.network.models.broadcast.TossFeedbackResponse;
import com.lorvetro.app.utils.ServiceUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Collection;
import java.util.List;

import nis_main_db.News;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service that uploads toss-seen news data.
 */
@HanselInclude
public class TossSeenDataSyncService extends IntentService {

    /**
     * Filled by TossSeenDataSyncService_MembersInjector together with the two fields below, and
     * null until that injection runs.
     */
    SyncManager syncManager;

    /**
     * Source of the News queries and of the upload call in a(Intent) and a(List).
     */
    DataManager dataManager;

    /**
     * Its two boolean checks decide whether onHandleIntent does any work at all.
     */
    PreferenceManager preferenceManager;

    /**
     * The system needs this no-argument constructor to create the service, and IntentService uses
     * the name passed up as the name of its worker thread.
     */
    public TossSeenDataSyncService() {
        super("TossSeenSyncService");
    }

    public TossSeenDataSyncService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // super.onCreate() must run before anything else so that IntentService can set up its
            // worker thread. onHandleIntent dereferences preferenceManager and dataManager, so
            // both must be set before the first intent arrives.
            super.onCreate();
            InShortsApp.h().g().a(this);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "onBind", Intent.class);
        if (patch != null) {
            return (IBinder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{intent}).toPatchJoinPoint());
        } else {
            // Returning null makes this a started-only service, so a client that binds gets no
            // interface.
            return null;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {
            // IntentService runs this on its worker thread, one intent at a time, so the blocking
            // upload in a(List) does not hold up the main thread and never overlaps another sync.
            // If both checks fail, the intent is dropped without any database or network work.
            if (preferenceManager.aA() || preferenceManager.ay()) {
                a(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "onDestroy", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onDestroy();
        }
    }

    public static void a(Context context) {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "a", Context.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(TossSeenDataSyncService.class)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        } else {
            // No Bundle is passed here, unlike the overload below, so a(Intent) takes one of its
            // fallback branches.
            ServiceUtils.b(context, TossSeenDataSyncService.class);
        }
    }

    public static void a(Context context, News news) {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "a", Context.class, News.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(TossSeenDataSyncService.class)
                    .setArguments(new Object[]{context, news}).toPatchJoinPoint());
        } else {
            // The id packed by a(News) lets a(Intent) build its list around that item instead of
            // using the fallback query.
            ServiceUtils.a(context, a(news), TossSeenDataSyncService.class);
        }
    }

    private static Bundle a(News news) {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "a", News.class);
        if (patch != null) {
            return (Bundle) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(TossSeenDataSyncService.class).setArguments(new Object[]{news}).toPatchJoinPoint());
        } else {
            Bundle bundle = new Bundle();
            // The key must match the one read in a(Intent). A null news throws
            // NullPointerException here.
            bundle.putString("currentNewsHashId", news.g());
            return bundle;
        }
    }

    private void a(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "a", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {
            List<News> seenNewsList;
            // A null intent, an intent without extras and an empty or null hash id all lead to the
            // same call with 50 and TOSS_SEEN. This way a start from a(Context) still produces a
            // list.
            if (intent == null || intent.getExtras() == null) {
                seenNewsList = dataManager.a(50, SocialUpdateType.TOSS_SEEN);
            } else {
                String currentNewsHashId = intent.getExtras().getString("currentNewsHashId");
                if (!TextUtils.isEmpty(currentNewsHashId)) {
                    // With an id, the list comes in two steps: dataManager.b with the id and 15,
                    // and then that result passed to dataManager.a with TOSS_SEEN.
                    List<News> newsToSync = dataManager.b(currentNewsHashId, 15);
                    seenNewsList = dataManager.a(newsToSync, SocialUpdateType.TOSS_SEEN);
                } else {
                    seenNewsList = dataManager.a(50, SocialUpdateType.TOSS_SEEN);
                }
            }
            if (!Utilities.a((Collection) seenNewsList)) {
                a(seenNewsList);
            }
        }
    }

    private void a(List<News> seenNewsList) {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "a", List.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{seenNewsList})
                    .toPatchJoinPoint());
        } else {
            if (!Utilities.a((Collection) seenNewsList)) {
                // The call is given a null Callback and returns a Retrofit Response directly, so
                // the outcome is handled right here on the worker thread.
                Response<TossFeedbackResponse> response = dataManager.a(seenNewsList, (Callback) null);
                // A null response and a non-2xx response are treated alike and both go to a(). The
                // list and response are handed back to dataManager only on success.
                if (response != null && response.isSuccessful()) {
                    dataManager.a(seenNewsList, response);
                } else {
                    a();
                }
            }
        }
    }

    // Upload failure hook; does nothing unless a hotfix patch is present.
    private void a() {
        Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
