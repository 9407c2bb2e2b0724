/*
 * Supplies card pages to a pager from an in-memory list of cards and tracks which page is primary.
 * setCards and resetCards fill or empty the list and then call onCardsReset. The pager reads
 * getCount and getCard3, and its setPrimaryItem and destroyItem callbacks keep currentCardView and
 * currentPosition2 in step with the screen. scrollToCurrent later reactivates the recorded page
 * when canChangePage allows it.
 */
package com.lorvetro.app.ui.adapters.cardadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class ListCardAdapter extends CardAdapter {

    private final List<Card> cards = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Position of the last primary page that was a CardView; -1 means none, and scrollToCurrent
     * then does nothing.
     */
    private int currentPosition2 = -1;

    @Nullable
    private CardView currentCardView;

    @Nullable
    private final BooleanSupplier canChangePage;

    public ListCardAdapter(@NonNull CardActivity activity, @Nullable BooleanSupplier canChangePage) {
        super(activity, canChangePage);
        this.canChangePage = canChangePage;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    protected LayoutInflater createInflater(ViewGroup container) {
        // The inflater is built once from the activity in the constructor and reused for every
        // container.
        return inflater;
    }

    public void resetCards() {
        cards.clear();
        reset();
        currentPosition2 = -1;
        currentCardView = null;
        onCardsReset();
    }

    @Nullable
    public Card getCard(int position) {
        return getCard3(position);
    }

    @Nullable
    public CardView getCurrentCardView() {
        return getViewAt(currentPosition2);
    }

    public void scrollToCurrent() {
        if (currentPosition2 < 0) {
            return;
        }

        // A null supplier means page changes are always allowed.
        if (canChangePage == null || canChangePage.getAsBoolean()) {
            setViewActive(currentPosition2, true);
        }
    }

    public void setCards(@Nullable List<Card> cardsToAdd) {
        cards.clear();
        if (cardsToAdd != null) {
            for (Card card : cardsToAdd) {
                // Null entries are dropped, so getCount counts only real cards.
                if (card != null) {
                    cards.add(card);
                }
            }
        }
        onCardsReset();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //noinspection SuspiciousMethodCalls
        if (object == currentCardView) {
            currentCardView = null;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for each page makes the pager rebuild every page after a data
        // change instead of keeping existing views.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentCardView = object instanceof CardView ? (CardView) object : null;
        // A non-CardView primary item clears the view but keeps the previous position.
        if (currentCardView != null) {
            currentPosition2 = position;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Nullable
    @Override
    protected Card getCard3(int position) {
        return (position >= 0 && position < cards.size()) ? cards.get(position) : null;
    }
}
