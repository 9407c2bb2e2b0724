/*
 * ViewPager adapter for a full-screen image slider. Each page is an ImageGalleryView set up with
 * one URL, a transition name keyed by position and listeners built once in the constructor. Taps
 * toggle the host activity's overlay, and vertical drags fade the background by distance against
 * thresholds derived from the screen's long side. The swipe action comes from the activity's view
 * model. When a page becomes primary, the adapter updates the n/total indicator, resets the
 * background alpha and records the page URL in savedTexts.
 */
package com.lorvetro.app.ui.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.interfaces.OnDragInterface;
import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.customView.ImageGalleryView;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryPagerAdapter extends PagerAdapter {

  private List<String> imageUrls = new ArrayList<>();
  private GestureDetector.OnDoubleTapListener doubleTapListener;
  private Context context;
  private NativeImageSliderActivity activity;
  private TextView pageIndicator;
  private TextView titleView;
  private float screenWidth;
  private float smallDragThreshold;
  private float largeDragThreshold;
  private SwipeTouchActionInterface swipeListener;
  private OnDragInterface dragListener;
  /**
   * Maps page positions to the URL shown there; put overwrites a repeated position, so its size
   * counts distinct positions made primary.
   */
  private SparseArray savedTexts;

  public ImageGalleryPagerAdapter(Context context, NativeImageSliderActivity activity, TextView pageIndicator,
      TextView titleView) {
    this.context = context;
    this.activity = activity;
    this.pageIndicator = pageIndicator;
    this.titleView = titleView;
    // The thresholds use the long side of the screen whatever the orientation, e.g. 2000 px gives
    // small 500 and large 1500.
    screenWidth = InShortsApp.getScreenLongSidePx();
    smallDragThreshold = (screenWidth / 2 * 0.5f);
    largeDragThreshold = (screenWidth / 2 * 1.5f);
    savedTexts = new SparseArray();
    // The activity's view model must be a NativeImageSliderActivityViewModel, or this cast throws
    // ClassCastException.
    swipeListener = ((NativeImageSliderActivityViewModel) activity.getViewModel()).getSwipeTouchAction();
    // The listeners are created once here and shared by every page built in instantiateItem.
    initListeners();
  }

  private void initListeners() {
    doubleTapListener = new GestureDetector.OnDoubleTapListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        activity.toggleOverlay();
        return true;
      }

      @Override
      public boolean onDoubleTapEvent(MotionEvent e) {
        // Intermediate events of a double tap are reported as not consumed.
        return false;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        // A confirmed single tap also restores full background opacity, while a double tap only
        // toggles the overlay.
        activity.toggleOverlay();
        activity.setBackgroundAlpha(1f);
        return true;
      }
    };
    dragListener = new OnDragInterface() {
      @Override
      public void onDrag(MotionEvent event, int direction, float startX, float deltaY) {
        // animateOverlay(0) runs on every drag event, not just the first.
        activity.animateOverlay(0);
        deltaY = Math.abs(deltaY);
        float alpha = 0;
        // Direction 1 uses the large threshold and 0 the small one; any other direction leaves
        // alpha at 0, e.g. deltaY 250 with direction 0 and small threshold 500 gives 0.5.
        if (direction == 1) {
          alpha = 1 - deltaY / largeDragThreshold;
        } else if (direction == 0) {
          alpha = 1 - deltaY / smallDragThreshold;
        }
        // Positive results are halved and negative ones doubled, e.g. 0.5 becomes 0.25, while
        // deltaY 750 against 500 gives -0.5, which becomes -1.0.
        alpha = alpha > 0 ? alpha / 2 : alpha * 2;
        activity.setBackgroundAlpha(alpha);
      }

      @Override
      public void onDragEnd(MotionEvent event) {
        // Ending a drag always resets opacity to 1, whatever alpha the drag reached.
        activity.setBackgroundAlpha(1);
      }
    };
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return imageUrls == null ? 0 : imageUrls.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageGalleryView galleryView = new ImageGalleryView(context);
    galleryView.getViewModel().setClickCallback(() -> activity.toggleOverlay());
    // A position outside the list leaves the URL as the empty string.
    String url = "";
    if (position >= 0 && position < imageUrls.size()) {
      url = imageUrls.get(position);
    }
    // The transition name comes only from the position, via UIUtils.getNewsImageSharedKey.
    galleryView.setImageTransitionName(UIUtils.getNewsImageSharedKey(position));
    galleryView.setupGallery(url, doubleTapListener, dragListener, swipeListener, activity);
    container.addView(galleryView);
    return galleryView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    // The indicator is shown only for two or more images, e.g. position 2 of 5 reads 3/5; a single
    // image clears it.
    if (imageUrls.size() > 1) {
      pageIndicator.setText((position + 1) + "/" + imageUrls.size());
    } else {
      pageIndicator.setText("");
    }
    activity.setBackgroundAlpha(1);
    String text = "";
    if (position >= 0 && position < imageUrls.size()) {
      text = imageUrls.get(position);
    }
    savedTexts.put(position, text);
    ((NativeImageSliderActivityViewModel) activity.getViewModel()).setCurrentPosition(savedTexts.size() - 1);
  }

  public void setImages(List<String> images) {
    if (imageUrls == null) {
      imageUrls = new ArrayList<>();
    }
    // A null or empty argument keeps the current images, but the pager is still notified.
    if (!Utilities.isCollectionEmpty(images)) {
      imageUrls.clear();
      imageUrls.addAll(images);
    }
    notifyDataSetChanged();
  }
}
