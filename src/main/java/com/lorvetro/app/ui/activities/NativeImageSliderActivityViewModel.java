/*
 * View model for the native image slider screen. It keeps the gallery state: the news item, its
 * image list, the initial and current positions, and a start time. It uses these to send an
 * image-gallery-close analytics event with the news id, the current position, the image count, a
 * close reason and the elapsed milliseconds. The navigator is used to show an image at a position
 * and to go back.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.app.ui.adapters.ImageGalleryPagerAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;
import com.lorvetro.app.ui.listeners.SwipeTouchListener;
import com.lorvetro.app.utils.ImageUtils;

import java.util.List;

public class NativeImageSliderActivityViewModel extends BaseAppCompatActivityVM<NativeImageSliderActivityNavigator> {
	RxBus rxBus;
	PreferenceManager preferenceManager;
	AnalyticsManager analyticsManager;
	ImageUtils imageUtils;

	ImageGalleryPagerAdapter openImageGallery;
	SwipeTouchActionInterface swipeTouchAction;
	SwipeTouchListener swipeTouchListener;
	int initialPosition;
	boolean loaded;

	News news;
	List images;
	int currentPosition;
	long startTime;

	/**
	 * The injection call here fills rxBus, preferenceManager, analyticsManager and imageUtils. The
	 * other fields keep their default values until code elsewhere sets them.
	 */
	public NativeImageSliderActivityViewModel(NativeImageSliderActivityNavigator navigator, Context context) {
		super(navigator, context);
		InShortsApp.getInstance().getAppComponent().inject(this);

	}

	@Override
	public void onStart2() {
		super.onStart2();
		trackViewSession("app suspended");
	}

	@Override
	public void onStop2() {
		super.onStop2();
		startTime = System.currentTimeMillis();
		currentPosition = initialPosition;
		navigator.showImageAt(initialPosition);
	}


	public SwipeTouchActionInterface getSwipeTouchAction() {
		return swipeTouchAction;
	}

	public void onBackClicked() {
		navigator.onBackPressed();
	}

	/**
	 * The duration is the current time minus startTime. For example, a startTime of 10000 and a
	 * current time of 12500 report 2500 ms. news and images must be non-null here, or the call
	 * throws a NullPointerException.
	 */
	void trackViewSession(String closeReason) {
		analyticsManager.sendNativeImageGalleryClose(news.getNewsId(), currentPosition, images.size(), closeReason, System.currentTimeMillis() - startTime);
	}

	/**
	 * Only stores the index. trackViewSession reports whatever value is current when it runs.
	 */
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		loaded = false;
	}

	/**
	 * The position field has no setter, so only code in this package can assign it.
	 */
	public static class UpdateImageGalleryEvent {
		int position;

		public int getPosition() {
			return position;
		}
	}

}
