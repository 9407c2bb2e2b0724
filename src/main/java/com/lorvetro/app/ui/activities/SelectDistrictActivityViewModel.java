/*
 * Loads the district list for the current tenant into a SelectDistrictAdapter and saves the
 * district the user picks. setupAdapter must be called first: it creates the adapter, copies any
 * stored location, then starts the request whose callbacks fill that adapter. When the server
 * returns no list or the request fails, the adapter falls back to its own populateDistricts.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.interfaces.SelectDistrictInterface;
import com.lorvetro.app.network.models.districts.DistrictNetwork;
import com.lorvetro.app.network.models.districts.SearchDistrictRequest;
import com.lorvetro.app.ui.adapters.SelectDistrictAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectDistrictActivityViewModel extends BaseAppCompatActivityVM<SelectDistrictActivityNavigator> {

    PreferenceManager preferenceManager;

    SearchDataRepository searchRepository;

    UserDataRepository userRepository;

    /**
     * Sent as the page size in every district search request.
     */
    final int pageSize = 20;
    /**
     * The app's last location fix, set by setupAdapter when one is stored; null otherwise.
     */
    public Double latitude;
    public Double longitude;
    public boolean isLoading = false;
    SelectDistrictAdapter adapter;
    SelectDistrictInterface listener;

    public SelectDistrictActivityViewModel(SelectDistrictActivityNavigator data, Context context,
                                           SelectDistrictInterface listener) {
        super(data, context);
        this.listener = listener;
        // Injection runs after super, so preferenceManager and the repositories are null until
        // this line and must not be used earlier in construction.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onCancelClicked() {
        data.cancel();
    }

    public void setupAdapter() {
        adapter = new SelectDistrictAdapter(listener);
        // Without a stored location, latitude and longitude stay null and the search is sent
        // without coordinates.
        if (preferenceManager.hasLocation()) {
            latitude = preferenceManager.getUserLatitude();
            longitude = preferenceManager.getUserLongitude();
        }
        loadDistricts();
    }

    public void loadDistricts() {
        searchRepository.searchDistricts(preferenceManager.getTenant(), new SearchDistrictRequest(latitude, longitude, pageSize, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if(response != null && response.districts != null) {
                        adapter.setDistricts(response.districts);
                    } else {
                        adapter.populateDistricts();
                    }
                })
                .doOnError((throwable -> adapter.populateDistricts()))
                .subscribe(response -> { }, throwable -> { });
    }

    public void saveSelectedDistrict(DistrictNetwork district) {
        // Clears the registered-location flag before asking the user repository to register the
        // district's idx manually.
        preferenceManager.setHasRegisteredLocation(false);
        userRepository.registerManualLocation(district.idx);

    }
}
