/*
 * Shared state for NewsImageGallery: the pager adapter, selected indicator index, swipe count,
 * hint and arrow flags, and last saved page. The gallery reads and writes these package-visible
 * fields directly. The constructor has the app component fill preferenceManager, which the gallery
 * reads for its once-only hints.
 */
package com.lorvetro.app.ui.customView.imageGallery;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.adapters.NewsImageGalleryPagerAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class NewsImageGalleryVM extends BaseFrameLayoutVM {

    PreferenceManager preferenceManager;

    /**
     * selectedIndex must stay below the number of indicator bars. updateIndicatorSelection checks
     * this before it uses the value.
     */
    int selectedIndex = 0;
    boolean hintShown = false;
    int swipeCount = 0;
    boolean arrowsHidden = false;
    int savedPosition = 0;

    /**
     * Stays null until NewsImageGallery.setImages assigns it.
     */
    NewsImageGalleryPagerAdapter adapter;

    public NewsImageGalleryVM(Object navigator, Context context) {
        super(navigator, context);
        // preferenceManager is filled here. Without this, the hint checks in NewsImageGallery
        // would have no preference manager to read.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Returns the last page recorded by onPageSelected or setCurrentPosition, or 0 before either
     * has run.
     */
    public int getSavedPosition() {
        return savedPosition;
    }
}
