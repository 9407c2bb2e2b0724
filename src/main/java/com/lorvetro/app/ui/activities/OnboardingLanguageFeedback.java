/*
 * Activity that asks the user for language feedback. In onCreate it has the view model load the
 * languages and build the adapter, then shows them in a two-column grid with 18 dp spacing.
 * Tapping an option sends the option id to the view model. The view model closes the screen
 * through closeWithSuccess, and its close method calls closeWithCancel. These set RESULT_OK or
 * RESULT_CANCELED for the caller.
 */
package com.lorvetro.app.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivityOnboardingLanguageFeedbackBinding;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.LanguageFeedbackSpaceDecoration;
import com.lorvetro.app.utils.Utilities;

public class OnboardingLanguageFeedback
		extends BaseAppCompatActivity<ActivityOnboardingLanguageFeedbackBinding, OnboardingLanguageFeedbackVM>
		implements OnboardingLanguageFeedbackNavigator {
	/**
	 * Static request code for this screen. It pairs with the RESULT_OK or RESULT_CANCELED result
	 * that this activity sets when it closes.
	 */
	public static int REQUEST_CODE = 10001;

	@Override
	public int getLayoutId() {
		return R.layout.m;
	}

	@Override
	public OnboardingLanguageFeedbackVM createViewModel() {
		return new OnboardingLanguageFeedbackVM(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setAdapter, because loadLanguages creates viewModel.adapter. Setting the
		// adapter first would pass null.
		viewModel.loadLanguages();
		binding.feedbackList.setLayoutManager(new GridLayoutManager(this, 2));
		binding.feedbackList.setAdapter(viewModel.adapter);
		// 18 dp is converted to pixels using this device's display metrics, so the gap looks the
		// same across screen densities.
		int spaceInPx = Utilities.dpToPxWithMetrics(18.0F, getResources().getDisplayMetrics());
		binding.feedbackList.addItemDecoration(new LanguageFeedbackSpaceDecoration(spaceInPx));
	}

	@Override
	public void closeWithSuccess() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void closeWithCancel() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void submitFeedback(String optionId) {
		viewModel.submitFeedback(optionId);
	}
}
