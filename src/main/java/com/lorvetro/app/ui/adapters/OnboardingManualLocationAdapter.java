/*
 * Binds a list of LocationsData rows into a RecyclerView, one OnboardingManualLocationViewHolder
 * per row. Each holder gets the shared navigator when it is created and the tenant each time it is
 * bound. setItems is the only way to replace the list, and it also notifies the navigator on every
 * call.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemManualLocationSelectionBinding;
import com.lorvetro.app.network.models.onboarding.LocationsData;
import com.lorvetro.app.ui.customView.OnboardingManualLocationViewHolder;
import com.lorvetro.app.ui.customView.cardView.LocationSelectAdapterNavigator;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;

public class OnboardingManualLocationAdapter extends RecyclerView.Adapter<OnboardingManualLocationViewHolder> {
    private List items = new ArrayList();

    private Tenant tenant;
    private LocationSelectAdapterNavigator navigator;

    public OnboardingManualLocationAdapter(LocationSelectAdapterNavigator navigator, Tenant tenant) {
        this.navigator = navigator;
        this.tenant = tenant;
    }

    @Override
    public void onBindViewHolder(@NonNull OnboardingManualLocationViewHolder holder, int position) {
        // The list is raw, so each entry is cast here; an element that is not a LocationsData
        // fails with ClassCastException at bind time, not when it is added.
        LocationsData model = (LocationsData) items.get(position);
        holder.bind(model, tenant);
    }

    @NonNull
    @Override
    public OnboardingManualLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemManualLocationSelectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.r3, parent, false);
        return new OnboardingManualLocationViewHolder(binding, navigator);
    }

    public void setItems(List items) {
        // Sends the fixed value 8 to the navigator on every call, before the null check, so it
        // still fires when items is null.
        navigator.onPositionSelected(8);
        // A null list is ignored: the previous list and the rows on screen stay as they are.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
