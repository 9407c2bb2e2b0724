/*
 * ViewPager adapter that builds one ItemDiscoverNewsPage per trending topic, binds it with the
 * navigator and adds it to the container. The page view is itself the key object returned to the
 * pager. That lets identity comparison match pages, and lets destroyItem remove the same view it
 * was handed.
 */
package com.lorvetro.app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.ui.customView.discover.topics.ItemDiscoverNewsPage;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewNavigator;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPagerAdapter extends PagerAdapter {

  List<TrendingTopic> topics = new ArrayList<>();
  TopicsGalleryViewNavigator navigator;
  boolean isCompact;

  public DiscoverPagerAdapter(TopicsGalleryViewNavigator navigator, boolean isCompact) {
    this.navigator = navigator;
    this.isCompact = isCompact;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return topics.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity works because instantiateItem returns the very view it added to the container.
    return view == object;
  }

  @Override
  public ItemDiscoverNewsPage instantiateItem(ViewGroup container, int position) {
    TrendingTopic topic = topics.get(position);
    ItemDiscoverNewsPage topicView = new ItemDiscoverNewsPage(container.getContext());
    topicView.bindTopic(topic, navigator);
    container.addView(topicView);
    return topicView;
  }

  /**
   * The count follows topics.size(), so the pager sees the new length after this notification.
   */
  public void setTopics(List<TrendingTopic> topics) {
    this.topics = topics;
    notifyDataSetChanged();
  }
}
