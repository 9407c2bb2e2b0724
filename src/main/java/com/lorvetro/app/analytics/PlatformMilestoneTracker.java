/*
 * Counts content reads and fires one-off analytics milestones when configured read thresholds are
 * reached. onCardRead sends each read into deck-view tracking and card-read tracking. Both load
 * milestone configs from preferences, bump per-deck, per-topic or per-tenant counters, and pass
 * event names to the PlatformEventSender. A persisted MILESTONE_SENT_ flag is then set so each
 * milestone fires once. Deck views are counted only between startSession() and reset(), and
 * nothing is counted or sent until setEventSender has been called.
 */
package com.lorvetro.app.analytics;

import android.text.TextUtils;

import com.lorvetro.analytics.AnalyticsCore;
import com.lorvetro.analytics.FacebookEventSanitizer;
import com.lorvetro.analytics.segment.analytics.Properties;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.network.models.config.PlatformMilestoneConfig;
import com.lorvetro.core.Tenant;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

@Singleton
public class PlatformMilestoneTracker {

    // In-memory per-deck view counts for configs that require a continuous session.
    // Cleared by startSession() and reset().
    private final Map<String, Integer> deckCounts = new HashMap<>();

    /**
     * Persistent store for the lifetime, topic and My Feed counters, the sent flags, the config
     * JSON, the tenant and the first-open time.
     */
    private final PreferenceManager preferences;
    /**
     * Stays null until setEventSender is called; both public entry points return early while it is
     * null, so no counter moves before then.
     */
    private PlatformEventSender eventSender;
    /**
     * Optional; only trackMyFeedMilestone uses it, and it skips the extra call when this is null.
     */
    private AnalyticsCore analyticsCore;
    /**
     * Gates deck view counting; while true it also stops trackCardRead from counting deck card
     * views as topic or My Feed reads.
     */
    private boolean sessionActive;

    public PlatformMilestoneTracker(PreferenceManager preferences) {
        this.preferences = preferences;
    }

    public void setAnalyticsCore(AnalyticsCore analyticsCore) {
        this.analyticsCore = analyticsCore;
    }

    /**
     * Sends a platform event via the callback.
     */
    public interface PlatformEventSender {
        /**
         * The fb name, allowlist, suffix and raw value are null for the topic and My Feed
         * milestones, and come from FacebookEventSanitizer results for deck and toolbar
         * milestones.
         */
        void send(
                String afEventName,
                String firebaseEventName,
                String fbEventName,
                Properties props,
                String milestoneId,
                Set allowedParams,
                String dynamicSuffix,
                String rawValue
        );
    }

    /**
     * Reset all in-memory state.
     */
    public void reset() {
        // Unlike startSession, this leaves deck tracking off until startSession runs again;
        // persisted counters and flags are kept.
        sessionActive = false;
        deckCounts.clear();
    }

    public void setEventSender(PlatformEventSender sender) {
        this.eventSender = sender;
    }

    public void onCardRead(CardReadMilestoneContext ctx) {
        // A null properties map aborts the read, because the topic and My Feed sends pass
        // ctx.getProperties() straight through and deck sends merge from it.
        if (eventSender == null || ctx == null || ctx.getProperties() == null) {
            return;
        }

        if (ctx.getSource() == CardReadMilestoneContext.Source.DECK_CARD_VIEW) {
            trackDeckCardView(ctx);
        }
        // Runs for deck card views too; trackCardRead skips them only while a session is active.
        trackCardRead(ctx);
    }

    /**
     * Mark the start of a session: clears the in-memory deck counts and enables deck view tracking.
     */
    public void startSession() {
        deckCounts.clear();
        sessionActive = true;
    }

