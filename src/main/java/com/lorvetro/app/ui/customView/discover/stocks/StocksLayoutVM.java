/*
 * Refreshes crypto prices on a timer. A Handler runnable fetches prices for the current tenant's
 * language and reposts itself at the configured interval, and each response replaces the adapter's
 * items on the main thread. The fetching flag skips a tick while a request is still out.
 * startPolling clears any pending runnable before scheduling, so only one loop runs.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

import android.content.Context;
import android.os.Handler;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import com.lorvetro.app.network.models.config.CryptoConfig;
import com.lorvetro.app.network.models.stocks.StocksItemNetwork;
import com.lorvetro.app.ui.adapters.StocksAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StocksLayoutVM extends BaseFrameLayoutVM<StocksLayoutNavigator> {

    LiveScoreApiService apiService;

    PreferenceManager preferenceManager;

    StocksAdapter adapter;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the view model.
     */
    private final Handler handler = new Handler();
    private Runnable pollRunnable;
    private boolean fetching = false;
    CryptoConfig cryptoConfig;

    public StocksLayoutVM(StocksLayoutNavigator dataLayout, Context context) {
        super(dataLayout, context);

        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private void fetchPrices() {
        fetching = true;
        Tenant tenant = preferenceManager.getTenant();

        apiService.fetchCrypto(tenant.getLanguageCode())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(cryptoResponse -> {
                List<StocksItemNetwork> coins = cryptoResponse.getCoins();
                adapter.setItems(coins);
                fetching = false;
            })
            .doOnError(throwable -> {
                fetching = false;
            })
            .subscribe(cryptoResponse -> { }, throwable -> { });
    }

    private void schedulePolling() {
        // With no config, polling is not scheduled at all.
        if (cryptoConfig == null) {
            return;
        }

        // The configured interval is in seconds and defaults to 120 when unset, so 120 becomes
        // 120,000 ms below.
        long interval = (long) Utilities.firstNonNull(cryptoConfig.getCryptoTrackerPollInterval(), 120L);
        interval *= 1000L;

        final long pollInterval = interval;
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                if (!fetching) {
                    fetchPrices();
                }
                // Reposts itself even when a tick is skipped, so the loop continues until
                // stopPolling removes it.
                handler.postDelayed(this, pollInterval);
            }
        };

        // post runs the first fetch right away rather than after one interval.
        handler.post(pollRunnable);
    }

    public void initAdapter() {
        adapter = new StocksAdapter(data);
        cryptoConfig = preferenceManager.getCryptoConfig();
    }

    public void startPolling() {
        stopPolling();
        schedulePolling();
    }

    /**
     * Removes only pending runs; a request already in flight still updates the adapter when it
     * returns.
     */
    public void stopPolling() {
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

}
