/*
 * RecyclerView row holder that shows one location's name and reports a tap on the row to the
 * navigator it was built with. bind picks the English name when the tenant is ENGLISH and the
 * Hindi name for every other tenant.
 */
package com.lorvetro.app.ui.customView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemManualLocationSelectionBinding;
import com.lorvetro.app.network.models.onboarding.LocationsData;
import com.lorvetro.app.ui.customView.cardView.LocationSelectAdapterNavigator;
import com.lorvetro.core.Tenant;

public class OnboardingManualLocationViewHolder extends RecyclerView.ViewHolder {
    public final ItemManualLocationSelectionBinding binding;

    private final LocationSelectAdapterNavigator navigator;

    public OnboardingManualLocationViewHolder(ItemManualLocationSelectionBinding binding, LocationSelectAdapterNavigator navigator) {
        super(binding.getRoot());
        this.binding = binding;
        this.navigator = navigator;
    }

    public void bind(final LocationsData data, Tenant tenant) {

        if (tenant == Tenant.ENGLISH)
            binding.tvLocationName.setText(data.getName());
        else binding.tvLocationName.setText(data.getNameHindi());
        // The listener is replaced on every bind and captures that bind's data, so a recycled row
        // reports the location it now shows.
        binding.getRoot().setOnClickListener(view -> navigator.onLocationSelected(data));

    }
}
