package com.lorvetro.app.ui.activities;

import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.ui.customView.cardView.CardView;

import java.util.List;

/**
 * Screen actions driven by SearchResultActivityIntentHandler.
 */
public interface SearchResultActivityNavigator extends CardActivityNavigator {
    void openBookmarkSearch(String str, String str2, int i, String str3);

    void openNotificationSearch(String str, List list, String str2);

    void openPostsSearch(String str, int i, String str2, String str3, String str4);

    void openTextSearch(String str, String str2, int i);

    /**
     * As the handler passes them, the arguments are tag, label, type, subtype, news id, card id,
     * page and topic id.
     */
    void openTopicSearch(String str, String str2, String str3, String str4, String str5, String str6, int i, String str7);

    void onBackPressed();

    void refreshResults();

    void searchFromDeepLink(String str);

    void setProgressVisible(boolean z);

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
