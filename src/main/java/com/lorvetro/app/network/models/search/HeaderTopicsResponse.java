/*
 * Turns the header_topics list into HeaderTopic rows for a given tenant and region. Each entry is
 * filtered, its label is decoded from HTML, its fields are copied, and the rows are sorted by
 * HeaderTopic.getSortOrder. getHeaderTopics(tenant, region) does this for the top level only.
 * getAllTopics also appends the converted sub_topics of each top-level entry after the sorted
 * top-level rows.
 */
package com.lorvetro.app.network.models.search;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class HeaderTopicsResponse {

    /**
     * Gson replaces this initial list with null when the JSON holds an explicit null. getAllTopics
     * treats a null list as empty.
     */
    @SerializedName("header_topics")
    public List<HeaderTopicNetwork> headerTopics = new ArrayList<>();

    /**
     * Shared converter for both levels; forSubTopic is passed into every HeaderTopic built here,
     * marking whether the rows came from a sub_topics list. A null list gives an empty result.
     */
    private List<HeaderTopic> getHeaderTopics(List<HeaderTopicNetwork> headerTopics,
            Tenant tenant, Region region, boolean forSubTopic) {
        List<HeaderTopic> responseTopics = new ArrayList<>();
        if (headerTopics != null) {
            for (HeaderTopicNetwork item : headerTopics) {
                // Entries without a label or tag are dropped rather than stored with blanks.
                if (item == null
                        || TextUtils.isEmpty(item.label)
                        || TextUtils.isEmpty(item.tag)) {
                    continue;
                }
                // Labels may hold HTML markup or entities, e.g. "A &amp; B" becomes "A & B".
                String label = Html.fromHtml(item.label).toString();
                // tenant and region are dereferenced only after an entry passes the filter, so a
                // null tenant or region fails only when there is something to convert.
                String langCode = tenant.getLanguageCode();
                String regionCode = region.getCode();
                boolean isLiveCard = item.isLive != null && item.isLive;

                // Example: a distribution of [0.5, 0.5] is stored as the string "0.5,0.5"; it
                // stays null when Utilities.isCollectionEmpty reports the list empty.
                String styleDistribution = null;
                if (!Utilities.isCollectionEmpty(item.styleDistribution)) {
                    styleDistribution = TextUtils.join(",", item.styleDistribution);
                }

                // Missing metadata is stored as an empty string, not null.
                String metaData =
                        item.metadata != null ? item.metadata.toJson() : "";
                // The leading null and the argument order must follow the HeaderTopic constructor
                // exactly; many neighbouring arguments are Strings or Booleans, so a swapped pair
                // would still compile.
                responseTopics.add(
                        new HeaderTopic(null, item.tag, label, item.type, item.subType,
                                item.priority, langCode, regionCode, item.imageUrl,
                                item.nightImageUrl,
                                item.backgroundColor, item.nightBackgroundColor, item.screenType,
                                isLiveCard, item.refreshFeed, item.topicId,
                                forSubTopic, item.cardStyle, styleDistribution,
                                item.liveIndicatorColor, item.showRefreshPrompt,
                                item.feature, item.category, item.analyticsName,
                                item.manualRefresh, item.adsEnabled,
                                item.hidden, item.hiddenTopicsSelectable, item.editable,
                                metaData));
            }
        }
        if (!responseTopics.isEmpty()) {
            // The sort runs on each call, so in getAllTopics each parent's sub-topics are sorted
            // only among themselves.
            Collections.sort(responseTopics, Comparator.comparingInt(HeaderTopic::getSortOrder));
        }
        return responseTopics;
    }

    public List<HeaderTopic> getAllTopics(Tenant tenant, Region region) {
        List<HeaderTopic> responseTopics = getHeaderTopics(tenant, region);
        // Null parents are skipped here as well as in the converter, because o.subTopics would
        // otherwise throw. The result keeps parent order: all of the first parent's sorted
        // children, then the second parent's, and so on.
        List<HeaderTopic> subTopics = headerTopics == null ? new ArrayList<>()
                : headerTopics.stream().filter(o -> o != null).flatMap(
                o -> getHeaderTopics(o.subTopics, tenant, region,
                        true).stream()).collect(
                Collectors.toList());
        // The combined list is not sorted again, so every sub-topic row follows all top-level
        // rows.
        responseTopics.addAll(subTopics);
        return responseTopics;
    }

    public List<HeaderTopicNetwork> getHeaderTopics() {
        return headerTopics;
    }

    public List<HeaderTopic> getHeaderTopics(Tenant tenant, Region region) {
        return getHeaderTopics(headerTopics, tenant, region, false);
    }
}