    /**
     * Tracks deck card view milestones (deck_card_view triggers).
     * Uses in-memory (continuous session) or persisted (lifetime) counts depending on requiresContinuousSession.
     */
    private void trackDeckCardView(CardReadMilestoneContext ctx) {
        // With no session active, no deck count moves, in memory or persisted.
        if (!sessionActive) {
            return;
        }
        DeckCardData deckData = ctx.getDeckCardData();
        if (deckData == null) {
            return;
        }
        // The context's cover type wins and the deck's own is the fallback; if both are empty, any
        // config that lists cover types is skipped.
        String cardType = ctx.getDeckCoverType();
        if (TextUtils.isEmpty(cardType)) {
            cardType = deckData.getDeckCoverType();
        }
        String deckId = deckData.getDeckId();
        if (TextUtils.isEmpty(deckId)) {
            return;
        }

        // -1 marks a counter not yet bumped, so each counter rises once per view however many
        // configs share it. Example: two continuous-session configs on deck d1, already viewed
        // twice, both get count 3, not 3 and 4.
        int sessionCount = -1;
        int lifetimeCount = -1;

        List<PlatformMilestoneConfig> configs = loadMilestoneConfigs();
        for (PlatformMilestoneConfig config : configs) {
            if (!isDeckCardViewTrigger(config) || !matchesDeckCoverType(config, cardType)) {
                continue;
            }

            int deckReadCount;
            // A null requiresContinuousSession counts as true, so configs use the in-memory
            // session count unless they opt out.
            if (requiresContinuousSession(config)) {
                if (sessionCount < 0) {
                    sessionCount = deckCounts.getOrDefault(deckId, 0) + 1;
                    deckCounts.put(deckId, sessionCount);
                }
                deckReadCount = sessionCount;
            } else {
                if (lifetimeCount < 0) {
                    // Written before any event is sent, so the lifetime count survives reset() and
                    // restarts.
                    lifetimeCount = preferences.getDeckMilestoneLifetimeRead(deckId) + 1;
                    preferences.setDeckMilestoneLifetimeRead(deckId, lifetimeCount);
                }
                deckReadCount = lifetimeCount;
            }

            trackDeckView(config, ctx, deckData, deckId, deckReadCount);
        }
    }

    /**
     * Tracks card-read milestones (card_read triggers):
     * <ul>
     *   <li>header_topic_ids — TSF Finance by specific topic read count</li>
     *   <li>my_feed — TSF My Feed by total My Feed read count</li>
     * </ul>
     * Deck card views are skipped while a session is active.
     */
    private void trackCardRead(CardReadMilestoneContext ctx) {
        // Outside a session, deck card views fall through here and can count as topic or My Feed
        // reads.
        if (sessionActive && ctx.getSource() == CardReadMilestoneContext.Source.DECK_CARD_VIEW) {
            return;
        }
        List<PlatformMilestoneConfig> configs = loadMilestoneConfigs();

        // topicId is non-null only if an enabled card_read header_topic_ids config lists it, so
        // unlisted topics never get a persisted counter.
        String topicId = findHeaderTopicId(ctx, configs);
        boolean isMyFeed = isMyFeedSource(ctx);

        Integer topicCount = null;
        Integer myFeedCount = null;

        if (topicId != null) {
            int readCount = preferences.getTsfTopicReadCount(topicId) + 1;
            preferences.setTsfTopicReadCount(topicId, readCount);
            topicCount = readCount;
        }

        // My Feed reads are counted per tenant even when no my_feed config exists.
        if (isMyFeed) {
            Tenant tenant = preferences.getTenant();
            int readCount = preferences.getTsfMyfeedReadCount(tenant) + 1;
            preferences.setTsfMyfeedReadCount(tenant, readCount);
            myFeedCount = readCount;
        }

        // Neither counter moved, so no config could fire.
        if (topicCount == null && myFeedCount == null) {
            return;
        }

        for (PlatformMilestoneConfig config : configs) {
            if (!isCardReadTrigger(config)) {
                continue;
            }
            // A header_topic_ids config never reaches the my_feed branch, so each config fires at
            // most one milestone per read.
            if (topicCount != null && "header_topic_ids".equals(config.getMatch())) {
                if (matchesTopicId(config, topicId)) {
                    trackFinanceMilestone(config, ctx, topicId, topicCount);
                }
            } else if (myFeedCount != null && "my_feed".equals(config.getMatch())) {
                trackMyFeedMilestone(config, ctx, myFeedCount);
            }
        }
    }

