/*
 * View model for one gallery page. It holds the click and step listeners that
 * NewsImageGalleryItem.bind sets, and it forwards image, next and previous taps to them.
 */
package com.lorvetro.app.ui.customView.imageGallery;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;

public class NewsImageGalleryItemVM extends BaseFrameLayoutVM<NewsImageGalleryItemNavigator>{

    /**
     * Both stay null until bind runs. Every click method checks for null, so early taps are
     * dropped.
     */
    DebouncedClickListener clickListener;
    GalleryItemActionsListener actionsListener;

    public NewsImageGalleryItemVM(NewsImageGalleryItemNavigator navigator, Context context) {
        super(navigator, context);
    }

    public void onNextClick() {
        if(actionsListener != null) {
            actionsListener.onNext();
        }
    }

    public void onPreviousClick() {
        if(actionsListener != null) {
            actionsListener.onPrevious();
        }
    }

    public void onImageClick() {
        if(clickListener != null) {
            clickListener.click();
        }
    }
}
