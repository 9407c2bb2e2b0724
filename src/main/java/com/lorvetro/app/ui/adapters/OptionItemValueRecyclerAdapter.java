/*
 * Shows string options as tappable rows and marks the selected one with a text color and a visible
 * icon. Subclasses supply onValueSelected. Each row's holder keeps its string; a tap writes it
 * into selectedValue, redraws every row, then reports the value and position. Selection is by
 * string equality, so duplicate option strings all show as selected together.
 */
package com.lorvetro.app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemOptionItemValueBinding;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.UIUtils;

import java.util.List;

public abstract class OptionItemValueRecyclerAdapter extends RecyclerView.Adapter<OptionItemValueRecyclerAdapter.OptionSelectorViewHolder> {

    /**
     * Holds only the binding of the most recently created row; onBindViewHolder reads each row's
     * binding from its own view instead.
     */
    private ItemOptionItemValueBinding binding;
    private List options;
    private Context context;
    private String selectedValue;

    public OptionItemValueRecyclerAdapter(Context context, String selectedValue) {
        this.context = context;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionSelectorViewHolder holder, int position) {
        String value = (String) options.get(position);
        ItemOptionItemValueBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.valueText.setText(value);
        holder.setValue(value);

        // selectedValue must be non-null here or equals throws, so a null passed to the
        // constructor fails on the first bind.
        boolean isSelected = selectedValue.equals(value);
        if (isSelected) {
            binding.valueText.setTextColor(UIUtils.getColorOrZero(context, R.color.N0));
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.valueText.setTextColor(UIUtils.getColorOrZero(context, R.color.l3));
            binding.icon.setVisibility(View.GONE);
        }

        // Selected and unselected rows get different spoken descriptions, each formatted with the
        // option text.
        String a11yMessage = isSelected
                ? context.getString(R.string.m7, value)
                : context.getString(R.string.l7, value);
        binding.getRoot().setContentDescription(a11yMessage);
        AccessibilityUtils.markAsButton(binding.getRoot(), null);
    }

    public abstract void onValueSelected(String value, int position);

    @NonNull
    @Override
    public OptionSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.y3, parent, false);
        binding.executePendingBindings();
        return new OptionSelectorViewHolder(binding);
    }

    public void setOptions(List options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setOptions is first called, because options starts as null.
        return options != null ? options.size() : 0;
    }

    class OptionSelectorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private String value;

        OptionSelectorViewHolder(ItemOptionItemValueBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        }

        void setValue(String value) {
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            // selectedValue is updated before notifyDataSetChanged, so the rebind moves the
            // highlight to the tapped row and clears it from the old one.
            selectedValue = value;
            // If the holder is no longer attached, this is RecyclerView.NO_POSITION (-1), and it
            // is passed on unchanged.
            int position = getAdapterPosition();
            notifyDataSetChanged();
            onValueSelected(value, position);
        }
    }
}
