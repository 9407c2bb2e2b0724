/*
 * Connects a news card to its image gallery view. bindGallery splits the news into image paths and
 * turns each into a URL, HD or normal as the preference says. It then shows the gallery with those
 * URLs, or hides it when the news is not eligible. The other methods pass position, interactivity,
 * update events and scroll offsets straight to the gallery view. findTransitionView finds the page
 * whose shared-element name matches the saved position.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ImageGalleryViewBinding;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.NewsUtils;
import com.lorvetro.app.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsImageGalleryViewHelper extends BaseNewsCardViewHelper {
    private final ImageUtils imageUtils;
    /**
     * Raw list of the image path strings from the last bindGallery call; it stays null until then.
     */
    public List images;

    public NewsImageGalleryViewHelper(ImageUtils imageUtils) {
        this.imageUtils = imageUtils;
    }

    @Override
    public void setNewsCardView(NewsCardView newsCardView) {
        super.setNewsCardView(newsCardView);
    }

    public void scrollTo(int position) {
        // Does nothing when no card or binding is set; the other methods here make no such check.
        if (newsCardView != null && newsCardView.getBinding() != null) {
            newsCardView.getBinding().imageGallery.setCurrentPosition(position);
        }
    }

    public int currentPosition() {
        return newsCardView.getBinding().imageGallery.getCurrentPosition();
    }

    public View findTransitionView() {
        BaseFrameLayout imageGallery = newsCardView.getBinding().imageGallery;
        if (imageGallery != null) {
            // The saved position gives the expected transition name. Each page's child m8 is
            // compared with it, and the first matching page is returned, or null when none
            // matches.
            int savedPositon = ((NewsImageGalleryVM) imageGallery.getViewModel()).getSavedPosition();
            ViewGroup scrollingView = ((ImageGalleryViewBinding) imageGallery.getBinding()).galleryViewPager;
            for (int i = 0; i < scrollingView.getChildCount(); i++) {
                if (scrollingView.getChildAt(i).findViewById(R.id.m8).getTransitionName().equals(UIUtils.getNewsImageSharedKey(savedPositon))) {
                    return scrollingView.getChildAt(i);
                }
            }
        }
        return null;
    }

    public void setGalleryInteractive(boolean interactive) {
        newsCardView.getBinding().imageGallery.setInteractive(interactive);
    }

    public void bindGallery() {
        // The position is read at tap time, so the click reports the page showing then; taps are
        // debounced at 200 ms.
        newsCardView.getViewModel().imageClickListener = new DebouncedClickListener(200, () -> newsCardView.onImageClicked(currentPosition()));

        newsCardView.updateImage(true, true);

        List<String> urls = new ArrayList<>();
        boolean isHDImage = newsCardView.getViewModel().preferenceManager.isHdImagePreferenceEnabled();
        images = NewsUtils.splitNewsList(newsCardView.getViewModel().getNewsCard().getModel().news);
        // A null split result becomes an empty list so the loop below and hasImages() always get a
        // list.
        if (images == null) {
            images = new ArrayList<>();
        }
        for (String path : (List<String>) images) {
            urls.add(imageUtils.getImageUrl(path, isHDImage));
        }
        // Visibility follows NewsUtils.isEligibleForList, not just whether any URLs were built.
        if (hasImages()) {
            newsCardView.getBinding().imageGallery.setVisibility(View.VISIBLE);
            newsCardView.getBinding().imageGallery.setImages(urls, newsCardView.getViewModel().imageClickListener);
        } else {
            newsCardView.getBinding().imageGallery.setVisibility(View.GONE);
        }
    }

    public boolean hasImages() {
        // Reads images from the last bindGallery, so before the first bind it passes null.
        return NewsUtils.isEligibleForList(newsCardView.getViewModel().getNewsCard().getModel().news, images);
    }

    public void selectImage(int position) {
        newsCardView.getBinding().imageGallery.setCurrentPosition(position);
    }

    public void onImageUpdate(NativeImageSliderActivityViewModel.UpdateImageGalleryEvent event) {
        newsCardView.getBinding().imageGallery.onImageGalleryUpdate(event);
    }

    /**
     * The gallery's page indicator follows the card's vertical scroll offset.
     */
    public void onScrolled(int yScrollDiff) {
        // The offset is passed on unchanged; the gallery view decides how it moves the indicator.
        newsCardView.getBinding().imageGallery.setIndicatorTopMargin(yScrollDiff);
    }

}
