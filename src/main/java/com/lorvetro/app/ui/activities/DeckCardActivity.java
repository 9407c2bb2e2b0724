/*
 * Shows a deck as a vertical card pager nested in a two-page outer pager: page CONTENT holds the
 * cards and page FULL_STORY shows the full story of the current news card. onCreate shows a
 * loading card, builds both adapters and the outer pager, then hands the launching intent to the
 * view model. showDeckCard, called through the navigator interface, builds the card pager and
 * jumps to the resume position. Each settled card runs through onPageSelected, which updates the
 * counter and progress bar, saves read progress, sends analytics, sets the activity result and
 * sets hasResult, which picks the exit animation. Toolbar showing and its scheduled hiding follow
 * which outer page is current.
 */
package com.lorvetro.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.solnotra.sdk.auth.AuthActivityContract;
import com.solnotra.sdk.auth.domain.model.AuthResult;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.databinding.ActivityDeckCardBinding;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.WebViewActivityData;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.models.cards.deck.DeckContentCard;
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data;
import com.lorvetro.app.ui.adapters.cardadapter.DeckCardAdapter;
import com.lorvetro.app.ui.animation.transformers.VerticalDepthPageTransformer;
import com.lorvetro.app.ui.customView.PageChangeListener;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.utils.DeckUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.core.Tenant;

import java.util.List;
import java.util.Objects;

public class DeckCardActivity extends CardActivity<ActivityDeckCardBinding, DeckCardActivityViewModel> implements DeckCardActivityNavigator {

    /**
     * Adapter for the outer CONTENT/FULL_STORY pager; created in initAdapters, which must run
     * before setupViewPager attaches it.
     */
    private DeckCardActivityPagerAdapter pagerAdapter;
    /**
     * Shared with the view model through setDeckCardAdapter; getCurrentCard and the page listeners
     * read cards from it by pager index.
     */
    private DeckCardAdapter cardAdapter;
    /**
     * Kept as a field so refreshDeck can move its target page when the card count changes.
     */
    private PageChangeListener pageChangeListener;
    /**
     * Created on the first showLoadMore call and reused afterwards, with only its state updated.
     */
    private LoadMoreCardView loadMoreCardView;
    /**
     * Last toolbar show animation; showToolbar ends it before starting a new one so two animations
     * never drive the same properties.
     */
    private AnimatorSet animatorSet = null;
    /**
     * Set once the reader reaches the last content card, a last cover card or the explore area;
     * finish uses it to pick the exit animation.
     */
    private boolean hasResult = false;
    /**
     * Registered while the activity is being constructed, because activity result launchers must
     * be registered before the activity is started; results go to onLoginResult.
     */
    private final ActivityResultLauncher authLauncher =
            registerForActivityResult(new AuthActivityContract(), this::onLoginResult);

    /**
     * Serializes the whole deck card to JSON with the view model's Gson so it travels as a string
     * extra. The flag is a boxed Boolean, so Java picks the Serializable overload of putExtra and
     * a null flag is stored as a null extra.
     */
    public static Intent createIntentWithCard(final Context context,
                                              final DeckCard deckCard,
                                              final Boolean shouldUpdateDeckLastReadPosition) {
        final Intent intent = new Intent(context, DeckCardActivity.class);
        final String serializedDeckCard = DeckCardActivityViewModel.createGson()
                .toJson(deckCard);
        intent.putExtra("deck_card", serializedDeckCard);
        intent.putExtra("should_update_deck_last_read_position", shouldUpdateDeckLastReadPosition);
        return intent;
    }

