/*
 * Data and state of the service stand-in (see ServiceReplacement). The data set comes from the
 * JSON files of stubs/data; "$BASE/" in them stands for the service's own URL. What users do
 * (reads, bookmarks, likes, answers, profile edits, feedback, orders ...) is kept in memory here.
 */
package stubs.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Keys of the data files that steer the service and are not part of any answer. */
    private static final Set<String> INTERNAL = Set.of("age_min", "top", "gallery", "position", "tags_only");
    /** The app's Tenant enum names by language code: mirrors com.lorvetro.core.Tenant's names. */
    static final Map<String, String> TENANT_NAMES = Map.of("en", "ENGLISH", "hi", "HINDI", "gu", "GUJARATI",
            "kn", "KANNADA", "ta", "TAMIL", "te", "TELUGU", "bn", "BENGALI", "or", "ORIYA", "mr", "MARATHI");

    final String base;
    final long started = System.currentTimeMillis();
    final JsonObject config;
    final JsonObject account;
    final JsonObject cards;
    final JsonObject markets;
    final JsonArray topics;
    final Map<String, JsonObject> stories = new LinkedHashMap<>();

    // State, keyed by user (auth token or device id).
    final Map<String, Map<String, Long>> bookmarks = new HashMap<>();
    final Map<String, Map<String, Long>> likes = new HashMap<>();
    final Map<String, Map<String, Long>> reads = new HashMap<>();
    final Map<String, Map<String, String>> relevancy = new HashMap<>();
    final Map<String, Set<String>> watchlist = new HashMap<>();
    final Map<String, Map<String, String>> pollAnswers = new HashMap<>();
    final Map<String, Map<String, Integer>> pollCounts = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    final Map<String, JsonObject> installations = new HashMap<>();
    final Map<String, JsonObject> profiles = new HashMap<>();
    final Map<String, JsonElement> notificationPrefs = new HashMap<>();
    final Map<String, JsonObject> feedback = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JsonObject> pushes = new ArrayList<>();
    final Map<String, Set<String>> acked = new HashMap<>();
    final Map<String, JsonObject> feeds = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> authStates = new HashMap<>();
    /** The code the phone-auth stand-in issued per transaction, and the number it went to. */
    final Map<String, JsonObject> authCodes = new LinkedHashMap<>();
    final java.util.Random random = new java.util.Random();
    final List<Map<String, String>> events = new ArrayList<>();
    final List<JsonObject> analytics = new ArrayList<>();
    int counter;

    Store(String base) {
        this.base = base;
        String dir = System.getProperty("lorvetro.stubs.data", "stubs/data");
        topics = load(dir, "topics.json").getAsJsonArray();
        config = load(dir, "config.json").getAsJsonObject();
        account = load(dir, "account.json").getAsJsonObject();
        cards = load(dir, "cards.json").getAsJsonObject();
        markets = load(dir, "markets.json").getAsJsonObject();
        List<JsonObject> all = new ArrayList<>();
        load(dir, "stories.json").getAsJsonArray().forEach(e -> all.add(e.getAsJsonObject()));
        cards.getAsJsonArray("polls").forEach(e -> all.add(e.getAsJsonObject()));
        for (JsonObject s : all) {
            String id = s.get("hash_id").getAsString();
            s.addProperty("created_at", started - 60_000L * num(s, "age_min", 0));
            s.addProperty("old_hash_id", "old-" + id);
            s.addProperty("version", 1);
            s.addProperty("country_code", "IN");
            if (!s.has("news_type")) {
                s.addProperty("news_type", "NEWS");
            }
            s.addProperty("image_url", base + "static/img/" + id + ".png");
            s.addProperty("source_url", base + "news/web/" + id);
            s.addProperty("shortened_url", base + "news/web/" + id);
            s.addProperty("news_cdn_url", base + "news/" + s.get("tenant").getAsString() + "/v2/news/" + id);
            int n = num(s, "gallery", 0);
            if (n > 0) {
                JsonArray g = new JsonArray();
                for (int i = 1; i <= n; i++) {
                    g.add(base + "static/img/" + id + "-" + i + ".png");
                }
                s.add("gallery_image_urls", g);
                s.add("full_gallery_urls", g.deepCopy());
            }
            stories.put(id, s);
        }
        for (JsonObject s : list(cards, "polls")) {
            pollCounts.put(s.get("question_id").getAsString(), new LinkedHashMap<>());
        }
        // The newest top story of each language that the language card lists waits for the first notification poll.
        for (String tenant : cardLanguages()) {
            newsFor(tenant).stream().filter(s -> bool(s, "top")).findFirst()
                    .ifPresent(s -> pushStory(s.get("hash_id").getAsString()));
        }
    }

    /** The languages that the served language card lists (a tap there may switch to any). */
    List<String> cardLanguages() {
        List<String> languages = new ArrayList<>();
        list(account, "onboarding_cards").forEach(c -> languages.addAll(strings(c, "languages")));
        return languages;
    }

    private JsonElement load(String dir, String name) {
        Path path = Paths.get(dir, name);
        try {
            String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("$BASE/", base));
        } catch (IOException e) {
            throw new IllegalStateException("data file missing: " + path.toAbsolutePath(), e);
        }
    }

    // ---- small JSON helpers ----

    static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        }
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.isJsonNull() ? null : x.getAsString()));
        }
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The innermost data object that holds the value (a URL the data names), or null. */
    static JsonObject holding(JsonElement e, String value) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject found = holding(x, value);
                if (found != null) {
                    return found;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                JsonObject found = x.getValue().isJsonPrimitive() && value.equals(x.getValue().getAsString())
                        ? e.getAsJsonObject() : holding(x.getValue(), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A copy of a data object without the service's own steering keys. */
    static JsonObject clean(JsonObject o) {
        JsonObject c = o.deepCopy();
        INTERNAL.forEach(c::remove);
        return c;
    }

    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    String nextId(String prefix) {
        return prefix + "-" + (++counter);
    }

    /** Language code from a tenant path value ("en", "mr" ...) or Tenant name ("MARATHI" ...), else from the header; else "en". */
    static String tenantCode(String value, String header) {
        for (String v : new String[]{value, header}) {
            for (Map.Entry<String, String> t : TENANT_NAMES.entrySet()) {
                if (t.getKey().equalsIgnoreCase(v) || t.getValue().equalsIgnoreCase(v)) {
                    return t.getKey();
                }
            }
        }
        return "en";
    }

    static <T> Map<String, T> of(Map<String, Map<String, T>> map, String user) {
        return map.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    // ---- topics ----

    String label(JsonObject topic, String tenant) {
        JsonObject l = topic.getAsJsonObject("label");
        return l.has(tenant) ? l.get(tenant).getAsString() : l.get("en").getAsString();
    }

    List<JsonObject> topicsWhere(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        topics.forEach(e -> {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    JsonObject topic(String tag) {
        List<JsonObject> t = topicsWhere(o -> o.get("tag").getAsString().equals(tag));
        return t.isEmpty() ? null : t.get(0);
    }

    /** A topic in the shape of search/Topic and its friends. */
    JsonObject topicOut(JsonObject t, String tenant) {
        String tag = t.get("tag").getAsString();
        return obj("tag", tag, "id", tag, "label", label(t, tenant), "type", str(t, "type"),
                "priority", num(t, "priority", 0), "relevance_tag", tag,
                "image_url", base + "static/img/topic-" + tag + ".png",
                "night_image_url", base + "static/img/topic-" + tag + "-night.png");
    }

    /** A topic in the shape of relevancy/RelevancyTagDto, with this user's preference. */
    JsonObject tagDto(JsonObject t, String tenant, String user) {
        String tag = t.get("tag").getAsString();
        String pref = of(relevancy, user).get(tag);
        JsonObject o = obj("tag", tag, "label", label(t, tenant), "tenant", tenantName(tenant),
                "priority", num(t, "priority", 0), "version", 1, "preference", pref,
                "sync_time", started, "icon_url", base + "static/img/topic-" + tag + ".png",
                "icon_url_dm", base + "static/img/topic-" + tag + "-night.png",
                "question", null, "options", new JsonArray());
        return o;
    }

    // ---- stories and feed items ----

    /** Stories (polls included) of a tenant, newest first. */
    List<JsonObject> newsFor(String tenant) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stories.values()) {
            if (tenant.equals(str(s, "tenant"))) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject s) -> s.get("created_at").getAsLong()).reversed());
        return out;
    }

    int likeCount(String id) {
        int n = 0;
        for (Map<String, Long> m : likes.values()) {
            n += m.containsKey(id) ? 1 : 0;
        }
        return n;
    }

    JsonObject storyOut(JsonObject s, String user) {
        JsonObject o = clean(s);
        String id = s.get("hash_id").getAsString();
        o.addProperty("fb_like_count", likeCount(id));
        int bookmarked = 0;
        for (Map<String, Long> m : bookmarks.values()) {
            bookmarked += m.containsKey(id) ? 1 : 0;
        }
        o.addProperty("bookmark_count", bookmarked);
        int views = 0;
        for (Map<String, Long> m : reads.values()) {
            views += m.containsKey(id) ? 1 : 0;
        }
        o.addProperty("views_count", views);
        o.addProperty("tenant", tenantName(str(s, "tenant")));
        return o;
    }

    /** The Tenant enum name that the app's models carry ("ENGLISH", "MARATHI" ...). */
    static String tenantName(String code) {
        return TENANT_NAMES.getOrDefault(code, "ENGLISH");
    }

    JsonObject cardOut(JsonObject c) {
        JsonObject o = clean(c);
        o.addProperty("tenant", tenantName(str(c, "tenant")));
        o.addProperty("country_code", "IN");
        if (!o.has("version")) {
            o.addProperty("version", 1);
        }
        return o;
    }

    JsonObject customCard(String id) {
        for (String key : new String[]{"custom_cards", "magazine_cards"}) {
            for (JsonObject c : list(cards, key)) {
                if (id.equals(str(c, "card_id"))) {
                    return c;
                }
            }
        }
        // The overlay campaign's detail cards stand in the config (overlay_data.detail_clicks_map).
        JsonObject overlay = config.getAsJsonObject("overlay_data");
        if (overlay != null && overlay.has("detail_clicks_map")) {
            for (Map.Entry<String, JsonElement> e : overlay.getAsJsonObject("detail_clicks_map").entrySet()) {
                if (id.equals(str(e.getValue().getAsJsonObject(), "card_id"))) {
                    return e.getValue().getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject deck(String id) {
        for (JsonObject d : list(cards, "decks")) {
            if (id.equals(str(d, "deck_id"))) {
                return d;
            }
        }
        return null;
    }

    JsonObject feedCard(String id) {
        for (JsonObject c : list(cards, "feed_cards")) {
            if (id.equals(str(c, "hash_id"))) {
                return c;
            }
        }
        return null;
    }

    /** deck/DeckFromApi: the deck with its stories as feed entries. */
    JsonObject deckOut(JsonObject d, String user, String sort) {
        JsonObject o = clean(d);
        o.remove("story_ids");
        List<String> ids = strings(d, "story_ids");
        if ("UNREAD_FIRST".equalsIgnoreCase(sort)) {
            ids.sort(Comparator.comparing(id -> of(reads, user).containsKey(id)));
        }
        List<JsonObject> content = new ArrayList<>();
        for (String id : ids) {
            content.add(item(cardType(id), id, content.size() + 1, user));
        }
        o.add("content", array(content));
        o.addProperty("tenant", tenantName(str(d, "tenant")));
        o.addProperty("send_analytics_appsflyer", false);
        JsonArray images = new JsonArray();
        ids.forEach(id -> images.add(base + "static/img/" + id + ".png"));
        o.add("left_images", new JsonArray());
        o.add("right_images", new JsonArray());
        o.add("images", images);
        return o;
    }

    /** One feed entry in the shape of news/MetadataItem. */
    JsonObject item(String type, String id, int rank, String user) {
        JsonObject o = obj("hash_id", id, "rank", rank, "version", 1, "type", type,
                "read_override", false, "fixed_rank", false);
        Long like = of(likes, user).get(id);
        Long bookmark = of(bookmarks, user).get(id);
        o.addProperty("like_details", like);
        o.addProperty("bookmark_details", bookmark);
        o.addProperty("like_count", likeCount(id));
        if ("NEWS".equals(type) && stories.containsKey(id)) {
            JsonObject s = stories.get(id);
            o.add("news_obj", storyOut(s, user));
            o.addProperty("image_url", str(s, "image_url"));
            o.addProperty("shortened_url", str(s, "shortened_url"));
            o.addProperty("created_at", s.get("created_at").getAsLong());
        } else if ("CUSTOM_CARD".equals(type) && customCard(id) != null) {
            o.add("card_obj", cardOut(customCard(id)));
        } else if ("DECK".equals(type) && deck(id) != null) {
            o.addProperty("title", str(deck(id), "heading"));
        } else if (feedCard(id) != null) {
            o.add("card_obj", cardOut(feedCard(id)));
        }
        return o;
    }

    /** The whole feed of a tenant: stories newest first with the cards at their positions. */
    List<JsonObject> feed(String tenant, String user, Predicate<JsonObject> storyFilter, boolean withCards) {
        List<String[]> entries = new ArrayList<>();
        for (JsonObject s : newsFor(tenant)) {
            if (storyFilter.test(s)) {
                entries.add(new String[]{"NEWS", s.get("hash_id").getAsString()});
            }
        }
        if (withCards) {
            List<JsonObject> placed = new ArrayList<>();
            for (String key : new String[]{"custom_cards", "magazine_cards", "decks", "feed_cards"}) {
                for (JsonObject c : list(cards, key)) {
                    if (tenant.equals(str(c, "tenant")) && c.has("position")
                            && (!"SUBSCRIPTION_CARD".equals(str(c, "type")) || active(subscription(user, "spaces")))) {
                        placed.add(c);
                    }
                }
            }
            placed.sort(Comparator.comparingInt(c -> num(c, "position", 0)));
            for (JsonObject c : placed) {
                String type = c.has("deck_id") ? "DECK" : c.has("hash_id") ? str(c, "type") : "CUSTOM_CARD";
                String id = c.has("deck_id") ? str(c, "deck_id") : c.has("hash_id") ? str(c, "hash_id") : str(c, "card_id");
                entries.add(Math.min(num(c, "position", 0), entries.size()), new String[]{type, id});
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String[] e : entries) {
            out.add(item(e[0], e[1], out.size() + 1, user));
        }
        return out;
    }

    /** The page after the entry named by offset (a hash id), in the MetadataResponse shape. */
    JsonObject page(List<JsonObject> all, String offset, int limit, String feedType, String user) {
        int from = 0;
        if (offset != null && !offset.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                if (offset.equals(str(all.get(i), "hash_id"))) {
                    from = i + 1;
                }
            }
        }
        List<JsonObject> items = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + Math.max(1, limit)));
        String min = items.isEmpty() ? offset : str(items.get(items.size() - 1), "hash_id");
        return obj("news_list", array(items), "min_news_id", min, "feed_type", feedType,
                "reload_required", false, "feed_id", null, "user_streak", streak(user));
    }

    // ---- user state ----

    void read(String user, String id, long when) {
        if (id != null) {
            of(reads, user).putIfAbsent(id, when);
        }
    }

    /** Applies bookmark or like events (eventType 1 on, -1 off) in the NewsEventWithType shape. */
    void applyEvents(Map<String, Long> target, List<JsonObject> events) {
        for (JsonObject e : events) {
            String id = str(e, "id");
            if (id == null) {
                continue;
            }
            if (num(e, "eventType", 1) > 0) {
                target.put(id, e.has("event_time") && !e.get("event_time").isJsonNull()
                        ? e.get("event_time").getAsLong() : System.currentTimeMillis());
            } else {
                target.remove(id);
            }
        }
    }

    /** Story ids found anywhere in a request body whose shape is not known. */
    List<String> storyIdsIn(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonPrimitive()) {
            if (stories.containsKey(e.getAsString())) {
                out.add(e.getAsString());
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.addAll(storyIdsIn(x)));
        } else {
            e.getAsJsonObject().entrySet().forEach(x -> out.addAll(storyIdsIn(x.getValue())));
        }
        return out;
    }

    String cardType(String id) {
        return stories.containsKey(id) ? "NEWS" : customCard(id) != null ? "CUSTOM_CARD"
                : deck(id) != null ? "DECK" : "NEWS";
    }

    /** news/NewsData of one item for one user. */
    JsonObject newsData(String id, String user) {
        String pollId = stories.containsKey(id) ? str(stories.get(id), "question_id") : null;
        return obj("hash_id", id, "type", cardType(id), "version", 1,
                "bookmark_details", of(bookmarks, user).get(id), "like_details", of(likes, user).get(id),
                "like_count", likeCount(id), "poll_answer", pollId == null ? null : pollResult(pollId, user));
    }

    /** profile/UserStreak computed from the days on which the user read. */
    JsonObject streak(String user) {
        Set<Long> days = new LinkedHashSet<>();
        for (long t : of(reads, user).values()) {
            days.add(Math.floorDiv(t, 86_400_000L));
        }
        long today = Math.floorDiv(System.currentTimeMillis(), 86_400_000L);
        int current = 0;
        for (long d = days.contains(today) ? today : today - 1; days.contains(d); d--) {
            current++;
        }
        JsonArray week = new JsonArray();
        String[] names = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
        for (long d = today - 6; d <= today; d++) {
            week.add(obj("label", names[(int) Math.floorMod(d, 7L)], "display", days.contains(d) ? 1 : 0,
                    "date", time(d * 86_400_000L).substring(0, 10), "rank", (int) (d - today + 7),
                    "is_current_day", d == today));
        }
        int highest = Math.max(current, num(profile(user), "highest_streak", 0));
        return obj("device_id", user, "current_streak", current, "highest_streak", highest,
                "lifetime_highest_streak", highest, "updated_at", time(System.currentTimeMillis()),
                "active_days", week, "freeze_balance", 0, "total_attempted", pollsAnswered(user),
                "streak_config", account.get("streak_config"));
    }

    JsonObject profile(String user) {
        return profiles.computeIfAbsent(user, u -> {
            JsonObject p = account.getAsJsonObject("profile").deepCopy();
            p.addProperty("user_id", "u-" + Integer.toHexString(u.hashCode()));
            return p;
        });
    }

    // ---- polls ----

    int pollsAnswered(String user) {
        return of(pollAnswers, user).size();
    }

    /** poll/PollResult with the counts of all users. */
    JsonObject pollResult(String questionId, String user) {
        Map<String, Integer> counts = pollCounts.getOrDefault(questionId, new LinkedHashMap<>());
        int total = counts.values().stream().mapToInt(Integer::intValue).sum();
        JsonArray answers = new JsonArray();
        JsonObject poll = null;
        for (JsonObject s : stories.values()) {
            if (questionId.equals(str(s, "question_id"))) {
                poll = s;
            }
        }
        for (JsonObject option : list(poll, "poll_options")) {
            String tag = str(option, "tag");
            int n = counts.getOrDefault(tag, 0);
            answers.add(obj("tag", tag, "answered_count", n, "answered_percent", total == 0 ? 0 : Math.round(100f * n / total)));
        }
        String answer = of(pollAnswers, user).get(questionId);
        return obj("question_id", questionId, "poll_stable", total >= 3, "poll_answered", answer != null,
                "answers", answers, "answer", answer);
    }

    // ---- notifications ----

    /** Queues a notification about a story; returns its id, or null if there is no such story. */
    String pushStory(String hashId) {
        JsonObject s = stories.get(hashId);
        if (s == null) {
            return null;
        }
        String id = nextId("push");
        JsonObject data = obj("push_id", id, "hashId", hashId, "hash_id", hashId, "alert", str(s, "title"),
                "title", str(s, "title"), "tenant", str(s, "tenant"), "image_url", str(s, "image_url"),
                "event_name", "NEWS", "type", "NEWS", "priority", "HIGH", "group_id", str(s, "tenant") + "-news",
                "force_show", false);
        pushes.add(obj("objectId", id, "pushTime", time(System.currentTimeMillis()), "data", data));
        return id;
    }

    // ---- payments ----

    JsonObject plan(String id) {
        for (String key : new String[]{"plans", "sdk_plans"}) {
            for (JsonObject p : list(account, key)) {
                if (id != null && id.equals(str(p, "plan_id"))) {
                    return p;
                }
            }
        }
        return null;
    }

    JsonObject newOrder(String user, String planId, String kind) {
        JsonObject p = plan(planId);
        String id = nextId("order");
        JsonObject o = obj("id", id, "user", user, "plan_id", planId, "kind", kind, "status", "CREATED",
                "amount", p == null ? null : p.get("amount"), "created_at", System.currentTimeMillis(),
                "cancelled", false, "interval_days", p == null ? 30 : num(p, "interval_days", 30));
        orders.put(id, o);
        return o;
    }

    /** The user's latest order, or null. */
    JsonObject lastOrder(String user, String kind) {
        return lastOrder(user, kind, false);
    }

    /** The user's latest paid order of a kind (a subscription, running or run out), or null. */
    JsonObject subscription(String user, String kind) {
        return lastOrder(user, kind, true);
    }

    private JsonObject lastOrder(String user, String kind, boolean paidOnly) {
        JsonObject last = null;
        for (JsonObject o : orders.values()) {
            if (user.equals(str(o, "user")) && kind.equals(str(o, "kind")) && (!paidOnly || o.has("paid_at"))) {
                last = o;
            }
        }
        return last;
    }

    boolean markOrderPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        o.addProperty("status", "ACTIVE");
        o.addProperty("paid_at", now);
        o.addProperty("valid_till", now + 86_400_000L * num(o, "interval_days", 30));
        return true;
    }

    boolean active(JsonObject order) {
        return order != null && "ACTIVE".equals(str(order, "status"))
                && order.get("valid_till").getAsLong() > System.currentTimeMillis();
    }
}
