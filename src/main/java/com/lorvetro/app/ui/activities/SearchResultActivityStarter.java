/*
 * Builds intents that open SearchResultActivity for each search kind and starts them with the same
 * enter and exit animation. Each starter sets an action string, plus extras under the keys the
 * intent handler reads for that action, so the action and key names here must stay in step with
 * it. Two starters also put results and paging values into static fields of the view model before
 * starting, so that data does not travel in the intent. One topic starter launches for a result
 * with request code 1003; the rest start the activity plainly.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.lorvetro.app.R;

import java.util.List;

import org.parceler.Parcels;

public class SearchResultActivityStarter {
    /**
     * overridePendingTransition is called right after startActivity so that the animation applies
     * to this launch.
     */
    private static void startActivityWithTransition(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.n, R.anim.o);
    }

    private static void startActivityForResultWithTransition(Activity activity, Intent intent) {
        // Request code 1003 identifies this launch when the result comes back to the caller.
        activity.startActivityForResult(intent, 1003);
        activity.overridePendingTransition(R.anim.n, R.anim.o);
    }

    public static void startTextSearch(Activity activity, String queryId, String query, String newsId, int searchId) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.setAction("ACTION_TEXT_SEARCH");
        intent.putExtra("EXTRA_QUERY_ID", queryId);
        intent.putExtra("EXTRA_QUERY_STR", query);
        intent.putExtra("EXTRA_SELECTED_NEWS_ID", newsId);
        // searchId is stored as EXTRA_PAGE, which the handler reads back as the page.
        intent.putExtra("EXTRA_PAGE", searchId);
        startActivityWithTransition(activity, intent);
    }

    public static void startTextSearchWithState(Activity activity, String queryId, String query, String newsId,
            int searchId, List notificationList, int position) {
        // The static fields are filled before the intent is sent. They are shared across
        // instances, so each later call to this method or startBookmarkSearch overwrites them.
        SearchResultActivityViewModel.cachedResults = notificationList;
        SearchResultActivityViewModel.cachedQuery = query;
        SearchResultActivityViewModel.cachedCurrentPage = searchId;
        // The position argument is stored as cachedTotalPages, and searchId as cachedCurrentPage.
        SearchResultActivityViewModel.cachedTotalPages = position;
        // After caching, this reuses startTextSearch, so the intent is the same as for a plain
        // text search.
        startTextSearch(activity, queryId, query, newsId, searchId);
    }

    public static void startPostsSearch(Activity activity, String newsId, int searchId, String userId, String userType,
            String topicType) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.setAction("ACTION_POSTS_SEARCH");
        // These keys match the ones the handler's posts branch reads.
        intent.putExtra("EXTRA_SELECTED_NEWS_ID", newsId);
        intent.putExtra("EXTRA_PAGE", searchId);
        intent.putExtra("REQUESTED_USER_ID", userId);
        intent.putExtra("USER_TYPE", userType);
        intent.putExtra("EXTRA_TOPIC_TYPE", topicType);
        startActivityWithTransition(activity, intent);
    }

    /**
     * No selected news id is added, so the notification branch receives null for it.
     */
    public static void startNotificationSearch(Activity activity) {
        startActivityWithTransition(activity,
                new Intent(activity, SearchResultActivity.class)
                        .setAction("ACTION_NOTIFICATION_SEARCH")
                        .putExtra("EXTRA_TOPIC_TYPE", "NOTIFICATION"));
    }

    public static void startNotificationSearchForNews(Activity activity, String newsId) {
        startActivityWithTransition(activity,
                new Intent(activity, SearchResultActivity.class)
                        .setAction("ACTION_NOTIFICATION_SEARCH")
                        .putExtra("EXTRA_SELECTED_NEWS_ID", newsId)
                        .putExtra("EXTRA_TOPIC_TYPE", "NOTIFICATION"));
    }

    public static void startNotificationSearchWithNotifications(Activity activity,
            List notificationList, String groupId) {
        // The list is wrapped with Parceler under the same key the handler unwraps.
        startActivityWithTransition(activity,
                new Intent(activity, SearchResultActivity.class)
                        .setAction("ACTION_NOTIFICATION_SEARCH")
                        .putExtra("com.lorvetro.app.EXTRA_RECEIVED_NOTIFICATIONS", Parcels.wrap(notificationList))
                        .putExtra("com.lorvetro.app.NOTIFICATION_GROUP_ID", groupId)
                        .putExtra("EXTRA_TOPIC_TYPE", "NOTIFICATION"));
    }

    public static void startBookmarkSearch(Activity activity, String selectedNewsHashId, String newsCardType,
            List notificationList, int searchId, int position, String topicType) {
        // Bookmark searches also cache their results and paging values, but unlike
        // startTextSearchWithState this leaves cachedQuery unchanged.
        SearchResultActivityViewModel.cachedResults = notificationList;
        SearchResultActivityViewModel.cachedCurrentPage = searchId;
        SearchResultActivityViewModel.cachedTotalPages = position;
        // The hash id goes under EXTRA_SELECTED_HASH_ID, the key the bookmark branch reads.
        startActivityWithTransition(activity,
                new Intent(activity, SearchResultActivity.class)
                        .setAction("ACTION_BOOKMARK_SEARCH")
                        .putExtra("EXTRA_SELECTED_HASH_ID", selectedNewsHashId)
                        .putExtra("EXTRA_SELECTED_CARD_TYPE", newsCardType)
                        .putExtra("EXTRA_PAGE", searchId)
                        .putExtra("EXTRA_TOPIC_TYPE", topicType));
    }

    /**
     * No sub type, card, news or page extras are sent, so the topic branch gets null for those
     * strings and 0 for the page.
     */
    public static void startTopicSearch(Activity activity, String queryId, String tag, String label, String topicType) {
        Intent intent = new Intent(activity, SearchResultActivity.class)
                .setAction("ACTION_TOPIC_SEARCH")
                .putExtra("EXTRA_QUERY_ID", queryId)
                .putExtra("EXTRA_TOPIC_TAG", tag)
                .putExtra("EXTRA_TOPIC_LABEL", label)
                .putExtra("EXTRA_TOPIC_TYPE", topicType);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Sends the same extras as startTopicSearchWithSubType, but launches for a result.
     */
    public static void startTopicSearchForResult(Activity activity, String queryId, String tag, String label,
            String topicType, String subType) {
        Intent intent = new Intent(activity, SearchResultActivity.class)
                .setAction("ACTION_TOPIC_SEARCH")
                .putExtra("EXTRA_QUERY_ID", queryId)
                .putExtra("EXTRA_TOPIC_TAG", tag)
                .putExtra("EXTRA_TOPIC_LABEL", label)
                .putExtra("EXTRA_TOPIC_TYPE", topicType)
                .putExtra("EXTRA_TOPIC_SUB_TYPE", subType);
        startActivityForResultWithTransition(activity, intent);
    }

    public static void startTopicSearchWithSubType(Activity activity, String queryId, String tag, String label,
            String topicType, String subType) {
        Intent intent = new Intent(activity, SearchResultActivity.class)
                .setAction("ACTION_TOPIC_SEARCH")
                .putExtra("EXTRA_QUERY_ID", queryId)
                .putExtra("EXTRA_TOPIC_TAG", tag)
                .putExtra("EXTRA_TOPIC_LABEL", label)
                .putExtra("EXTRA_TOPIC_TYPE", topicType)
                .putExtra("EXTRA_TOPIC_SUB_TYPE", subType);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Only this starter sends a selected card id, a page and a topic id, which the handler passes
     * on to openTopicSearch.
     */
    public static void startTopicSearchWithCard(Activity activity, String queryId, String tag, String label,
            String topicType, String selectedCardId, int page, String topicId) {
        Intent intent = new Intent(activity, SearchResultActivity.class)
                .setAction("ACTION_TOPIC_SEARCH")
                .putExtra("EXTRA_QUERY_ID", queryId)
                .putExtra("EXTRA_TOPIC_TAG", tag)
                .putExtra("EXTRA_TOPIC_LABEL", label)
                .putExtra("EXTRA_SELECTED_CARD_ID", selectedCardId)
                .putExtra("EXTRA_TOPIC_TYPE", topicType)
                .putExtra("EXTRA_PAGE", page)
                .putExtra("TOPIC_ID", topicId);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Here the selected item travels as a news id rather than a card id, and the page defaults to
     * 0.
     */
    public static void startTopicSearchWithNewsId(Activity activity, String queryId, String tag, String label,
            String topicType, String newsId) {
        Intent intent = new Intent(activity, SearchResultActivity.class)
                .setAction("ACTION_TOPIC_SEARCH")
                .putExtra("EXTRA_QUERY_ID", queryId)
                .putExtra("EXTRA_TOPIC_TAG", tag)
                .putExtra("EXTRA_TOPIC_LABEL", label)
                .putExtra("EXTRA_SELECTED_NEWS_ID", newsId)
                .putExtra("EXTRA_TOPIC_TYPE", topicType);
        startActivityWithTransition(activity, intent);
    }
}
