/*
 * Base ViewPager adapter in which each page object is a CardView and the page's view is that
 * CardView's binding root; subclasses supply the card for a position, the inflater, and where an
 * existing view now belongs. instantiateItem builds a view through createView, which records it in
 * viewsByPosition and inflates it; for news cards it reuses a NewsCardView popped from a recycle
 * stack. destroyItem pushes news views back on that stack and unmaps them. setPrimaryItem tracks
 * the selected page in currentPosition and currentView, and changes a view's selection only when
 * the page or its view changes. Most other public methods send an event to every mapped view, or
 * only to the current one.
 */
package com.lorvetro.app.ui.adapters.cardadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.DeckContentCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.utility.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.function.BooleanSupplier;

public abstract class CardAdapter extends PagerAdapter {

    /**
     * This is -1 until setPrimaryItem first runs and again after reset; while it is -1, getViewAt
     * finds nothing, so the methods that act on the current view do nothing.
     */
    private int currentPosition = -1;
    /**
     * Maps each position to its live view, covering every page instantiated and not yet destroyed
     * plus the primary view that setPrimaryItem puts back; the broadcast methods iterate over its
     * values.
     */
    private HashMap<Integer, CardView> viewsByPosition = new HashMap<>();
    /**
     * News views taken out of the pager, which createView reuses last-in first-out for the next
     * news card instead of building a fresh view.
     */
    private Stack<NewsCardView> recycledViews = new Stack<>();
    protected CardActivity activity;
    private CardView currentView;
    /**
     * Set when destroyItem removes the primary view, so the next setPrimaryItem selects again even
     * if the position and object look unchanged.
     */
    private boolean currentViewRemoved;

    /**
     * With no auto-play check, every view that becomes primary is marked selected.
     */
    public CardAdapter(CardActivity activity) {
        this(activity, null);
    }


    public CardAdapter(CardActivity activity, BooleanSupplier autoPlayCheck) {
        this.activity = activity;
        this.autoPlayCheck = autoPlayCheck;
    }

    private void recycleView(NewsCardView cardView) {
        recycledViews.push(cardView);
    }


    /**
     * A null value, or any other view type, passes neither check, so releasing an unmapped
     * position does nothing.
     */
    private void releaseView(CardView cardView) {
        if (cardView instanceof NewsCardView) {
            NewsCardView view = (NewsCardView) cardView;
            view.onCardStopped();
        } else if (cardView instanceof DeckContentCardView) {
            DeckContentCardView view = (DeckContentCardView) cardView;
            view.pauseNewsCard();
        }
    }

    private NewsCardView obtainRecycledView() {
        if (!recycledViews.isEmpty()) {
            return recycledViews.pop();
        }
        return null;
    }

    protected abstract LayoutInflater createInflater(ViewGroup container);

    /**
     * POSITION_NONE tells the pager the item is gone, so by default every page is destroyed and
     * rebuilt on notifyDataSetChanged; subclasses return the new index to keep a view.
     */
    protected int itemPositionFor(CardView cardView) {
        return POSITION_NONE;
    }

