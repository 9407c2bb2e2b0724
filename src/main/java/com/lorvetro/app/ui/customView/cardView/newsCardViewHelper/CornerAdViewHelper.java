/*
 * Binds the corner ad area of a news card. If the card model has both a raw URL and a thumbnail,
 * the ad is shown, and Glide loads a PNG thumbnail URL, sized to the width of dimension f, into
 * the second card image. In that case the ad is clickable only when a thumbnail link exists. In
 * every case a 300 ms debounced caption click listener is set that opens the thumbnail link.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import android.text.TextUtils;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.NewsUtils;

public class CornerAdViewHelper extends BaseNewsCardViewHelper {
    private final ImageUtils imageUtils;

    public CornerAdViewHelper(ImageUtils imageUtils) {
        this.imageUtils = imageUtils;
    }

    public void bindCornerAd() {
        MainCardBinding binding = newsCardView.getBinding();
        // This one flag drives both showCornerAd and the image load, so a model lacking either
        // value hides the ad and loads nothing.
        boolean defaultSize = NewsUtils.hasRawUrlAndThumbnail(newsCardView.getViewModel().getNewsCard().getModel());
        newsCardView.getViewModel().showCornerAd.set(defaultSize);
        if (defaultSize) {
            int thumbnailWidth = newsCardView.getViewModel().getActivity().getResources().getDimensionPixelSize(R.dimen.f);
            String thumbnailUrl = imageUtils.getPngUrl(newsCardView.getViewModel().getNewsCard().getModel().getThumbnailImage(), thumbnailWidth);
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image is not resized to the
            // view; the requested width is already set in the URL.
            GlideApp.with(newsCardView.getViewModel().getContext())
                    .load(thumbnailUrl)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(binding.cardImageTwo);

            newsCardView.getViewModel().cornerAdClickable.set(!TextUtils.isEmpty(newsCardView.getViewModel().getNewsCard().getModel().getThumbnailLink()));
        }
        // Set even when the ad is hidden. The link is read at click time, so the listener opens
        // whatever model the view model holds when tapped.
        newsCardView.getViewModel().captionClickListener = new DebouncedClickListener(300L, () -> {
            IntentHelper.openUrl(newsCardView.getViewModel().getActivity(), newsCardView.getViewModel().getNewsCard().getModel().getThumbnailLink());
        });
    }
}