    /**
     * Carries only the deck id, so the deck data is not in the intent; it shares the read-position
     * flag key with createIntentWithCard.
     */
    public static Intent createIntentWithDeckId(final Context context,
                                                final String deckId,
                                                final Boolean shouldUpdateDeckLastReadPosition) {
        final Intent intent = new Intent(context, DeckCardActivity.class);
        intent.putExtra("deck_id", deckId);
        intent.putExtra("should_update_deck_last_read_position", shouldUpdateDeckLastReadPosition);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10005 is the request code used when the feedback screen is launched from setupDeckPager;
        // a successful feedback result closes the deck.
        if (requestCode == 10005 &&
                resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the full story view reports it can go back, the press is consumed here and nothing
        // below runs.
        if (binding.fullStoryBinding.fullStoryView.canGoBack()) {
            return;
        }

        // On the full story page, back returns to the cards instead of leaving the activity.
        if (binding.pager.getCurrentItem() == DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.FULL_STORY.ordinal()) {
            binding.pager.setCurrentItem(DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.CONTENT.ordinal());
            return;
        }

        // The back-button event is sent only for an exhausted deck, together with the number of
        // cards still left.
        if (viewModel.isDeckExhausted()) {
            int remainingCardCount = viewModel.getRemainingCount();
            viewModel.analyticsManager.sendDeckBackButtonClicked(viewModel.getDeckCard().getModel(), remainingCardCount);
        }
        super.onBackPressed();
    }

    /**
     * Builds the card pager: the interaction listener, page transformer and page listener, then
     * the card list, the target page and the start position. isDeckV2 is passed on to every
     * onPageSelected call.
     */
    private void setupDeckPager(boolean isDeckV2) {
        final Context context = getApplicationContext();
        setupToolbar();
        List<Card> cardList = viewModel.buildCards();
        DeckActivityInteractionListener interactionListener = new DeckActivityInteractionListener() {
            @Override
            public void onCloseRequested(boolean animate) {
                onBackPressed();
            }

            @Override
            public void onFeedbackRequested() {
                startActivityForResult(
                        DeckFeedbackActivity.createIntent(context, viewModel.getDeckCard().getModel()),
                        10005
                );
            }

            @Override
            public void onNextCard() {
                // Replaces the whole list with the single deck-finished card and asks for the next
                // index; from position 4 that requests index 5 in a one-card adapter.
                cardAdapter.setSingleCard(viewModel.getDeckFinishedCard());
                setCardState(getPosition() + 1, true);
            }

            @Override
            public void onPreviousCard() {
                // Rebuilds the full card list and jumps to its last index, e.g. 9 for ten cards.
                cardAdapter.setCards(viewModel.buildCards());
                setCardState(cardAdapter.getCount() - 1, false);
            }

            @Override
            public void onCardSelected(DeckCard deck) {
                openDeckCard(deck, true);
            }
        };

        // ViewPager
        binding.cardPager.setPagingHardwareAccelerated(false);
        binding.cardPager.setPageTransformer(true, new VerticalDepthPageTransformer());
        // Removes listeners from an earlier setup so that repeated showDeckCard calls do not stack
        // page listeners.
        binding.cardPager.clearOnPageChangeListeners();

        // Listener
        pageChangeListener = new PageChangeListener() {

            // Fires on reaching the target page set below, the last card of the pager.
            @Override
            public void onTargetPageReached() {
                // Dismiss activity with animation
                finish();
                // finish only schedules the close, so this analytics call still runs.
                viewModel.analyticsManager.sendDeckExploreMoreSwipeBack(viewModel.getDeckCard().getModel());
            }

            @Override
            public void onScrollIdle(boolean ignored) {
                super.onScrollIdle(ignored);
                viewModel.preloadAdsAround(getPosition(), ignored);
            }

            @Override
            public void onPageSettling(int index, boolean triggeredByUser) {
                // trackCard is false here, so onPageSelected always calls onCardVisible for a
                // swiped card whatever isDeckV2 is.
                DeckCardActivity.this.onPageSelected(index, false, triggeredByUser, isDeckV2);
                Card currentCard = viewModel.getDeckCardAdapter().getCard3(index);
                // Enables or disables swiping to the full story page according to the card now
                // settling.
                updateFullStoryPaging(currentCard);
                viewModel.onPageSelected(index, triggeredByUser);
            }
        };
        binding.cardPager.addOnPageChangeListener(pageChangeListener);

        // Setup data
        cardAdapter.setCards(cardList);
        cardAdapter.setInteractionListener(interactionListener);
        binding.cardPager.setAdapter(cardAdapter);
        // Target is the last card index: with 12 cards the listener fires on index 11.
        pageChangeListener.setTargetPage(viewModel.getCardCount() - 1);

        // Handle states
        final int size = viewModel.getContentCount();
        // Resume position supplied by the view model; the progress bar's maximum counts content
        // cards only.
        final int position = viewModel.getNextPosition();
        binding.progressBar.setMax(size);
        setCardState(position, true);
        // Called directly with trackCard true and fromTrigger false, so the footer logic is
        // skipped for the first card.
        onPageSelected(position, true, false, isDeckV2);

        // Handle interaction
        binding.closeImage.setOnClickListener(view -> onBackPressed());
        binding.counterText.setOnClickListener(view -> onBackPressed());
        // The next image restarts the deck at card 0 through showProgress.
        binding.nextImage.setOnClickListener(view -> showProgress());
        // Setting toolbar properties.
        UIUtils.createShapeDrawable(context).setFillColor(ContextCompat.getColorStateList(context, R.color.m1));
        binding.counterText.setText(viewModel.getHeading());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        applyToolbarStyle();

        // Show the restart button only past the first card
        updateNextImageVisibility();
    }

    /**
     * True only for the last content card of a DECK_V5, DECK_V7 or DECK_V9 cover; with 8 content
     * cards and cover DECK_V7, index 7 gives true and index 6 false.
     */
    private Boolean isLastCoverCard(int index) {
        String coverType = viewModel.getDeckCard().getModel().getDeckCoverType();
        return index == viewModel.getContentCount() - 1 && (DeckCoverV2Data.CoverType.DECK_V5.name().equals(coverType)
                || DeckCoverV2Data.CoverType.DECK_V7.name().equals(coverType) || DeckCoverV2Data.CoverType.DECK_V9.name().equals(coverType));
    }

    /**
     * Runs for every selected card. trackCard marks the call made from setup, and fromTrigger
     * marks a user-driven page change, which enables the footer logic.
     */
    private void onPageSelected(final int index,
                                final boolean trackCard,
                                final boolean fromTrigger,
                                final boolean isDeckV2) {
        // On page scroll
        if (!isDeckV2 || !trackCard) {
            // onCardVisible is skipped only for a V2 deck on the initial tracked call.
            viewModel.onCardVisible();
        }

        if (isLastCoverCard(index)) {
            hasResult = true;
            viewModel.followDeck(viewModel.getDeckCard().getModel().getSubscriptionId());
        }

        // Count of content plus ad cards; indices at or past it belong to the explore area after
        // the deck.
        final int posIgnoreAdCards = viewModel.getContentAndAdCount();
        final String coverText = viewModel.getDeckId();

        //Shown by default
        binding.constraintLayout.setVisibility(View.VISIBLE);

        // Reaching the last content card marks the deck read by its id.
        if (index == viewModel.getContentCount() - 1) {
            viewModel.readDataRepository.markDeck(coverText);
            hasResult = true;
        }

        // For the EXPLORE_V5 and EXPLORE_V6 styles the toolbar hides on the first card after the
        // content (index equal to the content count) and the deck is followed on the last content
        // card.
        if (Objects.equals(viewModel.getDeckCard().getModel().getExploreCardStyle(), "EXPLORE_V5") || Objects.equals(viewModel.getDeckCard().getModel().getExploreCardStyle(), "EXPLORE_V6")) {
            if (index == viewModel.getContentCount()) {
                binding.toolbar.setVisibility(View.GONE);
            } else {
                binding.toolbar.setVisibility(View.VISIBLE);
                if (index == viewModel.getContentCount() - 1)
                    viewModel.followDeck(viewModel.getDeckCard().getModel().getSubscriptionId());
            }
        }

        // The explore branch also runs when the adapter holds fewer cards than content plus ads,
        // as after onNextCard leaves a single card.
        if (index >= posIgnoreAdCards || cardAdapter.getCount() < posIgnoreAdCards) {
            hasResult = true;
            //Hide for explore cards
            binding.constraintLayout.setVisibility(View.GONE);

            final DeckCardData deckCardData = viewModel.getDeckCard().getModel();
            final Intent intent = new Intent();
            if (deckCardData != null)
                intent.putExtra("explore_card_type", deckCardData.getExploreMoreCardStyle());
            // Returns RESULT_OK to the caller; the explore card type extra is added only when the
            // deck model is not null.
            setResult(RESULT_OK, intent);

            // On explore more shown
            if (index == posIgnoreAdCards) {
                // Sent only for the first explore index, not for later ones.
                viewModel.analyticsManager.sendDeckExploreMoreShown(viewModel.getDeckCard()
                        .getModel(), this);
            }
        } else {
            viewModel.analyticsManager.sendDeckContentPageShown(viewModel.getDeckCardData(), index, viewModel.getCardIdAt(index), this);
        }

        // On news scroll
        if ((getCurrentCard()) instanceof DeckContentCard) {
            // Counter and saved progress use the card's index within the deck, which the view
            // model supplies, instead of the pager index, which also counts ad cards.
            DeckContentCard schemeContentCard = (DeckContentCard) getCurrentCard();

            final int currentCardIndex = viewModel.getCardIndex(schemeContentCard);
            if (viewModel.shouldUpdateLastReadPosition) InShortsApp.getInstance().saveDeckProgress(coverText, currentCardIndex);
            updateProgress(currentCardIndex);

        } else if (index >= posIgnoreAdCards) {
            // In the explore area the pager index itself is saved as progress.
            if (viewModel.shouldUpdateLastReadPosition) InShortsApp.getInstance().saveDeckProgress(coverText, index);
        } else {
            // Any other card, i.e. neither a deck content card nor past the content and ads, hides
            // the constraint layout.
            binding.constraintLayout.setVisibility(View.GONE);
        }

        // Notify ad manager
        if (viewModel.preferenceManager.isAdsEnabled()) {
            // The ad manager is told the position only while ads are enabled.
            viewModel.deckFullPageAdsManager.setCurrentPosition(index);
        }

        // Update footer
        if (fromTrigger) {
            ((DeckCardActivityNavigator) viewModel.getData()).getCurrentCardView();
            // Moving forward resets pendingCount to 0 and hides the footer; moving back increments
            // it and shows the footer only on the first backward step. From lastViewedPosition 5
            // to index 4, pendingCount becomes 1 and the footer shows; while lastViewedPosition
            // stays above index, further backward steps raise it to 2 and 3 without showing it
            // again.
            if (viewModel.lastViewedPosition < index) {
                viewModel.pendingCount = 0;
                setFooterVisible(false);
            } else if (viewModel.lastViewedPosition > index) {
                viewModel.pendingCount++;
                if (viewModel.pendingCount == 1) {
                    setFooterVisible(true);
                }
            }
        }

        viewModel.updateCurrentCard();
    }

    /**
     * The NewsCard casts are reached only after DeckUtils.isNewsCard passes, because &&
     * short-circuits; the region must be non-null and non-empty. The adapter gets the negation of
     * that combined test.
     */
    private void updateFullStoryPaging(final Card currentCard) {
        boolean contentExists = DeckUtils.isNewsCard(currentCard)
                        && ((NewsCard) ((DeckContentCard) currentCard).getCard()).getModel().isFullStoryEnabled()
                        && ((NewsCard) ((DeckContentCard) currentCard).getCard()).getModel().news.getRegion() != null
                        && !(((NewsCard) ((DeckContentCard) currentCard).getCard()).getModel().news.getRegion().isEmpty());
        pagerAdapter.setFullStoryEnabled(!(DeckUtils.isNewsCard(currentCard) && contentExists));
    }

    /**
     * On the full story page the current card is shared and the story paused; on the cards page
     * the card is reported visible and news views are paused.
     */
    private void handlePause() {
        if (isFooterShowing()) {
            viewModel.shareCurrentCard();
            binding.fullStoryBinding.fullStoryView.pauseStory();
        } else {
            viewModel.onCardVisible();
            cardAdapter.pauseNewsViews();
        }
    }

    /**
     * Mirrors handlePause: the full story page tracks the card and resumes the story, the cards
     * page updates the current card and dismisses the card.
     */
    private void handleResume() {
        if (isFooterShowing()) {
            viewModel.trackCurrentCard();
            binding.fullStoryBinding.fullStoryView.resumeStory();
        } else {
            viewModel.updateCurrentCard();
            dismissCard();
        }
    }

    private void updateProgress(final int index) {
        // Update counter
        updateCounter(index, true);
    }

    /**
     * Shows position+1 when increment is true, else position, against the content count. With
     * position 4, increment true and 5 content cards, the text uses 5 and 5, takes the U1 color
     * and the bar animates to 5; position 3 would use V1.
     */
    private void updateCounter(int position, boolean increment) {
        final Context context = getApplicationContext();
        final String counter = context.getString(
                R.string.E1,
                (increment ? position + 1 : position),
                viewModel.getContentCount());
        // Update text and progress
        binding.titleText.setText(counter);
        if ((increment ? position + 1 : position) == viewModel.getContentCount()) {
            binding.titleText.setTextColor(context.getResources().getColor(R.color.U1));

        } else {
            binding.titleText.setTextColor(context.getResources().getColor(R.color.V1));
        }
        UIUtils.setProgressAnimated(binding.progressBar, (increment ? position + 1 : position), true);
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Restarts the deck at the first card after the base class handles the call.
        setCardState(0, true);
    }

    @Override
    protected void onLoginResult(AuthResult authResult) {
        super.onLoginResult(authResult);
        viewModel.onAuthResult(authResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d;
    }

    @Override
    public int getPosition() {
        // Returns -1 when the card pager is absent, which makes getCurrentCard return null.
        return binding.cardPager != null ?
                binding.cardPager.getCurrentItem() :
                -1;
    }

    public void initAdapters() {
        cardAdapter = new DeckCardAdapter(this, viewModel.deckFullPageAdsManager);
        viewModel.setDeckCardAdapter(cardAdapter);
        // The outer pager hands out views that already live in the binding instead of inflating
        // new ones: the overlay frame for CONTENT and the full story view for any other position.
        pagerAdapter = new DeckCardActivityPagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Container
                if (position == DeckCardActivityPagerEnum.CONTENT.ordinal()) {
                    return binding.overlayFrame;

                }
                // Full story
                return binding.fullStoryBinding.fullStoryView;
            }
        };
    }

