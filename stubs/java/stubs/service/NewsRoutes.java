/*
 * Routes of the service stand-in (see ServiceReplacement) for reading: config, feeds, stories,
 * cards, decks, polls, search, topics, notifications, live scores and markets, plus the static
 * images and pages that the data points at. Every answer is computed from Store's data and state.
 */
package stubs.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

import stubs.service.ServiceReplacement.Req;
import stubs.service.ServiceReplacement.Res;

import static stubs.service.Store.array;
import static stubs.service.Store.bool;
import static stubs.service.Store.list;
import static stubs.service.Store.num;
import static stubs.service.Store.obj;
import static stubs.service.Store.of;
import static stubs.service.Store.str;
import static stubs.service.Store.strings;

final class NewsRoutes {

    private NewsRoutes() {
    }

    static void register(ServiceReplacement s) {
        Store st = s.store;

        // ---- config ----
        s.route("news", "GET", "v1/config/android_config", r -> config(st, r));
        s.route("news", "POST", "v1/config/android_bucketing_config", r -> {
            JsonObject b = r.obj();
            return obj("bucket", Store.str(b, "bucket") == null ? "DEFAULT" : str(b, "bucket"),
                    "ratio", b.has("ratio") ? b.get("ratio").getAsFloat() : 1f,
                    "immersive", bool(b, "immersive"), "navbar", navbar(b));
        });
        s.route("news", "GET", "v1/config/languages", r -> obj("languages", st.account.get("languages")));

        // ---- feeds (v4 and the older v2 paths) ----
        for (String v : new String[]{"v4", "v2"}) {
            s.route("news", "GET", "{tenant}/" + v + "/news/top_refresh",
                    r -> st.page(st.feed(r.tenant(), r.user(), x -> true, true), null, r.qi("max_limit", 100), "ALL_NEWS", r.user()));
            s.route("news", "GET", "{tenant}/" + v + "/news/load_more",
                    r -> st.page(st.feed(r.tenant(), r.user(), x -> true, true), r.q("news_offset"), r.qi("max_limit", 100), "ALL_NEWS", r.user()));
            s.route("news", "GET", "{tenant}/" + v + "/news/top_stories/top_refresh",
                    r -> st.page(st.feed(r.tenant(), r.user(), x -> bool(x, "top"), true), null, r.qi("max_limit", 100), "TOP_STORIES", r.user()));
            s.route("news", "GET", "{tenant}/" + v + "/news/top_stories/load_more",
                    r -> st.page(st.feed(r.tenant(), r.user(), x -> bool(x, "top"), true), r.q("news_offset"), r.qi("max_limit", 100), "TOP_STORIES", r.user()));
            s.route("news", "GET", "{tenant}/" + v + "/news/trending", r -> trending(st, r));
            s.route("news", "POST", "{tenant}/" + v + "/inbox", r -> inbox(st, r));
        }
        s.route("news", "GET", "{tenant}/v2/news/first_login", r -> inbox(st, r));
        s.route("news", "POST", "{tenant}/v4/news/unread/top_refresh", r -> {
            markRead(st, r);
            Map<String, Long> read = of(st.reads, r.user());
            JsonObject b = r.obj();
            String offset = str(b, "news_offset") != null ? str(b, "news_offset") : str(b, "offset");
            return st.page(st.feed(r.tenant(), r.user(), x -> !read.containsKey(str(x, "hash_id")), false),
                    offset, r.qi("max_limit", 100), "UNREAD", r.user());
        });
        s.route("news", "POST", "{tenant}/v4/invalidate_feed", r -> {
            strings(r.obj(), "feed_ids").forEach(st.feeds::remove);
            return new JsonObject();
        });
        s.route("news", "POST", "{tenant}/v2/news/news_read", r -> {
            markRead(st, r);
            return new JsonObject();
        });

        // ---- single stories, cards and decks ----
        s.route("news", "POST", "{tenant}/v2/hash_id/search", r -> byIds(st, r));
        s.route("news", "GET", "v2/news/old_hash_id/{id}", r -> {
            String id = r.p("id").startsWith("old-") ? r.p("id").substring(4) : r.p("id");
            return story(st, id, r);
        });
        s.route("news", "GET", "{tenant}/v2/news/{id}", r -> story(st, r.p("id"), r));
        s.route("news", "POST", "{tenant}/v1/similar_feed", r -> similar(st, r));
        s.route("news", "POST", "{tenant}/v1/feed", r -> {
            JsonObject origin = st.stories.get(r.q("hash_id"));
            List<JsonObject> news = new ArrayList<>();
            if (origin != null) {
                news.add(obj("type", "NEWS", "rank", 1, "news", st.storyOut(origin, r.user())));
            }
            for (JsonObject x : related(st, origin, r.tenant(), 5)) {
                news.add(obj("type", "NEWS", "rank", news.size() + 1, "news", st.storyOut(x, r.user())));
            }
            return obj("hash_id", r.q("hash_id"), "type", r.q("type"), "news_list", array(news), "multi_video", null);
        });
        s.route("news", "GET", "{tenant}/v2/config/featured_card_individual_native/{magazine_id}", r -> {
            for (JsonObject c : list(st.cards, "magazine_cards")) {
                if (r.p("magazine_id").equals(str(c, "magazine_id"))) {
                    return c.get("magazine");
                }
            }
            return Res.error(404, "no magazine " + r.p("magazine_id"));
        });
        s.route("news", "GET", "{tenant}/v1/ad_fallback", r -> {
            for (JsonObject c : list(st.cards, "custom_cards")) {
                if (bool(c, "ad_fallback") && r.tenant().equals(str(c, "tenant"))) {
                    return obj("card", st.cardOut(c));
                }
            }
            return obj("card", null);
        });
        s.route("news", "GET", "{tenant}/v1/deck/explore", r -> {
            List<JsonObject> decks = new ArrayList<>();
            for (JsonObject d : decksOf(st, r.tenant())) {
                decks.add(deckCover(st, d, r.user()));
            }
            return obj("decks", array(decks));
        });
        s.route("news", "GET", "{tenant}/v2/deck/explore", r -> {
            List<JsonObject> decks = new ArrayList<>();
            for (JsonObject d : decksOf(st, r.tenant())) {
                decks.add(deckV3(st, d, r.user(), decks.size() + 1));
            }
            JsonObject group = obj("decks", array(decks), "rank", 1, "title", "Decks for you", "type", "CATEGORY_DECK");
            return obj("display_style", "LIST", "category_deck", group, "hash_tag_deck", null, "digest_deck", null,
                    "cover_hash_id", r.q("deck_cover_id"));
        });
        s.route("news", "GET", "{tenant}/v1/deck/{deck_id}/explore", r -> {
            List<JsonObject> more = new ArrayList<>();
            for (JsonObject d : decksOf(st, r.tenant())) {
                if (!r.p("deck_id").equals(str(d, "deck_id"))) {
                    JsonObject c = deckCover(st, d, r.user());
                    c.addProperty("tenant", Store.tenantName(r.tenant()));
                    more.add(c);
                }
            }
            return obj("explore_more_items", array(more));
        });
        s.route("news", "GET", "v1/deck/{deck_id}", r -> deckById(st, r.p("deck_id"), r));
        s.route("news", "GET", "v1/bottom_deck/{deck_id}", r -> deckById(st, r.p("deck_id"), r));
        s.route("news", "POST", "{tenant}/v1/spaces", r -> {
            List<JsonObject> decks = new ArrayList<>();
            for (JsonObject d : decksOf(st, r.tenant())) {
                decks.add(deckV3(st, d, r.user(), decks.size() + 1));
            }
            JsonObject section = obj("section_id", "decks", "type", "DECK_LIST", "heading", "Your decks",
                    "sub_sections", array(decks), "rank", 1, "show_progress", true);
            return obj("category", r.q("category"), "sections", array(List.of(section)));
        });
        s.route("news", "GET", "{tenant}/v1/all_tags", r -> {
            List<JsonObject> major = new ArrayList<>();
            List<JsonObject> other = new ArrayList<>();
            for (JsonObject t : st.topicsWhere(t -> true)) {
                String type = str(t, "type");
                if ("CATEGORY".equals(type)) {
                    major.add(st.tagDto(t, r.tenant(), r.user()));
                } else if ("TOPIC".equals(type)) {
                    other.add(st.tagDto(t, r.tenant(), r.user()));
                }
            }
            return obj("major_tags", array(major), "other_tags", array(other));
        });

        // ---- polls ----
        s.route("news", "POST", "{tenant}/v2/poll", r -> polls(st, r));
        s.route("news", "POST", "{tenant}/v2/poll/device/details", r -> polls(st, r));
        s.route("news", "PUT", "{tenant}/v2/poll/answer", r -> {
            JsonObject b = r.obj();
            String q = str(b, "question_id");
            String option = str(b, "option") != null ? str(b, "option") : str(b, "answer");
            if (q == null || option == null) {
                return Res.error(400, "question_id and option are required");
            }
            Map<String, String> mine = of(st.pollAnswers, r.user());
            Map<String, Integer> counts = st.pollCounts.computeIfAbsent(q, k -> new LinkedHashMap<>());
            String before = mine.put(q, option);
            if (before != null) {
                counts.merge(before, -1, Integer::sum);
            }
            counts.merge(option, 1, Integer::sum);
            return st.pollResult(q, r.user());
        });

        // ---- search and topics (v3, and the older v2 paths) ----
        for (String v : new String[]{"v3", "v2"}) {
            s.route("search", "GET", "{tenant}/" + v + "/search", r -> search(st, r, true, true));
            s.route("search", "GET", "{tenant}/" + v + "/news_search", r -> search(st, r, true, false));
            s.route("search", "GET", "{tenant}/" + v + "/tag_search", r -> search(st, r, false, true));
            s.route("search", "GET", "{tenant}/" + v + "/auto_suggest", r -> {
                List<JsonObject> out = new ArrayList<>();
                String q = lower(r.q("query_str"));
                for (JsonObject t : st.topicsWhere(t -> true)) {
                    if (!q.isEmpty() && lower(st.label(t, r.tenant())).contains(q)) {
                        out.add(obj("text", st.label(t, r.tenant()), "tag", str(t, "tag"), "type", str(t, "type")));
                    }
                }
                for (JsonObject x : st.newsFor(r.tenant())) {
                    if (!q.isEmpty() && lower(str(x, "title")).contains(q) && out.size() < 8) {
                        out.add(obj("text", str(x, "title"), "hash_id", str(x, "hash_id"), "type", "NEWS"));
                    }
                }
                return obj("suggested_entities", array(out));
            });
            s.route("search", "GET", "{tenant}/" + v + "/trending_topics", r -> {
                List<JsonObject> tags = new ArrayList<>();
                List<JsonObject> suggested = new ArrayList<>();
                for (JsonObject t : trendingTopics(st, r.tenant())) {
                    tags.add(st.topicOut(t, r.tenant()));
                    String tag = str(t, "tag");
                    List<JsonObject> items = st.feed(r.tenant(), r.user(), x -> strings(x, "relevancy_tags").contains(tag), false);
                    suggested.add(obj("tag", tag, "news", array(items.subList(0, Math.min(3, items.size())))));
                }
                return obj("trending_tags", array(tags), "suggested_news", array(suggested));
            });
        }
        s.route("search", "GET", "{tenant}/v3/header_topics", r -> {
            List<JsonObject> out = new ArrayList<>();
            // A topic is hidden as the user last chose (toggle/header_topic), else as the data says.
            Map<String, String> chosen = of(st.relevancy, r.user() + "#hidden");
            Predicate<JsonObject> hidden = t -> chosen.containsKey(str(t, "tag"))
                    ? "HIDDEN".equals(chosen.get(str(t, "tag"))) : bool(t, "hidden");
            for (JsonObject t : st.topicsWhere(t -> bool(t, "header"))) {
                JsonObject o = st.topicOut(t, r.tenant());
                o.addProperty("screen_type", "SAME_SCREEN"); // the toolbar tab shows its feed in place (HomeActivity.openToolbarItem)
                o.addProperty("hidden", hidden.test(t));
                o.addProperty("editable", "CATEGORY".equals(str(t, "type")));
                o.addProperty("hidden_topics_selectable", bool(t, "hidden_topics_selectable"));
                o.addProperty("refresh_feed", true);
                o.addProperty("analytics_name", str(t, "tag"));
                List<JsonObject> subs = new ArrayList<>();
                for (JsonObject sub : st.topicsWhere(x -> "TOPIC".equals(str(x, "type")))) {
                    if (!st.feed(r.tenant(), r.user(), x -> strings(x, "relevancy_tags").contains(str(t, "tag"))
                            && strings(x, "relevancy_tags").contains(str(sub, "tag")), false).isEmpty()) {
                        JsonObject so = st.topicOut(sub, r.tenant());
                        so.addProperty("hidden", hidden.test(sub));
                        so.addProperty("editable", bool(sub, "editable"));
                        subs.add(so);
                    }
                }
                o.add("sub_topics", array(subs));
                if (!subs.isEmpty()) {
                    // A topic with sub-topics is laid out as its sub-topics' card.
                    o.addProperty("card_style", "SUB_HEADERS");
                }
                out.add(o);
            }
            return obj("header_topics", array(out));
        });
        s.route("search", "GET", "{tenant}/v3/news_tag_search", r -> insights(st, r));
        s.route("search", "POST", "{tenant}/v3/news_tag_search", r -> tagFeed(st, r));
        s.route("search", "GET", "{tenant}/v2/news_tag_search", r -> tagFeed(st, r));
        s.route("search", "GET", "{tenant}/v3/user_preferences", r -> {
            List<JsonObject> out = new ArrayList<>();
            of(st.relevancy, r.user()).forEach((tag, pref) -> {
                JsonObject t = st.topic(tag);
                if (t != null && !pref.toUpperCase(Locale.ROOT).contains("UN")) {
                    out.add(st.topicOut(t, r.tenant()));
                }
            });
            return obj("user_preferences", array(out));
        });
        s.route("search", "GET", "{tenant}/live/cards", r -> liveCards(st, r));
        s.route("search", "GET", "{tenant}/v1/config/live_cards", r -> liveCards(st, r));
        s.route("search", "GET", "{tenant}/v3/search_location", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : list(st.account, "districts")) {
                JsonObject o = Store.clean(d);
                o.addProperty("image_url", st.base + "static/img/city-" + str(d, "idx") + ".png");
                out.add(o);
            }
            return array(out);
        });
        s.route("search", "POST", "{tenant}/v3/search_districts", r -> {
            JsonObject b = r.obj();
            double lat = b.has("latitide") && !b.get("latitide").isJsonNull() ? b.get("latitide").getAsDouble() : 0;
            double lng = b.has("longitude") && !b.get("longitude").isJsonNull() ? b.get("longitude").getAsDouble() : 0;
            List<JsonObject> ds = list(st.account, "districts");
            ds.sort(Comparator.comparingDouble(d -> Math.hypot(d.get("lat").getAsDouble() - lat, d.get("lng").getAsDouble() - lng)));
            int size = Math.max(1, num(b, "max_limit", 10));
            int from = Math.max(0, num(b, "page", 1) - 1) * size;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : ds.subList(Math.min(from, ds.size()), Math.min(ds.size(), from + size))) {
                out.add(obj("idx", str(d, "idx"), "name", str(d, "name"), "name_hindi", str(d, "name_hindi"),
                        "rank", num(d, "rank", 0), "switch_language", false));
            }
            return obj("districts", array(out));
        });

        // ---- notifications (parse) ----
        s.route("parse", "POST", "v2/classes/_Installation", r -> {
            // Every POST here makes a new installation under a fresh id and stores the body as
            // sent, with no field checks. Parse Server differs on both counts: it requires
            // deviceType, and when the installationId or deviceToken matches an existing
            // installation it updates that one instead of adding another.
            String id = st.nextId("inst");
            JsonObject inst = r.obj().deepCopy();
            st.installations.put(id, inst);
            return obj("objectId", id, "createdAt", Store.time(System.currentTimeMillis()));
        });
        s.route("parse", "PUT", "v2/classes/_Installation/{object_id}", r -> {
            JsonObject inst = st.installations.get(r.p("object_id"));
            if (inst == null) {
                return Res.error(404, "no installation " + r.p("object_id"));
            }
            r.obj().entrySet().forEach(e -> inst.add(e.getKey(), e.getValue()));
            // Parse answers an update with only updatedAt, but this stub also sends back objectId.
            return obj("objectId", r.p("object_id"), "updatedAt", Store.time(System.currentTimeMillis()));
        });
        s.route("parse", "GET", "notification/poll", r -> {
            Set<String> done = st.acked.computeIfAbsent(r.user(), k -> new java.util.HashSet<>());
            List<JsonObject> out = new ArrayList<>();
            String tenant = r.tenant();
            for (JsonObject p : st.pushes) {
                if (!done.contains(str(p, "objectId")) && tenant.equals(str(p.getAsJsonObject("data"), "tenant"))) {
                    // The notification carries its story as the app's news model.
                    JsonObject q = p.deepCopy();
                    q.getAsJsonObject("data").add("news", st.storyOut(st.stories.get(str(q.getAsJsonObject("data"), "hash_id")), r.user()));
                    out.add(q);
                }
            }
            return array(out);
        });
        s.route("parse", "POST", "notification/ack", r -> {
            Set<String> done = st.acked.computeIfAbsent(r.user(), k -> new java.util.HashSet<>());
            if (r.body != null && r.body.isJsonArray()) {
                r.body.getAsJsonArray().forEach(e -> done.add(e.getAsString()));
            }
            return new JsonObject();
        });
        s.route("parse", "GET", "{tenant}/notification/discover", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.pushes) {
                JsonObject story = st.stories.get(str(p.getAsJsonObject("data"), "hashId"));
                if (story != null && r.tenant().equals(str(story, "tenant"))) {
                    out.add(obj("hashId", str(story, "hash_id"), "pushTime", str(p, "pushTime"), "title", str(story, "title"),
                            "image_url", str(story, "image_url"), "rank", out.size() + 1, "version", 1,
                            "news_obj", "true".equals(r.q("include_news")) ? st.storyOut(story, r.user()) : null));
                }
            }
            return paged(out, r.qi("page", 1), 10, "suggested_news", "total_cards");
        });

        // ---- live scores and markets ----
        s.route("score", "GET", "{tenant}/finance/crypto/fetch", r -> obj("coins", quotes(st, "crypto")));
        s.route("score", "GET", "finance/markets", r -> {
            long now = System.currentTimeMillis();
            JsonObject indices = obj("id", "indices", "title", "Markets", "items", quotes(st, "indices"));
            JsonObject stocks = obj("id", "stocks", "title", "Stocks", "items", quotes(st, "stocks"));
            return obj("hash", Long.toHexString(now / 60_000), "start_time", now, "end_time", now + 3_600_000,
                    "polling_interval", 60_000, "sections", array(List.of(indices, stocks)));
        });
        s.route("score", "GET", "covid/data", r -> st.markets.get("covid"));
        s.route("score", "GET", "{sport}/{tournament_id}/score/{match_id}", r -> {
            JsonObject m = match(st, r.p("match_id"));
            return m == null ? Res.error(404, "no match " + r.p("match_id")) : score(st, m);
        });

        // ---- a story as a native object (the app fetches the story's native_source_url) ----
        s.route("news", "GET", "{id}", r -> {
            JsonObject x = st.stories.get(r.p("id"));
            if (x == null) {
                return Res.error(404, "no story " + r.p("id"));
            }
            JsonArray content = new JsonArray();
            content.add(obj("type", "IMAGE", "property_map", obj("IMAGE_SRC", str(x, "image_url"))));
            content.add(obj("type", "TEXT", "property_map", obj("TEXT_VALUE", str(x, "content"))));
            return obj("id", str(x, "hash_id"), "hash_id", str(x, "hash_id"), "title", str(x, "title"), "content", content,
                    "web_link", str(x, "source_url"), "published_at", x.get("created_at"), "vendor", str(x, "source_name"),
                    "author", str(x, "author_name"), "state", "PUBLISHED", "tenant", Store.tenantName(str(x, "tenant")),
                    "logo_image_url", st.base + "static/img/logo.png", "banner_image_url", str(x, "image_url"));
        });

        // ---- static images and pages that the data points at ----
        s.route(null, "GET", "static/img/{name}", r -> new Res(200, "image/png", png(r.p("name"))));
        s.route(null, "GET", "static/audio/{name}", r -> {
            JsonObject entry = Store.holding(st.cards, st.base + "static/audio/" + r.p("name"));
            return entry == null ? Res.error(404, "no audio " + r.p("name")) : new Res(200, "audio/wav", wav(entry.toString()));
        });
        s.route(null, "GET", "static/upload/{id}", r -> {
            byte[] b = st.uploads.get(r.p("id"));
            return b == null ? Res.error(404, "no upload") : new Res(200, "application/octet-stream", b);
        });
        s.route(null, "GET", "web/{id}", r -> page(st.stories.get(r.p("id")), "title", "content"));
        s.route(null, "GET", "card/{id}", r -> {
            JsonObject c = st.customCard(r.p("id"));
            return page(c == null ? null : c.getAsJsonObject("data"), "title", "text");
        });
    }

    // ---- helpers ----

    static String lower(String v) {
        return v == null ? "" : v.toLowerCase(Locale.ROOT).trim();
    }

    static JsonObject config(Store st, Req r) {
        JsonObject c = st.config.deepCopy();
        c.addProperty("tenant", r.tenant());
        // The live notifications' broker runs on the services' host (port 1883, as the app dials).
        String host = System.getProperty("lorvetro.mqtt.host", "127.0.0.1");
        c.addProperty("mqtt_notification_host", host);
        c.addProperty("mqtt_notification_topic_device_hash", "notifications/" + Integer.toHexString(r.user().hashCode()));
        JsonObject prefs = st.account.getAsJsonObject("notification_preference").deepCopy();
        JsonElement mine = st.notificationPrefs.get(r.user());
        if (mine != null && mine.isJsonObject()) {
            mine.getAsJsonObject().entrySet().forEach(e -> prefs.add(e.getKey(), e.getValue()));
        }
        c.add("notification_preference", prefs);
        JsonObject order = st.lastOrder(r.user(), "spaces");
        c.addProperty("is_premium_user", st.active(order));
        // An overlay given live_min runs from the server's start for that many minutes; others keep their own times.
        if (c.has("overlay_data")) {
            for (JsonObject o : list(c.getAsJsonObject("overlay_data"), "overlays")) {
                if (!o.has("live_min")) {
                    continue;
                }
                o.addProperty("start_time", st.started);
                o.addProperty("end_time", st.started + 60_000L * num(o, "live_min", 0));
                o.remove("live_min");
            }
        }
        JsonObject m = currentMatch(st);
        if (m != null) {
            JsonObject md = Store.clean(m);
            md.remove("innings");
            md.remove("result");
            md.remove("minutes_per_innings");
            long begun = st.started - 60_000L * num(m, "started_min_ago", 0);
            md.remove("started_min_ago");
            md.addProperty("start_time", begun);
            md.addProperty("end_time", begun + 60_000L * list(m, "innings").size() * num(m, "minutes_per_innings", 90));
            c.add("match_details", md);
        }
        return c;
    }

    static void markRead(Store st, Req r) {
        JsonObject b = r.obj();
        long now = System.currentTimeMillis();
        for (String key : new String[]{"read_hash_ids", "read_card_ids", "read_video_opinion_ids", "read_deck_ids",
                "read_other_ids", "latest_read_ids"}) {
            strings(b, key).forEach(id -> st.read(r.user(), id, now));
        }
        for (JsonObject o : list(b, "read_news")) {
            st.read(r.user(), str(o, "id"), o.has("ts") && !o.get("ts").isJsonNull() ? o.get("ts").getAsLong() : now);
        }
    }

    static Object trending(Store st, Req r) {
        List<JsonObject> news = st.newsFor(r.tenant());
        news.sort(Comparator.comparingInt((JsonObject x) -> num(x, "score", 0) + 5 * st.likeCount(str(x, "hash_id"))).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject x : news) {
            items.add(st.item("NEWS", str(x, "hash_id"), items.size() + 1, r.user()));
        }
        return st.page(items, r.q("news_offset"), r.qi("max_limit", 100), "TRENDING", r.user());
    }

    /** My feed: unread stories on the user's followed topics first; pages by offset in a feed id. */
    static Object inbox(Store st, Req r) {
        markRead(st, r);
        JsonObject b = r.obj();
        Map<String, String> prefs = of(st.relevancy, r.user());
        Map<String, Long> read = of(st.reads, r.user());
        String feedId = str(b, "feed_id");
        JsonObject feed = feedId == null ? null : st.feeds.get(feedId);
        if (feed == null) {
            List<JsonObject> items = st.feed(r.tenant(), r.user(), x -> !read.containsKey(str(x, "hash_id")), true);
            items.sort(Comparator.comparingInt((JsonObject i) -> -affinity(st, i, prefs)));
            for (int i = 0; i < items.size(); i++) {
                items.get(i).addProperty("rank", i + 1);
            }
            feedId = st.nextId("feed-" + r.tenant());
            feed = obj("items", array(items));
            st.feeds.put(feedId, feed);
        }
        List<JsonObject> items = list(feed, "items");
        int offset = Math.max(0, num(b, "offset", 0));
        int size = Math.max(1, num(b, "page_size", r.qi("max_limit", 100)));
        List<JsonObject> page = items.subList(Math.min(offset, items.size()), Math.min(items.size(), offset + size));
        return obj("news_list", array(page), "feed_id", feedId, "feed_type", "MY_FEED", "reload_required", false,
                "min_news_id", page.isEmpty() ? null : str(page.get(page.size() - 1), "hash_id"),
                "user_streak", st.streak(r.user()));
    }

    /** How much a feed entry matches the topics a user follows (+) or dropped (-). */
    static int affinity(Store st, JsonObject item, Map<String, String> prefs) {
        JsonObject s = st.stories.get(str(item, "hash_id"));
        int score = 0;
        for (String tag : strings(s, "relevancy_tags")) {
            String p = prefs.get(tag);
            if (p != null) {
                score += p.toUpperCase(Locale.ROOT).matches(".*(UN|LESS|DIS|NOT).*") ? -10 : 10;
            }
        }
        return score;
    }

    static Object byIds(Store st, Req r) {
        JsonObject b = r.obj();
        List<JsonObject> news = new ArrayList<>();
        for (String id : strings(b, "news_hash_ids")) {
            if (st.stories.containsKey(id)) {
                news.add(st.storyOut(st.stories.get(id), r.user()));
            }
        }
        List<JsonObject> cardObjs = new ArrayList<>();
        for (String id : strings(b, "card_hash_ids")) {
            JsonObject c = st.customCard(id) != null ? st.customCard(id) : st.feedCard(id);
            if (c != null) {
                cardObjs.add(st.cardOut(c));
            }
        }
        List<JsonObject> others = new ArrayList<>();
        for (String id : strings(b, "other_card_hash_ids")) {
            if (st.feedCard(id) != null) {
                JsonObject o = st.cardOut(st.feedCard(id));
                o.addProperty("card_type", str(o, "type")); // the app reads an other card's type here
                others.add(o);
            }
        }
        List<JsonObject> decks = new ArrayList<>();
        for (String id : strings(b, "deck_ids")) {
            if (st.deck(id) != null) {
                decks.add(st.deckOut(st.deck(id), r.user(), null));
            }
        }
        return obj("news_objs", array(news), "card_objs", array(cardObjs), "other_card_objs", array(others),
                "video_objs", new JsonArray(), "deck_objs", array(decks), "similar_news_objs", new JsonObject());
    }

    static Object story(Store st, String id, Req r) {
        JsonObject s = st.stories.get(id);
        return s == null ? Res.error(404, "no story " + id) : st.storyOut(s, r.user());
    }

    /** Other stories of the tenant sharing the most topics with the given one. */
    static List<JsonObject> related(Store st, JsonObject origin, String tenant, int limit) {
        List<String> tags = strings(origin, "relevancy_tags");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.newsFor(origin == null ? tenant : str(origin, "tenant"))) {
            if (x != origin && strings(x, "relevancy_tags").stream().anyMatch(tags::contains)) {
                out.add(x);
            }
        }
        out.sort(Comparator.comparingLong(x -> -strings(x, "relevancy_tags").stream().filter(tags::contains).count()));
        return out.subList(0, Math.min(limit, out.size()));
    }

    static Object similar(Store st, Req r) {
        JsonObject b = r.obj();
        List<String> skip = strings(b, "skip_hash_ids");
        JsonObject map = new JsonObject();
        JsonObject query = b.has("similar_news_query") && b.get("similar_news_query").isJsonObject()
                ? b.getAsJsonObject("similar_news_query") : new JsonObject();
        for (String id : query.keySet()) {
            JsonObject params = query.get(id).isJsonObject() ? query.getAsJsonObject(id) : new JsonObject();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : related(st, st.stories.get(id), r.tenant(), 20)) {
                if (!skip.contains(str(x, "hash_id"))) {
                    out.add(st.storyOut(x, r.user()));
                }
            }
            int from = 0;
            try {
                from = Integer.parseInt(String.valueOf(str(params, "offset")));
            } catch (NumberFormatException ignored) {
                // no offset: first page
            }
            int size = Math.max(1, num(params, "max_limit", 5));
            map.add(id, array(out.subList(Math.min(from, out.size()), Math.min(out.size(), from + size))));
        }
        return obj("Error", "", "similar_news_objs", map);
    }

    static List<JsonObject> decksOf(Store st, String tenant) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list(st.cards, "decks")) {
            if (tenant.equals(str(d, "tenant"))) {
                out.add(d);
            }
        }
        return out;
    }

    static JsonObject deckCover(Store st, JsonObject d, String user) {
        JsonArray images = new JsonArray();
        strings(d, "story_ids").forEach(id -> images.add(st.base + "static/img/" + id + ".png"));
        long unread = strings(d, "story_ids").stream().filter(id -> !of(st.reads, user).containsKey(id)).count();
        return obj("deck_id", str(d, "deck_id"), "heading", str(d, "heading"), "subheading", str(d, "subheading"),
                "images", images, "total_count", strings(d, "story_ids").size(),
                "reason", unread + " unread", "send_analytics_appsflyer", false);
    }

    /** deckv3/Deck with the user's progress through it. */
    static JsonObject deckV3(Store st, JsonObject d, String user, int rank) {
        List<String> ids = strings(d, "story_ids");
        int read = (int) ids.stream().filter(id -> of(st.reads, user).containsKey(id)).count();
        JsonObject display = obj("is_completed", read == ids.size(), "is_trending", false, "is_new", read == 0,
                "read_news", read, "un_read_news", ids.size() - read, "start_position", read == ids.size() ? 0 : read,
                "total_news", ids.size(), "explore_card_style", "GRID", "sort_method", "UNREAD_FIRST");
        JsonArray images = new JsonArray();
        ids.forEach(id -> images.add(st.base + "static/img/" + id + ".png"));
        return obj("deck_id", str(d, "deck_id"), "display_config", display, "heading", str(d, "heading"),
                "sub_heading", str(d, "subheading"), "image", st.base + "static/img/" + str(d, "deck_id") + ".png",
                "images", images, "rank", rank, "share_text", str(d, "heading"), "show_intro_card", false,
                "send_analytics_appsflyer", false, "type", "DECK");
    }

    static Object deckById(Store st, String id, Req r) {
        JsonObject d = st.deck(id);
        return d == null ? Res.error(404, "no deck " + id) : st.deckOut(d, r.user(), r.q("sort_method"));
    }

    static Object polls(Store st, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String q : strings(r.obj(), "question_ids")) {
            out.add(st.pollResult(q, r.user()));
        }
        return obj("poll_list", array(out), "poll_response_results", array(out));
    }

    /** Search answers (search/SearchResponse): stories and topics that contain the query text. */
    static Object search(Store st, Req r, boolean news, boolean tags) {
        String q = lower(r.q("query_str"));
        int page = Math.max(1, r.qi("page", 1));
        List<JsonObject> found = news ? st.feed(r.tenant(), r.user(), x -> !q.isEmpty()
                && (lower(str(x, "title")).contains(q) || lower(str(x, "content")).contains(q)
                || strings(x, "relevancy_tags").contains(q)), false) : new ArrayList<>();
        List<JsonObject> topics = new ArrayList<>();
        if (tags) {
            for (JsonObject t : st.topicsWhere(t -> !q.isEmpty() && ("CATEGORY".equals(str(t, "type")) || "TOPIC".equals(str(t, "type")))
                    && (lower(st.label(t, r.tenant())).contains(q) || str(t, "tag").contains(q)))) {
                topics.add(st.topicOut(t, r.tenant()));
            }
        }
        // Creators are the stand-in's users, matched by name (search/Creator), in the search of everything.
        List<JsonObject> creators = new ArrayList<>();
        JsonObject me = st.profiles.get(r.user());
        for (JsonObject p : news && tags ? st.profiles.values() : List.<JsonObject>of()) {
            if (!q.isEmpty() && lower(str(p, "name")).contains(q)) {
                boolean followed = me != null && AccountRoutes.follows(me, str(p, "user_id"));
                creators.add(obj("user_id", str(p, "user_id"), "name", str(p, "name"), "profile_image", str(p, "image_url"),
                        "user_type", str(p, "user_type"), "is_followed", followed, "show_follow_button", p != me));
            }
        }
        return searchResponse(found, topics, creators, page);
    }

    static JsonObject searchResponse(List<JsonObject> news, List<JsonObject> topics, List<JsonObject> creators, int page) {
        int size = 10;
        int newsPages = (news.size() + size - 1) / size;
        int topicPages = (topics.size() + size - 1) / size;
        int from = (page - 1) * size;
        return obj("page_num", page, "total_page", Math.max(newsPages, topicPages), "total_news_page", newsPages,
                "total_tag_page", topicPages, "total_creator_page", (creators.size() + size - 1) / size,
                "suggested_creators", array(creators.subList(Math.min(from, creators.size()), Math.min(creators.size(), from + size))),
                "suggested_news", array(news.subList(Math.min(from, news.size()), Math.min(news.size(), from + size))),
                "suggested_tags", array(topics.subList(Math.min(from, topics.size()), Math.min(topics.size(), from + size))),
                "style_distribution", new JsonArray());
    }

    /** A topic feed, the notification inbox, or user posts, by tag and type. */
    static Object tagFeed(Store st, Req r) {
        String tag = r.q("tag_id");
        String type = r.q("type") == null ? "" : r.q("type").toUpperCase(Locale.ROOT);
        int page = Math.max(1, r.qi("page", 1));
        Predicate<JsonObject> match;
        if (type.contains("NOTIFICATION")) {
            Set<String> pushed = new java.util.HashSet<>();
            st.pushes.forEach(p -> pushed.add(str(p.getAsJsonObject("data"), "hashId")));
            match = x -> pushed.contains(str(x, "hash_id"));
        } else if (type.contains("POST")) {
            match = x -> false;
        } else {
            String t = tag;
            // A header topic that names a feed (type MY_FEED, ALL_NEWS, TOP_STORIES, TRENDING)
            // answers that feed's stories rather than those tagged with it.
            // The discover page's poll entry asks for tag poll_card: the stories that carry a poll;
            // its insights entry for tag insights: the insight cards' stories.
            String feed = st.topic(t) == null ? "CATEGORY" : str(st.topic(t), "type");
            match = "poll_card".equals(t) ? x -> x.has("question_id")
                    : "insights".equals(t) ? mostRead(st, r.tenant())::contains
                    : feed.equals("TOP_STORIES") ? x -> bool(x, "top")
                    : Set.of("MY_FEED", "ALL_NEWS", "TRENDING").contains(feed) ? x -> true
                    : x -> strings(x, "relevancy_tags").contains(t);
        }
        List<JsonObject> found = st.feed(r.tenant(), r.user(), match, false);
        if (type.contains("POST")) {
            for (JsonObject post : st.posts.values()) {
                if (r.tenant().equals(str(post, "tenant_code"))) {
                    found.add(st.item("NEWS", str(post, "hash_id"), found.size() + 1, r.user()));
                }
            }
        }
        return searchResponse(found, new ArrayList<>(), new ArrayList<>(), page);
    }

    /** The ten stories most read by all users. */
    static List<JsonObject> mostRead(Store st, String tenant) {
        List<JsonObject> news = st.newsFor(tenant);
        Map<String, Integer> readers = new LinkedHashMap<>();
        st.reads.values().forEach(m -> m.keySet().forEach(id -> readers.merge(id, 1, Integer::sum)));
        news.sort(Comparator.comparingInt((JsonObject x) -> readers.getOrDefault(str(x, "hash_id"), 0)
                + num(x, "score", 0) / 10).reversed());
        return news.subList(0, Math.min(10, news.size()));
    }

    /** Insight cards: the stories most read by all users. */
    static Object insights(Store st, Req r) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject x : mostRead(st, r.tenant())) {
            cards.add(obj("rank", cards.size() + 1, "hash_id", str(x, "hash_id"), "type", "NEWS", "version", 1,
                    "read_override", false, "header_image", str(x, "image_url")));
        }
        return obj("page_num", 1, "total_page", 1, "total_cards", cards.size(), "suggested_news", array(cards));
    }

    static List<JsonObject> trendingTopics(Store st, String tenant) {
        Map<String, Integer> weight = new LinkedHashMap<>();
        for (JsonObject x : st.newsFor(tenant)) {
            for (String tag : strings(x, "relevancy_tags")) {
                weight.merge(tag, num(x, "score", 0) + 5 * st.likeCount(str(x, "hash_id")), Integer::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        weight.keySet().forEach(tag -> {
            if (st.topic(tag) != null) {
                out.add(st.topic(tag));
            }
        });
        out.sort(Comparator.comparingInt((JsonObject t) -> weight.get(str(t, "tag"))).reversed());
        return out.subList(0, Math.min(8, out.size()));
    }

    static Object liveCards(Store st, Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject m = currentMatch(st);
        if (m != null) {
            JsonObject sc = score(st, m);
            String name = str(m, "team1_name") + " vs " + str(m, "team2_name");
            out.add(obj("id", str(m, "match_id"), "name", name, "rank", 1, "tenant", Store.tenantName(r.tenant()), "topic_id", "cricket",
                    "type", "LIVE_SCORE", "day_image_url", str(m, "team1_logo"), "night_image_url", str(m, "team2_logo"),
                    "day_image_width", 64, "day_image_height", 64, "night_image_width", 64, "night_image_height", 64,
                    "custom_card", null, "status", str(sc, "status"), "comment", str(sc, "comment")));
        }
        return obj("card_details", array(out), "live_cards", array(out));
    }

    static JsonObject match(Store st, String id) {
        for (JsonObject m : list(st.markets, "matches")) {
            if (id.equals(str(m, "match_id"))) {
                return m;
            }
        }
        return null;
    }

    static JsonObject currentMatch(Store st) {
        List<JsonObject> ms = list(st.markets, "matches");
        return ms.isEmpty() ? null : ms.get(0);
    }

    /** live_score/LiveScoreResponse: the scripted innings played out since the service started. */
    static JsonObject score(Store st, JsonObject m) {
        long begun = st.started - 60_000L * num(m, "started_min_ago", 0);
        long minutes = (System.currentTimeMillis() - begun) / 60_000;
        int perInnings = num(m, "minutes_per_innings", 90);
        List<JsonObject> innings = list(m, "innings");
        String[] runs = new String[3];
        String[] overs = new String[3];
        String status = "LIVE";
        String comment = null;
        for (int i = 0; i < innings.size(); i++) {
            JsonObject in = innings.get(i);
            double part = Math.max(0, Math.min(1, (minutes - (double) i * perInnings) / perInnings));
            if (part == 0 && i > 0) {
                break;
            }
            int balls = (int) Math.round(part * num(in, "balls", 120));
            int team = num(in, "team", i + 1);
            runs[team] = (int) Math.round(part * num(in, "runs", 0)) + "/" + (int) Math.floor(part * num(in, "wickets", 0));
            overs[team] = balls / 6 + "." + balls % 6;
            if (i == innings.size() - 1 && part >= 1) {
                status = "COMPLETED";
                comment = str(m, "result");
            } else if (i > 0) {
                int need = num(innings.get(0), "runs", 0) + 1 - (int) Math.round(part * num(in, "runs", 0));
                comment = "Need " + need + " runs from " + (num(in, "balls", 120) - balls) + " balls";
            }
        }
        long end = begun + 60_000L * perInnings * innings.size();
        return obj("team1_score", runs[1], "team2_score", runs[2], "team1_over", overs[1], "team2_over", overs[2],
                "end_time", end, "hash", Long.toHexString(minutes), "comment", comment, "comment_unformatted", comment,
                "status", status, "header_text", str(m, "header_text"), "team1_name", str(m, "team1_name"),
                "team2_name", str(m, "team2_name"), "team1_logo", str(m, "team1_logo"), "team2_logo", str(m, "team2_logo"),
                "team1_text_color", str(m, "team1_text_color"), "team1_text_bg_color", str(m, "team1_text_bg_color"),
                "team2_text_color", str(m, "team2_text_color"), "team2_text_bg_color", str(m, "team2_text_bg_color"),
                "progress_total", 60_000L * perInnings * innings.size(), "progress_current", Math.min(end, System.currentTimeMillis()) - begun,
                "footer_text", str(m, "header_text"));
    }

    /** The bottom bar bucket: a portrait screen at least 1.3 times as tall as wide has room for it under a card. */
    static boolean navbar(JsonObject b) {
        double w = num(b, "screen_width_px", 0);
        double h = num(b, "screen_height_px", 0);
        return w > 0 && h >= 1.3 * w;
    }

    /** stocks/StocksItemNetwork quotes moving along a daily wave around each base price. */
    static JsonArray quotes(Store st, String key) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject q : list(st.markets, key)) {
            double base = q.get("price").getAsDouble();
            double swing = q.get("swing").getAsDouble();
            double change = swing * Math.sin((now / 60_000.0) / 97.0 + str(q, "id").hashCode());
            double price = Math.round(base * (1 + change / 100) * 100) / 100.0;
            out.add(obj("id", str(q, "id"), "label", str(q, "id"), "name", str(q, "name"), "price", price,
                    "price_str", String.format(Locale.ROOT, "%,.2f", price), "fluctuation", Math.round(change * 100) / 100f,
                    "image", st.base + "static/img/q-" + str(q, "id") + ".png", "updated_at", now));
        }
        return out;
    }

    /** A list page with page_num / total_page / total (key) / items (key). */
    static JsonObject paged(List<JsonObject> all, int page, int size, String itemsKey, String totalKey) {
        int from = (Math.max(1, page) - 1) * size;
        return obj("page_num", page, "total_page", (all.size() + size - 1) / size, totalKey, all.size(),
                itemsKey, array(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size))));
    }

    /** A small HTML page for a story or card, for the web views. */
    static Object page(JsonObject o, String titleKey, String textKey) {
        if (o == null) {
            return Res.error(404, "not found");
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + esc(str(o, titleKey))
                + "</title></head><body><h1>" + esc(str(o, titleKey)) + "</h1><p>" + esc(str(o, textKey))
                + "</p></body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A plain two-second tone (16-bit PCM WAV) whose pitch comes from its data entry, so each sound is its own. */
    static byte[] wav(String name) {
        int rate = 22050;
        int n = 2 * rate;
        double hz = 220 + (name.hashCode() & 0xff);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return b.array();
    }

    /** A plain image whose colour comes from its name, so each story has its own picture. */
    static byte[] png(String name) throws java.io.IOException {
        System.setProperty("java.awt.headless", "true");
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 320, 200);
        g.setColor(new Color(255, 255, 255, 90));
        g.fillOval(200, 40, 160, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
