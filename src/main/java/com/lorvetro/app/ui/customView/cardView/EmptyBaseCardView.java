/*
 * Base class for empty-state cards. It creates an EmptyCardViewModel, stores the card in it, and
 * calls the subclass's bindData once the superclass has inflated the layout. Subclasses therefore
 * only supply bindData, their layout id and any tenant texts.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;

public abstract class EmptyBaseCardView<B extends ViewDataBinding> extends CardView<B, EmptyCardViewModel> implements EmptyBaseCardViewNavigator {

    public EmptyBaseCardView(Card card, CardActivity activity) {
        super(activity);
        viewModel.card = card;
    }

    @Override
    public abstract void bindData();

    @Override
    protected EmptyCardViewModel createViewModel(CardActivity activity) {
        return new EmptyCardViewModel(this, activity);
    }

    @Override
    protected B inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        super.inflateInternal(inflater, parent, attachToRoot);
        bindData();
        return binding;
    }
}
