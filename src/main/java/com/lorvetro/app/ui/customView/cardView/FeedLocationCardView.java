/*
 * Android card view for the location-permission prompt. It creates its FeedLocationCardVM,
 * inflates the layout, and themes it by night mode right away. On a tenant change it fills the
 * title, subtitle and both buttons with tenant-specific strings.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardLocationPermissionBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class FeedLocationCardView extends CardView<CardLocationPermissionBinding, FeedLocationCardVM>
        implements FeedLocationCardNavigator {

    public FeedLocationCardView(CardActivity activity) {
        super(activity);
    }

    @Override
    public void bindData() {

        // Reads the night-mode flag straight from the view model's injected field, so the view
        // model must already be injected, as its constructor ensures.
        boolean isNightMode = viewModel.preferenceManager6.isNightMode();

        // Night mode uses the alternate background and one text colour for the second button; day
        // mode uses the default background and another. The first button keeps its layout colours
        // in both modes.
        if (isNightMode) {

            UIUtils.setBackgroundAlternate(viewModel.activity, binding.rootLayout);
            UIUtils.setTextColorRes(viewModel.activity, binding.secondButton, R.color.Z4);
        } else {

            UIUtils.setBackgroundDefault(viewModel.activity, binding.rootLayout);
            UIUtils.setTextColorRes(viewModel.activity, binding.secondButton, R.color.u2);

        }
    }

    @Override
    protected void onTenantChanged(Tenant tenant) {
        // Lets the base class handle the tenant first, then overwrites the four visible texts.
        super.onTenantChanged(tenant);

        // Strings are resolved against the inflated view's context, so this needs the binding to
        // exist.
        final Context context = binding.getRoot().getContext();
        binding.subtitleText.setText(Utilities.getTenantString(context, tenant, R.string.F3));
        binding.titleText.setText(Utilities.getTenantString(context, tenant, R.string.C3));
        binding.firstButton.setText(Utilities.getTenantString(context, tenant, R.string.n));
        binding.secondButton.setText(Utilities.getTenantString(context, tenant, R.string.o));
    }

    @Override
    protected FeedLocationCardVM createViewModel(CardActivity activity) {
        return new FeedLocationCardVM(this, activity);
    }

    @Override
    protected CardLocationPermissionBinding inflateInternal(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // The base inflate fills the binding, so bindData can only run after it. Otherwise binding
        // would not yet be set.
        super.inflateInternal(inflater, parent, attachToParent);
        bindData();
        return binding;
    }


    @Override
    public int getLayoutId() {
        return R.layout.k0;
    }
}