    /**
     * Fires a 2nd-day toolbar topic milestone.
     */
    public void onToolbarTopicClick(String topicName, Properties baseProps) {
        // Outside the second-day window nothing is sent or flagged.
        if (eventSender == null || TextUtils.isEmpty(topicName) || !isSecondDayEligible()) {
            return;
        }
        for (PlatformMilestoneConfig config : loadMilestoneConfigs()) {
            if (!isSecondDayToolbarTrigger(config)) {
                continue;
            }
            // The key holds only the topic name, not the config id, so with two second-day configs
            // the first sends and sets the flag and the second then skips.
            String key = milestoneKey("toolbar_2nd_day_" + topicName);
            if (preferences.isFlagSet(key)) {
                continue;
            }
            // The af name keeps the raw topic name; the firebase name slugifies it. For example,
            // prefix p and topic 'Tech & AI' give 'p Tech & AI' and 'p_tech_ai'.
            String afEventName = config.getEventAfFbPrefix() + " " + topicName;
            String firebaseEventName = config.getEventFirebasePrefix() + "_" + slugify(topicName);
            FacebookEventSanitizer.EventNameResult result = FacebookEventSanitizer.buildEventResult("Toolbar Click 2nd Day", topicName, "topicName");
            Properties props = AnalyticsManager.merge(new Properties(), baseProps);
            props.putValue("milestoneId", config.getId());
            eventSender.send(afEventName, firebaseEventName, result.eventName, props, config.getId(), FacebookEventParamAllowlists.topicMilestoneParams, result.suffix, result.originalName);
            // The flag is set only after send returns; if send throws, the milestone stays
            // unflagged and can fire on a later click.
            preferences.markFlag(key);
        }
    }

    /**
     * Fires a TSF Finance milestone.
     */
    private void trackFinanceMilestone(
            PlatformMilestoneConfig config,
            CardReadMilestoneContext ctx,
            String topicId,
            int readCount
    ) {
        // The threshold, 10 by default, is part of the key, so a new threshold in the config
        // becomes a separate milestone that can fire for the same topic.
        int threshold = resolveReadThreshold(config, 10);
        String key = milestoneKey("tsf_finance_" + topicId + "_" + threshold);
        // Fires on the first read at or past the threshold. With threshold 10, read 10 sends and
        // read 11 finds the flag set; a topic already past the threshold fires on its next read.
        if (preferences.isFlagSet(key) || readCount < threshold) {
            return;
        }
        String topicName = ctx.getTopicName();
        // With a null suffix, the topic name is the only thing that can be appended, and only when
        // appendTopicAnalyticsName is true.
        String afEventName = buildAfEventName(config, threshold, topicName, null);
        String firebaseEventName = buildFirebaseEventName(config, threshold, topicName, null);
        eventSender.send(afEventName, firebaseEventName, null, ctx.getProperties(), config.getId(), null, null, null);
        preferences.markFlag(key);
    }

    /**
     * Fires a TSF My Feed milestone.
     */
    private void trackMyFeedMilestone(PlatformMilestoneConfig config, CardReadMilestoneContext ctx, int readCount) {
        int threshold = resolveReadThreshold(config, 10);
        Tenant tenant = preferences.getTenant();
        // English gives an empty suffix; other tenants get an underscore plus the language code,
        // e.g. '_de'.
        String suffix = languageSuffix(tenant);
        // The language code keeps a separate sent flag per tenant language, in line with the
        // per-tenant counter.
        String key = milestoneKey("tsf_myfeed_" + tenant.getLanguageCode() + "_" + threshold);
        if (preferences.isFlagSet(key) || readCount < threshold) {
            return;
        }

        String eventSuffix = config.getEventSuffix();
        String afEventName = buildAfEventName(config, threshold, null, eventSuffix);
        String firebaseEventName = buildFirebaseEventName(config, threshold, null, eventSuffix);
        // The language suffix goes after the config suffix. For example, prefix P, firebase prefix
        // F, threshold 10, suffix s and code de give 'P 10 s_de' and 'F_10_s_de'.
        if (Boolean.TRUE.equals(config.getLanguageSupported())) {
            afEventName += suffix;
            firebaseEventName += suffix;
        }

        eventSender.send(afEventName, firebaseEventName, null, ctx.getProperties(), config.getId(), null, null, null);
        if (analyticsCore != null) {
            // Passes only the threshold as text, e.g. "10".
            analyticsCore.trackFacebookEvent(String.valueOf(threshold));
        }
        preferences.markFlag(key);
    }

