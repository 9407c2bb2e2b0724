/*
 * Completable observer that does the same thing on completion and on error. It clears the view
 * model's isFeedLoading flag, shows the pager content, starts a My Feed fetch for the stored
 * tenant and region with a null last id, and then posts a NewsLoadedAnalytics event on rxBus3.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.events.NewsAnalytics;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.observers.DisposableCompletableObserver;

class LoadMyFeedObserver extends DisposableCompletableObserver {
	Tenant tenant;
	Region region;

	HomeActivityViewModel viewModel;

	@Override
	public void onComplete() {
		loadMyFeed();
	}

	@Override
	public void onError(Throwable e) {
		loadMyFeed();
	}

	private void loadMyFeed() {
		viewModel.isFeedLoading = false;
		viewModel.getNavigator().showPagerContent();
		viewModel.fetchFeedWithLastId(NewsTag.MY_FEED, tenant, region, null);
		viewModel.rxBus3.post(new NewsAnalytics.NewsLoadedAnalytics());
	}
}
