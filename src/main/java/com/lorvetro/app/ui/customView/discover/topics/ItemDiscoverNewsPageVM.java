/*
 * Loads the suggested news for one trending topic and turns it into items for a list adapter. The
 * owning page sets topic and galleryNavigator and then calls loadNews. loadNews builds a fresh
 * adapter and fills it when the search result arrives on the main thread.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.ui.adapters.DiscoverNewsAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.customView.discover.ItemNewsDiscoverModel;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ItemDiscoverNewsPageVM extends BaseFrameLayoutVM<ItemDiscoverNewsPageNavigator> {
    @Inject PreferenceManager preferenceManager;
    @Inject SearchDataRepository searchRepository;

    /**
     * Replaced on every loadNews call, so the page must attach it after that call.
     */
    DiscoverNewsAdapter adapter;
    TrendingTopic topic;
    public TopicsGalleryViewNavigator galleryNavigator;

    public ItemDiscoverNewsPageVM(ItemDiscoverNewsPageNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void loadNews() {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();
        boolean nightMode = preferenceManager.isNightMode();
        int numSuggestedNews = preferenceManager.getDiscoverNumSuggestedNews();
        adapter = new DiscoverNewsAdapter(galleryNavigator, nightMode, tenant);

        String topicType = topic.getType();
        String tag = topic.getTag();

        // Drops earlier subscriptions, so a page rebound to a new topic keeps only the search for
        // that topic.
        disposables.clear();
        addDisposable(searchRepository.searchNewsWithoutFilters(topicType, null, 1, null, tag, null, tenant, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(dto -> {
                    // Signalled before the list is built, even when the result holds no news.
                    data.onContentLoaded();
                    List<CardData> news = dto.getNews();
                    List<ItemNewsDiscoverModel> models = new ArrayList<>();
                    // When the news list is null, setItems is never called on the new adapter.
                    if (news != null) {
                        int count = 0;
                        // Cards that are not news are skipped and only news cards count toward the
                        // limit. With a limit of 3 and cards [news, other, news, news, news], the
                        // first three news cards are kept and the loop stops at the fourth card.
                        for (CardData card : news) {
                            if (card instanceof NewsCardData) {
                                models.add(ItemNewsDiscoverModel.fromNewsCard((NewsCardData) card));
                                count++;
                            }
                            if (count >= numSuggestedNews) {
                                break;
                            }
                        }
                        this.adapter.setItems(models);
                    }
                })
                .subscribe(dto -> { }, throwable -> data.onContentLoaded()));
    }
}
