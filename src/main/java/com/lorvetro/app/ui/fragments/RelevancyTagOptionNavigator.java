/*
 * Callback through which the option view model reports the type just picked.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.models.RelevancyTypes;

public interface RelevancyTagOptionNavigator {

	void onOptionSelected(RelevancyTypes type);

}
