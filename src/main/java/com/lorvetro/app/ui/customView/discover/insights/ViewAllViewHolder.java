/*
 * Holds a View All tile for the insights list. It is sized once to 5/12 of the screen width, the
 * same fraction InsightsLayout uses for its items, and marked as a button for accessibility.
 */
package com.lorvetro.app.ui.customView.discover.insights;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ItemViewAllBinding;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.Utilities;

public class ViewAllViewHolder extends RecyclerView.ViewHolder {
  ItemViewAllBinding binding;

  public ViewAllViewHolder(ItemViewAllBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    setupLayout();
  }

  private void setupLayout() {
    // Example: a 1080px screen gives 449px.
    int width = (int) (InShortsApp.getInstance().getDisplayAgent().getScreenWidthPx() * 0.41666666f);
    Utilities.setWidth(binding.rootLayout, width);
    AccessibilityUtils.markAsButton(binding.getRoot(), null);
  }

  public ItemViewAllBinding getBinding() {
    return binding;
  }
}
