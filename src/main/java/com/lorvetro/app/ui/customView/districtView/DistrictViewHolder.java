package com.lorvetro.app.ui.customView.districtView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemDistrictListBinding;
import com.lorvetro.app.ui.adapters.SelectDistrictAdapter;

public class DistrictViewHolder extends RecyclerView.ViewHolder {

    public final ItemDistrictListBinding binding;

    public DistrictViewHolder(ItemDistrictListBinding binding, SelectDistrictAdapter selectDistrictAdapter) {
        super(binding.getRoot());
        this.binding = binding;

        // The listener is set once per holder, not on each bind. It passes along getAdapterPosition() as read at
        // click time, not a value captured while binding.
        binding.frameLayout.setOnClickListener(v -> {
            selectDistrictAdapter.onItemClick(getAdapterPosition());
        });
    }

    public void bindDistrictName(String districtName) {
        binding.districtName.setText(districtName);
    }
}