    @Override
    public void openFullStoryPage(News news) {
        // Switches with animation only when the outer pager exists and is not already on the full
        // story page.
        if (binding.pager != null && binding.pager.getCurrentItem() != DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.FULL_STORY.ordinal()) {
            binding.pager.setCurrentItem(DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.FULL_STORY.ordinal(), true);
        }
    }

    @Override
    public void setCardState(final int index, final boolean animate) {
        binding.cardPager.setCurrentItem(index, animate);
    }

    @Override
    public void openWebView(String url, Tenant publisherId, boolean pushFromBottom, WebviewLinkHandler linkHandler, String hashId, String campaign) {
        WebViewActivityData webViewActivityData = new WebViewActivityData(url);
        webViewActivityData.setTenant(publisherId);
        webViewActivityData.setPushFromBottom(pushFromBottom);
        webViewActivityData.setLinkHandler(linkHandler);
        webViewActivityData.setHashId(hashId);
        webViewActivityData.setCampaign(campaign);
        WebViewActivityVM.launch(this, webViewActivityData);
    }

    public boolean returnToContent() {
        // Returns true only if it had to switch back to the cards page; false when already there
        // or the pager is null. Used as the full story view's close listener.
        if (binding.pager != null && binding.pager.getCurrentItem() != DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.CONTENT.ordinal()) {
            binding.pager.setCurrentItem(DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.CONTENT.ordinal(), true);
            return true;
        }
        return false;
    }

