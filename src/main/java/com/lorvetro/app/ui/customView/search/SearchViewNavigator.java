/*
 * The view-side contract SearchViewModel calls through `data`: reading and setting the input text,
 * keyboard and focus control, pager page switches, and panel and title updates. Implementations
 * must run these on the main thread, where the view model calls them.
 */
package com.lorvetro.app.ui.customView.search;

import com.jakewharton.rxbinding2.InitialValueObservable;

public interface SearchViewNavigator {

    String getEditUserSearchText();

    void setEditUserSearchText(String text);

    void setEditUserSearchFocusableInTouchMode(boolean focusable);

    void hideKeyboard();

    void showKeyboard();

    /**
     * An RxBinding InitialValueObservable, which emits the current text on subscription before any
     * change.
     */
    InitialValueObservable<CharSequence> textChanges();

    void onSearchStarted();

    void clearInputAndHide();

    void onSearchModeReady();

    void setRecentSearchText(String text);

    void showSearchPanel();

    void focusInputAndShowKeyboard();

    void setClearAllTextColor(int color);

    void switchToNewsPage(boolean smoothScroll);

    void switchToCreatorsPage();

    void setEditUserSearchFocusable(boolean focusable);

    void applyTabTitlesAndTheme();

    void onTabSelected();

    void switchToTagsPage();

    void onEnterSearchMode();
}
