/*
 * Reacts to the home feed's card pager. onCardSelected runs when a card becomes the selected one,
 * and onCardChanged runs when the pager snaps; both read and write swipe state kept on the
 * HomeActivityViewModel (swipeOffset, pageRequestCount, lastViewedPosition). onCardSelected moves
 * the direction counters and sets footer visibility, analytics, onboarding completion, paging and
 * permission milestones. onCardChanged then chooses hints or prompts through handleSwipeTrigger or
 * handleCardScroll and prefetches around the position. Every UI call goes through the
 * HomeActivityNavigator got by casting viewModel.getData(), so that cast must hold whenever these
 * methods run.
 */
package com.lorvetro.app.ui.activities;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.ui.fragments.ContentFragmentViewModel;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.MIUIUtils;
import com.lorvetro.app.utils.NewsActionsPrefetch;
import com.lorvetro.app.utils.NewsUtils;
import com.lorvetro.app.utils.OnePlusUtils;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeActivityCardChangeHandler {
    /**
     * Counts eligible calls toward the comeback message in handleCardScroll. It stops growing at 3
     * and lives only as long as this handler, so a new handler starts again from 0.
     */
    private int comebackPromptCount = 0;
    private final HomeActivityViewModel viewModel;
    private final ImagePrefetch imagePrefetch;
    private final NewsActionsPrefetch newsActionsPrefetch;

    /**
     * Builds both prefetchers around the view model. Each one looks cards up through it when it
     * runs, so it sees the current card list, not a copy taken here.
     */
    HomeActivityCardChangeHandler(HomeActivityViewModel viewModel) {
        this.viewModel = viewModel;
        imagePrefetch = new ImagePrefetch() {
            @Override
            protected Card getCard(int position) {
                // ImagePrefetch asks for cards by position, and this answers from the view model's
                // card list.
                return viewModel.getCardAt(position);
            }
        };

        // Create new NewsActionsPrefetch
        newsActionsPrefetch = new NewsActionsPrefetch(viewModel.userDataRepository2) {

            @Override
            public List fetchNewsList(int position) {
                // The cutoff is now minus 5 * 60 * 1000 = 300000 ms, i.e. five minutes ago. It is
                // passed with the position and the limit 50 to collectNearbyNews over
                // viewModel.cardDataManager's cards.
                long publishedBefore = System.currentTimeMillis() - 5 * 60 * 1000;
                return NewsUtils.collectNearbyNews(viewModel.cardDataManager.getCards(), position, 50, publishedBefore);
            }
        };
    }

    /**
     * Ends onboarding and resets the pager to the first card. Touches are ignored from the start
     * until the delayed block turns them back on, so no swipe can land while onboarding cards are
     * being removed. immediate picks removeLeadingOnboarding over removeOnboardingCards; the only
     * caller here passes false.
     */
    private void scrollToTopAndRefresh(boolean immediate) {
        // Mark this as finished onboarding.
        viewModel.preferenceManager3.setOnboardingCompleted(true);
        ((HomeActivityNavigator) viewModel.getData()).ignoreTouches();
        if (immediate) {
            viewModel.cardDataManager.removeLeadingOnboarding();
        } else {
            viewModel.cardDataManager.removeOnboardingCards();
        }

        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        // The navigator calls run 800 ms later, resetting the card state to position 0 before the
        // pager content and footer are shown.
        new Handler().postDelayed(() -> {
            ((HomeActivityNavigator) viewModel.getData()).hideTabs();
            ((HomeActivityNavigator) viewModel.getData()).setCardState(0, false);
            ((HomeActivityNavigator) viewModel.getData()).showPagerContent();
            ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(true);
            ((HomeActivityNavigator) viewModel.getData()).stopIgnoringTouches();
            // isFirstLaunch is static, so this flag is shared by every HomeActivityViewModel
            // instance.
            HomeActivityViewModel.isFirstLaunch = true;
            ((HomeActivityNavigator) viewModel.getData()).showCategories();
        }, 800);

    }

    /**
     * Ignores touches now and stops ignoring them 500 ms later.
     */
    private void refreshNavigatorDelayed() {
        ((HomeActivityNavigator) viewModel.getData()).ignoreTouches();
        // The lambda calls viewModel.getData() again when it runs, so it acts on whatever
        // navigator the view model holds 500 ms later.
        new Handler().postDelayed(() -> ((HomeActivityNavigator) viewModel.getData()).stopIgnoringTouches(), 500);
    }

    /**
     * Runs after a snap that onCardChanged reports as not programmatic. The first block handles
     * the forward go-to-top hint. After it, an else-if chain tries the backward go-to-top case and
     * then each prompt in a fixed priority order, so at most one branch of that chain runs per
     * call.
     */
    private void handleCardScroll(int newPosition) {
        // Show the go-to-top hint after enough swipes in one direction
        int maxDisplaySwipes = viewModel.preferenceManager3.isNewGoToTopDesignEnabled() ? 1: 2;
        if (!viewModel.preferenceManager3.isLearnedAboutTopButton() && viewModel.swipeOffset >= maxDisplaySwipes && newPosition > 5) {
            // The reset happens before the inner checks, so a run of swipes is used up even when
            // the hint is not opened. It also keeps the backward check below from matching in the
            // same call, because 0 is never <= -1 or -2.
            viewModel.swipeOffset = 0;
            // Touches are ignored only for the openPugmark call and are turned back on right after
            // it.
            if (!viewModel.preferenceManager3.isLearnedAboutTopButton() && ((HomeActivityNavigator) viewModel.getData()).isFullStoryVisible() && !viewModel.preferenceManager3.isAlwaysEnabled()) {
                ((HomeActivityNavigator) viewModel.getData()).ignoreTouches();
                ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.GOTO_TOP_PUGMARK);
                ((HomeActivityNavigator) viewModel.getData()).stopIgnoringTouches();
            }
        }

        // Backward case. For example, with maxDisplaySwipes 2, a swipeOffset of -2 at position 8
        // opens the go-to-top hint. Unlike the forward case, swipeOffset is not reset here.
        if (viewModel.swipeOffset <= -maxDisplaySwipes && newPosition > 5 && !viewModel.preferenceManager3.isLearnedAboutTopButton() && ((HomeActivityNavigator) viewModel.getData()).isFullStoryVisible() && !viewModel.preferenceManager3.isAlwaysEnabled()) {
            ((HomeActivityNavigator) viewModel.getData()).ignoreTouches();
            ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.GOTO_TOP_PUGMARK);
            ((HomeActivityNavigator) viewModel.getData()).stopIgnoringTouches();
        } else if (viewModel.shouldShowSummaryPrompt()) {
            // Show the summary prompt
            viewModel.preferenceManager3.setLearnedAboutFullStory(true);
            // The pugmark name is sent to analytics before the hint opens, and the bottom-sheet
            // flag is set to true afterwards.
            viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.FULLSTORY_SOURCE_PUGMARK.name());
            ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.FULLSTORY_SOURCE_PUGMARK);
            viewModel.setBottomSheet(true);
        } else if (viewModel.shouldShowRatePrompt()) {
            // Only a NewsCardView scrolls to its quick-article indicator bounds. For any other
            // view this branch does nothing, yet as an else-if it still stops the later branches
            // from running in this call.
            CardView card = ((HomeActivityNavigator) viewModel.getData()).getCurrentCardView();
            if (card instanceof NewsCardView) {
                ((HomeActivityNavigator) viewModel.getData()).scrollToRect(((NewsCardView) card).getQuickArticleIndicator().getIndicatorBounds());
                viewModel.setBottomSheet(true);
            }
        } else if (comebackPromptCount < 3 && viewModel.isNewsPromptDue()) {
            // Show the message on the third eligible swipe.
            comebackPromptCount ++;
            // For example, the first two eligible calls only raise the count to 1 and 2, and the
            // third reaches 3 and shows the message. After that, comebackPromptCount < 3 fails, so
            // this branch is skipped for the rest of the handler's life.
            if (comebackPromptCount == 3) {
                ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(false);
                Tenant tenant = viewModel.preferenceManager3.getTenant();
                ((HomeActivityNavigator) viewModel.getData()).markMessageShown(viewModel.category.getDisplayName(viewModel.getContext(), tenant));
                viewModel.setBottomSheet(true);
            }
        } else if (viewModel.isNewsCardEligible()) {
            viewModel.getHomeActivity().setFooterVisible(false);
            ((HomeActivityNavigator) viewModel.getData()).showNoInternet();
            viewModel.setBottomSheet(true);
        } else if (viewModel.isNewsCardReady()) {
            CardView card = ((HomeActivityNavigator) viewModel.getData()).getCurrentCardView();
            if (card instanceof NewsCardView) {
                viewModel.getHomeActivity().setFooterVisible(false);
                // Here the bottom-sheet flag follows whether the card's footer rectangle is
                // visible on screen, rather than being forced to true.
                boolean bottomSheet = ((HomeActivityNavigator) viewModel.getData()).isViewVisible(((NewsCardView) card).getFooterVisibleRect());
                viewModel.setBottomSheet(bottomSheet);
            }
        } else if (viewModel.isVideoNewsEligible()) {
            ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(false);
            // The flag mirrors whether the navigator reports the "INITIAL" tag; the next branch
            // does the same with "COMEBACK".
            boolean bottomSheet = ((HomeActivityNavigator) viewModel.getData()).hasTag("INITIAL");
            viewModel.setBottomSheet(bottomSheet);
        } else if (viewModel.checkPendingJob()) {
            ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(false);
            boolean bottomSheet = ((HomeActivityNavigator) viewModel.getData()).hasTag("COMEBACK");
            viewModel.setBottomSheet(bottomSheet);
        }
    }

    /**
     * Records onboarding success once: after the completed flag is set, later calls skip the
     * block. Callers pass a card whose type is ONBOARDING, and the cast relies on such a card
     * being an OnboardingCard, or it throws ClassCastException.
     */
    private void handleOnboardingCard(Card previousCard, int newPosition) {
        // Just finished a tutorial
        if (!viewModel.preferenceManager3.isOnboardingCompleted()) {

            // The count is the position before newPosition, clamped at 0. Arriving at position 3
            // reports 2, and at position 1 it reports 0.
            int numberOfCardsViewed = Math.max(newPosition - 1, 0);
            String onboardingType = ((OnboardingCard)previousCard).getOnboardingType().toString();
            viewModel.analyticsManager.sendOnboardingSuccess(onboardingType, numberOfCardsViewed, false);

            viewModel.preferenceManager3.setOnboardingCompleted(true);
        }
    }

    /**
     * Runs after a programmatic snap and opens at most one hint, chosen by the current card. For a
     * NewsCard nothing happens until the swipe-up pugmark has been shown; then the summary,
     * explore-spaces and home-tab options are tried in that order. For other cards the deck V3,
     * deck V2 and insight hints are tried in order.
     */
    private void handleSwipeTrigger(int newPosition) {
        if (viewModel.getCurrentCard() instanceof NewsCard) {
            if (viewModel.preferenceManager3.isNewsSwipeUpPugmarkShown()) {
                if (viewModel.shouldShowSummaryPrompt()) {
                    viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.FULLSTORY_SOURCE_PUGMARK.name());
                    ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.FULLSTORY_SOURCE_PUGMARK);
                    viewModel.setBottomSheet(true);
                } else if (viewModel.isNewsCardVisible()) {
                    viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.EXPLORE_SPACES_PUGMARK.name());
                    ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.EXPLORE_SPACES_PUGMARK);
                    viewModel.setBottomSheet(true);
                } else if (viewModel.isPersonalizedCard()) {
                    ((HomeActivityNavigator) viewModel.getData()).showHomeTab();
                }
            }
        } else if (viewModel.isDeckV3Visible()) {
            viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.DECK_V3_PUGMARK.name());
            ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.DECK_V3_PUGMARK);
            viewModel.setBottomSheet(true);
        } else if (viewModel.isDeckV2Visible()) {
            viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.DECK_V2_PUGMARK.name());
            ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.DECK_V2_PUGMARK);
            viewModel.setBottomSheet(true);
        } else if (viewModel.isCustomCardWithInsights()) {
            viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.INSIGHT_PUGMARK.name());
            ((HomeActivityNavigator) viewModel.getData()).openPugmark(Pugmark.INSIGHT_PUGMARK);
            viewModel.setBottomSheet(true);
        }
    }

    /**
     * Returns early, changing no swipe state, when no content fragment is attached or the position
     * holds no card, so lastViewedPosition keeps its old value. onCardVisible runs before the card
     * lookup, so it fires even when the card is null. Below, the footer logic compares newPosition
     * with lastViewedPosition before that field is overwritten.
     */
    public void onCardSelected(int newPosition, boolean programmatic) {
        ContentFragment contentFragment =  ((HomeActivityNavigator) viewModel.getData()).getContentFragment();
        if (contentFragment == null) {
            return;
        }
        // Cards are looked up in the fragment's view model here, while the prefetchers read
        // viewModel.cardDataManager.
        ContentFragmentViewModel cardDataManager = contentFragment.getViewModel();

        viewModel.onCardVisible();

        Card card = cardDataManager.getCard(newPosition);
        if (card == null) {
            return;
        }
        viewModel.trackCardView(card, newPosition, ((HomeActivityNavigator) viewModel.getData()).getActivity());

        // A non-programmatic selection clears both counters and resets image prefetching. A
        // programmatic one moves them by one in the direction of travel. For example,
        // lastViewedPosition 4, swipeOffset -2, new position 5: the offset resets to 0, then
        // becomes 1, and the stored swipe-up count grows by one.
        if (!programmatic) {
            viewModel.swipeOffset = 0;
            // Reset the request counter
            viewModel.pageRequestCount = 0;
            if (imagePrefetch != null) {
                imagePrefetch.reset();
            }
        } else if (viewModel.lastViewedPosition < newPosition) {
            if (viewModel.swipeOffset < 0) {
                // Reset if the direction has been reversed
                viewModel.swipeOffset = 0;
                viewModel.pageRequestCount = 0;
            }
            viewModel.swipeOffset++;
            viewModel.pageRequestCount ++;
            viewModel.preferenceManager3.incrementSwipeUpCount();
            viewModel.analyticsManager.recordSwipeUp();
        } else if (viewModel.lastViewedPosition > newPosition) {
            if (viewModel.swipeOffset > 0) {
                // Reset if the direction has been reversed
                viewModel.swipeOffset = 0;
                viewModel.pageRequestCount = 0;
            }
            viewModel.swipeOffset--;
            viewModel.pageRequestCount--;
            viewModel.preferenceManager3.incrementSwipeDownCount();
            viewModel.analyticsManager.recordSwipeDown();
        }

        // The lifetime total of stored swipes up and down, read after this call's increment. It
        // feeds the location and notification milestone checks below.
        int swipeCount = 0;
        swipeCount += viewModel.preferenceManager3.getSwipeDownCount();
        swipeCount += viewModel.preferenceManager3.getSwipeUpCount();

        ((HomeActivityNavigator) viewModel.getData()).showPagerContent();
        // Set only when a backward move shows the footer over a NewsCardView; the NEWS branch
        // below reads it.
        boolean isNewsCardView = false;

        // The footer is shown only when moving back to an earlier card.
        if (Card.Type.ONBOARDING == card.getCardType()) {
            ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(false);
        } else if (newPosition < viewModel.lastViewedPosition) {
            CardView currentCard = ((HomeActivityNavigator) viewModel.getData()).getCurrentCardView();
            // Going back shows the footer when the current view is missing or not dismissible, or
            // at position 0, and only while swipeOffset is at least -1. For example, swipeOffset
            // -2 leaves the footer unchanged, while a dismissible card away from position 0 hides
            // it.
            if ((currentCard == null || !currentCard.isDismissible()) || newPosition == 0) {
                if (viewModel.swipeOffset >= -1) {
                    if (currentCard instanceof NewsCardView) {
                        isNewsCardView = true;
                    }
                    ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(true);

                }
            } else {
                ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(false);
            }
        } else if (newPosition > viewModel.lastViewedPosition) {
            ((HomeActivityNavigator) viewModel.getData()).setFooterVisible(false);
        }
        // The next call compares against this value.
        viewModel.lastViewedPosition = newPosition;
        Tenant tenant = viewModel.preferenceManager3.getTenant();
        Region region = viewModel.preferenceManager3.getIndiaRegion();
        NewsTag currentFeedTag = viewModel.category.getTag();

        if (card.getCardType() == Card.Type.NEWS) {
            // The cast assumes NEWS cards are NewsCard instances.
            News news = ((NewsCard) card).getModel().news;
            // A null or empty extra skips the fetch, since TextUtils.isEmpty treats both as empty.
            // The fetch runs on the io scheduler. onErrorResumeNext turns an error into an empty
            // stream, so a subscribe() call without an error handler receives no error.
            if (!TextUtils.isEmpty(news.getExtra())) {
                viewModel.nativeStoryDataRepository.fetchStory(news.getExtra())
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.empty())
                        .subscribe();
            }

            if (!isNewsCardView && viewModel.preferenceManager3.isNewGoToTopDesignEnabled()) {
                viewModel.refreshNewsCardView(newPosition);
            }
            viewModel.refreshNewsCardView(newPosition);
        } else if (Card.Type.RATE_US == card.getCardType()) {
            // The rate-us, share-us and sponsored rate-us cards also block touches for 500 ms
            // through refreshNavigatorDelayed.
            viewModel.analyticsManager.sendRateUsCard(card);
            refreshNavigatorDelayed();
        } else if (Card.Type.SHARE_US == card.getCardType()) {
            viewModel.analyticsManager.sendShareUsCard(card);
            refreshNavigatorDelayed();
        } else if (Card.Type.DONE_TRENDING == card.getCardType()) {
            viewModel.analyticsManager.sendTrendingFinished(newPosition);
        } else if (Card.Type.SPONSORED_RATE_US == card.getCardType()) {
            viewModel.analyticsManager.sendSponsoredRateUsCard();
            refreshNavigatorDelayed();
        } else if (Card.Type.VIDEO_NEWS == card.getCardType()) {
            viewModel.pauseVideoAt(newPosition);
        }

        // Leaving an onboarding card finishes the onboarding.
        if (newPosition > 0) {
            Card previousCard = cardDataManager.getCard(newPosition - 1);
            // Two cases that exclude each other by the new card's type. Moving from an onboarding
            // card onto a regular card finishes onboarding and resets the pager. Moving onto a
            // LOAD_MORE or LOAD_ONBOARDING card instead starts onboarding in feedDataRepository,
            // but only while onboarding news is not yet loaded for the tenant.
            if (previousCard != null && Card.Type.ONBOARDING == previousCard.getCardType() &&
                    card.getCardType() != Card.Type.ONBOARDING && card.getCardType() != Card.Type.LOAD_MORE
                    && card.getCardType() != Card.Type.LOAD_ONBOARDING) {
                handleOnboardingCard(previousCard, newPosition);
                scrollToTopAndRefresh(false);
            }

            if (previousCard != null && Card.Type.ONBOARDING == previousCard.getCardType() &&
                    (card.getCardType() == Card.Type.LOAD_MORE || card.getCardType() == Card.Type.LOAD_ONBOARDING)
                    && !viewModel.preferenceManager3.isOnboardingNewsLoaded(viewModel.preferenceManager3.getTenant())) {
                handleOnboardingCard(previousCard, newPosition);
                viewModel.feedDataRepository.startOnboarding();
            }
        }

        // Checked only on arriving exactly at position 5, and only while the asked flag is unset.
        // If neither MIUI nor OnePlus is detected, the flag is set without asking. Otherwise
        // openUrl receives Build.MANUFACTURER and the flag is not set here.
        if (!viewModel.preferenceManager3.isAutoStartPermissionAsked() && newPosition == 5) {
            String manufacturer = Build.MANUFACTURER;
            if (!MIUIUtils.isMiui((HomeActivity) viewModel.getContext()) && !OnePlusUtils.isOnePlus()) {
                viewModel.preferenceManager3.setAutoStartPermissionAsked(true);
            } else {
                ((HomeActivityNavigator) viewModel.getData()).openUrl(manufacturer);
            }
        }

        int cardCount = viewModel.getCardCount();
        // If the cards left are less than 5, try loading more
        if (NewsTag.TRENDING != currentFeedTag && cardCount - newPosition < 5 && newPosition > 0) {
            Card previousCard = cardDataManager.getCard(newPosition - 1);
            // No load starts while the current or previous card is an onboarding, load-more or
            // relevancy-refresh card. A null previous card does not block it.
            if (Card.Type.ONBOARDING != card.getCardType() && Card.Type.LOAD_MORE != card.getCardType()
                    && Card.Type.LOAD_RELEVANCY_REFRESH != card.getCardType() && (previousCard == null || (Card.Type.ONBOARDING != previousCard.getCardType() &&
                    Card.Type.LOAD_MORE != previousCard.getCardType() && Card.Type.LOAD_RELEVANCY_REFRESH != previousCard.getCardType()))) {
                if (currentFeedTag == NewsTag.TOPIC_FEED) {
                    viewModel.loadTopicNextPage();
                } else {
                    // Only MY_FEED passes a feed id; other tags pass null. loadMore runs only when
                    // isReloadRequired is true for this tag, tenant and region.
                    String feedId = null;
                    if (currentFeedTag == NewsTag.MY_FEED) {
                        feedId = viewModel.preferenceManager3.getCurrentFeedId(tenant, region);
                    }
                    if (viewModel.preferenceManager3.isReloadRequired(currentFeedTag, tenant, region)) {
                        cardDataManager.loadMore(currentFeedTag, tenant, region, feedId);
                    }
                }
            }
        }

        // Ask for location permission once the swipe count reaches the next milestone
        if (!PermissionUtils.hasAllPermissions(Constants.locationPermissions) && swipeCount >= viewModel.preferenceManager3.getLocationRequestNextMilestone() && viewModel.preferenceManager3.isAskLocationEnabled(viewModel.preferenceManager3.getTenant())) {
            // Runs when location permissions are missing, the swipe total has reached the stored
            // milestone and asking is enabled for the tenant. The total is saved before the feed
            // reloads.
            viewModel.locationHelper.saveRoundedCubeValue(swipeCount);
            ((HomeActivityNavigator) viewModel.getData()).reloadFeed();
        }

        // Ask for notification permission once the swipe count reaches the next milestone
        if (!PermissionUtils.hasAllPermissions(Constants.notificationPermissions) && viewModel.preferenceManager3.isOnboardingCompleted() && swipeCount >= viewModel.preferenceManager3.getNotificationRequestNextMilestone()) {
            // Same milestone check for notification permissions, also gated on completed
            // onboarding; the current total is stored as the milestone before the request is
            // shown.
            viewModel.notificationHelper.setRequestMilestone(swipeCount);
            ((HomeActivityNavigator) viewModel.getData()).requestNotificationPermission();
        }

        if (viewModel.preferenceManager3.isOnboardingCompleted() && viewModel.isTopicFeedVisible()) {
            // The full-page ads manager gets the position only after onboarding and while the
            // topic feed is visible.
            viewModel.fullPageAdsManager.setCurrentPosition(newPosition);
        }
        if (viewModel.topicTag != null && NewsTag.TOPIC_FEED.equals(viewModel.getFeedTag())) {
            // Topic cards are deleted only when a topic tag is set and the feed tag is TOPIC_FEED.
            viewModel.deleteTopicCard(newPosition);
        }
    }

    /**
     * Does nothing until the pager reports a snap. programmatic picks handleSwipeTrigger or
     * handleCardScroll; the prefetches, ad cards and unread badge then run for either kind.
     */
    public void onCardChanged(int newPosition, boolean snapped, boolean programmatic) {
        if (snapped) {

            if (programmatic) {
                handleSwipeTrigger(newPosition);
            } else {
                handleCardScroll(newPosition);
            }

            if (imagePrefetch != null) {
                imagePrefetch.prefetchAround(newPosition);
            }
            if (newsActionsPrefetch != null) {
                newsActionsPrefetch.prefetchNews(viewModel.preferenceManager3.getTenant(), newPosition);
            }
            if (viewModel.isTopicFeedVisible()) {
                // Ad cards are requested two positions behind and two ahead. At positions 0 and 1
                // the first index is -2 or -1, and it is passed as is.
                viewModel.showAdCard(newPosition - 2);
                viewModel.showAdCard(newPosition + 2);
            }
            Card card = viewModel.getCardAt(newPosition);
            if (card != null && card.getCardType() == Card.Type.NEWS) {
                // The badge is shown only for NEWS cards; a null card is skipped.
                viewModel.showUnreadCountBadge(newPosition, false);
            }
        }
    }
}
