/*
 * One page of the image gallery. bind gives the thumbnail a transition name, loads the image URL
 * into it at full size, and stores the step and click listeners in NewsImageGalleryItemVM, whose
 * click methods pass taps on to them.
 */
package com.lorvetro.app.ui.customView.imageGallery;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.NewsImageGalleryItemBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;

public class NewsImageGalleryItem extends BaseFrameLayout<NewsImageGalleryItemBinding, NewsImageGalleryItemVM>
        implements NewsImageGalleryItemNavigator{

    public NewsImageGalleryItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n4;
    }

    @NonNull
    @Override
    public NewsImageGalleryItemVM createViewModel() {
        return new NewsImageGalleryItemVM(this, getContext());
    }

    public void bind(String imageUrl, GalleryItemActionsListener actionsListener, DebouncedClickListener clickListener,
                     String transitionName) {
        binding.thumbnailImage.setTransitionName(transitionName);
        // In Glide, Integer.MIN_VALUE is the original-size value, so the image is decoded at its
        // full size instead of the view's size.
        GlideApp.with(getContext())
                .load(imageUrl)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(binding.thumbnailImage);

        // The listeners are stored after the load has started. Clicks before bind reach the view
        // model with null listeners and do nothing.
        viewModel.clickListener = clickListener;
        viewModel.actionsListener = actionsListener;
    }
}
