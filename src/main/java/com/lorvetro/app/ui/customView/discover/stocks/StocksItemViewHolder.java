/*
 * Binds one price entry from the network model into a recycler row. The row shows an optional
 * trailing image, the label, the price text and a signed percentage whose icon and colour follow
 * the direction of change.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemStocksBinding;
import com.lorvetro.app.network.models.stocks.StocksItemNetwork;

public class StocksItemViewHolder extends RecyclerView.ViewHolder {
    ItemStocksBinding binding;

    public StocksItemViewHolder(ItemStocksBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(StocksItemNetwork item) {
        // Visibility is set in both branches because rows are recycled, and a previous item's icon
        // would otherwise stay visible.
        if (item.getImage() != null) {
            binding.trailingIcon.setVisibility(View.VISIBLE);
            Glide.with(binding.trailingIcon).load(item.getImage()).into(binding.trailingIcon);
        } else {
            binding.trailingIcon.setVisibility(View.GONE);
        }
        binding.subtitleText.setText(item.getLabel());
        binding.valueText.setText(item.getPriceStr());

        float fluctuation = item.getFluctuation();
        int downColor = Color.parseColor("#e5001c");
        int upColor = Color.parseColor("#02c400");
        // Negative fluctuation uses the down icon and colour; zero and positive use the up ones,
        // so 0.0 reads as a rise. The text is the float plus a percent sign, so -1.5 shows as
        // -1.5% and 2 shows as 2.0%.
        int color;
        if (fluctuation < 0) {
            binding.leadingIcon.setImageResource(R.drawable.ic_price_down);
            color = downColor;
        } else {
            binding.leadingIcon.setImageResource(R.drawable.ic_price_up);
            color = upColor;
        }

        binding.titleText.setTextColor(color);
        binding.titleText.setText(fluctuation + "%");
    }

    public ItemStocksBinding getBinding() {
        return binding;
    }
}
