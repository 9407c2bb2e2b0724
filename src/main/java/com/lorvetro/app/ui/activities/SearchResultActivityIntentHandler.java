/*
 * Reads an incoming Intent and turns it into one navigator call on the search results view model,
 * then reports the outcome through onIntentHandled or handleInvalidIntent. A VIEW intent is a deep
 * link: its URI either names a topic through query parameters or carries a search term in a path
 * segment. Any other intent is matched by action string against five search kinds: text, topic,
 * notification, posts and bookmark. Each kind reads its own extras. Before navigating, the handler
 * writes the search type, query id and, for topics, the tag fields straight into the view model.
 */
package com.lorvetro.app.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

import org.parceler.Parcels;

public class SearchResultActivityIntentHandler {

    private final SearchResultActivityViewModel viewModel;

    public SearchResultActivityIntentHandler(SearchResultActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void handleIntent(Intent intent) {
        // A null intent is ignored, and neither the handled nor the invalid callback runs.
        if (intent == null) {
            return;
        }
        // The VIEW action is compared without regard to case, while the custom actions below must
        // match exactly.
        if ("android.intent.action.VIEW".equalsIgnoreCase(intent.getAction())) {
            viewModel.searchType = "Search Deep link";
            // Deep links get a newly generated query id, whereas other intents read theirs from
            // EXTRA_QUERY_ID.
            viewModel.queryId = Utilities.generateUuid();
            try {
                Uri data = intent.getData();
                if (data == null) {
                    viewModel.handleInvalidIntent();
                    return;
                }
                // The tag parameter picks the route: if present, the link opens a topic search; if
                // absent or empty, the search term comes from the path.
                String topicTag = data.getQueryParameter("tag");
                String topicLabel = Utilities.firstNonNull(data.getQueryParameter("label"), "");
                String topicType = Utilities.firstNonNull(data.getQueryParameter("type"), "");
                String topicSubType = Utilities.firstNonNull(data.getQueryParameter("subType"), "");
                if (TextUtils.isEmpty(topicTag)) {
                    List<String> pathSegments = data.getPathSegments();
                    // Links with a scheme other than "nis" carry an extra leading path segment
                    int i = !"nis".equals(data.getScheme()) ? 1 : 0;
                    // Example: for a link whose scheme is not nis, with path segments [a, b], i is
                    // 1 and b becomes the search term; with only [a] the count does not exceed i,
                    // so the link is treated as invalid.
                    if (Utilities.getCollectionSize(pathSegments) > i) {
                        viewModel.getNavigator()
                                .searchFromDeepLink(pathSegments.get(i));
                        viewModel.onIntentHandled();
                        return;
                    }
                    viewModel.handleInvalidIntent();
                    return;
                }
                // Topic deep links pass null for the selected news and card ids, 0 for the page
                // and null for the topic id.
                viewModel.getNavigator().openTopicSearch(topicTag, topicLabel,
                        topicType, topicSubType, null, null, 0, null);
                viewModel.onIntentHandled();
            } catch (Exception e) {
                viewModel.handleInvalidIntent();
                LogUtils.logErrorWithThrowable("SearchResultActivityIntentHandler", "exception in initFromIntent",
                    e);
            }
        } else {
            // The query id is read before the action is checked, so it is overwritten even for an
            // unrecognised action, which then gets neither callback.
            viewModel.queryId = intent.getStringExtra("EXTRA_QUERY_ID");
            if ("ACTION_TEXT_SEARCH".equals(intent.getAction())) {
                viewModel.searchType = "Search Term";
                String searchQuery = intent.getStringExtra("EXTRA_QUERY_STR");
                String selectedNewsId = intent.getStringExtra("EXTRA_SELECTED_NEWS_ID");
                // If the page extra is missing, the page defaults to 0.
                int page = intent.getIntExtra("EXTRA_PAGE", 0);
                viewModel.getNavigator()
                        .openTextSearch(searchQuery, selectedNewsId, page);
                viewModel.onIntentHandled();
            } else if ("ACTION_TOPIC_SEARCH".equals(intent.getAction())) {
                String topicTag = intent.getStringExtra("EXTRA_TOPIC_TAG");
                String topicLabel = intent.getStringExtra("EXTRA_TOPIC_LABEL");
                String topicType = intent.getStringExtra("EXTRA_TOPIC_TYPE");
                String topicSubType = intent.getStringExtra("EXTRA_TOPIC_SUB_TYPE");
                String selectedNewsId = intent.getStringExtra("EXTRA_SELECTED_NEWS_ID");
                String selectedCardId = intent.getStringExtra("EXTRA_SELECTED_CARD_ID");
                String topicId = intent.getStringExtra("TOPIC_ID");
                int page = intent.getIntExtra("EXTRA_PAGE", 0);
                // This local alias refers to the same view model as the field; the assignments
                // below change the shared instance.
                SearchResultActivityViewModel viewModel = this.viewModel;
                // Topic searches use the incoming topic type as the search type instead of a fixed
                // label, and also record the sub type and tag.
                viewModel.searchType = topicType;
                viewModel.searchSubType = topicSubType;
                viewModel.searchTag = topicTag;
                viewModel.getNavigator()
                        .openTopicSearch(topicTag, topicLabel, topicType, topicSubType, selectedNewsId, selectedCardId, page, topicId);
                // onTopicSearch runs after the navigator opens the topic and before
                // onIntentHandled.
                viewModel.onTopicSearch();
                viewModel.onIntentHandled();
            } else if ("ACTION_NOTIFICATION_SEARCH".equals(intent.getAction())) {
                String selectedNewsId = intent.getStringExtra("EXTRA_SELECTED_NEWS_ID");
                // The notification list arrives wrapped by Parceler, and starters that send no
                // list leave this extra unset.
                List receivedNotifications = Parcels.unwrap(intent.getParcelableExtra("com.lorvetro.app.EXTRA_RECEIVED_NOTIFICATIONS"));
                String topicType = intent.getStringExtra("EXTRA_TOPIC_TYPE");
                viewModel.getNavigator()
                        .openNotificationSearch(selectedNewsId, receivedNotifications, topicType);
                viewModel.onIntentHandled();
            } else if ("ACTION_POSTS_SEARCH".equals(intent.getAction())) {
                String selectedNewsId = intent.getStringExtra("EXTRA_SELECTED_NEWS_ID");
                int currentPage = intent.getIntExtra("EXTRA_PAGE", 0);
                String requestedUserId = intent.getStringExtra("REQUESTED_USER_ID");
                String selectedUserType = intent.getStringExtra("USER_TYPE");
                String topicType = intent.getStringExtra("EXTRA_TOPIC_TYPE");
                viewModel.getNavigator()
                        .openPostsSearch(selectedNewsId, currentPage, requestedUserId, selectedUserType, topicType);
                viewModel.onIntentHandled();
            } else if ("ACTION_BOOKMARK_SEARCH".equals(intent.getAction())) {
                // Bookmark searches read the selected item from EXTRA_SELECTED_HASH_ID, not from
                // EXTRA_SELECTED_NEWS_ID.
                String selectedNewsId = intent.getStringExtra("EXTRA_SELECTED_HASH_ID");
                String selectedNewsCardType = intent.getStringExtra("EXTRA_SELECTED_CARD_TYPE");
                int currentPage = intent.getIntExtra("EXTRA_PAGE", 0);
                String topicType = intent.getStringExtra("EXTRA_TOPIC_TYPE");
                viewModel.getNavigator()
                        .openBookmarkSearch(selectedNewsId, selectedNewsCardType, currentPage, topicType);
                viewModel.onIntentHandled();
            }
        }
    }

}
