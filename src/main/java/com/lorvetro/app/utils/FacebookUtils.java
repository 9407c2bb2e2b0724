/*
 * Wraps the Facebook SDK session: Graph requests for the current user's profile and friends, a
 * permission check, and sending a stored like or unlike to the server through DataManager. The
 * sync methods check permissions and a retry count first. On success they update the News row and
 * delete its pending sync record. On error code 4000 they wait for an access token change and call
 * themselves again. Failed syncs end in logout or resetSession, which wipe the Facebook fields in
 * PreferenceManager, clear local data and hand events to the default EventBus.
 */
package com.lorvetro.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.events.ReloadNewsList;
import com.lorvetro.app.events.facebook.FacebookSessionInvalidEvent;
import com.lorvetro.app.interfaces.OnLikeRequestProcess;
import com.lorvetro.app.network.models.facebook.FacebookLikeRequestResponse;
import com.lorvetro.app.ui.activities.FacebookLoginActivity;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.List;
import java.util.Set;

import nis_main_db.FacebookLikeDataForSync;
import nis_main_db.News;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stateless holder of static helpers. Each Graph or sync call reads the SDK's current token
 * itself, so callers never pass one in.
 */
@HanselInclude
public class FacebookUtils {

    /**
     * Requests one page of the current user's friends with id, name and a 250 by 250 picture.
     * limit and offset go through as strings, so paging is up to the caller: limit "25" with
     * offset "50" asks for the third page of 25. With no current token nothing is sent and the
     * callback is never called.
     */
    public static void loadFriends(GraphRequest.Callback callback, String limit, String offset) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Bundle params = new Bundle();
        params.putString("fields", "id,name,picture.width(250).height(250)");
        params.putString("limit", limit);
        params.putString("offset", offset);
        if (accessToken != null) {
            new GraphRequest(accessToken, "/me/friends", params, HttpMethod.GET, callback).j();
        }
    }

    /**
     * Fetches the current user's id, name parts and 250 by 250 picture from /me. Like loadFriends,
     * it sends nothing and never calls back when there is no current token.
     */
    public static void loadProfile(GraphRequest.Callback callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        Bundle params = new Bundle();
        params.putString("fields", "id,name,first_name,middle_name,last_name,picture.width(250).height(250)");
        if (accessToken != null) {
            new GraphRequest(accessToken, "/me", params, HttpMethod.GET, callback).j();
        }
    }

    /**
     * True only when a current token exists and holds both user_friends and publish_actions. A
     * token with just one of them returns false, and the sync methods then log the user out.
     */
    public static boolean hasPublishPermissions() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            Set<String> permissions = accessToken.getPermissions();
            return (permissions.contains("user_friends") && permissions.contains("publish_actions"));
        }
        return false;
    }

    /**
     * Sends one pending like to the server and, on a usable reply, records the returned like id on
     * the item. retryCount limits restarts after token changes. Starting from 0, each 4000 reply
     * adds one, so the fifth restart carries 5, fails the check and logs out instead. The callback
     * is reached only through the 2000 branch, directly or through a retry.
     */
    public static void syncLike(final DataManager dataManager,
                                final PreferenceManager preferenceManager,
                                final News item,
                                final FacebookLikeDataForSync data,
                                final int retryCount,
                                final OnLikeRequestProcess onLikeRequestProcess) {
        if (hasPublishPermissions() && retryCount < 5) {
            // The token is non-null here because hasPublishPermissions just returned true, and
            // that requires a current token.
            dataManager.sendFacebookLike(AccessToken.getCurrentAccessToken().c(), data, new Callback<List<FacebookLikeRequestResponse>>() {
                @Override
                public void onResponse(Call<List<FacebookLikeRequestResponse>> call, final Response<List<FacebookLikeRequestResponse>> response) {
                    if (response.isSuccessful()) {
                        // Database writes and the callback run in doInBackground, so
                        // onLikeRequestProcess is invoked off the main thread.
                        new AsyncTask<Void, Void, Void>() {

                            protected Void doInBackground(Void... params) {
                                List<FacebookLikeRequestResponse> list = response.body();
                                // Only the first entry is read. A null or empty body, a null
                                // entry, or any code other than 2000 or 4000 ends here silently,
                                // keeping the sync record and never calling back.
                                if (list != null && list.size() > 0) {
                                    FacebookLikeRequestResponse likeResponse = list.get(0);
                                    if (likeResponse != null) {
                                        long errorCode = likeResponse.getErrorCode();
                                        if (errorCode == 2000L) {
                                            //Assign Like Id
                                            item.setFacebookLikeId(likeResponse.getFacebookLikeId());
                                            // The item is saved before its sync row is deleted, so
                                            // an interruption between the two still leaves the
                                            // sync row present.
                                            dataManager.updateNews(item);
                                            dataManager.deleteLikeDataForSync(data);
                                            onLikeRequestProcess.onLikeResult(true);
                                        } else if (errorCode == 4000L) {
                                            //Create access token tracker, so that next time when new token is available, refresh
                                            AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
                                                @Override
                                                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                                                    // Tracking stops at the first change, so this
                                                    // tracker starts at most one retry.
                                                    stopTracking();
                                                    // The retry carries retryCount + 1 and forwards its
                                                    // result to the original callback.
                                                    syncLike(dataManager, preferenceManager, item, data, retryCount + 1, new OnLikeRequestProcess() {
                                                        @Override
                                                        public void onLikeResult(boolean result) {
                                                            onLikeRequestProcess.onLikeResult(result);
                                                        }
                                                    });
                                                }
                                            };
                                            AccessToken.b();
                                        }
                                    }
                                }
                                return null;
                            }
                        }.execute();
                    } else {
                        // Any unsuccessful status goes to handleUnauthorized with notify set,
                        // which acts only on 401. Other statuses drop the attempt without calling
                        // back.
                        onRequestComplete();
                        handleUnauthorized(response, preferenceManager, dataManager, true);
                    }
                }

                @Override
                public void onFailure(Call<List<FacebookLikeRequestResponse>> call, Throwable t) {
                    // A transport failure ends the attempt with no callback, and the sync record
                    // stays.
                    onRequestComplete();
                }

                private void onRequestComplete(){
                }
            });
        } else {
            // Reached both when permissions are missing and when retries are used up; either way
            // the user is logged out.
            handlePermissionDenied(dataManager, preferenceManager);
        }
    }

    /**
     * Same flow as syncLike for removing a like, with the same permission check, retry limit and
     * 4000 token-change retry. A 2000 reply empties the item's like id instead of setting it.
     */
    public static void syncUnlike(final DataManager dataManager,
                                  final PreferenceManager preferenceManager,
                                  final News item,
                                  final FacebookLikeDataForSync data,
                                  final int retryCount,
                                  final OnLikeRequestProcess onLikeRequestProcess) {
        if (hasPublishPermissions() && retryCount < 5) {
            dataManager.sendFacebookUnlike(AccessToken.getCurrentAccessToken().c(), data, new Callback<List<FacebookLikeRequestResponse>>() {
                @Override
                public void onResponse(Call<List<FacebookLikeRequestResponse>> call, final Response<List<FacebookLikeRequestResponse>> response) {
                    if (response.isSuccessful()) {
                        new AsyncTask<Void, Void, Void>() {
                            protected Void doInBackground(Void... params) {
                                List<FacebookLikeRequestResponse> list = response.body();
                                if (list != null && list.size() > 0) {
                                    FacebookLikeRequestResponse likeResponse = list.get(0);
                                    if (likeResponse != null) {
                                        long errorCode = likeResponse.getErrorCode();
                                        if (errorCode == 2000L) {
                                            //Remove Like Id
                                            item.setFacebookLikeId("");
                                            dataManager.updateNews(item);
                                            dataManager.deleteLikeDataForSync(data);
                                            // false reports the item's new unliked state, matching
                                            // the true sent after a like.
                                            onLikeRequestProcess.onLikeResult(false);
                                        } else if (errorCode == 4000L) {
                                            //Create access token tracker, so that next time when new token is available, refresh
                                            AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
                                                @Override
                                                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                                                    stopTracking();
                                                    syncUnlike(dataManager, preferenceManager, item, data, retryCount + 1, new OnLikeRequestProcess() {
                                                        @Override
                                                        public void onLikeResult(boolean result) {
                                                            onLikeRequestProcess.onLikeResult(result);
                                                        }
                                                    });
                                                }
                                            };
                                            AccessToken.b();
                                        }
                                    }
                                }
                                return null;
                            }
                        }.execute();
                    } else {
                        onRequestComplete();
                        handleUnauthorized(response, preferenceManager, dataManager, true);
                    }
                }

                @Override
                public void onFailure(Call<List<FacebookLikeRequestResponse>> call, Throwable t) {
                    onRequestComplete();
                }

                private void onRequestComplete(){
                }
            });
        } else {
            handlePermissionDenied(dataManager, preferenceManager);
        }
    }

    /**
     * Logs out on a background thread, then, in onPostExecute on the main thread, hands a
     * PERMISSION_DENIED event to the default EventBus. Listeners therefore get it only after
     * preferences and data are cleared.
     */
    private static void handlePermissionDenied(final DataManager dataManager,
                                               final PreferenceManager preferenceManager) {
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... params) {
                logout(preferenceManager, dataManager);
                return null;
            }

            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                EventBus.getDefault().c(new FacebookSessionInvalidEvent(FacebookSessionInvalidEvent.Type.PERMISSION_DENIED));
            }
        }.execute();
    }

    /**
     * Acts only on HTTP 401; any other code, including success, is ignored. On 401 it resets the
     * whole session in the background and marks the Facebook session as expired. notify decides
     * whether a RESPONSE_401 event follows on the main thread.
     */
    public static void handleUnauthorized(Response<?> response,
                                          final PreferenceManager preferenceManager,
                                          final DataManager dataManager,
                                          final boolean notify) {
        if (response.code() == 401) {
            new AsyncTask<Void, Void, Void>() {
                protected Void doInBackground(Void... params) {
                    resetSession(preferenceManager, dataManager);
                    preferenceManager.setFacebookSessionExpired(true);
                    return null;
                }

                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (notify) {
                        EventBus.getDefault().c(new FacebookSessionInvalidEvent(FacebookSessionInvalidEvent.Type.RESPONSE_401));
                    }
                }
            }.execute();
        }
    }

    /**
     * Logs the connect attempt, then starts the login screen for a result with request code 999,
     * which the calling activity's onActivityResult must match. connectType 0 is logged as Normal
     * and 1 as Toss. Any other value logs nothing but still opens the screen and is passed as the
     * facebook_connect_type extra.
     */
    public static void openLogin(Activity activity, int connectType, String source) {
        AnalyticsManager analyticsManager = InShortsApp.getInstance().getComponent().getAnalyticsManager();
        if (connectType == 0) {
            analyticsManager.logFacebookConnect(source, "Normal");
        } else if (connectType == 1) {
            analyticsManager.logFacebookConnect(source, "Toss");
        }
        Intent intent = new Intent(activity, FacebookLoginActivity.class);
        intent.putExtra("facebook_connect_type", connectType);
        activity.startActivityForResult(intent, 999);
    }

    /**
     * Clears the Facebook identity fields in preferences. With no other login, it also drops the
     * app user id and user data and sends ReloadNewsList. Otherwise it clears only Facebook data,
     * so the other account stays signed in. News is reset in both cases. The callers in this class
     * run it inside doInBackground.
     */
    public static void logout(PreferenceManager preferenceManager, DataManager dataManager) {
        LoginManager.getInstance().b();
        preferenceManager.setFacebookLoggedIn(false);
        preferenceManager.setFacebookPermissionsGranted(false);
        preferenceManager.setFacebookUserId("");
        preferenceManager.setFacebookUserName("");
        preferenceManager.setFacebookFirstName("");
        preferenceManager.setFacebookMiddleName("");
        preferenceManager.setFacebookLastName("");
        preferenceManager.setFacebookPictureUrl("");
        if (!preferenceManager.isLoggedInWithOtherAccount()) {
            preferenceManager.setUserId("");
            dataManager.clearUserData();
            EventBus.getDefault().c(new ReloadNewsList());
        } else {
            dataManager.clearFacebookData();
        }
        dataManager.resetNews();
    }

    /**
     * Goes further than logout. Afterwards the app user id, the logged-in and registered flags and
     * the user data are cleared no matter what, so a login through another account also ends. With
     * no other account, clearUserData and the ReloadNewsList event both happen twice, once in
     * logout and once here.
     */
    public static void resetSession(PreferenceManager preferenceManager, DataManager dataManager) {
        logout(preferenceManager, dataManager);
        preferenceManager.setUserId("");
        preferenceManager.setUserLoggedIn(false);
        preferenceManager.setUserRegistered(false);
        dataManager.clearUserData();
        EventBus.getDefault().c(new ReloadNewsList());
    }
}
