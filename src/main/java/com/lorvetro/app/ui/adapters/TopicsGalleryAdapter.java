/*
 * Pages TrendingTopic entries through a classic ViewPager. Each page is an ItemTopicsGalleryView
 * that is built and set up when instantiated and removed from the container when destroyed. Taps
 * report the page position to the navigator, and getItem lets callers read the topic behind a
 * position.
 */
package com.lorvetro.app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.ui.customView.discover.topics.ItemTopicsGalleryView;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewNavigator;

import java.util.ArrayList;
import java.util.List;

public class TopicsGalleryAdapter extends PagerAdapter {
    List items = new ArrayList();
    TopicsGalleryViewNavigator navigator;

    public TopicsGalleryAdapter(TopicsGalleryViewNavigator navigator) {
        this.navigator = navigator;
    }

    public int getCount() {
        return this.items.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public TrendingTopic getItem(int position) {
        return (TrendingTopic) this.items.get(position);
    }

    public ItemTopicsGalleryView instantiateItem(ViewGroup container, final int position) {
        TrendingTopic item = (TrendingTopic) this.items.get(position);
        ItemTopicsGalleryView itemTopicsGalleryView = new ItemTopicsGalleryView(container.getContext());
        // The view tag is the position as a string, so page 3 gets "3". It is set once and does
        // not change if the list later shifts.
        itemTopicsGalleryView.setTag("" + position);
        itemTopicsGalleryView.setup(item);
        container.addView(itemTopicsGalleryView);
        // position is final and captured, so the navigator receives the index the page was built
        // for.
        itemTopicsGalleryView.setOnClickListener(view -> navigator.onTopicSelected(position));
        return itemTopicsGalleryView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setItems(List newItems) {
        this.items = newItems;
        // Stored by reference without a copy; existing pages stay as built because getItemPosition
        // keeps PagerAdapter's default.
        notifyDataSetChanged();
    }
}
