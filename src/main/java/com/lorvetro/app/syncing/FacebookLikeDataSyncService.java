/*
 * Uploads like and unlike actions that were stored locally to the server, one record at a time.
 * onHandleIntent loads the pending records through dataManager only when the preference allows it.
 * b() then takes the head of the shared pendingSyncs list and hands it to the like path a(...) or
 * the unlike path b(...), and each of these calls b() again once the record is settled, so records
 * are worked through by mutual recursion until the list is empty and stopSelf runs. An error code
 * of 4000 pauses the chain, and it resumes from an AccessTokenTracker callback with a retry count
 * one higher. Every method other than the constructors first asks HanselCrashReporter for a patch
 * and, if one is returned, runs it in place of its whole body.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.models.facebook.FacebookLikeRequestResponse;
import com.lorvetro.app.utils.FacebookUtils;
import com.lorvetro.app.utils.ServiceUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import nis_main_db.FacebookLikeDataForSync;
import nis_main_db.News;

import retrofit2.Response;

@HanselInclude
public class FacebookLikeDataSyncService extends IntentService {
    /**
     * Written directly by FacebookLikeDataSyncService_MembersInjector, which is why they are
     * package-private; onCreate requests injection, and the later steps read preferenceManager and
     * dataManager.
     */
    SyncManager syncManager;
    DataManager dataManager;
    PreferenceManager preferenceManager;

    /**
     * Working queue for one run: a() fills it, b() always reads index 0, and only the remove calls
     * shrink it. Removing an entry here never deletes its database row; only an error code of 2000
     * does, so records dropped for any other reason are loaded again on the next run.
     */
    private List<FacebookLikeDataForSync> pendingSyncs;

    public FacebookLikeDataSyncService(String name) {
        super(name);
    }

    /**
     * Android creates a service through a public no-argument constructor; IntentService uses the
     * name passed up here for its worker thread.
     */
    public FacebookLikeDataSyncService() {
        super("FbLikeSyncService");
    }

    @Override
    public void onCreate() {
        // A returned patch runs instead of both the super call and the injection, so the injected
        // fields stay unset unless the patch sets them.
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "onCreate", null);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
            super.onCreate();
            // Injection must happen here, before any intent is handled, because onHandleIntent and
            // every sync step read the injected managers.
            InShortsApp.getInstance().getApplicationComponent().inject(this);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "onHandleIntent", Intent.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        }else{
            // This runs on the IntentService worker thread, so the calls below that return their
            // Response directly do not run on the main thread. When sync is disabled, nothing is
            // loaded.
            if (preferenceManager.isFacebookLikeSyncEnabled()) {
                a();
            }
        }
    }

    @Override
    public void onDestroy() {
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "onDestroy", null);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
            super.onDestroy();
        }
    }

    /**
     * Starts this service.
     */
    public static void a(Context context) {
        // Static so callers can request a sync without a service instance; for the same reason, a
        // patch gets the class object as its target instead of this.
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "a", Context.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(FacebookLikeDataSyncService.class)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        }else{
            ServiceUtils.startService(context, FacebookLikeDataSyncService.class);
        }
    }

    /**
     * Load sync records pending in the database
     */
    private void a() {
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "a", null);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
            // Replaces any list left from an earlier intent, so each intent starts from what is
            // stored in the database at that moment.
            pendingSyncs = dataManager.getFacebookLikeDataForSync();
            b();
        }
    }

    /**
     * Sync the next pending facebook like/unlike action with server
     */
    private void b() {
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "b", null);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
            // Reaching an empty list is the normal end of the chain: every path that settles a
            // record calls back into this method, so stopSelf runs once the last record has been
            // removed.
            if (Utilities.isEmpty(pendingSyncs)) {
                stopSelf();
            } else {
                // Permission is checked again before every record, not once per run; without it
                // the user is logged out and the chain ends with all records still pending.
                if (FacebookUtils.hasPublishPermissions()) {
                    // Get the first news item that needs like/unlike to be processed
                    FacebookLikeDataForSync facebookLikeDataForSync = pendingSyncs.get(0);
                    // Only the head is processed. If it is null, its news item is missing, or its
                    // liked flag is null, nothing is removed and no further call is made, so the
                    // chain ends with that record still first in line.
                    if (facebookLikeDataForSync != null) {
                        String newsId = facebookLikeDataForSync.getNewsId();
                        News news = dataManager.getNews(newsId);
                        if (news != null && facebookLikeDataForSync.getLiked() != null) {
                            // True goes to the like path and false to the unlike path, and both
                            // start at retry count 0.
                            if (facebookLikeDataForSync.getLiked()) {
                                a(facebookLikeDataForSync, news, 0);
                            } else {
                                b(facebookLikeDataForSync, news, 0);
                            }
                        }
                    }
                } else {
                    FacebookUtils.logout(preferenceManager, dataManager);
                }
            }
        }
    }

    /**
     * Sync like data with server.
     */
    private void a(final FacebookLikeDataForSync facebookLikeDataForSync, final News news, final int retryCount) {
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "a",
                FacebookLikeDataForSync.class, News.class, int.class);
        if (patch != null){
            // The retry count is boxed so it fits the patch's Object[] argument list.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{facebookLikeDataForSync, news, new Integer(retryCount)}).toPatchJoinPoint());
        }else{
            // Worked example: the first call passes 0 and each 4000 response schedules a call with
            // one more, so requests go out with counts 0 to 4; a call with count 5 sends nothing
            // and drops the record.
            int maxRetryCount = 5;
            if (retryCount < maxRetryCount) {
                Response<List<FacebookLikeRequestResponse>> response = dataManager.postFacebookLike(AccessToken.a().c());
                // A null response, and below an empty body, returns without removing the record or
                // calling b(), which ends the chain with this record still at index 0.
                if (response == null) {
                    return;
                }
                // On a response outside the 2xx range, the c() hook runs first and then
                // handleUnauthorized receives the response; b() is not called, so the chain stops
                // here either way.
                if (!response.isSuccessful()) {
                    c();
                    FacebookUtils.handleUnauthorized(response, preferenceManager, dataManager, false);
                } else {
                    List<FacebookLikeRequestResponse> facebookLikeRequestResponses = response.body();
                    if (Utilities.isEmpty(facebookLikeRequestResponses)) {
                        return;
                    }
                    // Only the first element of the returned list is read; any others are ignored.
                    FacebookLikeRequestResponse actionResponse = facebookLikeRequestResponses.get(0);
                    if (actionResponse == null) {
                        // Drop this record from the pending list
                        pendingSyncs.remove(facebookLikeDataForSync);
                        // Process next request
                        b();

                    } else {
                        // A code other than 2000, 3000, 4000 or 5000 matches no branch, so the
                        // record stays in the list and the chain ends.
                        long errorCode = actionResponse.getErrorCode();
                        // 2000 is the only code that updates the news item and deletes the stored
                        // sync row; updateNews runs first, so the like id is saved before the
                        // record is deleted.
                        if (errorCode == 2000L) {
                            // Store the Facebook like id on the news item
                            news.setFacebookLikeId(actionResponse.getFacebookLikeId());
                            dataManager.updateNews(news);
                            // We are done processing this sync record. So, remove from sync
                            dataManager.deleteFacebookLikeDataForSync(facebookLikeDataForSync);
                            // This must come before b(), because b() always reads index 0; leaving
                            // the record in the list would send the same record again in an
                            // endless loop.
                            pendingSyncs.remove(facebookLikeDataForSync);
                            // Process next request
                            b();
                        } else if (errorCode == 3000L || errorCode == 5000L) {
                            // Drop this record from the pending list
                            pendingSyncs.remove(facebookLikeDataForSync);
                            // Process next request
                            b();
                        } else if (errorCode == 4000L) {
                            // Retry once the access token changes
                            new AccessTokenTracker() {
                                // stopTracking runs first, so the tracker is detached before the
                                // patch lookup or the retry. The retry is called on the outer
                                // service with retryCount + 1, which is why the captured
                                // parameters are final.
                                @Override protected void a(AccessToken oldAccessToken,
                                        AccessToken currentAccessToken) {
                                    stopTracking();
                                    // getClass() here is the anonymous tracker class, so a patch
                                    // for this callback is looked up under that class rather than
                                    // under the service.
                                    Patch trackerPatch = HanselCrashReporter.getPatch(getClass(),
                                            "a", AccessToken.class, AccessToken.class);
                                    if (trackerPatch != null){
                                        trackerPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(trackerPatch.getClassForPatch())
                                                .setMethod(trackerPatch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{oldAccessToken, currentAccessToken}).toPatchJoinPoint());
                                    }else{
                                        FacebookLikeDataSyncService.this.a(facebookLikeDataForSync, news, retryCount + 1);
                                    }
                                }
                            };
                            // The method returns after this call without calling b(), so the chain
                            // continues only if the tracker callback runs.
                            AccessToken.b();
                        }
                    }
                }
            } else {
                // Remove the record from sync as we have already reached max retries and finally failed
                pendingSyncs.remove(facebookLikeDataForSync);
                // Process next request
                b();
            }
        }
    }

    /**
     * Sync unlike data with server.
     */
    private void b(final FacebookLikeDataForSync facebookLikeDataForSync, final News news, final int retryCount) {
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "b",
                FacebookLikeDataForSync.class, News.class, int.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{facebookLikeDataForSync, news, new Integer(retryCount)}).toPatchJoinPoint());
        }else{
            // Same five-attempt limit and response handling as the like path, except that a 2000
            // code clears the news item's like id instead of storing one.
            int maxRetryCount = 5;
            if (retryCount < maxRetryCount) {
                Response<List<FacebookLikeRequestResponse>> response = dataManager.postFacebookUnlike(AccessToken.a().c());
                if (response == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    // d() is the unlike path's counterpart of the c() hook and also runs before
                    // handleUnauthorized.
                    d();
                    FacebookUtils.handleUnauthorized(response, preferenceManager, dataManager, false);
                } else {
                    List<FacebookLikeRequestResponse> actionResponseList = response.body();
                    if (Utilities.isEmpty(actionResponseList)) {
                        return;
                    }
                    FacebookLikeRequestResponse actionResponse = actionResponseList.get(0);
                    if (actionResponse == null) {
                        // Drop this record from the pending list
                        pendingSyncs.remove(facebookLikeDataForSync);
                        // Process next request
                        b();

                    } else {
                        long errorCode = actionResponse.getErrorCode();
                        if (errorCode == 2000L) {
                            // Clear the Facebook like id on the news item
                            news.setFacebookLikeId("");
                            dataManager.updateNews(news);
                            // We are done processing this sync record. So, remove from sync
                            dataManager.deleteFacebookLikeDataForSync(facebookLikeDataForSync);
                            pendingSyncs.remove(facebookLikeDataForSync);
                            // Process next request
                            b();
                        } else if (errorCode == 3000L || errorCode == 5000L) {
                            // Drop this record from the pending list
                            pendingSyncs.remove(facebookLikeDataForSync);
                            // Process next request
                            b();
                        } else if (errorCode == 4000L) {
                            // Retry once the access token changes
                            new AccessTokenTracker() {
                                @Override protected void a(AccessToken oldAccessToken,
                                        AccessToken currentAccessToken) {
                                    stopTracking();
                                    // Like the like path's tracker, this is looked up under its
                                    // own anonymous class, but it retries the unlike path, not the
                                    // like path.
                                    Patch trackerPatch = HanselCrashReporter.getPatch(getClass(),
                                            "a", AccessToken.class, AccessToken.class);
                                    if (trackerPatch != null){
                                        trackerPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(trackerPatch.getClassForPatch())
                                                .setMethod(trackerPatch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{oldAccessToken, currentAccessToken}).toPatchJoinPoint());
                                    }else{
                                        FacebookLikeDataSyncService.this.b(facebookLikeDataForSync, news, retryCount + 1);
                                    }
                                }
                            };
                            // As in the like path, nothing calls b() here, so this record blocks
                            // the queue until the tracker retries it.
                            AccessToken.b();
                        }
                    }
                }
            } else {
                // Remove the record from sync as we have already reached max retries and finally failed
                pendingSyncs.remove(facebookLikeDataForSync);
                // Process next request
                b();
            }
        }
    }

    // Called when a like request fails; does nothing unless patched.
    private void c() {
        // The caller goes on to handleUnauthorized after this returns, so a patch placed here runs
        // before that handling.
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "c", null);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    // Called when an unlike request fails; does nothing unless patched.
    private void d() {
        Patch patch = HanselCrashReporter.getPatch(FacebookLikeDataSyncService.class, "d", null);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
