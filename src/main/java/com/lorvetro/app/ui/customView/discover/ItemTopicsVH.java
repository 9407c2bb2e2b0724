/*
 * Holds one trending topic tile in a horizontal list. Its width is set once, at construction, to a
 * third of the screen. bind fills the title, text colour and image for the current topic and keeps
 * that topic, so getTopic returns whatever this recycled holder shows now.
 */
package com.lorvetro.app.ui.customView.discover;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.ItemTopicVhBinding;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

public class ItemTopicsVH extends RecyclerView.ViewHolder {
  ItemTopicVhBinding binding;

  TrendingTopic topic;

  public ItemTopicsVH(ItemTopicVhBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    setItemWidth();
  }

  private void setItemWidth() {
    DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
    // Example: a 1080px-wide screen gives (int)(1080 × 0.33) = 356px.
    int width = (int) (displayAgent.getScreenWidthPx() * 0.33f);
    Utilities.setWidth(binding.topicFrame, width);
  }

  public ItemTopicVhBinding getBinding() {
    return binding;
  }

  public TrendingTopic getTopic() {
    return topic;
  }

  public void bind(TrendingTopic topic, boolean nightMode) {
    this.topic = topic;
    String imageUrl = topic.getImageUrl();
    String nightImageUrl = topic.getNightImageUrl();

    // In night mode only the night image URL is loaded, and the day URL is dropped.
    if (nightMode) {
      imageUrl = nightImageUrl;
    }
    String title = topic.getLabel();
    binding.topicTitle.setText(title);
    int textColor = UIUtils.getColorOrZero(binding.getRoot().getContext(), nightMode ? R.color.C4 : R.color.B4);
    binding.topicTitle.setTextColor(textColor);

    int radius = Utilities.dpToPxWithMetrics(8, binding.getRoot().getContext().getResources().getDisplayMetrics());
    // CenterCrop comes first so the 8dp corners are cut from the image that is already cropped.
    RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));

    Glide.with(binding.topicImage).load(imageUrl).apply(requestOptions).into(binding.topicImage);
  }

}
