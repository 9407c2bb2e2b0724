/*
 * Declares the callbacks through which the search results view model drives its screen. There is
 * one open method per search kind, chosen by the intent handler from the intent's action, plus
 * progress, retry, empty-result, paging, toolbar and card events. It extends
 * CardActivityNavigator, so implementers also supply that contract.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.ui.customView.cardView.CardView;

import java.util.List;

public interface SearchResultActivityNavigator extends CardActivityNavigator {
    /**
     * The intent handler calls this with the selected hash id, card type, page and topic type, in
     * that order.
     */
    void openBookmarkSearch(String searchQuery, String searchCategory, int searchPosition, String requestId);

    void openNotificationSearch(String query, List postIds, String requestId);

    /**
     * The intent handler calls this with the selected news id, page, requested user id, user type
     * and topic type.
     */
    void openPostsSearch(String searchQuery, int startValue, String specialText, String requestId, String searchType);

    void openTextSearch(String name, String queryId, int startValue);

    /**
     * The intent handler passes tag, label, type, sub type, selected news id, selected card id,
     * page and topic id in this order, whatever the parameter names say.
     */
    void openTopicSearch(String name, String highlightedName, String category, String hashId, String campaignName, String searchType, int startValue, String requestId);

    void onBackPressed();

    void refreshResults();

    void searchFromDeepLink(String filter);

    void setProgressVisible(boolean isVisible);

    void showNoResults();

    void showRetry();

    void openFullStory(News news);

    void onLoadFinished();

    void showInfoBar(boolean animate);

    void closeActivity(boolean animate);

    boolean isContentPageShowing();

    void showDeleteConfirmation();

    void onCardChanged(CardView view);

    void onCardSwiped();

    void setPagingEnabled(boolean isPagingEnabled);

    void loadMoreCards();

    void setToolbarState(boolean isSaveShow, boolean isShareShow, boolean isLanguageShow, boolean isBookmarksShow,
            boolean isLiveScoreShow);
}
