/*
 * Feeds RelevancyTag pages to a classic ViewPager. Each page is a RelevancyTagOptionView built
 * with the shared context and navigator and loaded with its tag, index and the current
 * selectedTag. setTags swaps the list and the selection together, so every rebuilt page sees the
 * same selection.
 */
package com.lorvetro.app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionView;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetNavigator;

import java.util.ArrayList;
import java.util.List;

public class RelevancyTagsPagerAdapter extends PagerAdapter {
    /**
     * Public and read by instantiateItem; writing it directly without calling setTags does not
     * refresh existing pages.
     */
    public String selectedTag;
    public List tags = new ArrayList();
    private Context context;
    private RelevancyBottomSheetNavigator navigator;

    public RelevancyTagsPagerAdapter(Context context, RelevancyBottomSheetNavigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Every page is recreated on notifyDataSetChanged
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public int getCount() {
        List list = this.tags;
        // A null tag list gives zero pages instead of failing, since setTags may store null.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        RelevancyTagOptionView view = new RelevancyTagOptionView(this.context, this.navigator);
        // selectedTag is read only when the page is created, so a page shows a new selection only
        // once it is rebuilt.
        view.loadOptions((RelevancyTag) this.tags.get(position), position, this.selectedTag);
        container.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setTags(List newTags, String newSelectedTag) {
        // Stored by reference, and the list and the selection are both set before the notify, so
        // rebuilt pages never mix an old list with a new selection.
        this.tags = newTags;
        this.selectedTag = newSelectedTag;
        notifyDataSetChanged();
    }
}
