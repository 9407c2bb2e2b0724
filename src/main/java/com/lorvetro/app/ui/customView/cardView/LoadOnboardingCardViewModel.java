/*
 * Holds the onboarding card's state and handles its two buttons. The constructor injects the feed
 * repository through the app component. setState writes the new state to the LoadMoreCard and to
 * the observable, then asks the view to redraw. Tapping the action button while offline opens the
 * system settings screen; any other action tap, and every retry tap, switches the card to loading
 * and starts onboarding in the feed repository.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Intent;
import android.provider.Settings;

import androidx.databinding.ObservableField;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.ui.activities.CardActivity;

import javax.inject.Inject;

public class LoadOnboardingCardViewModel extends CardViewModel<LoadOnboardingCardViewNavigator> {

	@Inject
	FeedDataRepository feedRepository;
	/**
	 * loadMoreCard must be set before setState, onActionClick or onAttached runs, because each of
	 * them dereferences it.
	 */
	LoadMoreCard loadMoreCard;

	public final ObservableField state = new ObservableField<>();

	public LoadOnboardingCardViewModel(LoadOnboardingCardViewNavigator viewModelNavigator, CardActivity context) {
		super(viewModelNavigator, context);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	void startLoading() {
		// The state switches to loading before the repository is called, so the shimmer is already
		// showing while onboarding starts.
		setState(LoadMoreCard.State.STATE_LOADING);
		feedRepository.startOnboarding();
	}

	public void setState(LoadMoreCard.State state) {
		// The card is updated before the view redraws, because updateState re-reads
		// loadMoreCard.getState() and writes it into the observable. Updating the card first keeps
		// both values equal.
		loadMoreCard.setState(state);
		this.state.set(state);
		data.updateState();
	}

	public void onActionClick() {
		if (loadMoreCard.getState() == LoadMoreCard.State.STATE_NO_INTERNET) {
			activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
			return;
		}

		startLoading();
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Attaching copies the card's state back into the observable, so bindings show the state
		// the card has now.
		state.set(loadMoreCard.getState());
	}

	public void onRetryClick() {
		startLoading();
	}
}
