/*
 * Loads all topic sources for the stored tenant and region into a new TopicsAdapter, whose clicks
 * go to the navigator.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.ui.adapters.TopicsAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicsActivityViewModel extends BaseAppCompatActivityVM<TopicsActivityNavigator> {

    PreferenceManager preferenceManager;

    SearchDataRepository searchRepository;

    TopicsAdapter adapter;

    public TopicsActivityViewModel(TopicsActivityNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void loadTopics() {
        // Each call builds a fresh adapter, so this must run before the activity attaches
        // viewModel.adapter.
        adapter = new TopicsAdapter(data);
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();

        // subscribeOn still moves the request to the io scheduler even though it comes after
        // observeOn. Items reach the adapter on the main thread, and errors are only printed.
        searchRepository.getAllTopicSources(tenant, region)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(list -> adapter.setItems((List) list))
                .subscribe(list -> { }, e -> ((Throwable) e).printStackTrace());
    }
}
