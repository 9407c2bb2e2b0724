/*
 * Fetches the topics and their minimum selection count for the stored tenant as soon as it is
 * built, and passes the result to the navigator. The user's choices are not kept here.
 * submitTopics reads them back from preferences, sends them, and reports success or failure
 * through the navigator and analytics.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.network.models.topics_selection_relevancy.RelevancyTopicsData;
import com.lorvetro.app.network.models.topics_selection_relevancy.TopicRelevancyDataRequest;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TopicSelectionActivityVM extends BaseAppCompatActivityVM<TopicSelectionNavigator> {

    UserDataRepository userRepository;

    PreferenceManager preferenceManager;

    AnalyticsManager analyticsManager;

    private final Tenant tenant;
    /**
     * Stays 0 until a response arrives. A response without a minimum also leaves it at 0, through
     * firstNonNull.
     */
    private int minSelect;

    public TopicSelectionActivityVM(TopicSelectionNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
        // The tenant is read once, after injection, so a later tenant change does not reach this
        // instance.
        tenant = preferenceManager.getTenant();
        // Fetching starts inside the constructor, so the navigator can receive showTopics or
        // showTopicsError, on the main thread, at any time after construction.
        fetchRelevancyTopics();
    }

    private void fetchRelevancyTopics() {
        userRepository.fetchTopicPreference(tenant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RelevancyTopicsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RelevancyTopicsData response) {
                        // minSelect is set before showTopics is called, because the activity reads
                        // it back through getMinSelect.
                        minSelect = Utilities.firstNonNull(response.getMinSelect(), 0);
                        data.showTopics(response.getTopics());
                    }

                    @Override
                    public void onError(Throwable e) {
                        analyticsManager.sendTopicRelevancyFetchError(e.getMessage());
                        data.showTopicsError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void onDoneClicked() {
        data.closeScreen();
    }

    public void submitTopics() {
        // Copies the stored tag set into a list for the request. The analytics calls below copy it
        // again at the moment they run.
        TopicRelevancyDataRequest request = new TopicRelevancyDataRequest(new ArrayList<>(preferenceManager.getOnboardingSelectedTopics()));
        userRepository.submitTopicRelevancy(tenant, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    analyticsManager.sendTopicRelevancySaveError(new ArrayList<>(preferenceManager.getOnboardingSelectedTopics()), "TOPIC_SELECTION_ACTIVITY", throwable.getMessage());
                    data.showTopicsError();
                })
                .doOnComplete(() -> {
                    analyticsManager.sendTopicRelevancySaved(new ArrayList<>(preferenceManager.getOnboardingSelectedTopics()), "TOPIC_SELECTION_ACTIVITY");
                    data.showSubmitSuccess();
                }).subscribe(() -> {}, throwable -> {});
    }

    public int getMinSelect() {
        return minSelect;
    }
}
