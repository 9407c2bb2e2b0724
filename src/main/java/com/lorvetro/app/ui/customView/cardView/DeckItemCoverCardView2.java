/*
 * Builds a cover card that lists several decks in a wrapping flexbox grid. Each Deck from the view
 * model is wrapped as DeckListCardData for the adapter. The adapter reports taps back through
 * handleAction, which leads to handleDeckClick. When the activity's intent deep-links to this
 * cover, bindData opens the linked deck right away. handleDeckClick tells the listener to open the
 * deck and logs a start-reading event for the matching deck.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardDeckItemCover2Binding;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.DeckListCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckCoverCard2;
import com.lorvetro.app.network.models.deck.deckv3.Deck;
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.adapters.deck.DeckListCardAdapter;
import com.lorvetro.app.ui.base.Action;
import com.lorvetro.app.ui.base.ActionPerformer;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;
import java.util.stream.Collectors;

public class DeckItemCoverCardView2 extends CardView<CardDeckItemCover2Binding, DeckItemCoverCardViewModel2>
        implements DeckItemCoverCardNavigator2, ActionPerformer {

    /**
     * Must be set before bindData runs when a deep link matches, and before any deck tap, since
     * handleDeckClick calls it directly.
     */
    private DeckCardView.DeckInteractionListener listener;

    public DeckItemCoverCardView2(Card card, CardActivity activity) {
        super(activity);
        getViewModel().setDeckCoverCard((DeckCoverCard2) card);
    }

    @Override
    public void bindData() {
        Context context = binding.getRoot().getContext();
        // The tenant here comes from preferences, not from the card model as in the other cover
        // views.
        Tenant tenant = getViewModel().preferenceManager.getTenant();

        binding.d0.setText(Utilities.getTenantString(context, tenant, R.string.i1));
        applyColors();
        BaseRecyclerViewAdapter adapter = new DeckListCardAdapter(this);
        // flex direction 2 and flex wrap 1
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getViewModel().getContext(), 2, 1);
        layoutManager.setJustifyContent(5);
        binding.f0.setLayoutManager(layoutManager);
        binding.f0.setAdapter(adapter);
        // getDecks is cast to List<Deck> without a check, so an element of another type fails in
        // the mapping.
        adapter.replaceItems(((List<Deck>) getViewModel().getDecks()).stream()
                                                      .map(DeckListCardData::new)
                                                      .collect(Collectors.toList()));
        binding.e0.setOnClickListener(v -> {
            getViewModel().activity.setControlsVisible(!getViewModel().activity.areControlsVisible());
        });
        // A deep link opens the deck with isCoverTap true and passes the view model's current sort
        // method as the style argument.
        if (getViewModel().matchesDeepLinkIntent()) {
            handleDeckClick(getViewModel().getDeckId(), true, getViewModel().getDeckSortMethod(),
                            getViewModel().getCurrentSortMethod());
        }

        // The layout params cast requires d0's parent to give margin-aware params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.d0.getLayoutParams();
        params.topMargin = Utilities.dpIntToPx(30);
        binding.d0.setLayoutParams(params);
    }

    @Override
    protected DeckItemCoverCardViewModel2 createViewModel(CardActivity cardActivity) {
        return new DeckItemCoverCardViewModel2(this, cardActivity);
    }

    /**
     * Returns d0's visible area in screen coordinates.
     */
    public Rect getVisibleRect() {
        Rect rect = new Rect();
        binding.d0.getGlobalVisibleRect(rect);
        return rect;
    }

    @Override
    protected CardDeckItemCover2Binding inflateInternal(LayoutInflater inflater, ViewGroup container,
                                                        boolean attachToRoot) {
        super.inflateInternal(inflater, container, attachToRoot);
        bindData();
        return binding;
    }

    public void setInteractionListener(DeckCardView.DeckInteractionListener deckInteractionListener) {
        listener = deckInteractionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.M;
    }

    private void applyColors() {
        boolean isDarkModeOn = getViewModel().preferenceManager.isNightMode();
        int bgColor = isDarkModeOn ? R.color.w1 : R.color.x8;
        binding.e0.setBackgroundResource(bgColor);
        binding.d0.setTextColor(UIUtils.getColorOrZero(binding.getRoot().getContext(), isDarkModeOn ? R.color.v1 : R.color.u1));
    }

    @Override
    public void handleAction(Action action) {
        // Any other action type is ignored.
        if (action instanceof Action.DeckListItemClick) {
            DeckListCardData deckListCardData = ((Action.DeckListItemClick) action).getDeckListCardData();
            handleDeckClick(deckListCardData.getDeckId(), false, deckListCardData.getSortMethod(), deckListCardData.getExploreCardStyle());
        }
    }

    /**
     * The listener is called first, whether or not a matching deck is found. If no deck matches,
     * deckCardData stays null and null goes to analytics. If several match, the last one wins.
     */
    private void handleDeckClick(String deckId, boolean isCoverTap, String sortMethod, String exploreCardStyle) {
        listener.onShare(deckId, sortMethod, exploreCardStyle);
        List<Deck> decks = getViewModel().getDeckCoverCard().getDeckCoverData().getDeckCoverDecks(DeckCoverV2Data.CoverType.DECK_V2);
        DeckCardData deckCardData = null;
        for (Deck deck : decks) {
            // deckId must be non-null, because equals is called on it.
            if (deckId.equals(deck.getDeckId())) {
                deckCardData = new DeckCardData(new DeckListCardData(deck),
                                                getViewModel().getDeckCoverCard().getDeckCoverHashId());
            }
        }
        getViewModel().analyticsManager.sendDeckStartReading(deckCardData, "DECK_COVER_2", isCoverTap);
    }
}
