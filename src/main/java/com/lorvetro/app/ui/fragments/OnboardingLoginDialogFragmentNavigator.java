/*
 * Empty callback interface that the onboarding login dialog implements for its view model.
 */
package com.lorvetro.app.ui.fragments;

public interface OnboardingLoginDialogFragmentNavigator {
}
