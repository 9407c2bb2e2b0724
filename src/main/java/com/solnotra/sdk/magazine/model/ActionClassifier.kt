/*
 * Holds one card action as Gson fills it from JSON keys named by @SerializedName: an action name,
 * a layer, an area given by four float edges, and optional parameters for each kind of action.
 * getActionType turns the stored name into an Action through Action.fromName, so the lookup
 * ignores case and an unknown name gives NoAction. Every setter is private, so code outside the
 * class can read the values but not assign them. equals, hashCode and toString all cover the same
 * twenty-five fields, including the private id and shareMessage.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

class ActionClassifier {
    /**
     * Private with no getter, so it is read only by equals, hashCode and toString; a missing key
     * leaves the empty default.
     */
    @SerializedName("id")
    private var id: String = ""
    @SerializedName("action")
    var actionValue: String = ""
        private set

    /**
     * Resolves the name again on each call instead of caching it; for example "Share" and "SHARE"
     * both become "share" and give Share, while an empty or unrecognized value gives NoAction.
     */
    fun getActionType(): Action {
        return Action.fromName(actionValue)
    }

    @SerializedName("layer")
    var layer: Int = 0
        private set

    /**
     * The four edges of the action's area all default to 0, so when the keys are absent the area
     * is empty.
     */
    @SerializedName("left_x")
    var leftX: Float = 0f
        private set

    @SerializedName("top_y")
    var topY: Float = 0f
        private set

    @SerializedName("right_x")
    var rightX: Float = 0f
        private set

    @SerializedName("bottom_y")
    var bottomY: Float = 0f
        private set

    @SerializedName("click_url")
    var clickUrl: String? = null
        private set

    @SerializedName("share_image_url")
    var shareImageUrl: String? = null
        private set

    @SerializedName("share_text")
    var shareText: String? = null
        private set

    /**
     * Like id, this has no getter and is read only by equals, hashCode and toString.
     */
    @SerializedName("share_message")
    private var shareMessage: String? = null

    @SerializedName("open_outside")
    var openOutside: Boolean? = null
        private set

    @SerializedName("prefer_chrome")
    var preferChrome: Boolean? = null
        private set

    /**
     * A non-null Int, so a missing key reads as index 0, unlike the nullable fields, where a
     * missing key reads as null.
     */
    @SerializedName("gallery_option_index")
    var galleryOptionIndex: Int = 0
        private set

    @SerializedName("is_overlay")
    var isOverlay: Boolean? = null
        private set

    @SerializedName("area_classifier_id")
    var areaClassifierId: String? = null
        private set

    @SerializedName("vibration_duration")
    var vibrationDuration: Long? = null
        private set

    @SerializedName("navigation_destination")
    var navigationDestination: Int? = null
        private set

    @SerializedName("event_name")
    var eventName: String? = null
        private set

    /**
     * Values have the declared type Any; under Gson's default handling, JSON numbers in this map
     * arrive as Double.
     */
    @SerializedName("event_values")
    var eventValues: Map<String, Any>? = null
        private set

    @SerializedName("activity_full_name")
    var activityFullName: String? = null
        private set

    @SerializedName("extras_json")
    var extrasJson: String? = null
        private set

    @SerializedName("intent_action")
    var intentAction: String? = null
        private set

    @SerializedName("activity_open_transition")
    var activityOpenTransition: String? = null
        private set

    @SerializedName("start_login")
    var startLogin: Boolean? = null
        private set

    /**
     * Compares fields one at a time and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionClassifier) return false

        if (id != other.id) return false
        if (actionValue != other.actionValue) return false
        if (layer != other.layer) return false
        // Floats are compared with compareTo instead of ==, so NaN equals NaN and 0.0f differs
        // from -0.0f; this matches Float.hashCode in hashCode and keeps equal objects at equal
        // hashes.
        if (leftX.compareTo(other.leftX) != 0) return false
        if (topY.compareTo(other.topY) != 0) return false
        if (rightX.compareTo(other.rightX) != 0) return false
        if (bottomY.compareTo(other.bottomY) != 0) return false
        if (clickUrl != other.clickUrl) return false
        if (shareImageUrl != other.shareImageUrl) return false
        if (shareText != other.shareText) return false
        if (shareMessage != other.shareMessage) return false
        if (openOutside != other.openOutside) return false
        if (preferChrome != other.preferChrome) return false
        if (galleryOptionIndex != other.galleryOptionIndex) return false
        if (isOverlay != other.isOverlay) return false
        if (areaClassifierId != other.areaClassifierId) return false
        if (vibrationDuration != other.vibrationDuration) return false
        if (navigationDestination != other.navigationDestination) return false
        if (eventName != other.eventName) return false
        if (eventValues != other.eventValues) return false
        if (activityFullName != other.activityFullName) return false
        if (extrasJson != other.extrasJson) return false
        if (intentAction != other.intentAction) return false
        if (activityOpenTransition != other.activityOpenTransition) return false
        if (startLogin != other.startLogin) return false

        return true
    }

    /**
     * Folds each field into the result with the usual multiplier of 31, and a null field adds 0;
     * any field added to equals must also be added here in the same way.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + actionValue.hashCode()
        result = 31 * result + layer
        result = 31 * result + leftX.hashCode()
        result = 31 * result + topY.hashCode()
        result = 31 * result + rightX.hashCode()
        result = 31 * result + bottomY.hashCode()
        result = 31 * result + (clickUrl?.hashCode() ?: 0)
        result = 31 * result + (shareImageUrl?.hashCode() ?: 0)
        result = 31 * result + (shareText?.hashCode() ?: 0)
        result = 31 * result + (shareMessage?.hashCode() ?: 0)
        result = 31 * result + (openOutside?.hashCode() ?: 0)
        result = 31 * result + (preferChrome?.hashCode() ?: 0)
        result = 31 * result + galleryOptionIndex
        result = 31 * result + (isOverlay?.hashCode() ?: 0)
        result = 31 * result + (areaClassifierId?.hashCode() ?: 0)
        result = 31 * result + (vibrationDuration?.hashCode() ?: 0)
        result = 31 * result + (navigationDestination?.hashCode() ?: 0)
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (eventValues?.hashCode() ?: 0)
        result = 31 * result + (activityFullName?.hashCode() ?: 0)
        result = 31 * result + (extrasJson?.hashCode() ?: 0)
        result = 31 * result + (intentAction?.hashCode() ?: 0)
        result = 31 * result + (activityOpenTransition?.hashCode() ?: 0)
        result = 31 * result + (startLogin?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the private id and shareMessage and any URLs or extras, so
     * logging this output shows all of the action's data.
     */
    override fun toString(): String {
        return "ActionClassifier(id=$id, actionValue=$actionValue, layer=$layer, leftX=$leftX, topY=$topY, " +
                "rightX=$rightX, bottomY=$bottomY, clickUrl=$clickUrl, shareImageUrl=$shareImageUrl, shareText=$shareText, " +
                "shareMessage=$shareMessage, openOutside=$openOutside, preferChrome=$preferChrome, " +
                "galleryOptionIndex=$galleryOptionIndex, isOverlay=$isOverlay, areaClassifierId=$areaClassifierId, " +
                "vibrationDuration=$vibrationDuration, navigationDestination=$navigationDestination, " +
                "eventName=$eventName, eventValues=$eventValues, " +
                "activityFullName=$activityFullName, extrasJson=$extrasJson, intentAction=$intentAction, " +
                "activityOpenTransition=$activityOpenTransition, startLogin=$startLogin" +
                ")"
    }
}
