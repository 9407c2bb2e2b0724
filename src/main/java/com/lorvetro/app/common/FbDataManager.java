/*
 * Bridges Facebook Graph requests, the app's REST like and auth endpoints, the local liked-news
 * and contacts tables and the stored preferences. Like sync starts in syncLikes, which reads
 * unsynced rows and sends them through postLikeBatch; per-item results flow through
 * updateLikedNews and applyLikeResponses back into the database. A failed permission check, an
 * HTTP 401 or a 4000 result code branch into onPermissionDenied, onUnauthorizedResponse or
 * handleLikeAuthInvalid, the last restarting sync with a raised try count until it reaches 3.
 * Login goes through startFacebookLogin and validatePermissions; logout and
 * revokeFacebookConnection clear preferences and tables in a fixed order. Friend contacts load
 * page by page as fetchFacebookContacts and parseContactsPage call each other until a short page
 * ends the loop; each method other than the constructor first asks HanselCrashReporter for a patch
 * and runs it instead of its own body when one exists.
 */
package com.lorvetro.app.common;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.events.ReloadNewsList;
import com.lorvetro.app.events.contacts.SavePhoneContacts;
import com.lorvetro.app.events.facebook.FacebookSessionInvalidEvent;
import com.lorvetro.app.models.contact.FacebookContact;
import com.lorvetro.app.network.apis.RestApiManager;
import com.lorvetro.app.network.models.facebook.AccountKitRequest;
import com.lorvetro.app.network.models.facebook.AccountKitResponse;
import com.lorvetro.app.network.models.facebook.FbLikeRequest;
import com.lorvetro.app.network.models.facebook.FbLikeResponse;
import com.lorvetro.app.network.models.facebook.FbValidateRequest;
import com.lorvetro.app.network.models.facebook.FbValidateResponse;
import com.lorvetro.app.syncing.LikeSyncService;
import com.lorvetro.app.syncing.SyncContactsService;
import com.lorvetro.app.ui.activities.FacebookLoginActivity;
import com.lorvetro.app.ui.customviews.search.OptionView;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nis_main_db.NewsLiked;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manager class which acts as a proxy for data retrieved/stored. It abstracts the source and storage medium of different data models
 */
@HanselInclude
public class FbDataManager {

    /**
     * Source of the app token, user id, device id and every login flag; logout,
     * revokeFacebookConnection and the account kit callbacks write many keys here, so their order
     * of writes matters to anything reading these flags.
     */
    PreferenceManager preferenceManager;
    /**
     * Gives access to the newsLikedDb, contactsDb and userDataDb tables used by like sync, contact
     * paging, logout and the reset methods.
     */
    DBManager dbManager;
    /**
     * Supplies the like API used by postLikeBatch and the auth API used by verifyAccountKit and
     * validatePermissions.
     */
    RestApiManager restApiManager;
    /**
     * Read only by verifyAccountKit's callbacks; the static startFacebookLogin cannot reach this
     * field and fetches its own AnalyticsManager from the app component instead.
     */
    AnalyticsManager analyticsManager;

