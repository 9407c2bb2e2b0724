/*
 * Gson fills these fields from the params JSON by their SerializedName keys, and the class offers
 * only getters. JsMessage and JsAppShare both carry it, so one flat class holds the keys of all
 * their actions. A given message fills only the keys it sends, and the rest keep their defaults.
 * Readers must therefore check each value they need before using it.
 */
package com.lorvetro.app.network.models.custom_card_js;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.overlay.OverlayData;

import java.util.List;
import java.util.Map;

/**
 * The "params" object of a message a custom card's page sends to the app. Absent flags read false;
 * the other values read null when the message leaves them out.
 */
public class JsParams {

    /**
     * play and pause are primitive, so a missing key and an explicit false read the same. The
     * boxed Boolean fields below stay null when missing, which lets callers tell "not sent" apart
     * from false.
     */
    @SerializedName("play")
    private boolean play;

    @SerializedName("pause")
    private boolean pause;

    /**
     * Null when the key is missing; unboxing it straight into a boolean would throw
     * NullPointerException.
     */
    @SerializedName("start_login")
    private Boolean startLogin;

    /**
     * The value type is Object, so Gson builds the values itself: JSON numbers come back as
     * Double, objects as maps and arrays as lists.
     */
    @SerializedName("entity_map")
    private Map<String, Object> entityMap;

    @SerializedName("activity_full_name")
    private String activityFullName;

    /**
     * Kept as a raw JSON string and not parsed here; whoever reads it has to parse it.
     */
    @SerializedName("extras_json")
    private String extrasJson;

    @SerializedName("intent_action")
    private String intentAction;

    @SerializedName("activity_open_transition")
    private String activityOpenTransition;

    @SerializedName("url")
    private String url;

    @SerializedName("open_outside")
    private Boolean openOutside;

    @SerializedName("prefer_chrome")
    private Boolean preferChrome;

    @SerializedName("permission_keys")
    private List<String> permissionKeys;

    @SerializedName("text")
    private String text;

    @SerializedName("image_data")
    private String imageData;

    /**
     * Null when missing, so check it before unboxing into an int.
     */
    @SerializedName("vibration_duration")
    private Integer vibrationDuration;

    @SerializedName("should_bookmark")
    private Boolean shouldBookmark;

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("event_name")
    private String eventName;

    @SerializedName("additional_event_name")
    private String additionalEventName;

    /**
     * Built like entityMap: numbers arrive as Double, nested objects as maps and arrays as lists.
     */
    @SerializedName("event_values")
    private Map<String, Object> eventValues;

    @SerializedName("state")
    private String state;

    @SerializedName("smooth_scroll")
    private Boolean smoothScroll;

    @SerializedName("topic_id")
    private String topicId;

    @SerializedName("reload_feed")
    private Boolean reloadFeed;

    @SerializedName("destination")
    private String destination;

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("entity_sub_id")
    private String entitySubId;

    @SerializedName("enabled")
    private Boolean enabled;

    @SerializedName("type")
    private String type;

    @SerializedName("category")
    private String category;

    @SerializedName("feature")
    private String feature;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("tag")
    private String tag;

    @SerializedName("selected_option")
    private String selectedOption;

    /**
     * Null when the key is missing, but an empty list when the JSON sends an empty array; callers
     * have to handle both.
     */
    @SerializedName("share_images")
    private List<String> shareImages;

    /**
     * Null when missing, which is different from an index of 0.
     */
    @SerializedName("current_index")
    private Integer currentIndex;

    @SerializedName("txt_only_this_card")
    private String txtOnlyThisCard;

    @SerializedName("txt_entire_magazine")
    private String txtEntireMagazine;

    @SerializedName("media_list")
    private List<String> mediaList;

    /**
     * Parsed as a nested OverlayData object in the same Gson pass as the rest of this object.
     */
    @SerializedName("overlay_config")
    private OverlayData overlayConfig;

    public boolean getPlay() {
        return play;
    }

    public boolean getPause() {
        return pause;
    }

    public Boolean getStartLogin() {
        return startLogin;
    }

    public Map<String, Object> getEntityMap() {
        return entityMap;
    }

    public String getActivityFullName() {
        return activityFullName;
    }

    public String getExtrasJson() {
        return extrasJson;
    }

    public String getIntentAction() {
        return intentAction;
    }

    public String getActivityOpenTransition() {
        return activityOpenTransition;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getOpenOutside() {
        return openOutside;
    }

    public Boolean getPreferChrome() {
        return preferChrome;
    }

    public List<String> getPermissionKeys() {
        return permissionKeys;
    }

    public String getText() {
        return text;
    }

    public String getImageData() {
        return imageData;
    }

    public Integer getVibrationDuration() {
        return vibrationDuration;
    }

    public Boolean getShouldBookmark() {
        return shouldBookmark;
    }

    public String getCardId() {
        return cardId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getAdditionalEventName() {
        return additionalEventName;
    }

    public Map<String, Object> getEventValues() {
        return eventValues;
    }

    public String getState() {
        return state;
    }

    public Boolean getSmoothScroll() {
        return smoothScroll;
    }

    public String getTopicId() {
        return topicId;
    }

    public Boolean getReloadFeed() {
        return reloadFeed;
    }

    public String getDestination() {
        return destination;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntitySubId() {
        return entitySubId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getFeature() {
        return feature;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public List<String> getShareImages() {
        return shareImages;
    }

    public Integer getCurrentIndex() {
        return currentIndex;
    }

    public String getTxtOnlyThisCard() {
        return txtOnlyThisCard;
    }

    public String getTxtEntireMagazine() {
        return txtEntireMagazine;
    }

    public List<String> getMediaList() {
        return mediaList;
    }

    public OverlayData getOverlayConfig() {
        return overlayConfig;
    }
}