    public void pauseNewsViews() {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.collapseSocialBar();
            }
        }
    }

    private final BooleanSupplier autoPlayCheck;

    public void resumeNewsViews() {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.onCardLoaded();
            }
        }
    }

    protected CardView createView(LayoutInflater inflater, ViewGroup container, int position) {

        // Deactivates whatever view is still mapped at this position before the mapping is
        // overwritten below, so a replaced view is not left marked selected.
        setViewActive(position, false);

        // A null card is only logged and still reaches CardView.createCardView, because only a
        // non-null news card can take a recycled view.
        Card card = getCard3(position);
        if (card == null) {
            LogUtils.logDebug("ViewPagerAdapter", "CardAdapter newView() card is null");
        }

        CardView cardView = null;
        if (card != null && Card.Type.NEWS == card.getCardType()) {
            NewsCardView newsCardView = obtainRecycledView();
            // An empty stack yields null and falls through to a new view; a reused view is rebound
            // with setCard before it is inflated.
            if (newsCardView != null) {
                newsCardView.setCard(card);
                cardView = newsCardView;
            }
        }

        if (cardView == null)
            cardView = CardView.createCardView(card, activity);

        // The new view replaces any earlier mapping at this position; destroyItem checks identity
        // before unmapping, so it will not remove this one.
        viewsByPosition.put(position, cardView);

        cardView.inflate(inflater, container);

        return cardView;
    }

    protected void onViewCreated(CardView cardView) {
    }

    /**
     * Forwards onHidden to the view mapped at currentPosition; nothing happens while no page is
     * primary.
     */
    public void startCurrentView() {
        CardView cardView = getViewAt(currentPosition);
        if (cardView != null) {
            cardView.onHidden();
        }
    }

    /**
     * Same lookup as startCurrentView, forwarding onDestroyView instead.
     */
    public void stopCurrentView() {
        CardView cardView = getViewAt(currentPosition);
        if (cardView != null) {
            cardView.onDestroyView();
        }
    }

    /**
     * No-op when nothing is mapped at the position, for example -1 or a page already destroyed.
     */
    protected void setViewActive(int position, boolean active) {
        CardView cardView = viewsByPosition.get(position);
        if (cardView != null) {
            cardView.onSelectedChanged(active);
        }
    }

    public void onAnswerError(QuestionEvents.AnswerError event) {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.onAnswerError(event);
            }
        }
    }


    public void onQuestionsUpdated(QuestionEvents.QuestionsUpdated event) {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.onQuestionsUpdated(event);
            }
        }
    }

    public void onCardsReset() {
        notifyDataSetChanged();
    }

    public void onRelevancyChanged(RelevancyDataRepository.RelevancyChanged event) {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.onRelevancyChanged(event);
            }
        }
    }

    /**
     * Rebinds every mapped view, not just news views; null values are skipped.
     */
    public void refreshAllViews() {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView != null)
                cardView.bindData();
        }
    }

    /**
     * Replaces the collections instead of clearing them, calls no view callbacks and removes
     * nothing from any container, so views still on screen are no longer tracked or recycled.
     */
    public void reset() {
        currentPosition = -1;
        viewsByPosition = new HashMap<>();
        recycledViews = new Stack<>();
        currentView = null;
        currentViewRemoved = false;
    }


    public void updateNewsViews() {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.onCardPaused();
            }
        }
    }


    /**
     * Releases the view at the given position first and then every other mapped view, so each
     * mapped view is released exactly once: news views get onCardStopped and deck content views
     * get pauseNewsCard.
     */
    public void releaseOtherViews(int position) {
        releaseView(viewsByPosition.get(position));
        for (Map.Entry<Integer, CardView> entry : viewsByPosition.entrySet()) {
            int viewPosition = entry.getKey();
            CardView cardView = entry.getValue();
            if (position != viewPosition) {
                releaseView(cardView);
            }
        }
    }

    public void hideNewsViews() {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.onCardHidden();
            }
        }
    }


    /**
     * Runs over all mapped views: news views reset their players and deck content views resume
     * their nested news card.
     */
    public void onPageSelectedViews(int position) {
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                newsCardView.resetPlayer();
            } else if (cardView instanceof DeckContentCardView) {
                ((DeckContentCardView) cardView).resumeNewsCard();
            }
        }
    }

    public void onImageGalleryUpdate(NativeImageSliderActivityViewModel.UpdateImageGalleryEvent event) {
        // Only the primary view receives the gallery update; the instanceof test also rejects
        // null.
        CardView cardView = getViewAt(currentPosition);
        if (cardView != null && cardView instanceof NewsCardView) {
            ((NewsCardView)cardView).onImageGalleryUpdate(event);
        }

    }

    public void onNewsUpdated(List<News> newsList) {
        // The ids go into a set so each mapped view is checked in constant time; a news view
        // resumes when its card's news id is in the list, and an empty list resumes none.
        Set<String> newsIds = new HashSet<>();
        for (News news : newsList) {
            newsIds.add(news.getNewsId());
        }
        for (CardView cardView : viewsByPosition.values()) {
            if (cardView instanceof NewsCardView) {
                NewsCardView newsCardView = (NewsCardView) cardView;
                NewsCardViewModel viewModel = newsCardView.getViewModel();
                NewsCard newsCard = viewModel.getNewsCard();
                NewsCardData model = newsCard.getModel();
                if (newsIds.contains(model.news.getNewsId())) {
                    newsCardView.onCardResumed();
                }
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        CardView cardView = (CardView) object;

        // Only the object that setPrimaryItem recorded at the current position counts as current;
        // it is deselected and flagged so that a later setPrimaryItem runs selection again.
        if (position == currentPosition && cardView == currentView) {
            cardView.onSelectedChanged(false);
            currentView = null;
            currentViewRemoved = true;
        }

        // News views go back on the recycle stack for createView to reuse.
        if (cardView instanceof NewsCardView) {
            recycleView((NewsCardView) cardView);
        }

        cardView.onVisible();
        // Unmap only if this object is still the one mapped, because createView may already have
        // mapped a replacement at this position, and that replacement must stay.
        if (viewsByPosition.get(position) == cardView)
            viewsByPosition.remove(position);
        container.removeView(cardView.getBinding().getRoot());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The page objects are the CardViews returned by instantiateItem.
        CardView cardView = (CardView) object;
        return itemPositionFor(cardView);
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Order matters: createView maps and inflates the view, the subclass hook then runs on the
        // inflated view, and only after that is the binding root added to the container.
        LayoutInflater inflater = createInflater(container);
        CardView cardView = createView(inflater, container, position);
        onViewCreated(cardView);
        container.addView(cardView.getBinding().getRoot(), null);
        return cardView;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the CardView itself and the pager's child is its binding root, so
        // pages are matched by identity of that root.
        CardView cardView = (CardView) object;
        View cardRoot = cardView.getBinding().getRoot();
        return view == cardRoot;
    }

    @Override
    public void notifyDataSetChanged() {
        // Dismiss the stocks bottom sheet when the data set changes
        if (activity != null && !activity.isFinishing()) {
            Utils.dismissDialogFragment(activity.getSupportFragmentManager(), "StocksExpandedBottomSheet");
        }

        // The pager then calls getItemPosition for each page, which routes to itemPositionFor.
        super.notifyDataSetChanged();

    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Example: moving from page 2 to page 3 deactivates the view at 2, sets currentPosition to
        // 3, and maps and selects the view at 3; repeated calls for page 3 with the same object
        // change nothing, so selection fires once per change.
        super.setPrimaryItem(container, position, object);
        CardView cardView = (object instanceof CardView) ? (CardView) object : null;
        boolean changed = currentPosition != position;
        boolean viewChanged = currentViewRemoved || currentView != cardView;
        if (changed) {
            if (currentPosition != -1) {
                setViewActive(currentPosition, false);
            }
            currentPosition = position;
        }

        // An object that is not a CardView clears currentView but keeps currentPosition as updated
        // above.
        if (cardView == null) {
            currentView = null;
        } else if (changed || viewChanged) {
            this.currentView = cardView;
            currentViewRemoved = false;
            viewsByPosition.put(currentPosition, cardView);
            // The view is selected unless an auto-play check is supplied and returns false; in
            // that case the view is still recorded as current but receives false.
            boolean selected = autoPlayCheck == null || autoPlayCheck.getAsBoolean();
            cardView.onSelectedChanged(selected);
        }
    }

    protected abstract Card getCard3(int index);

    /**
     * Returns null when nothing is mapped, including at -1.
     */
    public CardView getViewAt(int position) {
        return viewsByPosition.get(position);
    }

    /**
     * The position the view is mapped to, or -1 when it is not mapped.
     */
    public int indexOf(CardView cardView) {
        // Linear scan of the map comparing by identity.
        for (java.util.Map.Entry<Integer, CardView> entry : viewsByPosition.entrySet()) {
            if (entry.getValue() == cardView) return entry.getKey();
        }
        return -1;
    }

    /**
     * The current card, when dismissible, is navigated away.
     */
    public void dismissCard() {
        CardView cardView = getViewAt(currentPosition);
        if (cardView != null && cardView.isDismissible()) {
            cardView.navigateAway();
        }
    }

    public void hideCardLoader() {
        // The base adapter shows no loader card
    }
}
