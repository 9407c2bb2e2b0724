/*
 * Gets notification data from two services and returns their Observables unchanged.
 * getParseNotifications polls ParseApiService with a fixed application id string and emits a list
 * of GcmPollResponse, and getUserStreakPoll asks ProfileApiService with no arguments.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.models.parse.GcmPollResponse;
import com.lorvetro.app.network.apis.ParseApiService;
import com.lorvetro.app.network.apis.ProfileApiService;
import com.lorvetro.app.network.models.notification.NotificationModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class NotificationRemoteDataSource {

    private final ParseApiService parseApiService;
    private final ProfileApiService profileApiService;

    /**
     * Both services are required, and each method uses only one of them.
     */
    public NotificationRemoteDataSource(ParseApiService parseApiService, ProfileApiService profileApiService) {
        this.parseApiService = parseApiService;
        this.profileApiService = profileApiService;
    }

    public Observable<List<GcmPollResponse>> getParseNotifications() {
        return parseApiService.pollNotifications("YOUR_PARSE_APPLICATION_ID");
    }

    public Observable<NotificationModel> getUserStreakPoll() {
        return profileApiService.getUserStreakPoll();
    }

}
