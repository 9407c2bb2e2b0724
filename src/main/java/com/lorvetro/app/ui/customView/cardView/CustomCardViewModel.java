/*
 * View model for a custom card; it drives audio playback and persistence. The card's nullable
 * flags map onto the base model's touch, video, permission and keep-alive hooks. Keep-alive cards
 * start audio through the listen manager on attach. Bookmark and delete calls run on the io
 * scheduler with errors dropped. Dependencies are injected from the application component in the
 * constructor, and the owning view must set customCard before any hook reads it.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.solnotra.sdk.listen.data.entities.Audio;
import com.lorvetro.app.R;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.models.ListenAction;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CustomCardViewModel extends BaseCustomCardViewModel {

    /**
     * Set by CustomCardView after construction and null until then.
     */
    CustomCard customCard;

    @Inject
    HomeFeedListenManager listenManager;

    @Inject
    CustomCardDataRepository customCardRepository;

    @Inject
    BookmarkDataRepository bookmarkRepository;

    public CustomCardViewModel(BaseCustomCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        // Injection runs inside the constructor, so listenManager and the repositories are ready
        // before onAttached is called.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private Audio createAudio(CustomCard customCard) {
        // A null style or banner url falls back to the tenant strings R.string.I1 and R.string.H1;
        // for example, a card without a style uses the I1 text.
        Tenant tenant = preferenceManager.getTenant();
        String newsSource = Utilities.getTenantString(activity, tenant, R.string.I1);
        String headLine = Utilities.getTenantString(activity, tenant, R.string.H1);
        return new Audio(
                customCard.getCardId(),
                Utilities.firstNonNull(customCard.getCardStyle(), newsSource),
                Utilities.firstNonNull(customCard.getBannerUrl(), headLine),
                customCard.getBackgroundUrl(),
                customCard.getImageUrl()
        );
    }

    @Override
    boolean isConsumeTouches() {
        // Each flag hook below reads one nullable Boolean of the card and maps null to false.
        // Pairings follow the code, not the names: isConsumeTouches reads hasAudio, for example.
        return Utilities.firstNonNull(customCard.getHasAudio(), false);
    }

    @Override
    boolean isConsumeVerticalTouches() {
        return Utilities.firstNonNull(customCard.getHasVideo(), false);
    }

    @Override
    boolean isConsumeHorizontalTouches() {
        return Utilities.firstNonNull(customCard.getHasImage(), false);
    }

    @Override
    boolean isVideo() {
        return Utilities.firstNonNull(customCard.getHasLink(), false);
    }

    @Override
    public boolean isKeepAlive() {
        // True only when the card type equals Constants.audioCardType; a null type gives false.
        return Utilities.firstNonNull(Constants.audioCardType.equals(customCard.getCardType()), false);
    }

    @Override
    boolean needsCameraPermission() {
        // The permission hooks reuse the card's expanded and dismissed states directly.
        return customCard.isExpanded();
    }

    @Override
    boolean needsAudioPermission() {
        return customCard.isDismissed();
    }

    public Boolean getEnabled() {
        return customCard.getEnabled();
    }

    @Override
    String getBaseUrl() {
        return customCard.getCardSource();
    }

    @Override
    String getLinkHandlerName() {
        return customCard.getLinkText();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Only keep-alive cards start playback, and only after the base attach work has run.
        if (isKeepAlive()) {
            listenManager.playAudio(customCard.getCardId(), createAudio(customCard));
        }
    }

    @Override
    public void onHidden() {
        // Hiding sends a listen action keyed by the card id every time, whether or not audio
        // played.
        listenManager.handleListenAction(new ListenAction(false, true, customCard.getCardId()));
    }

    @Override
    public void onLifecycleEvent(String lifecycleAction) {
        listenManager.reportListenTime(lifecycleAction);
    }

    public void updateBookmark(boolean isBookmarked) {
        // The call is fire-and-forget: it is subscribed on io, errors complete silently, and the
        // subscription is not kept, so it cannot be cancelled and failures go unreported.
        bookmarkRepository.setCustomCardBookmarked(customCard, "custom_card", isBookmarked)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
    }

    public CustomCard getCustomCard() {
        return customCard;
    }

    public void deleteCard() {
        // Same fire-and-forget pattern; the card is dismissed immediately, before the delete
        // finishes.
        customCardRepository.deleteCard(customCard)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
        activity.dismissCard();
    }
}
