/*
 * Runs the first-time news download on a background worker and reports the outcome to onboarding.
 * start only asks ServiceUtils to launch the service. onCreate injects dataManager and
 * preferenceManager through the app component, and onHandleIntent depends on that having happened
 * because it reads preferenceManager. The fetch runs only while preferences say it is still
 * needed, and success or failure events go out only while onboarding is not marked completed. A
 * non-null crash-reporter patch runs in place of each method body.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.events.OnboardingFailed;
import com.lorvetro.app.events.OnboardingSuccess;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.tasks.FirstTimeNewsTask;
import com.lorvetro.app.utils.ServiceUtils;
import com.lorvetro.app.utils.Utilities;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import nis_main_db.News;

@HanselInclude
public class NewsFetchFirstTimeService extends IntentService {

    /**
     * Written by NewsFetchFirstTimeService_MembersInjector, which needs this field to be
     * non-private.
     */
    DataManager dataManager;

    /**
     * Null until onCreate has run the injection.
     */
    PreferenceManager preferenceManager;

    public static void start(Context context) {
        Patch patch = HanselCrashReporter.getPatch(NewsFetchFirstTimeService.class, "a", Context.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(NewsFetchFirstTimeService.class)
                    .setArguments(new Object[]{context})
                    .toPatchJoinPoint());
        } else {
            // Only the service class is passed, with no extras, so onHandleIntent never reads
            // anything from its intent.
            ServiceUtils.startServiceAsync(context, NewsFetchFirstTimeService.class);
        }
    }

    public NewsFetchFirstTimeService() {
        super("NFetchFirstTimeServ");
    }

    @Override
    public void onCreate() {
        Patch patch = HanselCrashReporter.getPatch(NewsFetchFirstTimeService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {
            super.onCreate();
            // super.onCreate() runs first, then injection, so both fields are set before
            // onHandleIntent is reached.
            InShortsApp.getInstance().getComponent().inject(this);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(NewsFetchFirstTimeService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {
            if (preferenceManager.shouldFetchFirstTimeNews()) {
                Tenant tenant = preferenceManager.getTenant();
                Region region = preferenceManager.getRegion();
                // A new task is built on every request from the stored tenant and region. The last
                // constructor argument is passed as null.
                FirstTimeNewsTask firstTimeNewsTask = new FirstTimeNewsTask(InShortsApp.getInstance(), tenant, region, null);
                // result is unboxed by the if (result) below, so a null there would throw.
                // valueOrDefault is given false as the fallback.
                Boolean result = Utilities.valueOrDefault(firstTimeNewsTask.fetchInitialNews(), false);
                // If onboarding is already complete, the fetch still runs, but no flag is set and
                // no event is emitted.
                if (!preferenceManager.isOnboardingCompleted()) {
                    if (result) {
                        // Set only on success, so a failed attempt leaves this flag unchanged.
                        preferenceManager.setFirstTimeNewsFetched(true);
                        News initialNews = firstTimeNewsTask.getNews();
                        // The OnboardingSuccess event carries the news the task holds after its
                        // successful fetch.
                        EventBus.a().c(new OnboardingSuccess(initialNews));
                    } else {
                        // The failure event carries no data.
                        EventBus.a().c(new OnboardingFailed());
                    }
                }
            }
        }
    }
}
