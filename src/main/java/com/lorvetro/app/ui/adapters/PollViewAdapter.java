/*
 * Supplies poll cards to a classic ViewPager. It builds a new PollViewItem for each NewsCardData
 * when a page is instantiated and removes the view when the page is destroyed. A tap on a page
 * calls the navigator's openCard with that page's position.
 */
package com.lorvetro.app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.customView.discover.polls.PollLayoutNavigator;
import com.lorvetro.app.ui.customView.discover.polls.PollViewItem;

import java.util.ArrayList;
import java.util.List;

public class PollViewAdapter extends PagerAdapter {
    PollLayoutNavigator navigator;
    List items = new ArrayList();

    public PollViewAdapter(PollLayoutNavigator navigator) {
        this.navigator = navigator;
    }

    public int getCount() {
        return this.items.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    public NewsCardData getItem(int position) {
        return (NewsCardData) this.items.get(position);
    }

    public PollViewItem instantiateItem(ViewGroup container, int position) {
        final NewsCardData item = (NewsCardData) this.items.get(position);
        PollViewItem pollViewItem = new PollViewItem(container.getContext());
        pollViewItem.bindCard(item);
        container.addView(pollViewItem);
        // The lambda captures the position at creation, and the page keeps that index until
        // ViewPager destroys and rebuilds it.
        pollViewItem.setOnClickListener(view -> navigator.openCard(position));
        return pollViewItem;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the view added in instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public void setItems(List newItems) {
        // The caller's list is stored, not copied. getItemPosition is not overridden, so
        // PagerAdapter's default POSITION_UNCHANGED keeps pages that are already built after this
        // notify.
        this.items = newItems;
        notifyDataSetChanged();
    }
}
