/*
 * Base pager adapter for a deck card screen with two pages, content and full story, each tied to a
 * view id through the enum. It counts the pages, treats each page object as its own view, and
 * takes the full story page out of the pager while the flag is set.
 */
package com.lorvetro.app.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.R;

abstract class DeckCardActivityPagerAdapter extends PagerAdapter {
    // When set, the full story page is left out of the pager
    private boolean fullStoryEnabled = false;

    public DeckCardActivityPagerAdapter() {
    }

    /**
     * The order of the constants fixes the page order: content first, full story second.
     */
    enum DeckCardActivityPagerEnum {
        CONTENT(R.id.sc),
        FULL_STORY(R.id.q7);

        private int resId;
        /**
         * Computed once when the enum class loads, so the two entries give a count of 2.
         */
        private final static int count = values().length;

        DeckCardActivityPagerEnum(int resId) {
            this.resId = resId;
        }

        public static int getCount() {
            return count;
        }

        public int getResId() {
            return resId;
        }
    }

    @Override
    public int getCount() {
        // Example: 2 pages normally, and 2 - 1 = 1 once the flag is set.
        return DeckCardActivityPagerEnum.getCount() - (fullStoryEnabled ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void setFullStoryEnabled(boolean fullStoryEnabled) {
        // Notifies only on a real change. After the notification, getItemPosition removes the full
        // story view while the flag is set.
        if (this.fullStoryEnabled != fullStoryEnabled) {
            this.fullStoryEnabled = fullStoryEnabled;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager to remove that page on notifyDataSetChanged. All other
        // views, and the full story view while the flag is off, keep their place.
        if (fullStoryEnabled && object != null && object instanceof View) {
            View view = (View) object;
            if (view.getId() == DeckCardActivityPagerEnum.FULL_STORY.getResId()) {
                return POSITION_NONE;
            }
        }
        return POSITION_UNCHANGED;
    }
}
