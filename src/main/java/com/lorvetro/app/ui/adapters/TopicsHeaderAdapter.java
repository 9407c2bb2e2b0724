/*
 * Shows one ItemHeadingView per TrendingTopic in a classic ViewPager and gives the current page
 * its accent color when the pager makes it primary. Pages have no click handling, and the list is
 * replaced only through setItems.
 */
package com.lorvetro.app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.ui.customView.discover.topics.ItemHeadingView;

import java.util.ArrayList;
import java.util.List;

public class TopicsHeaderAdapter extends PagerAdapter {
    List items = new ArrayList();

    public int getCount() {
        return this.items.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The list must be set before the pager asks for pages; a position past its end throws.
        TrendingTopic item = (TrendingTopic) this.items.get(position);
        ItemHeadingView itemHeadingView = new ItemHeadingView(container.getContext());
        itemHeadingView.setup(item);
        container.addView(itemHeadingView);
        return itemHeadingView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager may call this repeatedly for the current page. The cast below relies on
        // instantiateItem returning an ItemHeadingView, and applyAccentColor runs after the base
        // call.
        super.setPrimaryItem(container, position, object);
        ((ItemHeadingView) object).applyAccentColor();
    }

    public void setItems(List newItems) {
        // Stored by reference; pages that are already built keep their content after the notify.
        this.items = newItems;
        notifyDataSetChanged();
    }
}
