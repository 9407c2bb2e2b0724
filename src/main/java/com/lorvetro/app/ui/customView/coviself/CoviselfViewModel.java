/*
 * Fetches COVID data once per loadData call and passes each response to the navigator. Injection
 * in the constructor fills the service and preference fields before any call can use them. The
 * request runs on an IO thread, and results and errors are handled on the main thread.
 */
package com.lorvetro.app.ui.customView.coviself;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CoviselfViewModel extends BaseFrameLayoutVM<CoviselfNavigator> {

    @Inject
    LiveScoreApiService liveScoreApiService;

    @Inject
    PreferenceManager preferenceManager;

    public CoviselfViewModel(CoviselfNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private void fetchCovidData() {
        liveScoreApiService.fetchCovidData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    navigator.setData(response);
                })
                .doOnError(throwable -> {
                    LogUtils.logErrorWithThrowable("CoviselfViewModel", "error getting covid data", throwable);
                })
                .subscribe(response -> {}, throwable -> {});
    }

    public void loadData() {
        fetchCovidData();
    }
}
