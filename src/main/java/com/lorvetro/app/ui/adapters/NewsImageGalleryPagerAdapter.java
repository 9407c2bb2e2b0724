/*
 * ViewPager adapter that builds one NewsImageGalleryItem per image URL. Each item is bound with
 * its URL, the shared action and debounced click listeners, and a key from
 * UIUtils.getNewsImageSharedKey for its position. The item view is itself the page key, so
 * isViewFromObject compares by identity. setImages copies new URLs into the adapter's own list.
 */
package com.lorvetro.app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.ui.customView.imageGallery.GalleryItemActionsListener;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryItem;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class NewsImageGalleryPagerAdapter extends PagerAdapter {

  List<String> imageUrls = new ArrayList<>();
  Context context;
  GalleryItemActionsListener actionsListener;
  DebouncedClickListener clickListener;

  public NewsImageGalleryPagerAdapter(Context context, GalleryItemActionsListener actionsListener, DebouncedClickListener clickListener) {
    this.context = context;
    this.actionsListener = actionsListener;
    this.clickListener = clickListener;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public int getCount() {
    // Guards against a null list, although setImages also rebuilds one when needed.
    return imageUrls == null ? 0 : imageUrls.size();
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    NewsImageGalleryItem newsImageGalleryItem = new NewsImageGalleryItem(context);
    // A position outside the list leaves the URL as the empty string.
    String url = "";
    if (position >= 0 && position < imageUrls.size()) {
      url = imageUrls.get(position);
    }
    String sharedKey = UIUtils.getNewsImageSharedKey(position);
    newsImageGalleryItem.bind(url, actionsListener, clickListener, sharedKey);
    container.addView(newsImageGalleryItem);
    return newsImageGalleryItem;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public void setImages(List<String> images) {
    if (imageUrls == null) {
      imageUrls = new ArrayList<>();
    }
    // A null or empty argument keeps the previous images, but the pager is still notified;
    // otherwise the contents are copied, so later changes to the caller's list are not seen.
    if (!Utilities.isCollectionEmpty(images)) {
      imageUrls.clear();
      imageUrls.addAll(images);
    }
    notifyDataSetChanged();
  }
}