    @Override
    public Card getCurrentDeckCard() {
        Card card = getCurrentCard();
        // Unwraps the inner card of a deck content card; other card types, or no card, give null.
        return card instanceof DeckContentCard ? (((DeckContentCard) card).getCard()) : null;
    }

    @Override
    public DeckCardActivityViewModel createViewModel() {
        return new DeckCardActivityViewModel(this, this);
    }

    @Override
    public void reloadDeck() {
        viewModel.fetchDeck(true);
    }

    @Override
    public void showDeckCard(DeckCard deckCard, boolean isDeckV2) {
        // Removes the loading or failure card from the frame before the deck pager is built.
        binding.frameContainer.removeAllViews();
        binding.carbonLayout.setVisibility(View.VISIBLE);
        setupDeckPager(isDeckV2);
        // Runs after setupDeckPager, so it sees the card at the resume position.
        updateFullStoryPaging(getCurrentCard());
    }

    @Override
    public void refreshDeck() {
        binding.progressBar.setMax(viewModel.getContentCount());
        // The bar already holds a 1-based value, so increment is false: progress 3 with 10 content
        // cards shows 3 of 10.
        updateCounter(binding.progressBar.getProgress(), false);
        pageChangeListener.setTargetPage(viewModel.getCardCount() - 1);
    }

