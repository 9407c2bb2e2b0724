/*
 * Renders an explore-more card for a deck: a header item, a list of further decks, and a
 * deck-notification checkbox. bindData starts the explore-more load in the view model, fills the
 * header, sets night or day colors and tenant strings, and wires the card click and the checkbox.
 * The view model then calls onExploreMoreLoaded or onExploreMoreError to fill or hide the list.
 * Checkbox changes go to publishSelection. A failed save returns as onToggleError, which flips the
 * box back, and a tag on the checkbox keeps that flip from being published again. Taps on list
 * items arrive as actions and go to the view model along with the interaction listener.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.lorvetro.app.R;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.databinding.CardDeckExploreMoreBinding;
import com.lorvetro.app.models.DeckListCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard;
import com.lorvetro.app.network.models.deck.DeckExploreMoreData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.adapters.deck.DeckListCardAdapter;
import com.lorvetro.app.ui.base.Action;
import com.lorvetro.app.ui.base.ActionPerformer;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.stream.Collectors;

public class DeckExploreMoreCardView extends CardView<CardDeckExploreMoreBinding, DeckExploreMoreCardViewModel>
    implements DeckExploreMoreCardNavigator, ActionPerformer {

  /**
   * Set from outside through setInteractionListener. Both the card click and list item actions use
   * it, so it must be set before either can fire.
   */
  private DeckCardActivity.DeckActivityInteractionListener interactionListener;
  public DeckExploreMoreCardView(Card card, CardActivity activity) {
    super(activity);
    viewModel.setCard((DeckExploreMoreCard) card);
  }

  @Override
  protected DeckExploreMoreCardViewModel createViewModel(CardActivity activity) {
    return new DeckExploreMoreCardViewModel(this, activity);
  }

  @Override
  public void onSelectedChanged(boolean selected) {
    // Only a change to selected sends the shown event. A change to unselected does nothing here.
    if (selected) {
      viewModel.analyticsManager
          .sendDeckExploreMoreShown(viewModel.getCardData(), viewModel.getActivity());
    }
  }

  @NonNull
  @Override
  protected CardDeckExploreMoreBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    super.inflateInternal(inflater, parent, attachToParent);
    bindData();
    return binding;
  }

  @Override
  public int getLayoutId() {
    return R.layout.I;
  }

  @Override
  public void bindData() {

    Context context = viewModel.getContext();
    Tenant tenant = viewModel.getCardTenant();
    // The load starts before the views are filled. If the host DeckCardActivity already caches
    // explore-more data, onExploreMoreLoaded runs right away inside this call. Otherwise it runs
    // later on the main thread after the fetch.
    viewModel.loadExploreMore();
    ((com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreView) binding.exploreMoreView).bindItem(viewModel.buildExploreMoreItem(), true);
    MaterialShapeDrawable materialShapeDrawable = UIUtils
        .createShapeDrawable(viewModel.getActivity());
    boolean isNightMode = viewModel.preferenceManager.isNightMode();
    // Night mode fills the card shape with the W1 color, and day mode fills it with white.
    materialShapeDrawable.setFillColor(ColorStateList
        .valueOf(isNightMode ? UIUtils.getColorOrZero(viewModel.getActivity(), R.color.W1) : Color.WHITE));
    ViewCompat.setBackground(binding.cardView, materialShapeDrawable);
    // A tap first moves the deck to the next card, then records the click for analytics.
    binding.cardView.setOnClickListener(v -> {
      interactionListener.onNextCard();
      viewModel.analyticsManager.sendDeckGiveFeedbackClicked(viewModel.getCardData());
    });
    // The tag marks changes made by the user; a programmatic revert clears it first
    binding.checkBox.setTag(Constants.uiViewId, true);
    // The box is set from the stored preference before the listener is attached. This first
    // setChecked therefore publishes nothing.
    binding.checkBox.setChecked(viewModel.isDeckNotificationEnabled());
    binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // A true tag means the user changed the box, so the change is published. A false tag means
      // onToggleError is reverting it, so the change is skipped.
      if (Boolean.TRUE.equals(binding.checkBox.getTag(Constants.uiViewId))) {
        viewModel.publishSelection(isChecked);
      }
      // The tag is reset to true after every change, so the next user tap is published again.
      binding.checkBox.setTag(Constants.uiViewId, true);
    });

    binding.getRoot().setBackgroundResource(isNightMode ? R.color.o1 : R.color.n1);
    binding.titleView.setTextColor(UIUtils.getColorOrZero(context, isNightMode ? R.color.E1 : R.color.D1));
    binding.labelView.setTextColor(UIUtils.getColorOrZero(context, isNightMode ? R.color.C1 : R.color.B1));
    binding.titleView.setText(Utilities.getTenantString(context, tenant, R.string.s1));
    binding.labelView.setText(Utilities.getTenantString(context, tenant, R.string.q1));
    binding.subtitleView.setText(Utilities.getTenantString(context, tenant, R.string.D1));
    binding.countView.setText(Utilities.getTenantString(context, tenant, R.string.G1));
  }

  @Override
  public void handleAction(Action action) {
    viewModel.handleAction(action, interactionListener);
  }

  @Override
  public void onExploreMoreError(Throwable error) {
    // On a failed load, both the spinner and the list group are hidden, so the card shows no list
    // at all.
    binding.progressBar.setVisibility(View.GONE);
    binding.group.setVisibility(View.GONE);
  }

  @Override
  public void onExploreMoreLoaded(DeckExploreMoreData exploreMoreData) {
    binding.progressBar.setVisibility(View.GONE);
    // An empty result hides the list group. The spinner is already hidden above in both cases.
    if (CollectionUtils.isEmpty(exploreMoreData.getExploreMoreItems())) {
      binding.group.setVisibility(View.GONE);
    } else {
      binding.group.setVisibility(View.VISIBLE);
      BaseRecyclerViewAdapter adapter = new DeckListCardAdapter(this);
      binding.recyclerView.setAdapter(adapter);
      // This layout manager refuses vertical scrolling, so the list does not scroll on its own
      // inside the card.
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(viewModel.getContext()) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      });
      // Each ExploreMoreItem is wrapped in a DeckListCardData, in order, and replaces whatever the
      // adapter held.
      adapter.replaceItems(exploreMoreData.getExploreMoreItems().stream().map(DeckListCardData::new)
          .collect(Collectors.toList()));
    }

  }

  @Override
  public void onToggleError(Throwable error) {
    String errorMessage = Utilities
        .getTenantString(viewModel.getActivity(), viewModel.getCardTenant(), R.string.Y3);
    UIUtils.showToast(viewModel.getActivity(), errorMessage);
    // Revert the checkbox without publishing the change again
    binding.checkBox.setTag(Constants.uiViewId, false);
    // The box flips back to its earlier state. Example: the user checks it, the change is
    // published, and the save fails. The tag is then set to false, and setChecked(false) fires the
    // listener. The listener skips publishing and sets the tag back to true.
    binding.checkBox.setChecked(!binding.checkBox.isChecked());
  }

  public void setInteractionListener(DeckCardActivity.DeckActivityInteractionListener interactionListener) {
    this.interactionListener = interactionListener;
  }
}
