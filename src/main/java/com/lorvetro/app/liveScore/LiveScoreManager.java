/*
 * Polls a live-score API while a match stored in preferences is live, keeps the latest score in
 * preferences and announces changes on RxBus. startLiveUpdates checks the match window, cancels
 * any earlier loop and starts a Handler runnable that fetches a score and reposts itself every
 * polling interval. fetchScore stores the response and posts LiveScoreUpdatedEvent only when its
 * hash differs from the stored one. The fetching flag, shared by the runnable and the Rx
 * callbacks, keeps at most one request in flight.
 */
package com.lorvetro.app.liveScore;

import android.os.Handler;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.network.models.live_score.LiveScoreResponse;
import com.lorvetro.app.utils.Utilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

@Singleton
public class LiveScoreManager {

    /**
     * A Handler built with no looper uses the looper of the constructing thread, so the poll
     * runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Set when a request starts and cleared by its result or error callback. Both callbacks run on
     * the main thread.
     */
    private boolean fetching = false;
    /**
     * Kept so stopPolling can remove the scheduled runnable. It stays non-null after removal.
     */
    private Runnable pollRunnable;

    PreferenceManager preferenceManager;

    LiveScoreApiService apiService;

    RxBus rxBus;

    public LiveScoreManager(PreferenceManager preferenceManager, LiveScoreApiService apiService, RxBus rxBus) {
        this.preferenceManager = preferenceManager;
        this.apiService = apiService;
        this.rxBus = rxBus;
    }

    private boolean isLiveScoreOngoing() {
        LiveScoreResponse scoreResponse = LiveScoreResponse.fromJson(preferenceManager.getLiveScoreData());
        if (scoreResponse != null) {
            // A missing end time defaults to 0, which is always in the past, so the score counts
            // as finished.
            long endTime = (long) Utilities.firstNonNull(scoreResponse.getEndTime(), 0L);
            return endTime >= System.currentTimeMillis();
        }
        return false;
    }

    private void fetchScore() {
        MatchLiveData matchData = getMatchLiveData();

        if (matchData == null) {
            return;
        }
        // Set only after a match was found, so the early return above never leaves the flag stuck
        // on true.
        fetching = true;

        apiService.fetchLiveScore(matchData.getSport(), matchData.getTournamentId(), matchData.getMatchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    fetching = false;
                    // The hash check means an unchanged score neither rewrites preferences nor
                    // posts an event.
                    if (response != null && !response.getHash().equals(preferenceManager.getLiveScoreLastHash())) {
                        preferenceManager.setLiveScoreData(LiveScoreResponse.toJson(response));
                        preferenceManager.setLiveScoreLastHash(response.getHash());
                        rxBus.post(new LiveScoreUpdatedEvent());
                    }
                })
                .doOnError(error -> fetching = false)
                .subscribe(response -> { }, error -> { });
    }

    private boolean isMatchLive() {
        MatchLiveData matchLiveData = MatchLiveData.fromJson(preferenceManager.getMatchDetails());

        if (matchLiveData != null) {
            if (matchLiveData.getStartTime() != null && matchLiveData.getEndTime() != null) {
                long startTime = matchLiveData.getStartTime();
                long endTime = matchLiveData.getEndTime();
                long currentTime = System.currentTimeMillis();
                // Both bounds are inclusive. If either time is missing, the match is not treated
                // as live.
                return startTime <= currentTime && endTime >= currentTime;
            }
        }
        return false;
    }

    private void startPolling() {
        MatchLiveData data = getMatchLiveData();
        if (data == null) {
            return;
        }

        // The interval is in seconds and defaults to 120, giving 120,000 ms. It is read once here,
        // so a new interval takes effect only when polling is restarted.
        long pollingIntervalSeconds = (long) Utilities.firstNonNull(data.getPollingInterval(), 120L);
        long pollingIntervalMillis = pollingIntervalSeconds * 1000;

        pollRunnable = new Runnable() {
            @Override
            public void run() {
                if (!fetching) {
                    fetchScore();
                }
                // Reposts whether or not the match is still live, so the loop runs until
                // stopPolling. A tick that finds a request still pending skips the fetch and only
                // reschedules.
                handler.postDelayed(this, pollingIntervalMillis);
            }
        };

        handler.post(pollRunnable);
    }

    public void startLiveUpdates() {

        if (isMatchLive()) {
            // Removing the old runnable first means repeated calls never leave two loops running.
            stopPolling();
            startPolling();
        }
    }

    public MatchLiveData getMatchLiveData() {
        return MatchLiveData.fromJson(preferenceManager.getMatchDetails());
    }

    public boolean isLiveScoreActive() {
        return isMatchLive() && isLiveScoreOngoing();
    }

    public boolean shouldShowLiveScore() {
        return isMatchLive() && isLiveScoreOngoing() && preferenceManager.isShowLiveScore();
    }

    public void stopPolling() {
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    public static class LiveScoreUpdatedEvent { }

    public static class LiveScoreUpdateUserShowEvent {
        private boolean visible;

        public LiveScoreUpdateUserShowEvent(boolean visible) {
            this.visible = visible;
        }
    }
}