    /**
     * Fires a deck view milestone once per deck and threshold (default threshold 5).
     */
    private void trackDeckView(
            PlatformMilestoneConfig config,
            CardReadMilestoneContext ctx,
            DeckCardData deckData,
            String deckId,
            int readCount
    ) {
        int threshold = resolveReadThreshold(config, 5);
        // The key has no config id, so session and lifetime configs with the same threshold share
        // one flag: whichever reaches it first fires, and the other is skipped.
        String key = milestoneKey("deck_card_view_" + deckId + "_" + threshold);
        if (!preferences.isFlagSet(key) && readCount >= threshold) {
            // Falls back to the deck id when the heading is empty; the name is left off only if
            // both are empty.
            String deckNameRaw = deckDisplayName(deckData);
            String afEventName = config.getEventAfFbPrefix() + " " + threshold
                    + (TextUtils.isEmpty(deckNameRaw) ? "" : " " + deckNameRaw);
            String firebaseEventName = config.getEventFirebasePrefix() + "_" + threshold
                    + (TextUtils.isEmpty(deckNameRaw) ? "" : "_" + slugify(deckNameRaw));

            FacebookEventSanitizer.EventNameResult result = FacebookEventSanitizer.buildEventResult("Deck View " + threshold, deckNameRaw, "deckHeading");

            Properties props = AnalyticsManager.merge(new Properties(), ctx.getProperties());
            props.putValue("milestoneId", config.getId());
            eventSender.send(afEventName, firebaseEventName, result.eventName, props, config.getId(), FacebookEventParamAllowlists.deckMilestoneParams, result.suffix, result.originalName);
            preferences.markFlag(key);
        }
    }

    private List<PlatformMilestoneConfig> loadMilestoneConfigs() {
        // Parsed from preferences on every call, so config changes apply to the next event; a null
        // or empty result uses the defaults.
        List<PlatformMilestoneConfig> configs = PlatformMilestoneConfig.fromJson(preferences.getPlatformMilestoneConfigs());
        if (configs == null || configs.isEmpty()) {
            return PlatformMilestoneDefaults.getDefaultMilestones();
        }
        return configs;
    }

    private static boolean isCardReadTrigger(PlatformMilestoneConfig config) {
        return config.isEnabled() && "card_read".equals(config.getTrigger());
    }

    private static boolean isDeckCardViewTrigger(PlatformMilestoneConfig config) {
        return config.isEnabled() && "deck_card_view".equals(config.getTrigger());
    }

    private static boolean isMyFeedSource(CardReadMilestoneContext ctx) {
        return ctx.getNewsTag() == NewsTag.MY_FEED;
    }

    private static boolean isSecondDayToolbarTrigger(PlatformMilestoneConfig config) {
        return config.isEnabled()
                && "toolbar_topic_click".equals(config.getTrigger())
                && Boolean.TRUE.equals(config.getRequiresSecondDay());
    }

    /**
     * Returns true when the device clock is more than 24 h but not more than 48 h past the first
     * recorded open.
     */
    private boolean isSecondDayEligible() {
        return isWithinSecondDayWindow(preferences.getAppFirstOpenTime());
    }

    static boolean isWithinSecondDayWindow(long firstOpenTime) {
        // Non-positive first-open times are never eligible.
        if (firstOpenTime <= 0) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - firstOpenTime;
        // Example: first open at T and a click at T+30h gives an elapsed time inside the window; a
        // click at exactly T+24h does not count.
        return elapsed > 86400000L && elapsed <= 172800000L;
    }

