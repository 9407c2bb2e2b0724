/*
 * Holds the load card's state and click handling. The fetch helper is injected in the constructor,
 * and onAttached builds two debounced click listeners: one that navigates away, and one that
 * clears the failure and asks the fetch helper to load the card again, chosen by card type.
 */
package com.lorvetro.app.ui.customView.cardView;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationFetchHelper;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomCardLoadCard;
import com.lorvetro.app.models.cards.NewsLoadCard;
import com.lorvetro.app.models.cards.OtherCardLoadCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;

/**
 * failed drives the failure UI, and loadingVisible follows the night-mode setting (the binding picks
 * the card's dark or light background from it).
 */
public class NewsLoadCardViewModel extends CardViewModel<NewsLoadCardViewNavigator> {

    public ObservableBoolean failed = new ObservableBoolean(false);
    public ObservableBoolean loadingVisible = new ObservableBoolean(false);
    private DebouncedClickListener retryListener;
    private DebouncedClickListener feedRetryListener;
    /**
     * Set by NewsLoadCardView's constructor through package access.
     */
    Card card;
    /**
     * Filled by NewsLoadCardViewModel_MembersInjector during the inject call in the constructor.
     */
    NotificationFetchHelper fetchHelper;

    public NewsLoadCardViewModel (NewsLoadCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttached () {
        super.onAttached();
        loadingVisible.set(preferenceManager.isNightMode());
        // Clicks within 200 of each other are debounced.
        retryListener = new DebouncedClickListener(200L, () -> {
            data.navigateAway();
        });

        feedRetryListener = new DebouncedClickListener(200L, () -> {
            // The failed flag is cleared on both the view model and the card, so a view inflated
            // again later reads false from the card. A card of any other type is not fetched
            // again.
            failed.set(   false);
            if(card instanceof NewsLoadCard){
                ((NewsLoadCard) card).setFailed(false);
                fetchHelper.requestNewsSecondary(((NewsLoadCard) card).getNewsTemp(), "My Feed");
            }else if(card instanceof CustomCardLoadCard){
                ((CustomCardLoadCard) card).setFailed(false);
                fetchHelper.requestCustomCard(((CustomCardLoadCard) card).getCardId(), "My Feed");
            }else if(card instanceof OtherCardLoadCard){
                ((OtherCardLoadCard) card).setFailed(false);
                fetchHelper.requestOtherCard(((OtherCardLoadCard) card).getCardId(), "My Feed");

            }
        });
    }

    /**
     * Depends on onAttached having run; before that retryListener is null.
     */
    public void onRetryClick () {
        retryListener.click();
    }

    public void onFeedRetryClick () {
        feedRetryListener.click();
    }
}
