/*
 * Syncs a news item's current like state to the server after a one-second delay. A non-null
 * handler marks a pending request, and scheduleLikeSync does nothing while it is set.
 * onLikeRequestResult clears it, then reschedules if the returned status no longer matches the
 * local state, so the state reached last is the one synced.
 */
package com.lorvetro.app.utils;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.interfaces.OnLikeRequestProcess;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import nis_main_db.FacebookLikeDataForSync;
import nis_main_db.News;

/**
 Syncs a social interaction (like/unlike) of a news item with the server.
 The request is delayed briefly and only one is pending at a time, so rapid state changes on the client are collapsed.
 */
@HanselInclude
public class SocialInteractionUtils {

  /**
   * Null while no sync is pending; being non-null blocks new schedules.
   */
  private Handler handler;

  /**
   * Replaced with the real sync task before anything is posted.
   */
  private Runnable delayedSyncTask = new Runnable() {
    @Override
    public void run() {

    }
  };

  private DataManager dataManager;

  private PreferenceManager preferenceManager;

  private AnalyticsManager analyticsManager;

  private News news;

  public SocialInteractionUtils(DataManager dataManager, PreferenceManager preferenceManager, AnalyticsManager analyticsManager, News news) {
    this.dataManager = dataManager;
    this.preferenceManager = preferenceManager;
    this.analyticsManager = analyticsManager;
    this.news = news;
  }


  public void scheduleLikeSync(final AppCompatActivity activity) {
    if (news != null && handler == null) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Checked again on the UI thread, because two calls can both pass the outer check before
          // either creates the handler.
          if (handler != null) {
            return;
          }
          // Created on the UI thread, so it uses the main looper and the delayed task runs there.
          handler = new Handler();
          delayedSyncTask = new Runnable() {
            @Override
            public void run() {
              // The like state is read when the delay ends, not when scheduled, so toggles within
              // that second become a single request; a null value counts as not liked.
              if (Utilities.valueOrDefault(news.getIsLiked(), false)) {
                FacebookLikeDataForSync likeDataForSync = dataManager.getLikeDataForSync(news, true);
                FacebookUtils.syncLike(dataManager, preferenceManager, news, likeDataForSync, 0, new OnLikeRequestProcess() {
                  @Override
                  public void onLikeResult(boolean status) {
                    onLikeRequestResult(activity, status);
                  }
                });
              } else {
                FacebookLikeDataForSync likeDataForSync = dataManager.getLikeDataForSync(news, false);
                FacebookUtils.syncUnlike(dataManager, preferenceManager, news, likeDataForSync, 0, new OnLikeRequestProcess() {
                  @Override
                  public void onLikeResult(boolean status) {
                    onLikeRequestResult(activity, status);
                  }
                });
              }
            }
          };
          handler.postDelayed(delayedSyncTask, 1000);
        }
      });
    }
  }


  /**
   * handles the result of a like sync request
   */
  public void onLikeRequestResult(AppCompatActivity activity, boolean status) {
    handler = null;
    // Example: a like sync returns true but the user has since unliked, so true differs from false
    // and an unlike is scheduled.
    if (status != Utilities.valueOrDefault(news.getIsLiked(), false)) {
      // Local state changed meanwhile, sync again
      scheduleLikeSync(activity);
    }
  }

}
