/*
 * A base pager adapter for a two-page search screen: a content page and a full-story page. The
 * full-story page can be hidden, which removes it from the count. Subclasses create the pages, and
 * destroyItem does nothing here. Changing the visibility calls notifyDataSetChanged;
 * getItemPosition then tells the pager to drop the full-story view, but only while it is hidden.
 */
package com.lorvetro.app.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.R;

abstract class SearchResultActivityPagerAdapter extends PagerAdapter {
    private boolean hideFullStory = false;

    public SearchResultActivityPagerAdapter() {
    }

    enum SearchResultActivityPagerEnum {
        CONTENT(R.id.sc), FULL_STORY(R.id.q7);
        /**
         * The count is computed once from the enum constants, so adding a constant raises the page
         * count.
         */
        private static final int pageCount = values().length;
        private int resId;

        SearchResultActivityPagerEnum(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return this.resId;
        }

        public static int getPageCount() {
            return pageCount;
        }
    }

    @Override
    public int getCount() {
        // Example: the count is 2 normally and 1 when the full story is hidden, which removes the
        // last position, where FULL_STORY sits.
        return SearchResultActivityPagerEnum.getPageCount() - (this.hideFullStory ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void setFullStoryHidden(boolean hide) {
        // Only a real change triggers notifyDataSetChanged, so repeated calls with the same value
        // do not refresh the pager.
        if (this.hideFullStory != hide) {
            this.hideFullStory = hide;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        boolean keepView = true;
        // Full-story views are recognised by a view id that matches FULL_STORY's resource id; null
        // objects and objects that are not views never match.
        boolean isFullStory = object != null && (object instanceof View) && ((View) object).getId() == SearchResultActivityPagerEnum.FULL_STORY.getResId();
        if (!this.hideFullStory) {
            keepView = false;
        }
        // POSITION_NONE makes the pager remove the view; every other view, and the full story
        // while it is shown, keeps its place.
        if (keepView && isFullStory) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
