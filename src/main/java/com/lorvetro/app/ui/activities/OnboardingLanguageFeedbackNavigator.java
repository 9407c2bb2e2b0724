/*
 * Screen callbacks: close with success, close with cancel, and submit a chosen feedback option.
 */
package com.lorvetro.app.ui.activities;

public interface OnboardingLanguageFeedbackNavigator {
	void closeWithSuccess();

	void closeWithCancel();

	void submitFeedback(String selectedFeedback);
}
