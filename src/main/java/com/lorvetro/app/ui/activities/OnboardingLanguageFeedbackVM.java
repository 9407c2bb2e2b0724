/*
 * View model for the language feedback screen. loadLanguages creates the adapter, passing it the
 * navigator, and fills it from the news repository on the main thread. submitFeedback records the
 * chosen option and closes the screen with success once the request completes. Work runs on the io
 * scheduler, and results are handled on the main thread.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.network.models.onboarding.RecordLanguageFeedbackRequest;
import com.lorvetro.app.ui.adapters.LanguageFeedbackAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnboardingLanguageFeedbackVM extends BaseAppCompatActivityVM<OnboardingLanguageFeedbackNavigator> {
	NewsDataRepository newsRepository;
	PreferenceManager preferenceManager;

	LanguageFeedbackAdapter adapter;

	public OnboardingLanguageFeedbackVM(OnboardingLanguageFeedbackNavigator navigator, Context context) {
		super(navigator, context);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	public void close() {
		navigator.closeWithCancel();
	}

	public void loadLanguages() {
		// A new adapter is created on every call, replacing the previous one. It receives the
		// navigator so that option clicks can reach submitFeedback.
		adapter = new LanguageFeedbackAdapter(navigator);
		newsRepository.getLanguages()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(homeResponse -> {
					adapter.setItems(homeResponse.getLanguages());
					preferenceManager.setOnboardingLanguageFeedbackGiven(true);
				})
				.subscribe(homeResponse -> { }, throwable -> { });
	}

	public void submitFeedback(String optionId) {
		// The request pairs a fixed feedback type string with the chosen option id.
		RecordLanguageFeedbackRequest request = new RecordLanguageFeedbackRequest("inshorts_language_feedback", optionId);
		newsRepository.recordLanguageFeedback(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnComplete(() -> navigator.closeWithSuccess())
				.subscribe(() -> { }, throwable -> { });
	}
}
