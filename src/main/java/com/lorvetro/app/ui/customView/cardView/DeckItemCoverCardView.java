/*
 * Builds a deck's cover card. It shows a heading, subheading, prompt and a call-to-action button,
 * and two auto-scrolling image columns that scroll in opposite directions. The view model listens
 * for cover-text events and calls updateCoverText. That method switches the button text and style
 * between three states: not started, in progress and finished. It uses the stored reading position
 * and the deck's total content cards. Tapping the button asks the listener to refresh and logs
 * which of the same three states applied.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.CardDeckItemCoverBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckCoverCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.adapters.deck.DeckCoverImageAdapter;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;

public class DeckItemCoverCardView extends CardView<CardDeckItemCoverBinding, DeckItemCoverCardViewModel>
        implements DeckItemCoverCardNavigator {

    /**
     * Must be set before the button is tapped, because the click handler calls onRefresh without a
     * check.
     */
    private DeckCardView.DeckInteractionListener listener;

    public DeckItemCoverCardView(Card card, CardActivity activity) {
        super(activity);
        // Requires a DeckCoverCard, otherwise the cast throws.
        getViewModel().setCoverCard((DeckCoverCard) card);
    }

    private void setupImageLists() {
        binding.j0.setScrollable(false);
        binding.k0.setScrollable(false);
        // A direction of -1 scrolls the left column upward and +1 scrolls the right column
        // downward, so the columns move against each other.
        setupRecyclerView(binding.j0, getViewModel().getCoverCard().getLeftImages(), -1);
        setupRecyclerView(binding.k0, getViewModel().getCoverCard().getRightImages(), 1);
    }

    private void applyColors() {
        boolean isDarkModeOn = getViewModel().preferenceManager.isNightMode();
        int bgColor = isDarkModeOn ? R.color.w1 : R.color.x8;
        binding.i0.setBackgroundResource(bgColor);
        binding.d0.setBackgroundResource(bgColor);

        int colorId = isDarkModeOn ? R.color.y1 : R.color.x1;
        binding.m0.setTextColor(UIUtils.getColorOrZero(getViewModel().getContext(), colorId));
    }

    private void setupRecyclerView(RecyclerView recyclerView, List images, int direction) {
        // With no images the list gets no adapter, layout manager or scroller and stays empty.
        if (images.size() == 0) {
            return;
        }
        // The 10 dp step is converted to pixels so the speed looks the same on all screen
        // densities.
        int scrollStep = Utilities.dpIntToPx(10);
        Interpolator linearInterpolator = new LinearInterpolator();
        // Keeps the looping list scrolling by a small step in the given direction
        Runnable scroller = new Runnable() {
            public void run() {
                // Each scroll lasts 500 ms and the runnable reposts itself every 500 ms. A linear
                // interpolator makes the steps join into a constant glide.
                recyclerView.smoothScrollBy(0, scrollStep * direction, linearInterpolator, 500);
                recyclerView.postDelayed(this, 500);
            }
        };
        recyclerView.setHasFixedSize(true);
        // post runs after this method returns, so the adapter and layout manager below are already
        // set by the first scroll.
        recyclerView.post(scroller);
        DeckCoverImageAdapter adapter = new DeckCoverImageAdapter();
        adapter.setImages(images);
        // The looping manager wraps around past the last item, which lets the endless scroll keep
        // going.
        recyclerView.setLayoutManager(new LoopingLayoutManager(binding.getRoot().getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData() {
        Context context = binding.getRoot().getContext();

        // The analytics event depends on stored progress. Below 0 means not started, and at or
        // past the total means read again. Otherwise it is continue, with total - position - 1
        // cards, for example 10 - 3 - 1 = 6.
        binding.e0.setOnClickListener(v -> {
            // The refresh request goes out before the analytics are logged.
            listener.onRefresh();
            int totalCards = getViewModel().getTotalContentCards();
            int position = InShortsApp.getInstance().getDeckProgress(getViewModel().getDeckId());
            boolean isCompleted = position >= totalCards;
            if (position < 0) {
                getViewModel().analyticsManager.sendDeckStartReadingDefault(getViewModel().getCoverCard().getModel(),
                                                                            "DECK_COVER");
            } else if (isCompleted) {
                getViewModel().analyticsManager.sendDeckReadAgainClicked(getViewModel().getCoverCard().getModel(),
                                                                         "DECK_COVER", Boolean.TRUE);
            } else {
                getViewModel().analyticsManager.sendDeckContinueClicked(getViewModel().getCoverCard().getModel(),
                                                                        totalCards - position - 1);
            }
        });

        MaterialShapeDrawable shapeDrawable = UIUtils.createShapeDrawable(context);
        // In day mode the fill is plain white, and in night mode it is the W1 colour.
        shapeDrawable.setFillColor(
                ColorStateList.valueOf(
                    getViewModel().preferenceManager.isNightMode()
                        ? UIUtils.getColorOrZero(context, R.color.W1) : Color.WHITE));
        ViewCompat.setBackground(binding.f0, shapeDrawable);
        binding.o0.setText(getViewModel().getCoverCard().getHeading());
        binding.m0.setText(getViewModel().getCoverCard().getSubheading());
        binding.h0.setText(getViewModel().getCoverCard().getPromptText());
        setupImageLists();

        int[] deckFinishedTitleGradientColors = context.getResources().getIntArray(R.array.a);
        UIUtils.applyGradientText(binding.o0, deckFinishedTitleGradientColors);
        applyColors();
        // Tapping the card body flips the activity's controls between shown and hidden.
        binding.i0.setOnClickListener(v -> {
            getViewModel().activity.setControlsVisible(!getViewModel().activity.areControlsVisible());
        });
    }

    @Override
    protected DeckItemCoverCardViewModel createViewModel(CardActivity cardActivity) {
        return new DeckItemCoverCardViewModel(this, cardActivity);
    }

    @Override
    protected CardDeckItemCoverBinding inflateInternal(LayoutInflater inflater, ViewGroup container,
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
        return R.layout.L;
    }

    /**
     * Example with 10 cards: position -1 gives the start text (m1), and position 10 gives the
     * read-again text (l1). Position 8 leaves 1 card and formats k1 with 1, and position 9 leaves
     * 0 and uses j1.
     */
    @Override
    public void updateCoverText(int position) {
        CardActivity context = getViewModel().getActivity();
        int totalCards = getViewModel().getTotalContentCards();
        Tenant tenant = getViewModel().getTenant();

        int contentRemaining = totalCards - position - 1;
        String cta;
        String subheading;
        boolean isDarkModeOn = getViewModel().preferenceManager.isNightMode();
        if (position < 0) {
            cta = Utilities.getTenantString(context, tenant, R.string.m1);
            subheading = Utilities.getTenantString(context, tenant, R.string.n1);
            binding.e0.setBackgroundResource(R.drawable.u);
            int ctaTextColor = R.color.x8;
            binding.e0.setTextColor(UIUtils.getColorOrZero(context, ctaTextColor));
            binding.n0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int subHeadingColor = isDarkModeOn ? R.color.e2 : R.color.d2;
            binding.n0.setTextColor(UIUtils.getColorOrZero(context, subHeadingColor));
        } else if (position >= totalCards) {
            cta = Utilities.getTenantString(context, tenant, R.string.l1);
            subheading = Utilities.getTenantString(context, tenant, R.string.n1);
            // Only the finished state replaces m0 with the finish text. The other branches leave
            // m0 as it is.
            binding.m0.setText(getViewModel().getCoverCard().getFinishText2());
            binding.e0.setBackgroundResource(isDarkModeOn ? R.drawable.t : R.drawable.s);
            int ctaTextColor = isDarkModeOn ? R.color.y1 : R.color.x1;
            binding.e0.setTextColor(UIUtils.getColorOrZero(context, ctaTextColor));
            binding.n0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int subHeadingColor = isDarkModeOn ? R.color.e2 : R.color.c2;
            binding.n0.setTextColor(UIUtils.getColorOrZero(context, subHeadingColor));
        } else {
            cta = (contentRemaining == 0) ?
                    Utilities.getTenantString(context, tenant, R.string.j1) :
                    Utilities.getTenantFormattedString(context, tenant, R.string.k1, contentRemaining);
            subheading = Utilities.getTenantString(context, tenant, R.string.n1);
            binding.e0.setBackgroundResource(R.drawable.u);
            int ctaTextColor = R.color.x8;
            binding.e0.setTextColor(UIUtils.getColorOrZero(context, ctaTextColor));
            binding.n0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int subHeadingColor = isDarkModeOn ? R.color.e2 : R.color.d2;
            binding.n0.setTextColor(UIUtils.getColorOrZero(context, subHeadingColor));
        }
        // cta and subheading are set on every branch, so they are always written here.
        binding.e0.setText(cta);
        binding.n0.setText(subheading);
    }
}
