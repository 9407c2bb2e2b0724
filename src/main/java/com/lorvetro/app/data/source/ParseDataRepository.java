/*
 * Turns discover and notification data into feed cards and registers devices for push messages.
 * Both card paths build MetadataItem lists, then run three steps in order. First the items are
 * synced through NewsCardDataRepository, then NewsData is saved through NewsMetaDataRepository.
 * Last, the items are stored under the all-news tag and cards are built from what was stored.
 * Results are wrapped in SearchDataRepository.SearchResponseDto with paging fields, and
 * registration reads tenant, region and device id from preferences on each call.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.data.source.remote.ParseRemoteDataSource;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.parse.DiscoverNotificationModel;
import com.lorvetro.app.network.models.parse.DiscoverNotificationResponse;
import com.lorvetro.app.network.models.parse.RegisterGcmRequest;
import com.lorvetro.app.network.models.user_service.NewsData;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class ParseDataRepository
{
    private final PreferenceManager preferenceManager;

    private final ParseRemoteDataSource remoteDataSource;

    /**
     * Syncs the metadata items and later builds the feed cards from the stored metadata.
     */
    private final NewsCardDataRepository newsCardDataRepository;

    private final NewsMetaDataRepository newsMetaDataRepository;

    private final MetadataLocalDataSource metadataLocalDataSource;

    public ParseDataRepository(PreferenceManager preferenceManager, ParseRemoteDataSource remoteDataSource,
            NewsCardDataRepository newsCardDataRepository, NewsMetaDataRepository newsMetaDataRepository,
            MetadataLocalDataSource metaDataLocalDataSource)
    {
        this.preferenceManager = preferenceManager;
        this.remoteDataSource = remoteDataSource;
        this.newsCardDataRepository = newsCardDataRepository;
        this.newsMetaDataRepository = newsMetaDataRepository;
        this.metadataLocalDataSource = metaDataLocalDataSource;
    }

    /**
     * Stores the items converted under NewsTag.ALL_NEWS, then builds cards from each stored list
     * the store emits. The cards therefore reflect what was written rather than the raw items.
     */
    private Observable<List<Object>> syncMetadata(List<MetadataItem> metadataItems, Tenant tenant, Region region)
    {
        return metadataLocalDataSource.storeMetadata(MetadataItem.convert(metadataItems, NewsTag.ALL_NEWS, tenant, region))
                .flatMap(metadataList -> newsCardDataRepository.buildFeedCardsForTag(metadataList, NewsTag.ALL_NEWS));
    }

    /**
     * Requests the given page with the flag set to true. The cards are wrapped with the response's
     * current and total pages, a fixed 0 and two empty lists.
     */
    public Observable getDiscoverNews(Tenant tenant, Region region, int pageNo)
    {
        return remoteDataSource.fetchDiscoverNotifications(true, pageNo, tenant)
                .flatMap(discoverNotificationResponse -> {
                    return convertDiscoverResponse(tenant, region, discoverNotificationResponse)
                            .map(feedCards -> new SearchDataRepository.SearchResponseDto(
                                    discoverNotificationResponse.currentPage,
                                    discoverNotificationResponse.totalPages,
                                    0,
                                    feedCards,
                                    new ArrayList(),
                                    new ArrayList()));
                });
    }

    /**
     * Builds cards from notifications already received and reports them as page 1 of 1, in the
     * same wrapper that getDiscoverNews uses.
     */
    public Observable getNotificationNews(Tenant tenant, Region region,
            List<NotificationReceived> notificationReceived)
    {
        return getNotificationFeed(tenant, region, notificationReceived)
                .map(feedCards -> new SearchDataRepository.SearchResponseDto(1,
                        1,
                        0,
                        feedCards,
                        new ArrayList(),
                        new ArrayList()));
    }

    /**
     * Makes the same remote call as getDiscoverNews but with the flag false, page 1 and no card
     * conversion.
     */
    public Observable<DiscoverNotificationResponse> getDiscoverFeed(Tenant tenant)
    {
        return remoteDataSource.fetchDiscoverNotifications(false, 1, tenant);
    }

    public Observable<List<Object>> convertDiscoverResponse(Tenant tenant, Region region,
            DiscoverNotificationResponse discoverNotificationResponse)
    {
        List<NewsData> newsDataList = new ArrayList<>();
        List<MetadataItem> metadataItems = new ArrayList<>();

        // A missing news list leaves both lists empty, and the three-step chain still runs on
        // them.
        if (discoverNotificationResponse.getNews() != null) {
            for (DiscoverNotificationModel discoverNotificationModel : discoverNotificationResponse.getNews()) {
                NewsData newsData = new NewsData(discoverNotificationModel);
                newsDataList.add(newsData);

                MetadataItem metadataItem = new MetadataItem();
                metadataItem.setHashId(discoverNotificationModel.getHashId());
                metadataItem.setImageUrl(discoverNotificationModel.getImageUrl());
                metadataItem.setNews(discoverNotificationModel.getNews());
                metadataItem.setRank(discoverNotificationModel.getRank());
                metadataItem.setVersion(discoverNotificationModel.getVersion());
                // Every discover item is typed "NEWS", whatever type the source model holds.
                metadataItem.setType("NEWS");
                metadataItems.add(metadataItem);
            }
        }

        // Order matters here: andThen starts each step only after the previous one completes, so
        // the items are stored before the card build reads them. A failure in an earlier step ends
        // the chain before the later steps run.
        return newsCardDataRepository.syncMetadataItems(metadataItems, tenant, region, true)
                .andThen(newsMetaDataRepository.saveMetaData(newsDataList))
                .andThen(syncMetadata(metadataItems, tenant, region));
    }

    public Observable<List<Object>> getNotificationFeed(Tenant tenant, Region region,
            List<NotificationReceived> notificationReceiveds)
    {
        // newsDataList is never filled in this method, so the metadata save step receives an empty
        // list.
        List<NewsData> newsDataList = new ArrayList<>();
        List<MetadataItem> metadataItems = new ArrayList<>();

        for (NotificationReceived notificationReceived : notificationReceiveds) {
            MetadataItem metadataItem = new MetadataItem();
            metadataItem.setHashId(notificationReceived.getHashId());
            // Notification items carry only the hash id and a type taken from the channel.
            metadataItem.setType(notificationReceived.getChannel());
            metadataItems.add(metadataItem);
        }

        return newsCardDataRepository.syncMetadataItems(metadataItems, tenant, region, true)
                .andThen(newsMetaDataRepository.saveMetaData(newsDataList))
                .andThen(syncMetadata(metadataItems, tenant, region));
    }

    public Observable registerGcm(String gcmRegistrationId, String appVersion)
    {
        // Reads the stored tenant, the India region from preferences and the device id on each
        // call. updateGcmRegistration builds the same request and also passes objectId to the
        // remote call.
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();
        String deviceId = preferenceManager.getDeviceId();
        RegisterGcmRequest request = new RegisterGcmRequest(deviceId, gcmRegistrationId, appVersion, tenant.getLanguageCode());
        return remoteDataSource.registerGcm(region.getCode(), request);
    }

    public Observable updateGcmRegistration(String objectId, String gcmRegistrationId,
            String appVersion)
    {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();
        String deviceId = preferenceManager.getDeviceId();
        RegisterGcmRequest request = new RegisterGcmRequest(deviceId, gcmRegistrationId, appVersion, tenant.getLanguageCode());
        return remoteDataSource.updateGcmRegistration(region.getCode(), objectId, request);
    }
}
