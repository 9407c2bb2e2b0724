/*
 * Wraps NewsApiService for news feeds, single articles, languages, similar news, ads fallback and
 * feedback. The feed calls (refresh, load more, inbox, top stories, trending and unread) pass
 * through the shared validNewsFilter, so each MetadataResponse emitted carries only items that
 * MetadataItem.isValid accepts. getNews and getNewsByOldHashId turn each response into a News
 * through convert. The remaining methods return the service's Observable or Completable as is. The
 * filter is an untyped Function, so the feed methods return raw Observables and depend on the
 * service emitting MetadataResponse objects.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.models.ads.AdFallbackResponse;
import com.lorvetro.app.network.models.onboarding.OnboardingLanguageResponse;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.models.news.HashIds;
import com.lorvetro.app.network.models.news.InboxRequest;
import com.lorvetro.app.network.models.news.InvalidateRequest;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.news.MetadataResponse;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.network.models.news.NewsResponse;
import com.lorvetro.app.network.models.news.UnreadRequest;
import com.lorvetro.app.network.models.onboarding.RecordLanguageFeedbackRequest;
import com.lorvetro.app.network.models.similar_news.SimilarNewsRequest;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class NewsRemoteDataSource {

    private final NewsApiService newsApiService;

    public NewsRemoteDataSource(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    // Drops invalid items from a non-empty news list
    private static final Function validNewsFilter = (Function<MetadataResponse, MetadataResponse>) o -> {
        // A null response, or one whose list Utilities.isCollectionEmpty reports as empty, is
        // returned untouched. Otherwise a new list keeps the valid items in their original order.
        // For example, five items with the second and fourth invalid become a three-item list, and
        // if no item is valid the response gets an empty list.
        if (o != null && !Utilities.isCollectionEmpty(o.getNewsList())) {
            List<MetadataItem> list = new ArrayList<>();
            for (MetadataItem item : o.getNewsList()) {
                if (MetadataItem.isValid(item)) list.add(item);
            }
            // setNewsList replaces the list on the same response object, so the filter changes the
            // emitted response in place and does not build a new one.
            o.setNewsList(list);
        }
        return o;
    };

    public Observable<AdFallbackResponse> getAdFallback(String tenant, String adUnit) {
        return newsApiService.getAdFallback(tenant, adUnit);
    }

    public Observable refreshNews(String region, String tenant, int maxLimit) {
        return newsApiService.refreshNews(tenant, maxLimit)
                .map(validNewsFilter);
    }

    /**
     * maxLimit and offset go to the service unchanged, and the page is then filtered exactly as in
     * refreshNews.
     */
    public Observable loadMoreNews(String region, String tenant, int maxLimit, String offset) {
        return newsApiService.loadMoreNews(tenant, maxLimit, offset)
                .map(validNewsFilter);

    }

    /**
     * The service takes apiAuth before inboxRequest, the reverse of this method's parameter order,
     * so the arguments must be kept in these positions if either signature changes.
     */
    public Observable getInbox(String region, String tenant, boolean firstLogin, InboxRequest inboxRequest, String apiAuth) {
        return newsApiService.getInbox(tenant, firstLogin, apiAuth, inboxRequest)
                .map(validNewsFilter);
    }


    public Observable refreshTopStories(String region, String tenant, int maxLimit) {
        return newsApiService.refreshTopStories(tenant, maxLimit)
                .map(validNewsFilter);
    }

    public Observable loadMoreTopStories(String region, String tenant, int maxLimit, String offset) {
        return newsApiService.loadMoreTopStories(tenant, maxLimit, offset)
                .map(validNewsFilter);
    }

    public Observable getTrendingNews(String region, String tenant, int maxLimit) {
        return newsApiService.getTrendingNews(tenant, maxLimit)
                .map(validNewsFilter);
    }

    public Observable refreshUnreadNews(String region, String tenant, int maxLimit, UnreadRequest unreadRequest) {
        return newsApiService.refreshUnreadNews(tenant, maxLimit, unreadRequest)
                .map(validNewsFilter);
    }

    /**
     * tenant must be non-null, because its language code is read when this method is called, not
     * on subscription. Only that code and the id reach the service.
     */
    public Observable<News> getNews(String id, Tenant tenant, Region region) {
        return newsApiService.getNews(tenant.getLanguageCode(), id).map(newsFromApi -> newsFromApi.convert());
    }

    /**
     * Emits the service's NewsResponse with no validity filtering, unlike the feed methods.
     */
    public Observable<NewsResponse> getNewsByIds(String region, String tenant, HashIds hashIds) {
        return newsApiService.searchHashIds(tenant, hashIds);
    }

    public Observable<News> getNewsByOldHashId(String oldHashId) {
        // The lambda is typed for NewsFromApi like the one in getNews. A response of another
        // type fails the cast at runtime.
        return newsApiService.getNewsByOldHashId(oldHashId).map(newsFromApi -> newsFromApi.convert());
    }

    /**
     * Emits the NewsFromApi without conversion, unlike getNews, which converts each one to a News.
     */
    public Observable<NewsFromApi> getNewsByUrl(String url) {
        return newsApiService.getNewsByUrl(url);

    }

    public Observable<OnboardingLanguageResponse> getLanguages() {
        return newsApiService.getLanguages();
    }

    public Observable getSimilarNews(String url, SimilarNewsRequest similarNewsRequest) {
        return newsApiService.getSimilarNews(url, similarNewsRequest);
    }

    /**
     * The raw headers map and the url are passed to fetchWithHeaders as given.
     */
    public Completable fetchWithHeaders(Map headers, String url) {
        return newsApiService.fetchWithHeaders(headers, url);
    }

    /**
     * Sends the InvalidateRequest with the tenant to invalidateFeed. The Completable only signals
     * completion or an error.
     */
    public Completable invalidateNews(String region, String tenant, InvalidateRequest invalidateRequest) {
        return newsApiService.invalidateFeed(tenant, invalidateRequest);
    }

    public Completable recordLanguageFeedback(RecordLanguageFeedbackRequest recordLanguageFeedbackRequest) {
        return newsApiService.recordLanguageFeedback(recordLanguageFeedbackRequest);

    }
}
