/*
 * Holds one insight card in the horizontal insights list. Its width is set once from the screen
 * width and a ratio given by the creator. bindImage loads the card image with a corner radius
 * chosen by the caller.
 */
package com.lorvetro.app.ui.customView.discover.insights;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ItemInsightsBinding;
import com.lorvetro.app.utils.Utilities;

public class InsightItemViewHolder extends RecyclerView.ViewHolder {
  ItemInsightsBinding binding;

  private final float heightRatio;

  public InsightItemViewHolder(ItemInsightsBinding binding, float heightRatio) {
    super(binding.getRoot());
    this.binding = binding;
    this.heightRatio = heightRatio;
    setWidthFromRatio();
  }

  private void setWidthFromRatio() {
    // Width is the screen width divided by heightRatio: 1080px / 2.4 gives 450px.
    int width = (int) ((float) InShortsApp.getInstance().getDisplayAgent().getScreenWidthPx() / heightRatio);
    Utilities.setWidth(binding.clRoot, width);
  }

  public void bindImage(String imageUrl, float cornerRadius) {
    RequestOptions requestOptions = new RequestOptions();
    int radiusPx = Utilities.dpToPxWithMetrics(cornerRadius, binding.getRoot().getResources().getDisplayMetrics());
    // CenterCrop comes before RoundedCorners, so the rounding applies to the cropped image.
    // cornerRadius is in dp and is converted with the display metrics.
    requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(radiusPx));
    Glide.with(binding.iconImage).load(imageUrl).apply(requestOptions).into(binding.iconImage);
  }

  public ItemInsightsBinding getBinding() {
    return binding;
  }

}
