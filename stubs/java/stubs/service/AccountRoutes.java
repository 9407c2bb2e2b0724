/*
 * Routes of the service stand-in (see ServiceReplacement) for the user's side: device
 * registration and login, bookmark/like/read sync, topics and preferences, location, profile,
 * posts, feedback, streaks, stocks watchlist, the app's and the payments SDK's plans and orders
 * (never paid but through ServiceReplacement.markOrderPaid), the portfolio token, and a plain
 * stand-in for the phone-auth partner API: it issues a code per transaction (printed, and read
 * through ServiceReplacement.issuedCode, as an SMS would bring it) and verifies that code only.
 */
package stubs.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ServiceReplacement s) {
        Store st = s.store;

        // ---- registration and login ----
        for (String v : new String[]{"v3", "v2"}) {
            s.route("user", "POST", v + "/registration/register_device", r -> {
                String device = r.h("x-device-id") != null ? r.h("x-device-id") : st.nextId("device");
                String token = "tok-" + Integer.toHexString((device + st.started).hashCode());
                st.tokens.put(token, device);
                JsonObject d = r.obj().deepCopy();
                d.addProperty("device_id", device);
                st.devices.put(device, d);
                JsonObject p = st.profile(device);
                for (String[] k : new String[][]{{"name", "name"}, {"email", "email"}, {"profile_image", "image_url"}}) {
                    if (str(r.obj(), k[0]) != null) {
                        p.addProperty(k[1], str(r.obj(), k[0]));
                    }
                }
                return obj("auth_token", token, "device_id", device, "user_id", str(p, "user_id"), "device_reg_id", device);
            });
        }
        s.route("user", "POST", "v3/registration/login", r -> {
            JsonObject b = r.obj();
            JsonObject p = st.profile(r.user());
            if (str(b, "display_name") != null) {
                p.addProperty("name", str(b, "display_name"));
            }
            if (str(b, "photo_url") != null) {
                p.addProperty("image_url", str(b, "photo_url"));
            }
            // A logged-in user's profile is the account of the signed-in user id the login names.
            if (str(b, "provider_user_id") != null) {
                p.addProperty("user_id", str(b, "provider_user_id"));
            }
            p.addProperty("logged_in", true);
            boolean premium = st.active(st.lastOrder(r.user(), "spaces"));
            return obj("is_premium_user", premium, "premium_user_id", premium ? str(p, "user_id") : null,
                    "premium_user_name", premium ? str(p, "name") : null, "premium_user_description", null,
                    "premium_user_image", premium ? str(p, "image_url") : null,
                    "video_opinion_enabled", false, "video_opinion_enabled_hi", false);
        });
        s.route("user", "POST", "v3/registration/logout", r -> {
            st.profile(r.user()).addProperty("logged_in", false);
            return new JsonObject();
        });
        s.route("user", "DELETE", "v1/user/{user_id}", r -> {
            String u = r.user();
            for (Map<String, ?> m : List.of(st.bookmarks, st.likes, st.reads, st.relevancy, st.watchlist,
                    st.pollAnswers, st.profiles, st.notificationPrefs, st.devices)) {
                m.remove(u);
            }
            return new JsonObject();
        });

        // ---- bookmarks, likes, reads ----
        s.route("user", "POST", "{tenant}/v3/bookmark/my_bookmarks", r -> {
            JsonObject b = r.obj();
            st.applyEvents(of(st.bookmarks, r.user()), list(b, "bookmarks"));
            st.applyEvents(of(st.likes, r.user()), list(b, "likes"));
            List<Map.Entry<String, Long>> marks = new ArrayList<>(of(st.bookmarks, r.user()).entrySet());
            marks.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            int from = Math.max(0, parse(str(b, "offset")));
            int size = Math.max(1, num(b, "max_limit", 100));
            List<JsonObject> page = new ArrayList<>();
            for (Map.Entry<String, Long> e : marks.subList(Math.min(from, marks.size()), Math.min(marks.size(), from + size))) {
                page.add(st.newsData(e.getKey(), r.user()));
            }
            return obj("news_details", array(page), "offset", String.valueOf(from + page.size()),
                    "reload_required", false, "sync_done", true);
        });
        s.route("user", "POST", "{tenant}/v3/sync/sync_meta", r -> {
            st.applyEvents(of(st.bookmarks, r.user()), list(r.obj(), "bookmarks"));
            st.applyEvents(of(st.likes, r.user()), list(r.obj(), "likes"));
            return new JsonObject();
        });
        s.route("user", "POST", "{tenant}/v3/sync/fetch_meta", r -> {
            JsonObject out = new JsonObject();
            strings(r.obj(), "hash_ids").forEach(id -> out.add(id, st.newsData(id, r.user())));
            return obj("news_details", out);
        });
        s.route("user", "POST", "{tenant}/v1/sync/device_details", r -> {
            JsonObject out = new JsonObject();
            strings(r.obj(), "hash_ids").forEach(id -> out.add(id, st.newsData(id, r.user())));
            return out;
        });
        s.route("user", "POST", "{tenant}/v1/bookmark/sync_bookmarks", r -> {
            st.applyEvents(of(st.bookmarks, r.user()), list(r.obj(), "bookmarks"));
            return new JsonObject();
        });
        s.route("user", "POST", "{tenant}/v1/bookmark/my_bookmarks", r -> {
            List<JsonObject> out = new ArrayList<>();
            of(st.bookmarks, r.user()).keySet().forEach(id -> out.add(st.newsData(id, r.user())));
            return obj("bookmarks", array(out));
        });

        // ---- older clients: likes, referrals, shared stories ----
        s.route("fb", "POST", "fb/my_likes", r -> {
            List<JsonObject> out = new ArrayList<>();
            of(st.likes, r.user()).forEach((id, t) -> out.add(obj("hash_id", id, "has_liked", true, "fb_like_id", "like-" + id,
                    "event_time", t, "fb_like_count", st.likeCount(id))));
            int from = Math.max(0, parse(str(r.obj(), "offset")));
            int size = Math.max(1, num(r.obj(), "max_limit", 100));
            return obj("likes", array(out.subList(Math.min(from, out.size()), Math.min(out.size(), from + size))),
                    "offset", String.valueOf(Math.min(out.size(), from + size)));
        });
        for (String verb : new String[]{"like", "unlike"}) {
            s.route("fb", "POST", "fb/" + verb, r -> {
                List<JsonObject> out = new ArrayList<>();
                for (String id : st.storyIdsIn(r.body)) {
                    if ("like".equals(verb)) {
                        of(st.likes, r.user()).putIfAbsent(id, System.currentTimeMillis());
                    } else {
                        of(st.likes, r.user()).remove(id);
                    }
                    out.add(obj("hash_id", id, "fb_like_id", "like-" + id, "fb_like_count", st.likeCount(id)));
                }
                return array(out);
            });
        }
        s.route("user", "GET", "invite", r -> {
            String code = referralCode(r.user());
            return obj("referral_code", code, "share_text", "Join me on Feedhub with code " + code,
                    "applied", st.profile(r.user()).has("referred_by"));
        });
        s.route("user", "POST", "invite/apply_code", r -> {
            String code = String.valueOf(str(r.obj(), "referral_code") != null ? str(r.obj(), "referral_code") : str(r.obj(), "code"));
            JsonObject p = st.profile(r.user());
            String owner = null;
            for (String u : st.profiles.keySet()) {
                owner = referralCode(u).equalsIgnoreCase(code) ? u : owner;
            }
            String failure = p.has("referred_by") ? "ALREADY_APPLIED" : owner == null || owner.equals(r.user()) ? "INVALID" : null;
            if (failure == null) {
                p.addProperty("referred_by", owner);
            }
            return obj("success", failure == null, "failure_code", failure);
        });
        s.route("broadcast", "POST", "{tenant}/v2/broadcast/send", r -> {
            String id = st.nextId("toss");
            List<String> ids = st.storyIdsIn(r.body);
            st.profile(r.user()).add("toss_" + id, obj("id", id, "article_id", ids.isEmpty() ? null : ids.get(0),
                    "tossed_at", System.currentTimeMillis(), "seen", new JsonArray()));
            return obj("broadcast_id", id, "success", !ids.isEmpty());
        });
        for (String status : new String[]{"received", "shown", "opened"}) {
            s.route("broadcast", "PUT", "{tenant}/v2/broadcast/" + status, r -> {
                st.profile(r.user()).addProperty("broadcast_" + status, Store.GSON.toJson(r.body));
                return new JsonObject();
            });
        }
        s.route("broadcast", "GET", "{tenant}/v2/broadcast/my_tosses", r -> {
            List<JsonObject> out = new ArrayList<>();
            st.profile(r.user()).entrySet().forEach(e -> {
                if (e.getKey().startsWith("toss_")) {
                    JsonObject t = e.getValue().getAsJsonObject();
                    out.add(obj("article_id", str(t, "article_id"), "tossed_at", t.get("tossed_at"),
                            "feedback_count", t.getAsJsonArray("seen").size(), "feedback_list", t.get("seen")));
                }
            });
            return obj("toss_list", array(out), "offset", String.valueOf(out.size()));
        });

        // ---- topics and preferences ----
        s.route("user", "POST", "{tenant}/v1/tags/search", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String tag : strings(r.obj(), "tag_ids")) {
                JsonObject t = st.topic(tag);
                if (t != null) {
                    out.add(st.tagDto(t, r.tenant(), r.user()));
                }
            }
            return obj("tags", array(out));
        });
        s.route("user", "GET", "{tenant}/v1/tags", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (String tag : of(st.relevancy, r.user()).keySet()) {
                if (st.topic(tag) != null) {
                    mine.add(st.tagDto(st.topic(tag), r.tenant(), r.user()));
                }
            }
            int from = r.qi("offset", 0);
            int size = Math.max(1, r.qi("max_results", 100));
            return obj("relevancy_tag_dto", array(mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + size))),
                    "max_edit_id", String.valueOf(Math.min(mine.size(), from + size)), "reload_required", false,
                    "remove_list", new JsonArray());
        });
        s.route("user", "POST", "{tenant}/v3/sync/tags", r -> {
            JsonObject b = r.obj();
            if (bool(b, "full_sync_request")) {
                of(st.relevancy, r.user()).clear();
            }
            for (JsonObject t : list(b, "tags")) {
                if (str(t, "tag_id") != null && str(t, "relevancy") != null) {
                    of(st.relevancy, r.user()).put(str(t, "tag_id"), str(t, "relevancy"));
                }
            }
            return new JsonObject();
        });
        s.route(null, "GET", "{tenant}/v3/relevancy_tags", r -> {
            List<JsonObject> out = new ArrayList<>();
            of(st.relevancy, r.user()).forEach((tag, rel) -> out.add(obj("tag_id", tag, "relevancy", rel, "sync_time", st.started)));
            return obj("tags", array(out));
        });
        s.route(null, "GET", "{tenant}/v4/relevancy_tags", r -> {
            Map<String, String> prefs = of(st.relevancy, r.user());
            List<JsonObject> selected = new ArrayList<>();
            List<JsonObject> predicted = new ArrayList<>();
            List<JsonObject> unmarked = new ArrayList<>();
            List<JsonObject> trending = NewsRoutes.trendingTopics(st, r.tenant());
            for (JsonObject t : st.topicsWhere(t -> "CATEGORY".equals(str(t, "type")) || "TOPIC".equals(str(t, "type")))) {
                JsonObject dto = st.tagDto(t, r.tenant(), r.user());
                if (prefs.containsKey(str(t, "tag"))) {
                    selected.add(dto);
                } else if (trending.contains(t) && predicted.size() < 4) {
                    predicted.add(dto);
                } else {
                    unmarked.add(dto);
                }
            }
            return obj("predicted_tags", array(predicted), "user_selected_tags", array(selected), "unmarked_tags", array(unmarked),
                    "show_predicted", !predicted.isEmpty(), "show_user_selected", !selected.isEmpty(), "min_select", 3,
                    "card_data", null, "sub_type", "TOPICS");
        });
        s.route(null, "GET", "{tenant}/v1/topic_preference", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.topicsWhere(t -> "CATEGORY".equals(str(t, "type")))) {
                JsonObject o = st.topicOut(t, r.tenant());
                o.addProperty("selected", of(st.relevancy, r.user()).containsKey(str(t, "tag")));
                out.add(o);
            }
            return obj("min_select", 3, "topics", array(out));
        });
        s.route(null, "PUT", "{tenant}/v1/topic_preference", r -> {
            Map<String, String> prefs = of(st.relevancy, r.user());
            prefs.clear();
            strings(r.obj(), "topic_preference").forEach(tag -> prefs.put(tag, "FOLLOW"));
            return new JsonObject();
        });
        s.route(null, "POST", "{tenant}/v1/toggle/header_topic", r -> {
            Map<String, String> hidden = of(st.relevancy, r.user() + "#hidden");
            for (JsonObject f : list(r.obj(), "features")) {
                hidden.put(str(f, "id"), bool(f, "enabled") ? "SHOWN" : "HIDDEN");
            }
            return new JsonObject();
        });
        s.route(null, "POST", "{tenant}/v1/toggle/daily_digest", r -> {
            of(st.relevancy, r.user() + "#digest").put(String.valueOf(r.q("id")), String.valueOf(r.q("disable")));
            return new JsonObject();
        });
        s.route("user", "POST", "{tenant}/v1/toggle/onboarding", r -> {
            for (JsonObject f : list(r.obj(), "features")) {
                of(st.relevancy, r.user() + "#onboarding").put(String.valueOf(str(f, "id")), String.valueOf(str(f, "name")));
            }
            return new JsonObject();
        });
        s.route(null, "GET", "v2/onboarding/cards", r -> {
            JsonObject responses = new JsonObject();
            // The cards in each language that the language card lists.
            for (String tenant : st.cardLanguages()) {
                JsonArray cards = st.account.getAsJsonArray("onboarding_cards").deepCopy();
                // The topic card offers the categories and topics to follow, in the tenant's labels.
                for (JsonElement card : cards) {
                    if ("RELEVANCY_SELECT".equals(str(card.getAsJsonObject(), "card_name"))) {
                        List<JsonObject> topics = new ArrayList<>();
                        st.topicsWhere(t -> "CATEGORY".equals(str(t, "type")) || "TOPIC".equals(str(t, "type")))
                                .forEach(t -> topics.add(st.topicOut(t, tenant)));
                        card.getAsJsonObject().add("relevancy_tags", array(topics));
                    }
                }
                responses.add(tenant, obj("onboarding_cards", cards, "experiment_name", null));
            }
            return obj("onboarding_responses", responses, "config_id", "onboarding-1");
        });
        s.route(null, "PUT", "{tenant}/v1/onboarding/cards", r -> {
            st.profile(r.user()).add("onboarding", r.obj());
            return new JsonObject();
        });
        s.route(null, "PUT", "v1/preferences/notifications", r -> {
            JsonObject b = r.obj();
            JsonObject sent = (b.has("notification_preference") ? b.get("notification_preference") : b).getAsJsonObject();
            // A change merges into what the reader has: a sub-notification replaces only the one of its key.
            JsonElement had = st.notificationPrefs.get(r.user());
            JsonObject mine = had != null ? had.getAsJsonObject() : st.account.getAsJsonObject("notification_preference").deepCopy();
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                if (e.getKey().equals("sub_notification_preference") && mine.has(e.getKey())) {
                    JsonArray subs = new JsonArray();
                    Set<String> keys = new HashSet<>();
                    e.getValue().getAsJsonArray().forEach(n -> keys.add(str(n.getAsJsonObject(), "key")));
                    mine.getAsJsonArray(e.getKey()).forEach(o -> { if (!keys.contains(str(o.getAsJsonObject(), "key"))) subs.add(o); });
                    e.getValue().getAsJsonArray().forEach(subs::add);
                    mine.add(e.getKey(), subs);
                } else {
                    mine.add(e.getKey(), e.getValue());
                }
            }
            st.notificationPrefs.put(r.user(), mine);
            return "true";
        });
        s.route(null, "POST", "v1/preferences/profile_news", r -> {
            st.profile(r.user()).add("vendor_preferences", r.obj());
            return new JsonObject();
        });
        s.route("user", "POST", "v1/follow_user", r -> {
            // The app's follow sync (network/models/video_opinion/FollowUserRequest): the followed user
            // ids with the state FOLLOW or UNFOLLOW; the profile keeps the ids it follows.
            JsonArray following = st.profile(r.user()).has("following") ? st.profile(r.user()).getAsJsonArray("following") : new JsonArray();
            for (JsonObject f : list(r.obj(), "follow_details")) {
                JsonPrimitive id = new JsonPrimitive(String.valueOf(str(f, "follow_user_id")));
                following.remove(id);
                if ("FOLLOW".equals(str(f, "state"))) {
                    following.add(id);
                }
            }
            st.profile(r.user()).add("following", following);
            return new JsonObject();
        });
        s.route("user", "POST", "{tenant}/v1/survey/deck", r -> {
            st.profile(r.user()).add("deck_survey_" + str(r.obj(), "deck_id"), r.obj());
            return new JsonObject();
        });
        s.route(null, "POST", "v1/sync/overlay", r -> {
            st.profile(r.user()).add("clicked_overlays", r.obj());
            return new JsonObject();
        });

        // ---- location ----
        s.route(null, "POST", "v3/registration/location", r -> {
            JsonObject d = district(st, str(r.obj(), "district_code"));
            if (d == null) {
                return Res.error(404, "no district " + str(r.obj(), "district_code"));
            }
            st.profile(r.user()).addProperty("district", str(d, "idx"));
            return obj("idx", str(d, "idx"), "name", str(d, "name"), "name_hindi", str(d, "name_hindi"),
                    "rank", num(d, "rank", 0), "switch_language", false);
        });
        s.route(null, "POST", "v3/registration/register_location", r -> {
            // The district the user picked, else the nearest to the device's fix (X-LATITUDE / X-LONGITUDE).
            String code = str(r.obj(), "sub_district_code");
            JsonObject d = code != null ? district(st, code) : nearest(st, r.h("x-latitude"), r.h("x-longitude"));
            if (d == null) {
                return Res.error(404, "cannot place " + (code != null ? code : r.h("x-latitude") + "," + r.h("x-longitude")));
            }
            st.profile(r.user()).addProperty("district", str(d, "idx"));
            return obj("district_code", str(d, "idx"), "sub_district_code", str(d, "idx"), "locality", str(d, "name"),
                    "admin_area", str(d, "name"), "sub_admin_area", str(d, "name"), "postal_code", null,
                    "latitude", d.get("lat").getAsDouble(), "longitude", d.get("lng").getAsDouble());
        });

        // ---- stocks ----
        s.route("user", "POST", "{tenant}/v1/toggle/watchlist", r -> {
            java.util.Set<String> w = st.watchlist.computeIfAbsent(r.user(), k -> new java.util.LinkedHashSet<>());
            if ("true".equals(r.q("disable"))) {
                w.remove(r.q("id"));
            } else if (r.q("id") != null) {
                w.add(r.q("id"));
            }
            return new JsonObject();
        });
        s.route("user", "GET", "stock/web", r -> stockPage(st, r));
        s.route("user", "GET", "{tenant}/v1/stocks/card", r -> {
            List<JsonObject> quotes = new ArrayList<>();
            NewsRoutes.quotes(st, "stocks").forEach(e -> quotes.add(e.getAsJsonObject()));
            quotes.sort(Comparator.comparingDouble(q -> -q.get("fluctuation").getAsDouble()));
            java.util.Set<String> w = st.watchlist.getOrDefault(r.user(), java.util.Set.of());
            List<JsonObject> watch = new ArrayList<>();
            for (JsonObject q : quotes) {
                if (w.contains(str(q, "id"))) {
                    watch.add(stockItem(st, q, watch.size() + 1));
                }
            }
            String now = Store.time(System.currentTimeMillis()).replace("+0000", "Z"); // the card reads a literal Z
            List<JsonObject> gainers = new ArrayList<>();
            List<JsonObject> losers = new ArrayList<>();
            for (JsonObject q : quotes) {
                if (q.get("fluctuation").getAsDouble() >= 0) {
                    gainers.add(stockItem(st, q, gainers.size() + 1));
                }
            }
            for (int i = quotes.size() - 1; i >= 0; i--) {
                if (quotes.get(i).get("fluctuation").getAsDouble() < 0) {
                    losers.add(stockItem(st, quotes.get(i), losers.size() + 1));
                }
            }
            return obj("watch_list", array(watch), "top_gainers", obj("updated_at", now, "stock_list", array(gainers)),
                    "top_losers", obj("updated_at", now, "stock_list", array(losers)));
        });

        // ---- profile, posts, feedback, streaks ----
        s.route("profile", "GET", "v1/user/user_profile", r -> {
            String asked = r.q("requested_user_id");
            JsonObject p = st.profile(r.user());
            // The own profile is asked for with no id or an empty one.
            boolean own = asked == null || asked.isEmpty() || asked.equals(str(p, "user_id"));
            JsonObject who = own ? p : otherProfile(st, asked);
            if (who == null) {
                return Res.error(404, "no user " + asked);
            }
            int posts = (int) st.posts.values().stream().filter(x -> str(who, "user_id").equals(str(x, "user_id"))).count();
            long followers = st.profiles.values().stream().filter(x -> follows(x, str(who, "user_id"))).count();
            return obj("user_id", str(who, "user_id"), "name", str(who, "name"), "bio", str(who, "bio"),
                    "profile_image", str(who, "image_url"), "user_type", str(who, "user_type"),
                    "show_follow_button", !own, "is_user_following", !own && follows(p, str(who, "user_id")), "followers", followers,
                    "following", who.has("following") ? who.getAsJsonArray("following").size() : 0,
                    "posts_count", posts, "is_logged_in", bool(p, "logged_in"),
                    // The user as the publisher of their shorts (models/VendorInfo, read by its field names).
                    "publisher_info", obj("vendorId", str(who, "user_id"), "name", str(who, "name"),
                            "imageUrl", str(who, "image_url"), "userType", str(who, "user_type")));
        });
        s.route("profile", "PUT", "v1/user/profile", r -> {
            JsonObject p = st.profile(r.user());
            for (String k : new String[]{"name", "bio"}) {
                if (str(r.obj(), k) != null) {
                    p.addProperty(k, str(r.obj(), k));
                }
            }
            return new JsonObject();
        });
        s.route("profile", "GET", "{tenant}/v1/spaces/profile", r -> {
            JsonObject p = st.profile(r.user());
            JsonObject order = st.lastOrder(r.user(), "spaces");
            return obj("user_id", str(p, "user_id"), "name", str(p, "name"), "designation", str(p, "designation"),
                    "field", str(p, "field"), "organisation", str(p, "organisation"), "is_verified", bool(p, "is_verified"),
                    "achievements", null, "user_subscription", order == null ? null : paymentDetails(st, order),
                    "level", new JsonArray(), "badges", new JsonArray(), "activated_image", null, "dark_mode_activated_image", null);
        });
        s.route("profile", "GET", "v1/user/user_streak", r -> st.streak(r.user()));
        s.route("profile", "GET", "v1/user/user_streak_poll", r -> {
            JsonObject n = st.account.getAsJsonObject("streak_poll").deepCopy();
            int current = num(st.streak(r.user()), "current_streak", 0);
            n.addProperty("current_streak", current);
            n.addProperty("push_id", "streak-" + Store.time(System.currentTimeMillis()).substring(0, 10));
            n.addProperty("should_show", !of(st.reads, r.user()).values().stream()
                    .anyMatch(t -> Math.floorDiv(t, 86_400_000L) == Math.floorDiv(System.currentTimeMillis(), 86_400_000L)));
            return n;
        });
        s.route(null, "POST", "{tenant}/v1/campaign/{subscriptionId}", r -> {
            if (r.q("subscribed") != null) {
                st.profile(r.user()).addProperty("campaign_" + r.p("subscriptionId"), Boolean.parseBoolean(r.q("subscribed")));
            }
            long now = System.currentTimeMillis();
            strings(r.obj(), "read_deck_ids").forEach(id -> {
                st.read(r.user(), id, now);
                if (st.deck(id) != null) {
                    strings(st.deck(id), "story_ids").forEach(x -> st.read(r.user(), x, now));
                }
            });
            return st.streak(r.user());
        });
        s.route("profile", "POST", "v1/media/upload_image", r -> {
            String id = st.nextId("upload");
            st.uploads.put(id, filePart(r));
            return obj("image_url", st.base + "static/upload/" + id);
        });
        s.route("profile", "POST", "{tenant}/v1/post/create_post", r -> savePost(st, r, null));
        s.route("profile", "PUT", "{tenant}/v1/post/edit_post", r -> savePost(st, r, str(r.obj(), "hash_id")));
        s.route("profile", "DELETE", "{tenant}/v1/post/delete_post", r -> {
            JsonObject post = st.posts.get(str(r.obj(), "hash_id"));
            if (post == null || !r.user().equals(str(post, "owner"))) {
                return obj("created", null, "error", true);
            }
            st.posts.remove(str(post, "hash_id"));
            st.stories.remove(str(post, "hash_id"));
            return obj("created", null, "error", false);
        });
        s.route("profile", "GET", "{tenant}/v1/post/get_all_post", r -> {
            String owner = r.q("requested_user_id") != null && !r.q("requested_user_id").isEmpty()
                    ? r.q("requested_user_id") : str(st.profile(r.user()), "user_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject post : st.posts.values()) {
                if (owner.equals(str(post, "user_id"))) {
                    items.add(0, st.item("NEWS", str(post, "hash_id"), 0, r.user()));
                }
            }
            return paginated(items, r.qi("page", 1), r.qi("page_size", 10));
        });
        s.route("profile", "GET", "{tenant}/v1/feedback/categories", r -> obj("categories", st.account.get("feedback_categories")));
        s.route("profile", "POST", "{tenant}/v1/feedback/create", r -> {
            JsonObject b = r.obj();
            String id = st.nextId("feedback");
            String category = str(b, "category") != null ? str(b, "category") : str(b, "category_id");
            long now = System.currentTimeMillis();
            JsonArray messages = new JsonArray();
            messages.add(message(st, "USER", str(b, "feedback_text"), b.get("images"), now));
            messages.add(message(st, "SUPPORT", String.format(str(st.account, "feedback_reply"), category), null, now + 1));
            st.feedback.put(id, obj("id", id, "owner", r.user(), "tenant", r.tenant(), "category", category, "feedback_text", str(b, "feedback_text"),
                    "images", b.get("images"), "hash_id", str(b, "hash_id"), "created_at", feedbackTime(now),
                    "status", "OPEN", "messages", messages));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject m : list(st.feedback.get(id), "messages")) {
                replies.add(obj("id", str(m, "id"), "meesage", str(m, "message")));
            }
            return obj("feedback", obj("id", id, "feedback_messages", array(replies)));
        });
        s.route("profile", "GET", "{tenant}/v1/feedback/list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : st.feedback.values()) {
                if (r.user().equals(str(f, "owner"))) {
                    mine.add(0, userFeedback(f));
                }
            }
            return paginated(mine, r.qi("page", 1), r.qi("page_size", 10));
        });
        s.route("profile", "GET", "{tenant}/v1/feedback/{id}/messages", r -> {
            JsonObject f = ownFeedback(st, r);
            // The conversation screen counts pages from 0 and sends page_size -1 until an answer gives it one.
            int size = r.qi("page_size", 20) > 0 ? r.qi("page_size", 20) : 20;
            return f == null ? Res.error(404, "no feedback") : paginated(list(f, "messages"), r.qi("page", 0) + 1, size);
        });
        s.route("profile", "POST", "{tenant}/v1/feedback/{id}/messages", r -> {
            JsonObject f = ownFeedback(st, r);
            if (f == null || "RESOLVED".equals(str(f, "status"))) {
                return Res.error(f == null ? 404 : 409, "cannot reply");
            }
            JsonObject m = message(st, "USER", str(r.obj(), "message"), r.obj().get("image_urls"), System.currentTimeMillis());
            f.getAsJsonArray("messages").add(m);
            return obj("feedback", obj("id", str(f, "id"), "feedback_messages",
                    array(List.of(obj("id", str(m, "id"), "meesage", str(m, "message"))))));
        });
        s.route("profile", "GET", "{tenant}/v1/feedback/{id}", r -> {
            JsonObject f = ownFeedback(st, r);
            return f == null ? Res.error(404, "no feedback") : userFeedback(f);
        });
        s.route("profile", "GET", "{tenant}/v1/discussion/search", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : list(st.cards, "discussions")) {
                if (r.tenant().equals(str(d, "tenant"))) {
                    JsonObject o = Store.clean(d);
                    o.remove("tenant");
                    o.addProperty("custom_card_url", st.base + "news/card/" + str(d, "custom_card_id"));
                    o.addProperty("image_url", st.base + "static/img/" + str(d, "discussion_id") + ".png");
                    o.addProperty("created_at", Store.time(st.started));
                    o.addProperty("version", 1);
                    o.add("reply_string_to_display", com.google.gson.JsonNull.INSTANCE);
                    out.add(o);
                }
            }
            JsonObject page = paginated(out, 1, 20);
            page.addProperty("title", "Discussions");
            page.addProperty("subtitle", "Talk about the day's stories");
            return page;
        });

        // ---- the app's subscription plans (payment/) ----
        s.route("payment", "GET", "{tenant}/v1/{featurePlan}/plans", r -> spacesPlans(st, null, r.q("support_info") != null));
        s.route("payment", "GET", "{tenant}/v1/{featurePlan}/plans/{plan_id}", r ->
                st.plan(r.p("plan_id")) == null ? Res.error(404, "no plan") : spacesPlans(st, r.p("plan_id"), "true".equals(r.q("support_info"))));
        s.route("payment", "GET", "{tenant}/v1/{featurePlan}/subscription", r -> {
            JsonObject order = st.subscription(r.user(), "spaces");
            return order == null ? obj("id", null, "status", null, "plan_id", null, "is_cancelled", false) : paymentDetails(st, order);
        });
        s.route("payment", "POST", "{tenant}/v1/{featurePlan}/subscribe", r -> {
            String planId = str(r.obj(), "plan_id");
            if (st.plan(planId) == null) {
                return Res.error(400, "no plan " + planId);
            }
            return paymentDetails(st, st.newOrder(r.user(), planId, "spaces"));
        });
        s.route("payment", "PUT", "{tenant}/v1/spaces/subscription/status/{sub_id}", r -> {
            JsonObject o = ownOrder(st, r, r.p("sub_id"));
            return o == null ? Res.error(404, "no subscription") : paymentDetails(st, o);
        });
        s.route("payment", "POST", "{tenant}/v1/spaces/subscription/{sub_id}", r -> {
            JsonObject o = ownOrder(st, r, r.p("sub_id"));
            if (o == null) {
                return Res.error(404, "no subscription");
            }
            o.addProperty("cancelled", bool(r.obj(), "mark_cancelled"));
            return paymentDetails(st, o);
        });

        // ---- the payments SDK (payments/) ----
        s.route("payments", "GET", "v2/payments/plans", r -> {
            List<JsonObject> plans = new ArrayList<>();
            // The screen's texts are the campaign's (account.json "campaigns"), else the default ones.
            JsonObject campaigns = st.account.getAsJsonObject("campaigns");
            JsonObject texts = campaigns.has(String.valueOf(r.q("campaign")))
                    ? campaigns.getAsJsonObject(r.q("campaign")) : campaigns.getAsJsonObject("default");
            for (JsonObject p : list(st.account, "sdk_plans")) {
                // A campaign's request gets the plans offered in that campaign.
                if ((r.q("type") == null || r.q("type").equalsIgnoreCase(str(p, "type")))
                        && (r.q("campaign") == null || strings(p, "campaigns").contains(r.q("campaign")))) {
                    plans.add(sdkPlan(st, p, r.q("coupon_code"), str(texts, "coupon_cta_text")));
                }
            }
            return obj("payment_plans", array(plans), "reward_tips", new JsonArray(), "gateway_config", st.account.get("gateway_config"),
                    "upi_apps_order", st.account.get("upi_apps_order"), "header_text", str(texts, "header_text"), "sub_text", str(texts, "sub_text"),
                    "icons", new JsonArray(), "pay_button_text", str(texts, "pay_button_text"), "support_banner", null, "display_type", plans.size() == 1 ? "SINGLE_PLAN" : "LIST",
                    "video_url", null, "thumbnail_url", null, "actions", new JsonArray(),
                    "enabled_payment_methods", List.of("upi", "card"));
        });
        s.route("payments", "GET", "v2/payments/subscription", r -> subscriptionDetail(st, st.lastOrder(r.user(), "sdk")));
        s.route("payments", "POST", "v2/payments/subscription", r -> {
            String planId = str(r.obj(), "plan_id");
            if (st.plan(planId) == null) {
                return Res.error(400, "no plan " + planId);
            }
            JsonObject o = st.newOrder(r.user(), planId, "sdk");
            o.addProperty("coupon_code", str(r.obj(), "coupon_code"));
            return subscriptionDetail(st, o);
        });
        s.route("payments", "GET", "v2/payments/subscription/cancel_reasons", r -> st.account.get("cancel_reasons"));
        s.route("payments", "POST", "v2/payments/subscription/cancel", r -> {
            JsonObject o = st.lastOrder(r.user(), "sdk");
            if (o != null) {
                o.addProperty("cancelled", true);
                o.addProperty("cancellation_reason", str(r.obj(), "cancellation_reason"));
            }
            return subscriptionDetail(st, o);
        });
        s.route("payments", "POST", "v2/payments/subscription/status/{payment_id}", r -> {
            JsonObject o = ownOrder(st, r, r.p("payment_id"));
            if (o == null) {
                o = ownOrder(st, r, str(r.obj(), "order_id"));
            }
            return subscriptionDetail(st, o);
        });
        s.route("payments", "POST", "v2/payments/coupons/validate", r -> {
            String code = str(r.obj(), "coupon_code");
            String planId = str(r.obj(), "plan_id");
            for (JsonObject c : list(st.account, "coupons")) {
                if (str(c, "coupon_code").equalsIgnoreCase(String.valueOf(code)) && strings(c, "plan_ids").contains(planId)) {
                    return obj("is_valid", true, "message", str(c, "message"), "coupon_code", str(c, "coupon_code"),
                            "plan_id", planId, "coupon_benefits", array(List.of(obj("icon_url", null, "benefit_message", str(c, "message")))),
                            "cta_text", "Apply", "cta_not_apply_text", "Remove", "error_message", null, "coupon_type", "PERCENT", "reason", null);
                }
            }
            return obj("is_valid", false, "message", "This code is not valid for the plan", "coupon_code", code, "plan_id", planId, "coupon_benefits", new JsonArray(),
                    "cta_text", null, "cta_not_apply_text", null, "error_message", "This code is not valid for the plan",
                    "coupon_type", null, "reason", "INVALID");
        });
        s.route("payments", "POST", "v2/payments/add_money", r -> {
            String planId = str(r.obj(), "plan_id");
            if (st.plan(planId) == null) {
                return Res.error(400, "no plan " + planId);
            }
            JsonObject o = st.newOrder(r.user(), planId, "topup");
            return obj("order_id", str(o, "id"), "id", str(o, "id"), "payment_type", "razorpay",
                    "gateway_config", st.account.get("gateway_config"), "google_play_config", null,
                    "user_info", userInfo(st, r.user()), "amount", amountOf(st, o));
        });
        s.route("payments", "GET", "v2/payments/status/order/{order_id}", r -> {
            JsonObject o = ownOrder(st, r, r.p("order_id"));
            if (o == null) {
                return Res.error(404, "no order");
            }
            return obj("transaction_id", "ACTIVE".equals(str(o, "status")) ? "txn-" + str(o, "id") : null,
                    "payment_status", "ACTIVE".equals(str(o, "status")) ? ("topup".equals(str(o, "kind")) ? "PAID" : "ACTIVE") : "CREATED");
        });
        s.route("payments", "GET", "v1/wallet/history", r -> {
            List<JsonObject> tx = new ArrayList<>();
            for (JsonObject o : st.orders.values()) {
                if (r.user().equals(str(o, "user")) && str(o, "paid_at") != null) {
                    JsonObject p = st.plan(str(o, "plan_id"));
                    tx.add(0, obj("transaction_id", "txn-" + str(o, "id"), "created_at", Store.time(o.get("paid_at").getAsLong()),
                            "transaction_type", "topup".equals(str(o, "kind")) ? "CREDIT" : "SUBSCRIPTION", "transaction_sub_type", null,
                            "amount", amountOf(st, o), "coins", p == null || str(p, "coins") == null ? null : num(p, "coins", 0),
                            "is_deleted", false, "subscription_id", str(o, "id"), "subscription_name", p == null ? null : str(p, "name"),
                            "subscription_status", st.active(o) ? "ACTIVE" : "EXPIRED", "is_active", st.active(o)));
                }
            }
            int size = Math.max(1, r.qi("page_size", 20));
            int page = Math.max(1, r.qi("page_num", 1));
            int from = (page - 1) * size;
            return obj("wallet_history_list", array(tx.subList(Math.min(from, tx.size()), Math.min(tx.size(), from + size))),
                    "total_count", tx.size(), "page_num", page);
        });

        // ---- portfolio token ----
        s.route("portfolio", "GET", "v2/external/token/renbetix", r -> {
            if (r.h("user_id") == null) {
                return obj("success", false, "data", null, "error_message", "user_id missing", "error_code", "400");
            }
            // An unsigned JWT whose claims (the portfolio SDK reads them) name this server's portfolio pages.
            String claims = obj("sub", "pt-" + Integer.toHexString((r.h("user_id") + r.h("device_id") + st.started).hashCode()),
                    "webviewUrl", st.base + "portfolio/web/", "baseUrl", st.base + "portfolio/", "partnerID", "lorvetro",
                    "partnerDeviceId", r.h("device_id") == null || r.h("device_id").isEmpty() ? r.h("user_id") : r.h("device_id"), "partnerUserId", r.h("user_id"),
                    "exp", System.currentTimeMillis() / 1000 + num(st.account, "portfolio_token_seconds", 3600)).toString();
            java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
            String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8))
                    + "." + b64.encodeToString(claims.getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ".unsigned";
            return obj("success", true, "data", obj("accessToken", token, "expiresIn", num(st.account, "portfolio_token_seconds", 3600)),
                    "error_message", null, "error_code", null);
        });

        // ---- phone-auth partner API: a plain stand-in that issues a code per transaction and checks it ----
        s.route(null, "GET", "v2/state", r -> {
            String state = st.nextId("state");
            st.authStates.put(state, "PENDING");
            return obj("state", state, "status", "PENDING");
        });
        // The merchant offers one input channel for phone numbers: an OTP (the SDK reads channelConfig).
        s.route(null, "GET", "v2/lp/merchant/config/{state}", r -> obj("state", r.p("state"),
                "channelConfig", array(List.of(obj("identifierType", "MOBILE",
                        "channel", array(List.of(obj("name", "OTP", "type", "INPUT", "otpLength", 6)))))),
                "isMFAEnabled", false, "status", st.authStates.getOrDefault(r.p("state"), "UNKNOWN")));
        // The transaction goes by OTP (no polling): the SDK reads quantumLeap. The code goes out as an SMS
        // would bring it: printed here and readable through ServiceReplacement.issuedCode.
        s.route(null, "POST", "v3/lp/user/transaction/intent/{state}", r -> {
            if (st.authStates.containsKey(r.p("state"))) {
                // The state names the device's session (the SDK keeps it); each intent is a new transaction.
                st.authStates.put(r.p("state"), "PENDING");
                List<String> ids = strings(r.obj(), "identifierValue");
                String phone = str(r.obj(), "mobile") != null ? str(r.obj(), "mobile") : ids.isEmpty() ? null : ids.get(0);
                String code = String.format(Locale.ROOT, "%06d", st.random.nextInt(1_000_000));
                st.authCodes.put(r.p("state"), obj("code", code, "phone", phone));
                System.out.println("phone-auth stand-in: code " + code + " for " + phone + " (transaction " + r.p("state") + ")");
            }
            return obj("state", r.p("state"),
                    "status", st.authStates.getOrDefault(r.p("state"), "UNKNOWN"), "intent", null,
                    "quantumLeap", obj("channel", "OTP", "channelAuthToken", "cat-" + r.p("state"), "asId", r.p("state"),
                            "communicationMode", "SMS", "pollingRequired", false, "timerSettings", obj("timeout", 30000, "interval", 2000)));
        });
        for (String kind : new String[]{"status", "silent-auth-status"}) {
            s.route(null, "GET", "v3/lp/user/transaction/" + kind + "/{state}", r -> obj("state", r.p("state"),
                    "status", st.authStates.getOrDefault(r.p("state"), "UNKNOWN")));
        }
        // The issued code marks the transaction SUCCESS and answers its token (the transaction id, which the
        // lookup below takes as simAuthCode); another code is refused as the SDK reads a wrong code (an error).
        for (String kind : new String[]{"otp", "code"}) {
            s.route(null, "POST", "v3/lp/user/transaction/" + kind + "/{state}", r -> {
                JsonObject issued = st.authCodes.get(r.p("state"));
                if (issued == null || !"PENDING".equals(st.authStates.get(r.p("state")))
                        || !str(issued, "code").equals(str(r.obj(), kind))) {
                    return new Res(400, "application/json; charset=utf-8", obj("statusCode", 400, "message", "Invalid OTP",
                            "response", obj("state", r.p("state"), "status", "INVALID_OTP")).toString()
                            .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                st.authStates.put(r.p("state"), "SUCCESS");
                return obj("state", r.p("state"), "authDetail", obj("status", "SUCCESS", "channel", "OTP"),
                        "oneTap", obj("token", r.p("state"), "userId", null, "identifierType", "MOBILE",
                                "identifierValue", str(issued, "phone")));
            });
        }
        // The login SDK's phone lookup: only a number whose phone-auth transaction succeeded gets a token.
        s.route("auth", "POST", "v1/phone/lookup", r -> {
            JsonObject b = r.obj();
            String code = str(b, "simAuthCode");
            JsonObject issued = code == null ? null : st.authCodes.get(code);
            if (issued == null || !"SUCCESS".equals(st.authStates.get(code))
                    || !String.valueOf(str(issued, "phone")).endsWith(String.valueOf(str(b, "phone")))) {
                return Res.error(401, "phone number not verified");
            }
            String phone = str(b, "phoneCountry") + str(b, "phone");
            return obj("customToken", "ct-" + Integer.toHexString((phone + code).hashCode()),
                    "userId", "phone-" + Integer.toHexString(phone.hashCode()), "phone", str(b, "phone"));
        });
        s.route("payment", "GET", "pay/{order_id}", r -> NewsRoutes.page(st.orders.containsKey(r.p("order_id"))
                ? obj("title", "Order " + r.p("order_id"), "text", "This stand-in takes no payments; the order stays unpaid.") : null,
                "title", "text"));
        s.route("events", "GET", "", r -> {
            st.events.add(new LinkedHashMap<>(r.query));
            return new JsonObject();
        });

        // ---- the analytics module's Segment client: its batches of events (gzip JSON) ----
        s.route("analytics", "POST", "v1/import", r -> {
            java.io.InputStream in = new java.io.ByteArrayInputStream(r.raw);
            if ("gzip".equals(r.h("content-encoding"))) {
                in = new java.util.zip.GZIPInputStream(in);
            }
            JsonObject batch = com.google.gson.JsonParser.parseString(
                    new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            list(batch, "batch").forEach(st.analytics::add);
            return obj("success", true, "events", list(batch, "batch").size());
        });

        // ---- the portfolio SDK's web app (its WebView loads the base URL with its settings as query) ----
        s.route("portfolio", "GET", "", r -> portfolioPage(st, r));
    }

    // ---- helpers ----

    static int parse(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String referralCode(String user) {
        return Integer.toString(Math.abs(user.hashCode()) % 1_000_000, 36).toUpperCase(Locale.ROOT);
    }

    static JsonObject district(Store st, String idx) {
        for (JsonObject d : list(st.account, "districts")) {
            if (str(d, "idx").equalsIgnoreCase(String.valueOf(idx))) {
                return d;
            }
        }
        return null;
    }

    /** The district nearest to a fix, within 2 degrees; none for no fix (0,0 is the app's unset value) or one far from all. */
    static JsonObject nearest(Store st, String lat, String lng) {
        JsonObject best = null;
        double bestDistance = 2;
        try {
            double y = Double.parseDouble(lat);
            double x = Double.parseDouble(lng);
            for (JsonObject d : list(st.account, "districts")) {
                double distance = Math.hypot(d.get("lat").getAsDouble() - y, d.get("lng").getAsDouble() - x);
                if ((y != 0 || x != 0) && distance <= bestDistance) {
                    best = d;
                    bestDistance = distance;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return best;
    }

    static JsonObject stockItem(Store st, JsonObject q, int rank) {
        return obj("id", str(q, "id"), "rank", rank, "name", str(q, "name"), "url", st.base + "user/stock/web?id=" + str(q, "id"));
    }

    /** A stock's page: its current price and change, in the theme the query asks for. */
    static Object stockPage(Store st, Req r) {
        for (JsonElement e : NewsRoutes.quotes(st, "stocks")) {
            JsonObject q = e.getAsJsonObject();
            if (str(q, "id").equals(r.q("id"))) {
                boolean dark = "dark".equals(r.q("theme"));
                String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + NewsRoutes.esc(str(q, "name"))
                        + "</title></head><body style=\"background:" + (dark ? "#111;color:#eee" : "#fff;color:#111") + "\"><h1>"
                        + NewsRoutes.esc(str(q, "name")) + "</h1><p>" + str(q, "price_str") + " (" + q.get("fluctuation").getAsFloat()
                        + "%)</p></body></html>";
                return new Res(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return Res.error(404, "no stock " + r.q("id"));
    }

    /** Whether a profile follows a user (its "following" holds the ids that the follow sync sent). */
    static boolean follows(JsonObject p, String userId) {
        return p.has("following") && p.getAsJsonArray("following").contains(new JsonPrimitive(String.valueOf(userId)));
    }

    static JsonObject otherProfile(Store st, String userId) {
        for (JsonObject p : st.profiles.values()) {
            if (userId.equals(str(p, "user_id"))) {
                return p;
            }
        }
        return null;
    }

    static Object savePost(Store st, Req r, String editId) {
        JsonObject b = r.obj();
        if (str(b, "title") == null || str(b, "content") == null) {
            return obj("created", null, "error", true);
        }
        JsonObject old = editId == null ? null : st.posts.get(editId);
        if (editId != null && (old == null || !r.user().equals(str(old, "owner")))) {
            return obj("created", null, "error", true);
        }
        String id = editId != null ? editId : st.nextId("post-" + r.tenant());
        JsonObject p = st.profile(r.user());
        JsonObject story = obj("hash_id", id, "tenant", r.tenant(), "title", str(b, "title"), "content", str(b, "content"),
                "author_name", str(p, "name"), "source_name", str(p, "name"), "relevancy_tags", new JsonArray(),
                "created_at", old == null ? System.currentTimeMillis() : st.stories.get(id).get("created_at").getAsLong(),
                "old_hash_id", "old-" + id, "version", old == null ? 1 : num(st.stories.get(id), "version", 1) + 1,
                "country_code", "IN", "news_type", "NEWS", "is_edit_enabled", true,
                "image_url", str(b, "image_url") != null ? str(b, "image_url") : st.base + "static/img/" + id + ".png",
                "source_url", str(b, "source_url") != null ? str(b, "source_url") : st.base + "news/web/" + id,
                "shortened_url", st.base + "news/web/" + id, "video_url", str(b, "video_url"),
                "publishing_status", obj("status", "PUBLISHED"), "publisher_info", obj("name", str(p, "name"),
                        "profile_image_url", str(p, "image_url"), "user_id", str(p, "user_id"), "user_type", str(p, "user_type")));
        st.stories.put(id, story);
        st.posts.put(id, obj("hash_id", id, "owner", r.user(), "user_id", str(p, "user_id"), "tenant_code", r.tenant()));
        return obj("created", id, "error", false);
    }

    /** One page of a list; a page size of -1 (or 0) asks for every item in one page. */
    static JsonObject paginated(List<JsonObject> all, int page, int size) {
        size = size > 0 ? size : Math.max(1, all.size());
        page = Math.max(1, page);
        int from = (page - 1) * size;
        return obj("total_size", all.size(), "total_page", (all.size() + size - 1) / size, "page_size", size,
                "requested_page", page, "data", array(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size))));
    }

    static JsonObject message(Store st, String sender, String text, JsonElement images, long when) {
        return obj("id", st.nextId("msg"), "message", text, "created_at", feedbackTime(when),
                "image_urls", images == null || images.isJsonNull() ? new JsonArray() : images,
                "is_Read", "USER".equals(sender), "sender_type", sender);
    }

    /** The feedback screens read their times as UTC with a literal Z ("2026-01-31T09:30:00.000Z"). */
    static String feedbackTime(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    /** The asker's feedback in the tenant that the path names by its language code (as the feedback was created). */
    static JsonObject ownFeedback(Store st, Req r) {
        JsonObject f = st.feedback.get(r.p("id"));
        return f != null && r.user().equals(str(f, "owner")) && str(f, "tenant").equals(r.p("tenant")) ? f : null;
    }

    static JsonObject userFeedback(JsonObject f) {
        return obj("id", str(f, "id"), "feedback_text", str(f, "feedback_text"), "images", f.get("images"),
                "category", str(f, "category"), "feedback_messages", f.get("messages"), "created_at", str(f, "created_at"),
                "status", str(f, "status"), "feedback_label", str(f, "category"),
                "has_conversation", f.getAsJsonArray("messages").size() > 1, "can_reply", !"RESOLVED".equals(str(f, "status")));
    }

    static JsonObject ownOrder(Store st, Req r, String id) {
        JsonObject o = id == null ? null : st.orders.get(id);
        return o != null && r.user().equals(str(o, "user")) ? o : null;
    }

    static Object amountOf(Store st, JsonObject o) {
        JsonObject p = st.plan(str(o, "plan_id"));
        if (p == null || str(p, "amount") == null) {
            return null;
        }
        return couponPrice(st, str(o, "plan_id"), str(o, "coupon_code"));
    }

    /** The app's PaymentDetails for an order; "ACTIVE" only after markOrderPaid. */
    static JsonObject paymentDetails(Store st, JsonObject o) {
        JsonObject p = st.plan(str(o, "plan_id"));
        boolean active = st.active(o);
        String status = active ? "ACTIVE" : "ACTIVE".equals(str(o, "status")) ? "EXPIRED" : "CREATED";
        return obj("id", str(o, "id"), "status", status, "plan_id", str(o, "plan_id"),
                "category", p == null ? null : str(p, "category"), "group", p == null ? null : str(p, "group"),
                "amount", amountOf(st, o), "is_cancelled", bool(o, "cancelled"),
                "subscription_start_at", o.has("paid_at") ? java.time.Instant.ofEpochMilli(o.get("paid_at").getAsLong()).toString() : null,
                "subscription_end_at", o.has("valid_till") ? java.time.Instant.ofEpochMilli(o.get("valid_till").getAsLong()).toString() : null,
                "subscription_period", p == null ? null : str(p, "period"),
                "payment_info", obj("payment_link", st.base + "payment/pay/" + str(o, "id"), "gateway", "razorpay",
                        "gateway_config", st.account.get("gateway_config")));
    }

    static JsonObject spacesPlans(Store st, String only, boolean supportInfo) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject p : list(st.account, "plans")) {
            if (only == null || only.equals(str(p, "plan_id"))) {
                JsonObject c = Store.clean(p);
                c.remove("interval_days");
                plans.add(c);
            }
        }
        // The feature's logo: a picture of the static route, named by the feature's label.
        JsonObject feature = st.account.getAsJsonObject("spaces_feature").deepCopy();
        feature.addProperty("logo", st.base + "static/img/" + str(feature, "label") + ".png");
        return obj("feature", feature, "support_info", supportInfo ? st.account.get("support_info") : null,
                "payment_plans_list", array(plans));
    }

    /**
     * A payments SDK plan (PaymentPlan: every key present, as its serializer requires); a plan that a coupon is for
     * offers the coupon entry under the campaign's text, with the asked coupon applied when it fits.
     */
    static JsonObject sdkPlan(Store st, JsonObject p, String couponCode, String couponText) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"type", "plan_id", "name", "amount", "actual_amount", "amount_text", "discounted_amount_text",
                "currency", "coins", "actual_coins", "coins_text", "description", "offer_text", "discount_percentage",
                "google_play_product_id", "original_amount", "discount", "tax_inclusive", "interval", "total_count",
                "interval_count", "trial_period_days", "billing_cycles", "renewal_info", "analytics_name",
                "coupon_code_section", "cta_original", "cta_revised", "pending_payment_nudge"}) {
            o.add(k, p.has(k) ? p.get(k) : com.google.gson.JsonNull.INSTANCE);
        }
        for (JsonObject c : list(st.account, "coupons")) {
            if (strings(c, "plan_ids").contains(str(p, "plan_id"))) {
                boolean applied = str(c, "coupon_code").equalsIgnoreCase(String.valueOf(couponCode));
                o.add("coupon_code_section", obj("cta_text", couponText, "icon_url", null, "background_image", null,
                        "applied_coupon", applied ? str(c, "coupon_code") : null, "coupon_type", applied ? "PERCENT" : null));
                if (applied) {
                    // The applied coupon's price: the plan's amount less the coupon's percent, whole rupees.
                    int price = couponPrice(st, str(p, "plan_id"), couponCode);
                    o.addProperty("amount", String.valueOf(price));
                    o.addProperty("cta_original", "\u20b9" + str(p, "amount"));
                    o.addProperty("cta_revised", "\u20b9" + price);
                }
            }
        }
        return o;
    }

    /** A plan's amount with a coupon that is for it taken off (its percent, rounded to whole rupees), else the plan's amount. */
    static int couponPrice(Store st, String planId, String couponCode) {
        int amount = (int) Double.parseDouble(str(st.plan(planId), "amount"));
        for (JsonObject c : list(st.account, "coupons")) {
            if (str(c, "coupon_code").equalsIgnoreCase(String.valueOf(couponCode)) && strings(c, "plan_ids").contains(planId)) {
                return Math.round(amount * (100 - num(c, "percent", 0)) / 100f);
            }
        }
        return amount;
    }

    static JsonObject userInfo(Store st, String user) {
        JsonObject p = st.profile(user);
        return obj("display_name", str(p, "name"), "phone_number", null, "email_id", str(p, "email"));
    }

    /** payments SDK SubscriptionDetail (every key present); an empty one when there is no order. */
    static JsonObject subscriptionDetail(Store st, JsonObject o) {
        JsonObject p = o == null ? null : st.plan(str(o, "plan_id"));
        boolean active = st.active(o);
        String status = o == null ? null : active ? "ACTIVE" : "ACTIVE".equals(str(o, "status")) ? "EXPIRED" : "CREATED";
        return obj("id", o == null ? null : str(o, "id"), "payment_type", o == null ? null : "razorpay",
                "gateway_config", o == null ? null : st.account.get("gateway_config"), "google_play_config", null,
                "user_info", o == null ? null : userInfo(st, str(o, "user")), "amount", o == null ? null : amountOf(st, o),
                "gateway_subscription_id", o == null ? null : "sub-" + str(o, "id"), "status", status,
                "valid_till", o != null && o.has("valid_till") ? Store.time(o.get("valid_till").getAsLong()) : null,
                "paid_through", o != null && o.has("paid_at") ? "razorpay" : null,
                "title", p == null ? null : str(p, "name"), "cancelled", o != null && bool(o, "cancelled"),
                "button_cta", active ? "Manage" : "Subscribe", "analytics_name", p == null ? null : str(p, "analytics_name"),
                "plan_id", o == null ? null : str(o, "plan_id"), "is_free_trial_active", false,
                "coupon_code", o == null ? null : str(o, "coupon_code"));
    }

    /** The uploaded file of a multipart request (the part with a file name), else the whole body. */
    static byte[] filePart(Req r) {
        String type = String.valueOf(r.h("content-type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return r.raw;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String data = part.substring(head + 4);
                data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
                return data.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            }
        }
        return r.raw;
    }

    /** The portfolio web app: the data's stocks at their current prices, in the theme asked for. */
    static Object portfolioPage(Store st, Req r) {
        boolean dark = "dark".equals(r.q("theme"));
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : NewsRoutes.quotes(st, "stocks")) {
            JsonObject q = e.getAsJsonObject();
            rows.append("<tr><td>").append(NewsRoutes.esc(str(q, "name"))).append("</td><td>").append(str(q, "price_str"))
                    .append("</td><td>").append(q.get("fluctuation").getAsFloat()).append("%</td></tr>");
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Portfolio</title></head><body style=\"background:"
                + (dark ? "#111;color:#eee" : "#fff;color:#111") + "\"><h1>Portfolio</h1><p>"
                + ("TAB_VIEW".equals(r.q("view_type")) ? "Tab view" : "Full view") + "</p><table>" + rows + "</table></body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
