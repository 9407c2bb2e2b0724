/*
 * Binds one discover news row: a title whose colour follows night mode and whose size follows the
 * tenant, a cropped cover image with rounded corners, and a divider. RecyclerView calls bind for
 * each item it puts in this holder, so bind resets everything it touches. hideBadge can then hide
 * the divider for that item.
 */
package com.lorvetro.app.ui.customView.discover;

import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.ItemDiscoverNewsBinding;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class ItemNewsDiscover extends RecyclerView.ViewHolder {
  ItemDiscoverNewsBinding binding;

  public ItemNewsDiscover(ItemDiscoverNewsBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  private float getTextSize(Tenant tenant) {
    DisplayAgent agent = InShortsApp.getInstance().getDisplayAgent();
    // Tamil reads a different dimension resource from every other tenant, and DisplayAgent
    // converts it to the pixel size used below.
    @DimenRes
    int dimenRes = tenant == Tenant.TAMIL ? R.dimen.j : R.dimen.i;
    return agent.getTextSize(itemView.getContext(), false, dimenRes);
  }

  public void bind(ItemNewsDiscoverModel model, boolean nightMode, Tenant tenant) {
    // Reset to visible on every bind because a recycled holder may still be INVISIBLE from an
    // earlier hideBadge call.
    binding.dividerView.setVisibility(View.VISIBLE);
    UIUtils.setBackgroundColorRes(binding.getRoot().getContext(), binding.dividerView, nightMode ? R.color.e0 : R.color.w8);
    int textColor = UIUtils.getColorOrZero(binding.getRoot().getContext(), nightMode ? R.color.C4 : R.color.B4);
    binding.titleText.setTextColor(textColor);

    binding.titleText.setText(model.getTitle());

    // The size is applied in a posted task, so it runs on the main thread after bind returns
    // instead of inline.
    binding.titleText.post(() -> {
      float textSize = getTextSize(tenant);
      Utilities.setTextSizePx(binding.titleText, textSize);
    });

    int cornerRadius = Utilities.dpToPxWithMetrics(8, binding.getRoot().getResources().getDisplayMetrics());
    // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap. 8dp
    // becomes 24px at density 3.
    RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius));
    String url = model.getImageUrl();
    Glide.with(binding.imageView).load(url).apply(requestOptions).into(binding.imageView);
  }

  public ItemDiscoverNewsBinding getBinding() {
    return binding;
  }

  public void hideBadge() {
    // INVISIBLE rather than GONE, so the divider keeps its space and the row height stays the
    // same.
    binding.dividerView.setVisibility(View.INVISIBLE);
  }
}
