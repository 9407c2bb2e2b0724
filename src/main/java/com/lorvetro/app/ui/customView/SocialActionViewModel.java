/*
 * Handles the action bar's taps for one news card: toggling its bookmark, sharing it and opening a
 * sponsored footer link. onAttached builds the three 200 ms debounced listeners, so the click
 * methods work only after it has run. By then cardActivity and newsCard, and cardView for
 * bookmarks, must already be set through the view's bind and setup. After a bookmark or share, the
 * home feed is asked to refresh when the context is HomeActivity. Relevancy changes from the view
 * are written to the repository's tag-type cache.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.LikeDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.network.models.config.SponsoredFooterButton;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.schedulers.Schedulers;

public class SocialActionViewModel extends BaseFrameLayoutVM<SocialActionViewNavigator> {
    BookmarkDataRepository bookmarkRepository;
    LikeDataRepository likeRepository;
    ConfigDataRepository configRepository;
    AnalyticsManager analytics;
    PreferenceManager preferences;
    RelevancyDataRepository relevancyRepository;
    ImageUtils imageUtils;
    /**
     * Observable flag for data binding, starting as true.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    private DebouncedClickListener shareClickListener;
    private DebouncedClickListener bookmarkClickListener;
    private DebouncedClickListener sponsoredClickListener;
    CardActivity cardActivity;
    NewsCardView cardView;
    NewsCardData newsCard;
    /**
     * Holds the link and campaign for the sponsored footer; the sponsored tap does nothing while
     * this is null.
     */
    SponsoredFooterButton sponsoredButton;
    BottomBarView bottomBar;

    public SocialActionViewModel(SocialActionViewNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Goes through the listener built in onAttached; a call before onAttached has run finds no
     * listener.
     */
    public void onBookmarkClick() {
        this.bookmarkClickListener.click();
    }

    public void onShareClickAction() {
        this.shareClickListener.click();
    }

    /**
     * newsCard must be set, since its news id keys the cached tag type.
     */
    public void updateRelevancy(Long newTagId, RelevancyTypes type) {
        this.relevancyRepository.updateCachedTagType(this.newsCard.news.getNewsId(), type, newTagId);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        this.bookmarkClickListener = new DebouncedClickListener(200L, () -> {
            // The toggle request is started on the io scheduler without waiting for its result.
            // The steps below read the news object's bookmarked flag right after starting it.
            SocialActionViewModel.this.bookmarkRepository.toggleNewsBookmark(SocialActionViewModel.this.newsCard.news, "bottomBar").subscribeOn(Schedulers.io()).subscribe();
            boolean isBookmarked = Utilities.firstNonNull(SocialActionViewModel.this.newsCard.news.getBookmarked(), false);
            Tenant tenant = SocialActionViewModel.this.preferences.getTenant();
            // The snackbar text comes from the activity, based on the flag's value and the user's
            // tenant.
            String message = SocialActionViewModel.this.cardActivity.getBookmarkOrUnbookmarkMessage(isBookmarked, tenant);
            SocialActionViewModel.this.cardActivity.showSnackbar(message, SocialActionViewModel.this.preferences.getBookmarkToastDuration());
            SocialActionViewModel.this.navigator.updateBookmarkIcon();
            if (SocialActionViewModel.this.cardView != null) {
                SocialActionViewModel.this.cardView.updateTitleColor();
            }

            SocialActionViewModel.this.cardView.sendBookmarkRequest(isBookmarked, tenant);
            if (SocialActionViewModel.this.getContext() instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity)SocialActionViewModel.this.getContext();
                HomeActivityViewModel homeActivityViewModel = (HomeActivityViewModel)homeActivity.getViewModel();
                // Asks the home feed to refresh, passing the bookmarked flag with the reason
                // "bookmark"; other host activities skip this step.
                homeActivityViewModel.refreshNewsFeed(isBookmarked, "bookmark");
            }

        });
        this.shareClickListener = new DebouncedClickListener(200L, () -> {
            // Sends the share-open event before the share flow starts. It then refreshes the home
            // feed with the flag true and reason "share", and closes the view.
            SocialActionViewModel.this.analytics.sendNewsShareOpened(SocialActionViewModel.this.newsCard.news);
            Sharer.shareNewsCard(SocialActionViewModel.this.cardActivity, SocialActionViewModel.this.newsCard, SocialActionViewModel.this.preferences, SocialActionViewModel.this.imageUtils, SocialActionViewModel.this.analytics);
            if (SocialActionViewModel.this.getContext() instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity)SocialActionViewModel.this.getContext();
                HomeActivityViewModel homeActivityViewModel = (HomeActivityViewModel)homeActivity.getViewModel();
                homeActivityViewModel.refreshNewsFeed(true, "share");
            }

            SocialActionViewModel.this.navigator.close();
        });
        this.sponsoredClickListener = new DebouncedClickListener(200L, () -> {
            // With no sponsored button the tap is ignored and the view stays open.
            if (SocialActionViewModel.this.sponsoredButton != null) {
                SocialActionViewModel.this.analytics.sendSponsoredFooterClicked(SocialActionViewModel.this.sponsoredButton.getCampaign());

                // Any exception from opening the link is logged, not thrown. The click event has
                // already been sent, and the view still closes.
                try {
                    IntentHelper.openIntentUri(SocialActionViewModel.this.cardActivity, SocialActionViewModel.this.sponsoredButton.getLink());
                } catch (Exception e) {
                    LogUtils.logErrorWithThrowable("SocialActionViewModel", "exception in sponsoredButtonClickListener", e);
                }

                SocialActionViewModel.this.navigator.close();
            }
        });
    }
}
