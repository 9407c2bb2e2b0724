/*
 * Callback interface for a location picker, reporting either the selected position or the selected
 * location's data.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.network.models.onboarding.LocationsData;

public interface LocationSelectAdapterNavigator {

	void onPositionSelected(int position);

	void onLocationSelected(LocationsData locationData);
}
