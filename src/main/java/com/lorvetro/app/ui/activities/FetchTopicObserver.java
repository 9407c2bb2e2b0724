/*
 * Completable observer that, on completion, fetches page 0 of the view model's current topic for
 * its tenant and region; on error it shows a fetch error and prints the trace.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.observers.DisposableCompletableObserver;

class FetchTopicObserver extends DisposableCompletableObserver {
	HomeActivityViewModel viewModel;
	Tenant tenant;
	Region region;

	@Override
	public void onComplete() {
		HomeActivityViewModel.fetchTopicPage(viewModel, viewModel.currentTopic, tenant, region, 0);
	}

	@Override
	public void onError(Throwable e) {
		viewModel.showFetchError();
		e.printStackTrace();
	}
}
