/*
 * Shows one trending topic's image as a rounded, centre-cropped picture that Glide loads into the
 * gallery image view.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.ItemTopicsGalleryBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.Utilities;

public class ItemTopicsGalleryView extends BaseFrameLayout<ItemTopicsGalleryBinding, ItemTopicsGalleryVM> implements ItemTopicsNavigator {
    public ItemTopicsGalleryView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.T3;
    }

    @Override
    public ItemTopicsGalleryVM createViewModel() {
        return new ItemTopicsGalleryVM(this, getContext());
    }

    public void setup(TrendingTopic topic) {
        // An 8 dp corner radius, turned into pixels with this view's display metrics.
        int imageCornerRadius = Utilities.dpToPxWithMetrics(8.0f, binding.getRoot().getResources().getDisplayMetrics());
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // fills the view.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(imageCornerRadius));

        // Glide.with on the image view ties the request to that view, and into() on a reused view
        // replaces its earlier request.
        Glide.with(binding.galleryImage)
                .load(topic.getImageUrl())
                .apply(options)
                .into(binding.galleryImage);
    }
}
