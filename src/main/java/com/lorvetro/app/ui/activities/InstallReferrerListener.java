/*
 * Handles the result of connecting to the install referrer service. On a successful setup it reads
 * the referrer off the main thread, reports it to analytics, and tries to parse it into decrypted
 * ad data. When that succeeds, the campaign fields are saved in the view model's
 * preferenceManager3. The resulting string comes back on the main thread, where it goes to
 * handleReferrerUrl if no referrer params are stored yet. onDone then lets the caller continue.
 */
package com.lorvetro.app.ui.activities;

import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.lorvetro.app.models.FbDecryptedReferrerData;
import com.lorvetro.app.utils.InstallReferrerUtils;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class InstallReferrerListener implements InstallReferrerStateListener {
	final HomeActivityViewModel viewModel;
	final Runnable onDone;

	/**
	 * onDone runs when setup fails and when the referrer subscription finishes, whether it
	 * succeeds or fails.
	 */
	InstallReferrerListener(HomeActivityViewModel viewModel, Runnable onDone) {
		this.viewModel = viewModel;
		this.onDone = onDone;
	}

	@Override
	public void onInstallReferrerSetupFinished(int responseCode) {
		// Any response other than OK, such as a service that is unavailable or unsupported, skips
		// the lookup and only runs onDone.
		if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
			onDone.run();
			return;
		}
		try {
			// The callable runs on the io scheduler, so the referrer client call and the
			// preference writes happen off the main thread.
			Disposable disposable = Single.fromCallable(() -> {
				ReferrerDetails referrerDetails = HomeActivityViewModel.getInstallReferrerClient(viewModel).getInstallReferrer();
				viewModel.analyticsManager.sendReferrerRawDataReceived(referrerDetails.getInstallReferrer(), "install_referrer");
				FbDecryptedReferrerData fbDecryptedReferrerData = InstallReferrerUtils.fromReferrerDetails(referrerDetails);
				// When the referrer parses into ad data, five campaign values are saved and sent
				// with the install event, and the ad group name becomes the result. Otherwise the
				// raw referrer string is reported and returned.
				if (fbDecryptedReferrerData != null) {
					viewModel.preferenceManager3.setAppsflyerCampaign(fbDecryptedReferrerData.getCampaignGroupName());
					viewModel.preferenceManager3.setAppsflyerMediaSource(fbDecryptedReferrerData.getPublisherPlatform());
					viewModel.preferenceManager3.setAppsflyerAdset(fbDecryptedReferrerData.getCampaignName());
					viewModel.preferenceManager3.setAppsflyerAdid(fbDecryptedReferrerData.getAdId());
					viewModel.preferenceManager3.setAppsflyerCampaignAdgroupName(fbDecryptedReferrerData.getAdgroupName());

					viewModel.analyticsManager.sendInstall(fbDecryptedReferrerData.getCampaignGroupName(), "Facebook Ads", fbDecryptedReferrerData.getCampaignName(), fbDecryptedReferrerData.getAdId(), fbDecryptedReferrerData.getAdgroupName());
					return fbDecryptedReferrerData.getAdgroupName();
				} else {
					// Empty strings fill the four campaign slots, and the raw referrer takes the
					// last slot.
					viewModel.analyticsManager.sendInstall("", "", "", "", referrerDetails.getInstallReferrer());
					return referrerDetails.getInstallReferrer();
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(throwable -> {
				LogUtils.logErrorWithThrowable("HomeActVM", "Error in getting referrer data in observable", throwable);

				String rawReferrer = "";
				try {
					rawReferrer = HomeActivityViewModel.getInstallReferrerClient(viewModel).getInstallReferrer().getInstallReferrer();
				} catch (Exception e) {
					LogUtils.logErrorWithThrowable("HomeActVM", "Error in getting referrer data.", e);
				}
				viewModel.analyticsManager.sendReferrerDataError(rawReferrer, throwable.getMessage());

				return "";
			}).subscribe(referrer -> {
				if (TextUtils.isEmpty(viewModel.preferenceManager3.getReferrerParams())) {
					viewModel.handleReferrerUrl(referrer, "install_referrer");
				}
				onDone.run();
			}, throwable -> {
				LogUtils.logErrorWithThrowable("HomeActVM", "Error in getting referrer data in observable", throwable);
				onDone.run();
			});
			viewModel.addDisposable(disposable);
		} catch (Exception e) {
			LogUtils.logErrorWithThrowable("HomeActVM", "Error in getting referrer data.", e);
		}
	}

	@Override
	public void onInstallReferrerServiceDisconnected() {

	}
}
