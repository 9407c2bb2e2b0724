/*
 * Callbacks the categories-and-search view model uses to reach its fragment. They reload content
 * and theme, report data changes, open district selection, expose the scroll view used for
 * overscroll, report overscroll offsets, and deliver the filtered live cards.
 */
package com.lorvetro.app.ui.fragments;

import androidx.core.widget.NestedScrollView;

import com.lorvetro.app.database.dao.LiveCard;

import java.util.List;

public interface CategoriesWithSearchFragmentNavigator {

    void reloadContent();
    NestedScrollView getScrollView();

    void openDistrictSelection();
    void onOverScrolled(float value);
    void notifyDataChanged();
    void setLiveCards(List<LiveCard> liveCards);

    void refreshTheme();
}
