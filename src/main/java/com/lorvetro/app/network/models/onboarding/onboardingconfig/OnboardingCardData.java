/*
 * Represents one onboarding card parsed by Gson from the config response. It holds the card's
 * rank, name, selection limits, topic list, usp and other-card payloads, experiment switcher
 * settings and several flags. Some getters pass their field and a default to
 * Utilities.firstNonNull: the skip and login flags, topics, and min and max select. The other
 * getters return their fields as stored, so callers must null-check those. Instances are either
 * filled by Gson or built through the all-fields constructor.
 */
package com.lorvetro.app.network.models.onboarding.onboardingconfig;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.config.OtherCardData;
import com.lorvetro.app.network.models.onboarding.TimeSpendCardData;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OnboardingCardData {

    @SerializedName("rank")
    private Integer rank;
    @SerializedName("card_name")
    private String cardName;

    @SerializedName("skip_enabled")
    private Boolean skipEnabled;

    @SerializedName("languages")
    private List<String> languages;

    /**
     * The JSON key relevancy_tags is read into topics, and getTopics is the only accessor for it.
     */
    @SerializedName("relevancy_tags")
    private List<TopicData> topics;

    @SerializedName("usp_cards")
    private List<UspCard> uspCards;

    @SerializedName("min_select")
    private Integer minSelect;

    @SerializedName("time_spent_card")
    private TimeSpendCardData timeSpendCardData;

    @SerializedName("force_location_permission")
    private Boolean forceLocationPermission;

    /**
     * This key is camelCase, unlike the snake_case keys around it, so the payload must send
     * exactly cardData.
     */
    @SerializedName("cardData")
    private CardData cardData;

    @SerializedName("relevancy_card_sub_type")
    private String relevancyCardSubType;

    @SerializedName("experiment_switcher_values")
    private Map<String, String> experimentSwitcherValues;

    @SerializedName("experiment_switcher")
    private Boolean experimentSwitcher;

    @SerializedName("max_select")
    private Integer maxSelect;

    @SerializedName("login_enabled")
    private Boolean loginEnabled;

    @SerializedName("other_card")
    private OtherCardData otherCard;

    @SerializedName("show_notification_prompt")
    private Boolean showNotificationPrompt;

    public OnboardingCardData(Integer rank, String cardName, CardData cardData, Boolean skipEnabled,
            List<String> languages, List<UspCard> uspCards, Boolean loginEnabled, Integer minSelect,
            List<TopicData> topics, TimeSpendCardData timeSpendCardData, Boolean forceLocationPermission,
            String relevancyCardSubType, Map<String, String> experimentSwitcherValues, Boolean experimentSwitcher,
            Integer maxSelect, OtherCardData otherCard, Boolean showNotificationPrompt) {
        // Only rank, cardName and loginEnabled are required here, and every other argument may be
        // null. Gson can create this class without calling the constructor, so these checks cover
        // only objects built in code.
        if (rank == null) {
            throw new NullPointerException("rank is marked non-null but is null");
        }
        if (cardName == null) {
            throw new NullPointerException("cardName is marked non-null but is null");
        }
        if (loginEnabled == null) {
            throw new NullPointerException("loginEnabled is marked non-null but is null");
        }
        this.rank = rank;
        this.cardName = cardName;
        this.cardData = cardData;
        this.skipEnabled = skipEnabled;
        this.languages = languages;
        this.uspCards = uspCards;
        this.loginEnabled = loginEnabled;
        this.minSelect = minSelect;
        this.topics = topics;
        this.timeSpendCardData = timeSpendCardData;
        this.forceLocationPermission = forceLocationPermission;
        this.relevancyCardSubType = relevancyCardSubType;
        this.experimentSwitcherValues = experimentSwitcherValues;
        this.experimentSwitcher = experimentSwitcher;
        this.maxSelect = maxSelect;
        this.otherCard = otherCard;
        this.showNotificationPrompt = showNotificationPrompt;
    }

    public Boolean getForceLocationPermission() {
        return forceLocationPermission;
    }

    public List<String> getLanguages() {
        return languages;
    }

    /**
     * Passes the stored flag and Boolean.FALSE to Utilities.firstNonNull. In contrast,
     * getForceLocationPermission returns its field as is.
     */
    public Boolean getSkipEnabled() {
        return Utilities.firstNonNull(skipEnabled, Boolean.FALSE);
    }

    /**
     * The fallback list is created anew on each call and is never written back to topics, so items
     * a caller adds to it do not persist.
     */
    public List<TopicData> getTopics() {
        return Utilities.firstNonNull(topics, new ArrayList<>());
    }

    /**
     * Passes min_select and a default of 3 to Utilities.firstNonNull. getMaxSelect uses the same
     * 3, so a card that sends neither key reads min 3 and max 3.
     */
    public Integer getMinSelect() {
        return Utilities.firstNonNull(minSelect, 3);
    }

    public Integer getMaxSelect() {
        return Utilities.firstNonNull(maxSelect, 3);
    }

    public TimeSpendCardData getTimeSpendCardData() {
        return timeSpendCardData;
    }

    public String getRelevancyCardSubType() {
        return relevancyCardSubType;
    }

    public String getCardName() {
        return cardName;
    }

    public Integer getRank() {
        return rank;
    }

    public CardData getCardData() {
        return cardData;
    }

    /**
     * Returned unwrapped, so it can be null, and unboxing it straight into a boolean then throws
     * NullPointerException.
     */
    public Boolean getExperimentSwitcher() {
        return experimentSwitcher;
    }

    public Map<String, String> getExperimentSwitcherValues() {
        return experimentSwitcherValues;
    }

    @Nullable
    public List<UspCard> getUspCards() {
        return uspCards;
    }

    /**
     * Goes through Utilities.firstNonNull with Boolean.FALSE even though the constructor rejects
     * null, because instances filled by Gson may still lack login_enabled.
     */
    public Boolean getLoginEnabled() {
        return Utilities.firstNonNull(loginEnabled, Boolean.FALSE);
    }

    @Nullable
    public OtherCardData getOtherCard() {
        return otherCard;
    }

    /**
     * Returned unwrapped like getExperimentSwitcher, so it may be null.
     */
    public Boolean getShowNotificationPrompt() {
        return showNotificationPrompt;
    }
}
