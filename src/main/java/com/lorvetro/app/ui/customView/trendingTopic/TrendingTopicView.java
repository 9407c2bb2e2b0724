/*
 * Shows one trending topic as a tile with a title, an icon and four divider strips, plus a
 * thumbnail that appears while the tile is selected. State lives in a TrendingTopicViewModel. The
 * view sets the topic and click listener on it and reads its night-mode and highlight flags. The
 * view model calls back applyTheme and updateBackground through TrendingTopicViewNavigator when
 * those flags change. The icon is either a bundled drawable described by TopicInfo or a remote URL
 * loaded with Glide, and it is chosen again whenever the topic or the theme changes. Measuring
 * keeps a fixed 106:142 width-to-height ratio plus the divider height.
 */
package com.lorvetro.app.ui.customView.trendingTopic;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.TopicViewBinding;
import com.lorvetro.app.models.TopicInfo;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.Utilities;

public class TrendingTopicView extends BaseFrameLayout<TopicViewBinding, TrendingTopicViewModel>
        implements TrendingTopicViewNavigator, View.OnClickListener {

    public TrendingTopicView(Context context) {
        super(context);
    }

    private void loadTopicImage(String imageUrl) {
        // The requested image height matches the 106 dp design width used in onMeasure's ratio.
        int height = Utilities.dpToPxWithMetrics(106, getResources().getDisplayMetrics());
        imageUrl = viewModel.imageUtils.getWebpUrl(imageUrl, height);
        viewModel.loadImage(imageUrl, binding.icon);
    }

    private void bindImage() {
        // applyTheme can run before setTopic, when there is nothing to bind yet.
        if (viewModel.topic == null)
            return;

        String imageUrl;
        int imageRes = 0;

        // TopicInfo is looked up by the topic's tag and the region preference. When it is null, no
        // bundled image is used and the topic's own URL is loaded.
        TopicInfo info = TopicInfo.getTopicInfo(viewModel.topic.getTag(), viewModel.preferenceManager.getIndiaRegion());

        // Use the bundled image when the topic has no own URL or it matches the known one
        if (viewModel.isNightMode()) {
            imageUrl = viewModel.topic.getNightImageUrl();
            String serverImgUrl = info != null? info.getNightImageUrl(): null;
            if (info != null) {
                imageRes = info.getNightImage();
            }
            if (info != null && (imageUrl == null || imageUrl.equals(serverImgUrl))) {
                binding.icon.setImageResource(imageRes);
                return;
            }
        } else {
            imageUrl = viewModel.topic.getImageUrl();
            String serverImgUrl = info != null? info.getImageUrl(): null;
            if (info != null) {
                imageRes = info.getImage();
            }
            if (info != null && (imageUrl == null || imageUrl.equals(serverImgUrl))) {
                binding.icon.setImageResource(imageRes);
                return;
            }
        }

        // Reached when no TopicInfo exists, or when the topic carries a URL that differs from the
        // known one.
        loadTopicImage(imageUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_view;
    }

    @Override
    public void applyTheme() {
        if (viewModel.isNightMode()) {
            binding.titleText.setTextColor(Color.WHITE);
            binding.bottomDivider.setBackgroundResource(R.drawable.bg_topic_bottom_divider_night);
            binding.rightDivider.setBackgroundResource(R.drawable.bg_topic_right_divider_night);
            binding.leftDivider.setBackgroundResource(R.drawable.bg_topic_left_divider_night);
        } else {
            binding.titleText.setTextColor(Color.BLACK);
            binding.bottomDivider.setBackgroundResource(R.drawable.bg_topic_bottom_divider);
            binding.rightDivider.setBackgroundResource(R.drawable.bg_topic_right_divider);
            binding.leftDivider.setBackgroundResource(R.drawable.bg_topic_left_divider);
        }

        // The icon depends on night mode, so it is bound again after each theme switch.
        bindImage();
    }

    @Override
    public void updateBackground() {
        int bg;

        // Highlighting only swaps the top divider; the other dividers follow the theme in
        // applyTheme.
        if (viewModel.isHighlighted())
            bg = R.drawable.bg_topic_top_divider_highlighted;
        else
            bg = R.drawable.bg_topic_top_divider;

        binding.topDivider.setBackgroundResource(bg);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener or topic is set are ignored.
        if (viewModel.clickListener == null || viewModel.topic == null)
            return;

        viewModel.clickListener.onTopicClicked(this, viewModel.topic);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Add divider height to grid height
        int dividersHeight = (int) (4 * getResources().getDisplayMetrics().density);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width. A 106 px wide tile gets 142 px of content plus the dividers, so
        // 150 px at density 2, whatever height the grid offers.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * 142f / 106f) + dividersHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onInitialized() {
        // Brings the new view in line with the view model's current flags, because the flag
        // setters only call back on a change.
        updateBackground();
        applyTheme();
    }

    @Override
    public TrendingTopicViewModel createViewModel() {
        return new TrendingTopicViewModel(this, getContext());
    }

    public void setClickListener(TrendingTopicViewModel.OnTopicClickListener listener) {
        viewModel.clickListener = listener;
        // Clicks anywhere on the tile go to onClick, which forwards them to the listener.
        setOnClickListener(this);
    }

    @Override
    public void setSelected(boolean selected) {
        // The thumbnail marks the selection. When not selected it is GONE, so it takes no space in
        // the layout.
        binding.thumbnail.setVisibility(selected ? View.VISIBLE : View.GONE);
        super.setSelected(selected);
    }

    public void setTopic(TrendingTopic topic) {
        viewModel.topic = topic;
        // The title is set only here, while the image is also bound again on theme changes.
        binding.titleText.setText(topic.getLabel());

        bindImage();
    }
}