    /**
     * Constructor with required arguments.
     *
     * @param preferenceManager {@link PreferenceManager}
     * @param dbManager         {@link DBManager}
     * @param restApiManager    {@link RestApiManager}
     * @param analyticsManager  {@link AnalyticsManager}
     */
    FbDataManager(DBManager dbManager, PreferenceManager preferenceManager, RestApiManager restApiManager, AnalyticsManager analyticsManager) {
        // Package-private constructor, so only code in this package creates instances; the four
        // collaborators are stored without checks, and a null one fails with a
        // NullPointerException at its first use inside a method rather than here.
        this.dbManager = dbManager;
        this.preferenceManager = preferenceManager;
        this.restApiManager = restApiManager;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Method to fetch paginated list of user's friends
     *
     * @param callback           graph callback
     * @param limitCount         number of rows
     * @param offsetCount        offset from where to start
     */
    public static void fetchFriendsPage(final GraphRequest.Callback callback, final String limitCount, final String offsetCount) {

        // Asks HanselCrashReporter for a patch registered under a key and these parameter types;
        // when one exists, its apply call receives the arguments as an Object array and fully
        // replaces the body below, so the else branch is the normal path. The same pattern opens
        // every method other than the constructor, including the callbacks in anonymous classes.
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", GraphRequest.Callback.class, String.class, String.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FbDataManager.class).setArguments(new Object[]{callback, limitCount, offsetCount})
                    .toPatchJoinPoint());
        }
        else {
            // With no current access token nothing is sent and the callback is never invoked, so a
            // caller waiting on the callback receives no signal at all in that case.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            Bundle params = new Bundle();
            // Requests id, name and a 250 by 250 picture; parseContactsPage reads exactly id, name
            // and picture.data.url from each entry, so changing these fields changes what it can
            // parse.
            params.putString("fields", "id,name,picture.width(250).height(250)");
            // Limit and offset travel as strings; fetchFacebookContacts converts its long values
            // with String.valueOf before calling here.
            params.putString("limit", limitCount);
            params.putString("offset", offsetCount);
            if (accessToken != null) {
                // The caller's callback is attached to the GET request on the current user's
                // friends edge and receives its GraphResponse.
                final GraphRequest request = new GraphRequest(accessToken, "/me/friends", params,
                        HttpMethod.GET, callback);
                request.j();
            }
        }
    }

    /**
     * Method to fetch the profile of the currently authorized user
     *
     * @param callback graph callback
     */
    public static void fetchProfile(final GraphRequest.Callback callback) {

        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", GraphRequest.Callback.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FbDataManager.class).setArguments(new Object[]{callback}).toPatchJoinPoint());
        }
        else {
            // As with the friends request, a missing token means no request and no callback.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            Bundle params = new Bundle();
            // Adds first, middle and last name to the basic id, name and picture fields, matching
            // the profile values that logout later clears in preferences.
            params.putString("fields", "id,name,first_name,middle_name,last_name,picture.width(250).height(250)");
            if (accessToken != null) {
                final GraphRequest request = new GraphRequest(accessToken, "/me", params,
                        HttpMethod.GET, callback);
                request.j();
            }
        }
    }

    /**
     * Method to check whether all permissions required for doing 'like' operation have already been granted or not
     */
    public static boolean hasLikePermissions() {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", null);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FbDataManager.class).setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
        else {
            // Without a current token the check answers false, which sends postLikeBatch into
            // onPermissionDenied.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null) {
                // Both names must be present in the token's permission set: for example
                // {user_friends} alone gives false, while {user_friends, publish_actions, email}
                // gives true.
                Set<String> permissions = accessToken.d();
                boolean readFriendsPerm = permissions.contains("user_friends");
                boolean publishPerm = permissions.contains("publish_actions");
                return publishPerm && readFriendsPerm;
            }
            return false;
        }
    }

    /**
     * Matches the response list with the original list by the news hash id of {@link FbLikeResponse}
     *
     * @param listNewsLiked  original list
     * @param listLikeResult response list
     * @param updateStatus   whether to set the isLiked & fbLikeId status, based on the response
     * @param isLike         set to true if it was like op, false otherwise
     * @return matched entries, or null if either list is empty
     */
    private static List<NewsLiked> applyLikeResponses(List<NewsLiked> listNewsLiked, List<FbLikeResponse> listLikeResult, boolean updateStatus, boolean isLike) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", List.class, List.class, boolean.class, boolean.class);
        if (patch != null) {
            return (List<NewsLiked>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FbDataManager.class).setArguments(new Object[]{listNewsLiked, listLikeResult, new Boolean(updateStatus), new Boolean(isLike)})
                    .toPatchJoinPoint());
        }
        else {
            // Stays null unless both lists are non-empty, so callers must test the result with
            // Utilities.isEmpty rather than only for emptiness.
            List<NewsLiked> listRetry = null;
            if (!Utilities.isEmpty((Collection<?>) listNewsLiked) && !Utilities.isEmpty((Collection<?>) listLikeResult)) {
                listRetry = new ArrayList<>();
                // Responses are keyed by news hash id and null entries are skipped; if two
                // responses share an id, the later one in the list wins.
                Map<String, FbLikeResponse> mapResponse = new HashMap<>();
                for (FbLikeResponse fbLikeResponse : listLikeResult) {
                    if (fbLikeResponse != null) {
                        mapResponse.put(fbLikeResponse.getNewsHashId(), fbLikeResponse);
                    }
                }
                // The result follows the order of listNewsLiked and keeps only entries with a
                // matching response; for example entries A, B, C with responses for B and D return
                // just B.
                for (NewsLiked newsLiked : listNewsLiked) {
                    if (newsLiked != null) {
                        final FbLikeResponse fbLikeResponse = mapResponse.get(newsLiked.getNewsHashId());
                        if (fbLikeResponse != null) {
                            // With updateStatus false, matched entries are returned unchanged, so
                            // the method then only filters.
                            if (updateStatus) {
                                if (isLike) {
                                    // A like stores the server's fbLikeId with the liked state,
                                    // while an unlike clears both, so the entry's stored fields
                                    // reflect the operation that succeeded.
                                    newsLiked.setIsLiked(true);
                                    newsLiked.setFbLikeId(fbLikeResponse.getFbLikeId());
                                }
                                else {
                                    newsLiked.setIsLiked(false);
                                    newsLiked.setFbLikeId((String) null);
                                }
                            }
                            // The same objects from the caller's list are returned, so the state
                            // changes above are also visible through listNewsLiked itself.
                            listRetry.add(newsLiked);
                        }
                    }
                }
            }
            return listRetry;
        }
    }

    /**
     * Updates the {@link NewsLiked} data model after like/unlike, based on the responses and the
     * currently stored records
     *
     * @param listNewsLiked  original list
     * @param listLikeResult response list
     * @param isLike         set to true if it was like op, false otherwise
     */
    private void updateLikedNews(List<NewsLiked> listNewsLiked, List<FbLikeResponse> listLikeResult, boolean isLike) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", List.class, List.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{listNewsLiked, listLikeResult, new Boolean(isLike)})
                    .toPatchJoinPoint());
        }
        else {
            // Both lists must be non-empty; otherwise nothing is written to the database.
            if (!Utilities.isEmpty((Collection<?>) listNewsLiked) && !Utilities.isEmpty((Collection<?>) listLikeResult)) {
                // Passing true makes applyLikeResponses set the new liked state on the matched
                // entries in place before the database filter below compares them.
                List<NewsLiked> listRetry = applyLikeResponses(listNewsLiked, listLikeResult, true, isLike);
                if (!Utilities.isEmpty(listRetry)) {
                    // keep an entry if it has no stored record, or if the stored record needs no sync
                    // and has the same liked state

                    List<String> listHashId = new ArrayList<>();
                    for (NewsLiked newsLiked : listNewsLiked) {
                        listHashId.add(newsLiked.getNewsHashId());
                    }

                    // One batched lookup instead of a query per entry; rows missing from the
                    // database simply have no map entry.
                    List<NewsLiked> dbResponse = dbManager.newsLikedDb.getByNewsHashIds(listHashId);
                    Map<String, NewsLiked> dbMap = new HashMap<>();
                    if (!Utilities.isEmpty(dbResponse)) {
                        for (NewsLiked dbNewsLiked : dbResponse) {
                            dbMap.put(dbNewsLiked.getNewsHashId(), dbNewsLiked);
                        }
                    }
                    List<NewsLiked> listFilteredRetry = new ArrayList<>();
                    // Example: A has no stored row and is kept; B's stored row has needsSync true
                    // and is skipped; after a like, C is stored with isLiked false and is skipped;
                    // D is stored with isLiked true and is kept. valueOrDefault treats a null flag
                    // as false in each comparison.
                    for (NewsLiked retryNewsLiked : listRetry) {
                        NewsLiked dbNewsLiked = dbMap.get(retryNewsLiked.getNewsHashId());
                        if (dbNewsLiked == null) {
                            listFilteredRetry.add(retryNewsLiked);
                        }
                        else {
                            if (Utilities.valueOrDefault(dbNewsLiked.getNeedsSync(), false))
                                continue;
                            else if (Utilities.valueOrDefault(dbNewsLiked.getIsLiked(), false) == Utilities.valueOrDefault(retryNewsLiked.getIsLiked(), false)) {
                                listFilteredRetry.add(retryNewsLiked);
                            }
                            else
                                continue;
                        }
                        // Reached only for kept entries, since both skip branches continue;
                        // because the object is already in listFilteredRetry, the synced flag is
                        // written with it below.
                        retryNewsLiked.setIsSynced(true);
                    }
                    // Only the filtered entries are written, replacing any stored row for the same
                    // key, so skipped rows keep their stored state; flush runs right after the
                    // write.
                    dbManager.newsLikedDb.insertOrReplace(listFilteredRetry);
                    dbManager.newsLikedDb.flush();
                }
            }
        }
    }

    /**
     * Handles FACEBOOK_AUTH_INVALID errors:
     * refreshes the access token and restarts the like sync
     *
     * @param tryCount                number of times sync has been tried
     * @param postFacebookLogoutEvent flag to decide to post {@link FacebookSessionInvalidEvent}
     */

    private void handleLikeAuthInvalid(final int tryCount, final boolean postFacebookLogoutEvent) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "b", int.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{new Integer(tryCount), new Boolean(postFacebookLogoutEvent)})
                    .toPatchJoinPoint());
        }
        else {
            // Tries 0, 1 and 2 proceed and 3 or more do nothing; since each successful refresh
            // restarts sync with tryCount + 1, this bounds the refresh and resync chain.
            if (tryCount < 3L) {
                try {
                    // The refresh runs asynchronously, so this method returns before the result;
                    // only the success callback restarts like sync, passing the incremented count
                    // and the same event flag.
                    AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                        @Override
                        public void OnTokenRefreshed(AccessToken accessToken) {
                            Patch patch = HanselCrashReporter.getPatch(getClass(), "a", AccessToken.class);
                            if (patch != null) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{accessToken})
                                        .toPatchJoinPoint());
                            }
                            else {
                                try {
                                    // The application instance from InShortsApp is passed to
                                    // startSync because no other context is available in this
                                    // class.
                                    LikeSyncService.startSync(InShortsApp.getInstance(), tryCount + 1, postFacebookLogoutEvent);
                                } catch (Exception e) {
                                    // Errors while starting the sync are logged and dropped, so
                                    // the retry chain simply ends there.
                                    LogUtils.logError("FbDataManager", "exception in processLikeAuthInvalid", e);
                                }
                            }
                        }

                        @Override
                        public void OnTokenRefreshFailed(FacebookException error) {
                            Patch patch = HanselCrashReporter.getPatch(getClass(), "a", FacebookException.class);
                            if (patch != null) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                        .setTarget(this).setArguments(new Object[]{error})
                                        .toPatchJoinPoint());
                            }
                        }
                    });
                } catch (Exception e) {
                    // Covers exceptions thrown while starting the refresh itself; they are logged
                    // and no sync restart happens.
                    LogUtils.logError("FbDataManager", "exception in processLikeAuthInvalid", e);
                }
            }
        }
    }

    /**
     * Synchronize pending local 'Like's & 'Unlike's with server, in batches of 5 objects.
     *
     * @param tryCount times that like sync has been tried
     * @param postFacebookLogoutEvent flag to decide to post {@link FacebookSessionInvalidEvent}
     */
    public void syncLikes(final int tryCount, final boolean postFacebookLogoutEvent) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", int.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{new Integer(tryCount), new Boolean(postFacebookLogoutEvent)})
                    .toPatchJoinPoint());
        }
        else {
            // Shares the limit of 3 with handleLikeAuthInvalid, so a sync started with tryCount 3
            // does nothing.
            if (tryCount < 3L) {
                // Asks for at most 5 rows; the boolean given here is the same one later passed to
                // postLikeBatch as isLike, so this batch is sent to the like endpoint.
                List<NewsLiked> list = dbManager.newsLikedDb.getUnsynced(true, 5);
                if (!Utilities.isEmpty(list)) {
                    postLikeBatch(list, true, tryCount, postFacebookLogoutEvent);
                }
                // The unlike batch is sent only after the like batch has finished, because
                // postLikeBatch blocks on its request; each syncLikes call sends at most one
                // request of each kind.
                list = dbManager.newsLikedDb.getUnsynced(false, 5);
                if (!Utilities.isEmpty(list)) {
                    postLikeBatch(list, false, tryCount, postFacebookLogoutEvent);
                }
            }
        }
    }

    /**
     * Method to post a batch of Likes/Unlikes, sends a single request with multiple objects and
     * handles the response on the calling thread
     *
     * @param list                    input list from db
     * @param isLike                  true if this is like, false if unlike
     * @param tryCount                number of times sync has been tried
     * @param postFacebookLogoutEvent flag to decide to post {@link FacebookSessionInvalidEvent}
     */
    private void postLikeBatch(List<NewsLiked> list, boolean isLike, int tryCount, boolean postFacebookLogoutEvent) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", List.class, boolean.class, int.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{list, new Boolean(isLike), new Integer(tryCount), new Boolean(postFacebookLogoutEvent)})
                    .toPatchJoinPoint());
        }
        else {
            // The permission check runs before every batch; when it fails the batch is not sent
            // and logout starts in the background.
            if (!hasLikePermissions()) {
                onPermissionDenied();
            }
            else {
                // The current token is non-null here because hasLikePermissions answered true only
                // when a current token existed.
                String userAccessToken = AccessToken.getCurrentAccessToken().b();
                String appToken = preferenceManager.getAppToken();
                // An empty conversion result means no request is made and the rows remain as they
                // were.
                List<FbLikeRequest.NewsLike> listNewsLike = FbLikeRequest.NewsLike.from(list);
                if (!Utilities.isEmpty(listNewsLike)) {
                    FbLikeRequest likeRequest = new FbLikeRequest(appToken, userAccessToken, listNewsLike);
                    Call<List<FbLikeResponse>> call;
                    boolean responseException = false;
                    if (isLike) {
                        // The like and unlike calls take the same user id, device id and request
                        // body; only the endpoint differs, chosen by isLike.
                        call = restApiManager.getLikeApi().like(preferenceManager.getUserId(), preferenceManager.getDeviceId(), likeRequest);
                    }
                    else {
                        call = restApiManager.getLikeApi().unlike(preferenceManager.getUserId(), preferenceManager.getDeviceId(), likeRequest);
                    }
                    Response<List<FbLikeResponse>> response = null;
                    try {
                        // Retrofit's execute is synchronous and blocks the calling thread until
                        // the request completes; any exception is swallowed and leaves response
                        // null, so the rows stay unsynced for a later call.
                        response = call.execute();
                    } catch (Exception ignored) {
                    }
                    if (response != null) {
                        // Every non-2xx response goes to onUnauthorizedResponse, which acts only
                        // on 401; other codes leave the rows untouched.
                        if (!response.isSuccessful()) {
                            onUnauthorizedResponse(response, postFacebookLogoutEvent);
                        }
                        else {
                            // An empty or missing body ends processing, so no rows are updated.
                            List<FbLikeResponse> listLikeResult = response.body();
                            if (!Utilities.isEmpty(listLikeResult)) {
                                List<FbLikeResponse> listRetry = new ArrayList<>();
                                for (FbLikeResponse fbLikeResponse : listLikeResult) {
                                    if (fbLikeResponse != null) {
                                        // Only code 2000 collects a result for updating; 3000 and
                                        // 5000 have no effect, 4000 marks the batch for token
                                        // refresh, and any other code is ignored. Example: 2000
                                        // for A and 4000 for B updates A's row and then starts a
                                        // refresh.
                                        long errorCode = fbLikeResponse.getErrorCode();
                                        if (errorCode == 2000L) {
                                            listRetry.add(fbLikeResponse);
                                        }
                                        else if (errorCode == 3000L) {
                                            // Don't do anything
                                        }
                                        else if (errorCode == 5000L) {
                                            // Don't do anything, the data stays in the DB as it was before
                                        }
                                        else if (errorCode == 4000L) {
                                            responseException = true;
                                        }
                                    }
                                }
                                // updateLikedNews matches these collected results to the batch by
                                // hash id and writes the accepted entries to the database.
                                if (!listRetry.isEmpty()) {
                                    updateLikedNews(list, listRetry, isLike);
                                }
                                // The refresh runs after the updates, so successful items from the
                                // same batch are stored even when a 4000 code triggers a retry.
                                if (responseException) {
                                    handleLikeAuthInvalid(tryCount, postFacebookLogoutEvent);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles facebook permission denied case (happens when some or all permissions are denied)
     * Logs out the user and posts a {@link FacebookSessionInvalidEvent}
     */
    private void onPermissionDenied() {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "g", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        else {
            // The background step runs logout, which writes preferences and deletes table
            // contents, and the event is handed over afterwards on the main thread, so listeners
            // see an already logged-out state.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground", Object[].class);
                    if (patch != null) {
                        return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{params})
                                .toPatchJoinPoint());
                    }
                    else {
                        // Delegates to runInBackground so the actual work sits in a separately
                        // patchable method.
                        return runInBackground(params);
                    }
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "onPostExecute", Object.class);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{aVoid})
                                .toPatchJoinPoint());
                    }
                    else {
                        handleResult(aVoid);
                    }
                }

                /**
                 * To be run on a background thread
                 *
                 * @param params unused
                 * @return null
                 */
                protected Void runInBackground(Void... params) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Void[].class);
                    if (patch != null) {
                        return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{params})
                                .toPatchJoinPoint());
                    }
                    else {
                        // Clears the Facebook preferences and cached tables; the returned null is
                        // ignored by handleResult.
                        logout();
                        return null;
                    }
                }

                /**
                 * To be run on the main thread
                 *
                 * @param aVoid unused
                 */
                protected void handleResult(Void aVoid) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Void.class);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{aVoid})
                                .toPatchJoinPoint());
                    }
                    else {
                        // super.onPostExecute here refers to AsyncTask's own method, not this
                        // class's override; a FacebookSessionInvalidEvent of type
                        // PERMISSION_DENIED is then given to the default EventBus.
                        super.onPostExecute(aVoid);
                        EventBus.getDefault().c(new FacebookSessionInvalidEvent(FacebookSessionInvalidEvent.Type.PERMISSION_DENIED));
                    }
                }
            }.execute();
        }
    }

    /**
     * Handler for response code 401 (unauthorised) which is returned when the app session has become invalid
     *
     * @param response {@link Response} object
     * @param postFacebookLogoutEvent flag to decide to post {@link FacebookSessionInvalidEvent}
     */
    public void onUnauthorizedResponse(Response<?> response, final boolean postFacebookLogoutEvent) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", Response.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{response, new Boolean(postFacebookLogoutEvent)})
                    .toPatchJoinPoint());
        }
        else {
            // The response must be non-null because code() is read directly; only 401 acts, so for
            // example a 500 does nothing and the rows stay unsynced.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground", Object[].class);
                        if (patch != null) {
                            return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{params})
                                    .toPatchJoinPoint());
                        }
                        else {
                            return runInBackground(params);
                        }
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "onPostExecute", Object.class);
                        if (patch != null) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{aVoid})
                                    .toPatchJoinPoint());
                        }
                        else {
                            handleResult(aVoid);
                        }
                    }

                    /**
                     * To be run on a background thread
                     *
                     * @param params unused
                     * @return null
                     */
                    protected Void runInBackground(Void... params) {
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Void[].class);
                        if (patch != null) {
                            return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{params})
                                    .toPatchJoinPoint());
                        }
                        else {
                            // The connection is revoked first and the session-expired flag is
                            // stored afterwards, both on the background thread.
                            revokeFacebookConnection();
                            preferenceManager.setSessionExpired(true);
                            return null;
                        }
                    }

                    /**
                     * To be run on the main thread
                     *
                     * @param aVoid unused
                     */
                    protected void handleResult(Void aVoid) {
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Void.class);
                        if (patch != null) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{aVoid})
                                    .toPatchJoinPoint());
                        }
                        else {
                            super.onPostExecute(aVoid);
                            // The expired flag is stored regardless; only the event depends on
                            // postFacebookLogoutEvent, letting callers choose silent handling.
                            if (postFacebookLogoutEvent)
                                EventBus.getDefault().c(new FacebookSessionInvalidEvent(FacebookSessionInvalidEvent.Type.RESPONSE_401));
                        }
                    }
                }.execute();
            }
        }
    }

    /**
     * Method to navigate user to Facebook login page
     *
     * @param connectType   0 for a normal connect, 1 for a toss connect
     * @param source        analytics source
     */
    public static void startFacebookLogin(Activity activity, int connectType, String source) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", Activity.class, int.class, String.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FbDataManager.class).setArguments(new Object[]{activity, new Integer(connectType), source})
                    .toPatchJoinPoint());
        }
        else {
            // Being static, this method cannot use the instance field and takes the
            // AnalyticsManager from the application component.
            AnalyticsManager analyticsManager = InShortsApp.getInstance().getAppComponent().getAnalyticsManager();
            // connectType 0 tracks Normal and 1 tracks Toss; any other value is not tracked, but
            // the login screen still opens.
            if (connectType == 0)
                analyticsManager.trackFacebookConnect(source, "Normal");
            else if (connectType == 1) {
                analyticsManager.trackFacebookConnect(source, "Toss");
            }
            Intent intent = new Intent(activity, FacebookLoginActivity.class);
            // FacebookLoginActivity reads the connect type from the facebook_connect_type extra.
            intent.putExtra("facebook_connect_type", connectType);
            // The result arrives in the calling activity's onActivityResult with request code 999,
            // so callers must handle that code.
            activity.startActivityForResult(intent, 999);
        }
    }

    /**
     * This method is used to logout from facebook.
     */
    public void logout() {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        else {
            LoginManager.getInstance().b();
            // The login and permission flags are cleared and every stored profile field is reset
            // to an empty string.
            preferenceManager.setFbLoggedIn(false);
            preferenceManager.setFbPermissionsGranted(false);
            preferenceManager.setFbUserId("");
            preferenceManager.setFbUserName("");
            preferenceManager.setFbFirstName("");
            preferenceManager.setFbMiddleName("");
            preferenceManager.setFbLastName("");
            preferenceManager.setFbPictureUrl("");
            // With an account kit login the app session survives and only analytics data is
            // cleared; otherwise the auth token is cleared, Facebook flags are reset and a
            // ReloadNewsList is given to the default EventBus.
            if (!preferenceManager.isAccountKitLoggedIn()) {
                preferenceManager.setAuthToken("");
                resetFacebookFlags();
                EventBus.getDefault().c(new ReloadNewsList());
            }
            else {
                resetAnalytics();
            }
            // Runs in both branches, so liked news and contacts are deleted on every logout.
            clearCachedData();
        }
    }

    /**
     * Method to logout/ revoke facebook connection
     */
    public void revokeFacebookConnection() {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        else {
            // logout runs first; the lines after it then clear the auth token, the logged-in flag
            // and the account kit flag unconditionally, so unlike a plain logout the app session
            // ends even when account kit is logged in.
            logout();
            preferenceManager.setAuthToken("");
            preferenceManager.setLoggedIn(false);
            preferenceManager.setAccountKitLoggedIn(false);
            resetFacebookFlags();
            EventBus.getDefault().c(new ReloadNewsList());
        }
    }

    /**
     * Method to verify auth code from account kit and fetch authToken/phone number if valid
     *
     * @param authCode   account kit auth code to be validated
     * @param optionView view whose state has to be changed
     */
    public void verifyAccountKit(String authCode, final OptionView optionView) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", String.class, OptionView.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{authCode, optionView})
                    .toPatchJoinPoint());
        }
        else {
            final String accountKitAppSecret = preferenceManager.getDeviceId();

            final AccountKitRequest request = new AccountKitRequest(accountKitAppSecret, authCode);
            // The request is queued asynchronously and this method returns at once; every outcome
            // is handled in the callback below.
            final Call<AccountKitResponse> call = restApiManager.getAuthApi().verifyAccountKit(request);
            call.enqueue(new Callback<AccountKitResponse>() {
                @Override
                public void onResponse(Call<AccountKitResponse> call, Response<AccountKitResponse> response) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Call.class, Response.class);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{call, response})
                                .toPatchJoinPoint());
                    }
                    else {
                        // A successful HTTP response can still carry an invalid code; only a
                        // non-2xx response is tracked as a backend failure.
                        if (response.isSuccessful()) {
                            AccountKitResponse accountKitResponse = response.body();
                            // All three conditions are required: for example, a body with a valid
                            // code but an empty auth token takes the else branch and resets the
                            // account kit state.
                            if (accountKitResponse != null
                                    && accountKitResponse.isValidAuthCode()
                                    && !TextUtils.isEmpty(accountKitResponse.getAuthToken())) {
                                analyticsManager.trackAccountKitSuccess();
                                preferenceManager.setAccountKitLoggedIn(true);
                                preferenceManager.setAuthToken(accountKitResponse.getAuthToken());
                                preferenceManager.setPhoneNumber(accountKitResponse.getPhoneNumber());
                                // The logged-in flag is only set when it is currently false, so an
                                // existing session is left as it is.
                                if (!preferenceManager.isLoggedIn()) {
                                    preferenceManager.setLoggedIn(true);
                                }
                                optionView.refresh();
                                // The view is refreshed before SavePhoneContacts is given to the
                                // default EventBus.
                                EventBus.getDefault().c(new SavePhoneContacts());
                            }
                            else {
                                // An invalid code clears the account kit state like
                                // handleAuthFailure does but records no analytics failure.
                                preferenceManager.setAccountKitLoggedIn(false);
                                preferenceManager.setPhoneNumber("");
                                optionView.refresh();
                            }
                        }
                        else {
                            // Only non-2xx responses are tracked as Backend Failure before the
                            // shared reset.
                            analyticsManager.trackAccountKitFailure("Backend Failure");
                            handleAuthFailure();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountKitResponse> call, Throwable t) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Call.class, Throwable.class);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{call, t})
                                .toPatchJoinPoint());
                    }
                    else {
                        // Network failures reset the account kit state without recording any
                        // analytics event.
                        handleAuthFailure();
                    }
                }

                // The shared reset clears the account kit flag and the phone number, then
                // refreshes the view so it shows the logged-out state.
                private void handleAuthFailure() {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{})
                                .toPatchJoinPoint());
                    }
                    else {
                        preferenceManager.setAccountKitLoggedIn(false);
                        preferenceManager.setPhoneNumber("");
                        optionView.refresh();
                    }
                }
            });
        }
    }

    /**
     * Method to check whether the permission set includes all expected permissions
     *
     * @param grantedPermissions set of permissions which have been granted
     * @param fbLoginActivity    screen to navigate to in case all permissions not yet granted
     */
    public void validatePermissions(Set<String> grantedPermissions, FacebookLoginActivity fbLoginActivity,
                                    FbValidateRequest validateRequest, Callback<FbValidateResponse> callback) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", Set.class, FacebookLoginActivity.class,
                FbValidateRequest.class, Callback.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{grantedPermissions, fbLoginActivity, validateRequest, callback})
                    .toPatchJoinPoint());
        }
        else {
            // Examples: both permissions start validation; only publish_actions asks again for
            // user_friends; only user_friends, or neither, logs out.
            boolean readFriendsPerm = grantedPermissions.contains("user_friends");
            boolean publishPerm = grantedPermissions.contains("publish_actions");

            if (publishPerm && readFriendsPerm) {
                // Progress is shown before the request is queued; the caller's callback handles
                // the validation result.
                fbLoginActivity.showProgress();
                restApiManager.getAuthApi().validateFacebookLogin(validateRequest)
                        .enqueue(callback);
            }
            else if (publishPerm) {
                // Only the missing friends permission is requested again; the outcome is not
                // handled by this method.
                fbLoginActivity.requestPermission("user_friends");
            }
            else {
                // Without publish_actions the user is logged out even if user_friends was granted.
                logout();
            }
        }
    }

    /**
     * Fetch paginated list of facebook contacts
     *
     * @param fbLoginActivity {@link FacebookLoginActivity}
     * @param limit batch size
     * @param offset pagination offset
     */
    public void fetchFacebookContacts(final FacebookLoginActivity fbLoginActivity, final long limit, final long offset) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", FacebookLoginActivity.class, long.class, long.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{fbLoginActivity, new Long(limit), new Long(offset)})
                    .toPatchJoinPoint());
        }
        else {
            // With no current token fetchFriendsPage sends nothing, so this callback never runs
            // and onContactsFetched is never reached.
            fetchFriendsPage(new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", GraphResponse.class);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{response})
                                .toPatchJoinPoint());
                    }
                    else {
                        // Each page is handed to parseContactsPage, which may call
                        // fetchFacebookContacts again for the next page.
                        parseContactsPage(fbLoginActivity, response, limit, offset);
                    }
                }
            }, String.valueOf(limit), String.valueOf(offset));
        }
    }


    /**
     * Parse the result of facebook api call, and store it in the database
     *
     * @param fbLoginActivity {@link FacebookLoginActivity}
     * @param response facebook api call response
     * @param limit batch size
     * @param offset pagination offset
     */
    public void parseContactsPage(final FacebookLoginActivity fbLoginActivity, final GraphResponse response, final long limit, final long offset) {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "a", FacebookLoginActivity.class,
                GraphResponse.class, long.class, long.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{fbLoginActivity, response, new Long(limit), new Long(offset)})
                    .toPatchJoinPoint());
        }
        else {
            // Parsing and database inserts run off the main thread, while the paging decision and
            // activity callback run in onPostExecute on the main thread.
            new AsyncTask<Void, Void, JSONArray>() {
                @Override
                protected JSONArray doInBackground(Void... params) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground", Object[].class);
                    if (patch != null) {
                        return (JSONArray) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{params})
                                .toPatchJoinPoint());
                    }
                    else {
                        // Delegates to loadContacts so the parsing work sits in a separately
                        // patchable method.
                        return loadContacts(params);
                    }
                }

                /**
                 * To be executed on main thread
                 * @param jsonArray contacts page, or null
                 */
                @Override
                protected void onPostExecute(JSONArray jsonArray) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "onPostExecute", Object.class);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{jsonArray})
                                .toPatchJoinPoint());
                    }
                    else {
                        handleContacts(jsonArray);
                    }
                }

                /**
                 * To be executed on background thread
                 * @param voids unused
                 * @return contacts page, or null
                 */
                protected JSONArray loadContacts(Void... voids) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", Void[].class);
                    if (patch != null) {
                        return (JSONArray) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{voids})
                                .toPatchJoinPoint());
                    }
                    else {
                        // A missing response or JSON body returns null, which handleContacts
                        // treats as the last page.
                        if (response == null || response.getJSONObject() == null)
                            return null;
                        List<FacebookContact> contacts = new ArrayList<>();
                        // Without a data array nothing is inserted and null is returned, which
                        // also ends the paging.
                        JSONArray contactsJson = response.getJSONObject().optJSONArray("data");

                        if (contactsJson != null) {
                            for (int index = 0; index < contactsJson.length(); index++) {
                                JSONObject contact = contactsJson.optJSONObject(index);
                                if (contact != null) {
                                    String id = contact.optString("id");
                                    String name = contact.optString("name");
                                    // The picture url is nested under picture.data.url; if either
                                    // object is missing, the contact gets a null url.
                                    String pictureUrl = (contact.optJSONObject("picture") != null && contact.optJSONObject("picture").optJSONObject("data") != null)
                                            ? contact.optJSONObject("picture").optJSONObject("data").optString("url") : null;
                                    // The FacebookContact constructor takes the name first, then
                                    // the id, then the picture url.
                                    FacebookContact facebookContact = new FacebookContact(name, id, pictureUrl);
                                    contacts.add(facebookContact);
                                }
                            }
                            // Each page is inserted as soon as it is parsed, so earlier pages are
                            // already stored if a later page fails.
                            boolean result = dbManager.contactsDb.insertContacts(contacts);
                            if (!result) {
                                preferenceManager.setFbContactsSyncTime(System.currentTimeMillis());
                            }
                        }
                        // The raw array is returned, null entries included, so the length compared
                        // with limit counts every entry on the page, parsed or not.
                        return contactsJson;
                    }
                }

                /**
                 * To be executed on main thread
                 * @param jsonArray contacts page, or null
                 */
                protected void handleContacts(JSONArray jsonArray) {
                    Patch patch = HanselCrashReporter.getPatch(getClass(), "a", JSONArray.class);
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{jsonArray})
                                .toPatchJoinPoint());
                    }
                    else {
                        super.onPostExecute(jsonArray);
                        // A full page requests the next one: with limit 100, 100 entries at offset
                        // 0 fetch offset 100, and 37 entries there end the loop.
                        if (jsonArray != null && limit == jsonArray.length()) {
                            long newOffset = offset + limit;
                            fetchFacebookContacts(fbLoginActivity, limit, newOffset);
                        }
                        else {
                            // A null activity is allowed; the contact sync still starts.
                            if (fbLoginActivity != null) {
                                fbLoginActivity.onContactsFetched();
                            }
                            // Exceptions from starting the contact sync are ignored, so the
                            // fetched contacts stay stored either way.
                            try {
                                SyncContactsService.startSync(InShortsApp.getInstance());
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }.execute();
        }
    }

    /**
     * Clear the cached data after logout
     */
    public void clearCachedData() {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "d", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        else {
            // Deletes every liked-news row and every contact, including rows that were never
            // synced.
            dbManager.newsLikedDb.deleteAll();
            dbManager.contactsDb.deleteAll();
        }
    }

    /**
     * Clears only the analytics data in userDataDb; logout calls this when an account kit login
     * remains active, leaving the Facebook data in that table as it is.
     */
    public void resetAnalytics() {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "e", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        else {
            dbManager.userDataDb.clearAnalyticsData();
        }
    }

    /**
     * Reset all the facebook flags
     */
    public void resetFacebookFlags() {
        Patch patch = HanselCrashReporter.getPatch(FbDataManager.class, "f", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        else {
            // Clears the logged-in flag, then the Facebook data in userDataDb; logout and
            // revokeFacebookConnection both call this.
            preferenceManager.setLoggedIn(false);
            dbManager.userDataDb.clearFacebookData();
        }
    }
}
