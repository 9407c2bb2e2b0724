/*
 * Builds the card shown when a deck is finished. The constructor hands the card to the view model,
 * and inflateInternal calls bindData once the binding exists. bindData styles a close button, a
 * star rating bar, a feedback button and the title and body text, using night mode and the card's
 * tenant. Taps call the listener passed to setInteractionListener and then log an analytics event,
 * so the listener must be set before the user can tap.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardDeckFinished2Binding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckFinishedCard2;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class DeckFinishedCardView2 extends CardView<CardDeckFinished2Binding, DeckFinishedCardView2ViewModel>
        implements DeckFinishedCardView2Navigator {

    /**
     * Gets the previous-card and feedback requests. It stays null until setInteractionListener is
     * called.
     */
    private DeckCardActivity.DeckActivityInteractionListener listener;

    public DeckFinishedCardView2(Card deckPromoCard, CardActivity cardActivity) {
        super(cardActivity);
        // The cast requires a DeckFinishedCard2, so any other Card subtype throws
        // ClassCastException here.
        getViewModel().setFinishedCard((DeckFinishedCard2) deckPromoCard);
    }

    @Override
    public void bindData() {
        Context context = getViewModel().getContext();
        Tenant tenant = getViewModel().getTenant();

        // d0 gets a rounded shape background filled from the m1 colour list, not a plain colour
        // resource.
        MaterialShapeDrawable shapeDrawable = UIUtils.createShapeDrawable(context);
        shapeDrawable.setFillColor(ContextCompat.getColorStateList(context, R.color.m1));
        ViewCompat.setBackground(binding.d0, shapeDrawable);
        // Closing moves the activity back one card first, then logs the close for this card's
        // model.
        binding.d0.setOnClickListener(v -> {
            listener.onPreviousCard();
            getViewModel().analyticsManager.sendDeckFeedbackCardClosed(getViewModel().getFinishedCard().getModel());
        });

        int[] deckFinishedTitleGradientColors = context.getResources().getIntArray(R.array.a);
        UIUtils.applyGradientText(binding.j0, deckFinishedTitleGradientColors);

        // Turning off clearing means the rating cannot be reset this way, so once set it stays
        // above zero.
        binding.g0.setClearRatingEnabled(false);

        // The rating is a float. For example, 3.0 shows e0 and logs 3, and the (int) cast
        // truncates, so 2.5 would log 2.
        binding.g0.setOnRatingChangeListener((baseRatingBar, v, b) -> {
            // INVISIBLE rather than GONE keeps e0's space in the layout, so the card does not
            // shift when it appears.
            binding.e0.setVisibility(v > 0 ? View.VISIBLE : View.INVISIBLE);
            getViewModel().analyticsManager.sendDeckFeedbackStarsClicked(getViewModel().getFinishedCard().getModel(), (int) v);
        });

        binding.e0.setOnClickListener(v -> {
            listener.onFeedbackRequested();
            getViewModel().analyticsManager.sendDeckFeedbackDetailedClicked(getViewModel().getFinishedCard().getModel());
        });

        // Night mode picks each colour pair and the empty and filled star drawables below.
        boolean isDarkModeOn = getViewModel().preferenceManager.isNightMode();
        int bgColor = isDarkModeOn ? R.color.w1 : R.color.x8;
        binding.h0.setBackgroundResource(bgColor);
        int textColor = isDarkModeOn ? R.color.S1 : R.color.R1;
        binding.i0.setTextColor(UIUtils.getColorOrZero(getViewModel().getContext(), textColor));

        binding.g0.setEmptyDrawableRes(isDarkModeOn ? R.drawable.Z1 : R.drawable.W1);
        binding.g0.setFilledDrawableRes(isDarkModeOn ? R.drawable.Y1 : R.drawable.X1);

        // Every visible string comes from tenant-specific resources, not the plain string table.
        binding.j0.setText(Utilities.getTenantString(context, tenant, R.string.D1));
        binding.i0.setText(Utilities.getTenantString(context, tenant, R.string.B1));
        binding.e0.setText(Utilities.getTenantString(context, tenant, R.string.C1));
    }

    @Override
    protected DeckFinishedCardView2ViewModel createViewModel(CardActivity cardActivity) {
        return new DeckFinishedCardView2ViewModel(this, cardActivity);
    }

    @Override
    protected CardDeckFinished2Binding inflateInternal(LayoutInflater inflater, ViewGroup container,
                                                       boolean attachToRoot) {
        // super has to inflate first because bindData reads binding, which is only set once
        // inflation is done.
        super.inflateInternal(inflater, container, attachToRoot);
        bindData();
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.K;
    }

    public void setInteractionListener(DeckCardActivity.DeckActivityInteractionListener deckInteractionListener) {
        listener = deckInteractionListener;
    }
}