    private static boolean requiresContinuousSession(PlatformMilestoneConfig config) {
        return config.getRequiresContinuousSession() == null || config.getRequiresContinuousSession();
    }

    private static boolean matchesDeckCoverType(PlatformMilestoneConfig config, String cardType) {
        List<String> types = config.getDeckCoverTypes();
        // No cover types listed means every deck matches, even one with an empty cover type.
        if (types == null || types.isEmpty()) {
            return true;
        }
        if (TextUtils.isEmpty(cardType)) {
            return false;
        }
        for (String type : types) {
            if (cardType.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesTopicId(PlatformMilestoneConfig config, String topicId) {
        List<String> ids = config.getTopicIds();
        // Unlike cover types, an empty topic list matches nothing.
        if (ids == null || ids.isEmpty()) {
            return false;
        }
        for (String id : ids) {
            // Callers only pass a topicId already found to be non-empty.
            if (topicId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static String milestoneKey(String suffix) {
        // Prefix shared by every sent flag kept in preferences.
        return "MILESTONE_SENT_" + suffix;
    }

    private static String languageSuffix(Tenant tenant) {
        if (Tenant.ENGLISH.equals(tenant)) {
            return "";
        }
        return "_" + tenant.getLanguageCode();
    }

    private static String deckDisplayName(DeckCardData deckData) {
        String heading = deckData.getHeading();
        if (TextUtils.isEmpty(heading)) {
            return deckData.getDeckId();
        }
        return heading;
    }

    static String slugify(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Example: '  Top Stories! ' becomes 'top_stories'; a value made only of symbols becomes
        // empty.
        return value.trim()
                .toLowerCase(Locale.US)
                .replaceAll("[^a-z0-9]+", "_")
                .replaceAll("^_+|_+$", "");
    }

    private static int resolveReadThreshold(PlatformMilestoneConfig config, int defaultThreshold) {
        if (config.getReadThreshold() != null) {
            // A config threshold of 0 or 1 fires on the first read, because counts start at 1.
            return config.getReadThreshold();
        }
        return defaultThreshold;
    }

    private static String buildAfEventName(PlatformMilestoneConfig config, int readCount, String topicName, String suffix) {
        // Every caller passes the threshold here, not the live count. A topic name takes priority
        // over the suffix: prefix P, 5, topic 'Markets' with append on gives 'P 5 Markets'.
        StringBuilder name = new StringBuilder(config.getEventAfFbPrefix()).append(" ").append(readCount);
        if (Boolean.TRUE.equals(config.getAppendTopicAnalyticsName()) && !TextUtils.isEmpty(topicName)) {
            name.append(" ").append(topicName);
        } else if (!TextUtils.isEmpty(suffix)) {
            name.append(" ").append(suffix);
        }
        return name.toString();
    }

    private static String buildFirebaseEventName(PlatformMilestoneConfig config, int readCount, String topicName, String suffix) {
        // Makes the same choice as buildAfEventName, but joins with underscores and slugifies the
        // topic, while the suffix is appended as is.
        StringBuilder name = new StringBuilder(config.getEventFirebasePrefix()).append("_").append(readCount);
        if (Boolean.TRUE.equals(config.getAppendTopicAnalyticsName()) && !TextUtils.isEmpty(topicName)) {
            name.append("_").append(slugify(topicName));
        } else if (!TextUtils.isEmpty(suffix)) {
            name.append("_").append(suffix);
        }
        return name.toString();
    }

    private static String findHeaderTopicId(CardReadMilestoneContext ctx, List<PlatformMilestoneConfig> configs) {
        String topicId = ctx.getTopicId();
        if (TextUtils.isEmpty(topicId)) {
            return null;
        }
        // The id is returned only when the same match rules later used for firing would accept it.
        for (PlatformMilestoneConfig config : configs) {
            if (isCardReadTrigger(config)
                    && "header_topic_ids".equals(config.getMatch())
                    && matchesTopicId(config, topicId)) {
                return topicId;
            }
        }
        return null;
    }
}