    void showFullStoryCard() {
        Card card = getCurrentCard();
        if (card == null) {
            return;
        }

        // Loads the story only for a deck content card wrapping a news card, which the NewsCard
        // cast depends on.
        if ((Card.Type.DECK_CONTENT == card.getCardType())
                && Card.Type.NEWS == ((DeckContentCard) card).getContentCardType()) {
            binding.fullStoryBinding.fullStoryView
                    .loadStory(this, ((NewsCard) ((DeckContentCard) card).getCard()).getModel());
            viewModel.trackCurrentCard();
        }
    }

    public void applyToolbarStyle() {
        binding.toolbar.setBackgroundResource(R.color.w);
        binding.counterText.setTextColor(UIUtils.getColorOrZero(this, R.color.x8));
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the d exit animation once hasResult is set, otherwise c.
        overridePendingTransition(R.anim.k, hasResult ? R.anim.d : R.anim.c);
    }

    @Override
    public void showToolbar(boolean stopAutoHide) {
        // Ending a running animation jumps it to its final values, so the new one starts from a
        // settled toolbar.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }

        // isFullStoryVisible is true when the toolbar is fully opaque and visible, so there is
        // nothing to animate.
        if (isFullStoryVisible()) {
            return;
        }

        // Starts from the toolbar's current offset and alpha so an interrupted hide continues
        // smoothly to offset 0 and alpha 1 over 200 ms.
        ObjectAnimator toolbarSlideIn = ObjectAnimator.ofFloat(binding.toolbar, "translationY",
                binding.toolbar.getTranslationY(), 0f);
        ObjectAnimator toolbarFadeIn = ObjectAnimator
                .ofFloat(binding.toolbar, "alpha", binding.toolbar.getAlpha(), 1f);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(toolbarSlideIn, toolbarFadeIn);
        animatorSet.setDuration(200);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The social-action flag is reported only when the current card view is a
                // NewsCardView.
                boolean isNewsCard = (getCurrentCardView() instanceof NewsCardView) && ((NewsCardView) getCurrentCardView())
                        .isSocialActionVisible();
                viewModel.analyticsManager.sendToolbarVisible(isFullStoryVisible(), isNewsCard, "search", false);
            }
        });
        animatorSet.start();

        // Schedule auto hide
        if (!stopAutoHide) {
            // Auto-hide is scheduled unless the caller asked to keep the toolbar shown.
            viewModel.scheduleFullStoryHide();
        }

        // Notify the current card
        CardView view = getCurrentCardView();
        // The current card view, if any, is told it became visible.
        if (view != null) {
            view.onVisibilityChanged(true);
        }
    }

    @Override
    public void setFullStoryVisible(final boolean visible) {
    }

    @Override
    public boolean isAttached() {
        // True when the outer pager is on the cards page.
        return binding.pager.getCurrentItem() == DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.CONTENT.ordinal();
    }

    @Override
    public void setFooterVisible(Boolean visible) {
        // A null argument means toggle by toolbar state: a fully visible toolbar gives false,
        // otherwise true, which calls showToolbar(false).
        boolean isActive = visible == null ? !isFullStoryVisible() : visible;
        if (isActive) {
            showToolbar(false);
        } else {
            setFullStoryVisible(false);
        }
    }

    @Override
    public boolean isFooterShowing() {
        // True while the outer pager is on the full story page.
        return binding.pager.getCurrentItem() == DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.FULL_STORY.ordinal();
    }

    @Override
    public boolean isFullStoryVisible() {
        return binding.toolbar.getAlpha() == 1 && binding.toolbar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showFetchFailure() {
        showLoadMore(LoadMoreCard.State.STATE_FAILURE);
    }

    @Override
    public void updateNextImageVisibility() {

        // The next image is hidden on the first card and shown on every other.
        if (getPosition()==0){
            binding.nextImage.setVisibility(View.GONE);
        } else {
            binding.nextImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Card getCurrentCard() {
        int position = getPosition();
        // Null when getPosition reports no pager.
        return position >= 0 ? cardAdapter.getCard3(position) : null;
    }

    @Override
    public void onCardViewChanged(CardView currentCard) {
        DeckCardActivityNavigator.super.onCardViewChanged(currentCard);
        // Each card view change re-evaluates the toolbar through the null toggle in
        // setFooterVisible.
        setFooterVisible(null);
    }

    protected void refreshPageState() {
        // The full story branch runs only when the outer pager exists and is off the cards page; a
        // null pager falls to the content branch.
        if (binding.pager != null && !isAttached()) {
            onFullStoryPageShown();
        } else {
            onContentPageShown();
        }
    }

    /**
     * The toolbar hides itself after a while on the cards only; on the full story it stays as it
     * is.
     */
    private void onContentPageShown() {
        viewModel.scheduleFullStoryHide();
    }

    private void onFullStoryPageShown() {
        viewModel.cancelFullStoryHide();
    }

    /**
     * The first call inflates the load-more card into the frame container, replacing its children;
     * later calls only change the state of that same view.
     */
    private void showLoadMore(final LoadMoreCard.State state) {
        if (loadMoreCardView != null) {
            loadMoreCardView.updateState(state);

        } else {
            LoadMoreCard card = new LoadMoreCard(state, false);
            loadMoreCardView = (LoadMoreCardView) CardView.createCardView(card, this);
            ViewDataBinding loadMoreCardViewBinding = loadMoreCardView.inflate(getLayoutInflater(), binding.frameContainer);
            binding.frameContainer.removeAllViews();
            binding.frameContainer.addView(loadMoreCardViewBinding.getRoot());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before the base onCreate runs.
        InShortsApp.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel.analyticsManager.startDeckSession();
        showLoadMore(LoadMoreCard.State.STATE_LOADING);
        // Adapters must exist before setupViewPager, which attaches pagerAdapter to the outer
        // pager.
        initAdapters();
        setupViewPager();
        viewModel.loadFromIntent(getIntent());
        viewModel.setCoverText(viewModel.getDeckId());
    }

    @Override
    protected void onDestroy() {
        viewModel.analyticsManager.endDeckSession();
        super.onDestroy();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the first one.
        setIntent(intent);
        viewModel.analyticsManager.startDeckSession();
        showLoadMore(LoadMoreCard.State.STATE_LOADING);
        viewModel.handleNewIntent(intent);
        viewModel.setCoverText(viewModel.getDeckId());
    }

    @Override
    protected void onPause() {
        handlePause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleResume();
    }

    @Override
    public void onStop() {
        // Hands the progress saved under the cover text back to the view model before stopping.
        viewModel.updateCoverText(InShortsApp.getInstance().getDeckProgress(viewModel.getCoverText()));
        super.onStop();
    }

    private void setupViewPager() {
        // Sets up the outer pager on the cards page without animation and replaces any earlier
        // page listeners.
        binding.pager.setPagingEnabled(true);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setCurrentItem(DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.CONTENT.ordinal(), false);
        binding.pager.clearOnPageChangeListeners();
        binding.pager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSettling(int index, boolean changedByUser) {
                super.onPageSettling(index, changedByUser);
                // Returning to the cards clears the loaded story, shares and updates the current
                // card and schedules the toolbar hide.
                if (index == DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.CONTENT.ordinal()) {
                    binding.fullStoryBinding.fullStoryView.clearStory();
                    viewModel.shareCurrentCard();
                    viewModel.updateCurrentCard();
                    onContentPageShown();
                } else if (index == DeckCardActivityPagerAdapter.DeckCardActivityPagerEnum.FULL_STORY.ordinal()) {
                    // The Swipe action type is recorded only for user swipes; the story is then
                    // loaded for the current card and the toolbar hide is cancelled.
                    if (changedByUser) {
                        viewModel.analyticsManager.setActionTypeAndFooter("Swipe", null);
                    }
                    viewModel.onCardVisible();
                    showFullStoryCard();
                    onFullStoryPageShown();
                }
            }
        });

        // Setup listener
        binding.fullStoryBinding.fullStoryView.setCloseListener(this::returnToContent);
    }

    /**
     * Callbacks the card adapter uses to ask the activity to close, open feedback, step to the
     * finished card, step back into the deck or open another deck.
     */
    public interface DeckActivityInteractionListener {
        void onFeedbackRequested();

        void onNextCard();

        void onPreviousCard();

        void onCloseRequested(boolean animate);

        void onCardSelected(DeckCard deck);
    }
}
