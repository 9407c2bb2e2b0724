/*
 * Supplies artwork for news categories and the starter list of trending topics. Each TopicInfo
 * pairs a day and a night drawable with a day and a night image URL, and one static map keyed by
 * category id ("national", "sports" and so on) holds one instance per category. createMap fills
 * that map lazily and refills it when the requested region changes, and getTopicInfo reads through
 * createMap, so every lookup may trigger a refill. getDefaultTopics builds TrendingTopic rows
 * without touching the map, choosing the list by tenant and then region and numbering each row by
 * its place in the list.
 */
package com.lorvetro.app.models;

import androidx.annotation.DrawableRes;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicInfo {

    /**
     * Filled by createMap and shared by every caller afterwards. It is filled again whenever
     * createMap is called for a region other than the one it was last filled for.
     */
    public static final Map<String, TopicInfo> map = new HashMap<>();
    /**
     * Region the shared map was last filled for, null until the first createMap call; compared by
     * reference with the requested region to decide whether to refill.
     */
    private static Region mapRegion;
    /**
     * Day-mode drawable; the annotation lets lint check that callers pass a drawable resource id.
     */
    @DrawableRes
    private final int image;
    /**
     * Night-mode counterpart of image; it may equal image, as in the non-INDIA "national" entry.
     */
    @DrawableRes
    private final int nightImage;
    /**
     * Remote day-mode image address, stored and returned as given; nothing in this class fetches
     * or checks it.
     */
    private final String imageUrl;
    /**
     * Night-mode counterpart of imageUrl.
     */
    private final String nightImageUrl;

    /**
     * Stores the four values unchanged; no argument is checked, so null URLs are kept.
     */
    public TopicInfo(@DrawableRes int image, @DrawableRes int nightImage, String imageUrl, String nightImageUrl) {
        this.image = image;
        this.nightImage = nightImage;
        this.imageUrl = imageUrl;
        this.nightImageUrl = nightImageUrl;
    }

    /**
     * Builds one placeholder TrendingTopic with the fixed type strings "NEWS_CATEGORY" and
     * "TRENDING_TOPIC", the tenant's language code and Region.INDIA's code. It takes no region, so
     * every default topic carries that code whichever region getDefaultTopics received. A null
     * tenant throws NullPointerException at getLanguageCode. Position and priority are set
     * afterwards by getDefaultTopics.
     */
    private static TrendingTopic createDefaultTopic(String id, String name, Tenant tenant) {
        return new TrendingTopic(null, id, name, "NEWS_CATEGORY", "TRENDING_TOPIC",
                null, tenant.getLanguageCode(), Region.INDIA.getCode(), null, null);
    }

    /**
     * Returns the shared map, building it when it is empty or was last built for another region.
     */
    public static Map<String, TopicInfo> createMap(Region region) {
        // Emptiness and the region last built for are the "already built" signals.
        if (map.size() == 0 || mapRegion != region) {
            // Recorded before filling, so the next call with the same region skips the build and
            // returns the map as it stands.
            mapRegion = region;
            // The INDIA branch puts 14 entries, including "hatke"; any other region, and a null
            // region, takes the else branch, which puts 13 entries and no "hatke".
            if (region == Region.INDIA) {
                // Each put replaces any value an earlier build stored under the same key; the map
                // is not cleared before a refill.
                map.put("national", new TopicInfo(R.drawable.V4, R.drawable.d5,
                        "http://images.cdn.example/app_assets/images/2017/8aug/app_image_1502193689579_942.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/india.png?resize=1024px:*&"));
                map.put("business", new TopicInfo(R.drawable.P4, R.drawable.Z4,
                        "http://images.cdn.example/app_assets/images/trending_topics/business.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/business.png?resize=1024px:*&"));
                map.put("politics", new TopicInfo(R.drawable.m5, R.drawable.g5,
                        "http://images.cdn.example/app_assets/images/trending_topics/politics.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/politics.png?resize=1024px:*&"));
                map.put("sports", new TopicInfo(R.drawable.u5, R.drawable.i5,
                        "http://images.cdn.example/app_assets/images/trending_topics/sports.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/sports.png?resize=1024px:*&"));
                map.put("technology", new TopicInfo(R.drawable.w5, R.drawable.k5,
                        "http://images.cdn.example/app_assets/images/trending_topics/technology.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/technology.png?resize=1024px:*&"));
                map.put("startup", new TopicInfo(R.drawable.v5, R.drawable.j5,
                        "http://images.cdn.example/app_assets/images/trending_topics/startup.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/startup.png?resize=1024px:*&"));
                map.put("entertainment", new TopicInfo(R.drawable.Q4, R.drawable.a5,
                        "http://images.cdn.example/app_assets/images/trending_topics/entertainment.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/entertainment.png?resize=1024px:*&"));
                map.put("hatke", new TopicInfo(R.drawable.U4, R.drawable.c5,
                        "http://images.cdn.example/app_assets/images/trending_topics/hatke.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/hatke.png?resize=1024px:*&"));
                // Key "world" is the id that getDefaultTopics labels "International".
                map.put("world", new TopicInfo(R.drawable.W4, R.drawable.e5,
                        "http://images.cdn.example/app_assets/images/trending_topics/international.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/international.png?resize=1024px:*&"));
                map.put("automobile", new TopicInfo(R.drawable.O4, R.drawable.Y4,
                        "http://images.cdn.example/app_assets/images/trending_topics/automobile.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/automobile.png?resize=1024px:*&"));
                map.put("science", new TopicInfo(R.drawable.p5, R.drawable.h5,
                        "http://images.cdn.example/app_assets/images/trending_topics/science.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/science.png?resize=1024px:*&"));
                map.put("travel", new TopicInfo(R.drawable.x5, R.drawable.l5,
                        "http://images.cdn.example/app_assets/images/trending_topics/travel.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/travel.png?resize=1024px:*&"));
                map.put("miscellaneous", new TopicInfo(R.drawable.X4, R.drawable.f5,
                        "http://images.cdn.example/app_assets/images/trending_topics/misc.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/misc.png?resize=1024px:*&"));
                map.put("fashion", new TopicInfo(R.drawable.R4, R.drawable.b5,
                        "http://images.cdn.example/app_assets/images/trending_topics/fashion.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/fashion.png?resize=1024px:*&"));
            } else {
                // Unlike every other entry, "national" outside INDIA uses one drawable and one URL
                // for both day and night.
                map.put("national", new TopicInfo(R.drawable.y5, R.drawable.y5,
                        "https://static.cdn.example/app/images/v1/variants/png/m/2022/07_jul/13_wed/minius_category_national.png",
                        "https://static.cdn.example/app/images/v1/variants/png/m/2022/07_jul/13_wed/minius_category_national.png"));
                // From here on each entry repeats the values of the same key in the INDIA branch.
                map.put("business", new TopicInfo(R.drawable.P4, R.drawable.Z4,
                        "http://images.cdn.example/app_assets/images/trending_topics/business.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/business.png?resize=1024px:*&"));
                map.put("politics", new TopicInfo(R.drawable.m5, R.drawable.g5,
                        "http://images.cdn.example/app_assets/images/trending_topics/politics.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/politics.png?resize=1024px:*&"));
                map.put("sports", new TopicInfo(R.drawable.u5, R.drawable.i5,
                        "http://images.cdn.example/app_assets/images/trending_topics/sports.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/sports.png?resize=1024px:*&"));
                map.put("technology", new TopicInfo(R.drawable.w5, R.drawable.k5,
                        "http://images.cdn.example/app_assets/images/trending_topics/technology.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/technology.png?resize=1024px:*&"));
                map.put("startup", new TopicInfo(R.drawable.v5, R.drawable.j5,
                        "http://images.cdn.example/app_assets/images/trending_topics/startup.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/startup.png?resize=1024px:*&"));
                map.put("entertainment", new TopicInfo(R.drawable.Q4, R.drawable.a5,
                        "http://images.cdn.example/app_assets/images/trending_topics/entertainment.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/entertainment.png?resize=1024px:*&"));
                map.put("world", new TopicInfo(R.drawable.W4, R.drawable.e5,
                        "http://images.cdn.example/app_assets/images/trending_topics/international.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/international.png?resize=1024px:*&"));
                map.put("automobile", new TopicInfo(R.drawable.O4, R.drawable.Y4,
                        "http://images.cdn.example/app_assets/images/trending_topics/automobile.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/automobile.png?resize=1024px:*&"));
                map.put("science", new TopicInfo(R.drawable.p5, R.drawable.h5,
                        "http://images.cdn.example/app_assets/images/trending_topics/science.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/science.png?resize=1024px:*&"));
                map.put("travel", new TopicInfo(R.drawable.x5, R.drawable.l5,
                        "http://images.cdn.example/app_assets/images/trending_topics/travel.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/travel.png?resize=1024px:*&"));
                map.put("miscellaneous", new TopicInfo(R.drawable.X4, R.drawable.f5,
                        "http://images.cdn.example/app_assets/images/trending_topics/misc.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/misc.png?resize=1024px:*&"));
                map.put("fashion", new TopicInfo(R.drawable.R4, R.drawable.b5,
                        "http://images.cdn.example/app_assets/images/trending_topics/fashion.jpg?resize=1024px:*&",
                        "http://images.cdn.example/app_assets/images/trending_topics/night_mode/fashion.png?resize=1024px:*&"));
            }
        }
        // The same static instance is returned on every call, so a caller that modifies it changes
        // what every later lookup sees.
        return map;
    }

    /**
     * Returns a newly built list on each call. A HINDI tenant gets 10 topics whatever the region,
     * so region may be null there; any other tenant gets 14 topics for INDIA and 13 for other
     * regions, with the same ids as the matching createMap branch, and a null region throws
     * NullPointerException at region.name().
     */
    public static List<TrendingTopic> getDefaultTopics(Tenant tenant, Region region) {
        final List<TrendingTopic> defaultList = new ArrayList<>();
        // Tenant is checked first; region matters only for tenants other than HINDI.
        if (tenant == Tenant.HINDI) {
            // The Hindi list leaves out "startup", "science", "travel" and "fashion" but keeps
            // "hatke", which createMap puts only in its INDIA branch.
            defaultList.add(createDefaultTopic("national", "भारत", tenant));
            defaultList.add(createDefaultTopic("business", "\u092c\u093f\u091c\u093c\u0928\u0947\u0938", tenant));
            defaultList.add(createDefaultTopic("politics", "राजनीति", tenant));
            defaultList.add(createDefaultTopic("sports", "खेल", tenant));
            defaultList.add(createDefaultTopic("technology", "विज्ञान एवं प्रौद्योगिकी", tenant));
            defaultList.add(createDefaultTopic("entertainment", "मनोरंजन", tenant));
            defaultList.add(createDefaultTopic("hatke", "हटके", tenant));
            defaultList.add(createDefaultTopic("world", "दुनिया", tenant));
            defaultList.add(createDefaultTopic("automobile", "ऑटोमोबाइल", tenant));
            defaultList.add(createDefaultTopic("miscellaneous", "विविध", tenant));
        } else {
            if (region == Region.INDIA) {
                // The "national" label comes from region.name() rather than a fixed word, so it
                // follows the region passed in.
                defaultList.add(createDefaultTopic("national", region.name(), tenant));
                defaultList.add(createDefaultTopic("business", "Business", tenant));
                defaultList.add(createDefaultTopic("politics", "Politics", tenant));
                defaultList.add(createDefaultTopic("sports", "Sports", tenant));
                defaultList.add(createDefaultTopic("technology", "Technology", tenant));
                defaultList.add(createDefaultTopic("startup", "Startups", tenant));
                defaultList.add(createDefaultTopic("entertainment", "Entertainment", tenant));
                defaultList.add(createDefaultTopic("hatke", "Hatke", tenant));
                defaultList.add(createDefaultTopic("world", "International", tenant));
                defaultList.add(createDefaultTopic("automobile", "Automobile", tenant));
                defaultList.add(createDefaultTopic("science", "Science", tenant));
                defaultList.add(createDefaultTopic("travel", "Travel", tenant));
                defaultList.add(createDefaultTopic("miscellaneous", "Miscellaneous", tenant));
                defaultList.add(createDefaultTopic("fashion", "Fashion", tenant));
            } else {
                // Same ids and order as the INDIA list, minus "hatke".
                defaultList.add(createDefaultTopic("national", region.name(), tenant));
                defaultList.add(createDefaultTopic("business", "Business", tenant));
                defaultList.add(createDefaultTopic("politics", "Politics", tenant));
                defaultList.add(createDefaultTopic("sports", "Sports", tenant));
                defaultList.add(createDefaultTopic("technology", "Technology", tenant));
                defaultList.add(createDefaultTopic("startup", "Startups", tenant));
                defaultList.add(createDefaultTopic("entertainment", "Entertainment", tenant));
                defaultList.add(createDefaultTopic("world", "International", tenant));
                defaultList.add(createDefaultTopic("automobile", "Automobile", tenant));
                defaultList.add(createDefaultTopic("science", "Science", tenant));
                defaultList.add(createDefaultTopic("travel", "Travel", tenant));
                defaultList.add(createDefaultTopic("miscellaneous", "Miscellaneous", tenant));
                defaultList.add(createDefaultTopic("fashion", "Fashion", tenant));
            }
        }

        // The order of the adds above fixes the numbering: position counts from zero and priority
        // from one, so the third topic, "politics" in every list, gets position 2 and priority 3.
        for (int i = 0; i < defaultList.size(); i++) {
            TrendingTopic topic = defaultList.get(i);
            topic.setPosition(i);
            topic.setPriority(i + 1);
        }

        return defaultList;
    }

    /**
     * Looks up one category, first refilling the shared map if the region differs from the last
     * build; an id the map does not hold yields null, since HashMap.get returns null for a missing
     * key.
     */
    public static TopicInfo getTopicInfo(String category, Region region) {
        return createMap(region).get(category);
    }

    /**
     * Day drawable id; getNightImage gives the night one, and the URL getters give the remote
     * alternatives.
     */
    public int getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNightImage() {
        return nightImage;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }
}
