/*
 * Forwards installation and discover-notification calls to ParseApiService and returns its
 * Observables unchanged. fetchDiscoverNotifications sends a fixed application id string with the
 * tenant's language code, includeNews and page. registerGcm and updateGcmRegistration send a
 * RegisterGcmRequest body to create or update an installation.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.models.parse.RegisterGcmResponse;
import com.lorvetro.app.network.models.parse.DiscoverNotificationResponse;
import com.lorvetro.app.network.apis.ParseApiService;
import com.lorvetro.app.network.models.parse.RegisterGcmRequest;
import com.lorvetro.core.Tenant;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public class ParseRemoteDataSource {
    private final ParseApiService parseApiService;

    public ParseRemoteDataSource(ParseApiService parseApiService) {
        this.parseApiService = parseApiService;
    }

    /**
     * tenant must be non-null, because getLanguageCode is read when this method runs, before any
     * subscription.
     */
    public Observable<DiscoverNotificationResponse> fetchDiscoverNotifications(boolean includeNews, int page, Tenant tenant) {
        return parseApiService.fetchDiscoverNotifications("YOUR_PARSE_APPLICATION_ID",
                tenant.getLanguageCode(), includeNews, page);
    }

    /**
     * Creates a new installation for the region from the request body, and the response comes back
     * as a RegisterGcmResponse.
     */
    public Observable<RegisterGcmResponse> registerGcm(String regionId, RegisterGcmRequest registerGcmRequest) {
        return parseApiService.createInstallation(regionId, registerGcmRequest);
    }

    /**
     * Unlike registerGcm, this targets an existing installation through installationId, with the
     * regionId still passed first.
     */
    public Observable<RegisterGcmResponse> updateGcmRegistration(String regionId, String installationId, RegisterGcmRequest registerGcmRequest) {
        return parseApiService.updateInstallation(regionId, installationId, registerGcmRequest);
    }

}
