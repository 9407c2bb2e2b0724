/*
 * Base for ad cards built on CardView with an AdCardViewModel, and the card itself serves as that
 * view model's navigator. Inflation runs the parent's inflate first, then the subclass's
 * setUpViews, then bindData. It returns the binding that the parent filled.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.CardActivity;

public abstract class AdBaseCardView<B extends ViewDataBinding> extends CardView<B, AdCardViewModel> implements
        AdCardViewNavigator {
    @Override
    protected ViewDataBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        super.inflateInternal(inflater, parent, attachToParent);
        setUpViews();
        bindData();
        return binding;
    }

    abstract void setUpViews();

    @Override
    protected AdCardViewModel createViewModel(CardActivity cardActivity) {
        return new AdCardViewModel(this, cardActivity);
    }

    @Override
    public abstract void bindData();

    protected AdBaseCardView() {
        super(null);
    }
}
