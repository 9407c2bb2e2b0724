/*
 * Parses, checks and normalizes ad settings read from JSON under snake_case keys, and writes them
 * back. fromJson and toJson both rely on isValid, which needs a non-empty adUnit, a non-null
 * refreshInterval and at least one template equal to one of the three template constants; objects
 * that fail become null. Valid objects then go through setDefaults, which trims templates to the
 * supported ids and fills in missing or negative limits. The getters repeat those fallbacks for
 * instances that never went through setDefaults.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.ads.AdSizeObj;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BottomBarDfp {

    /**
     * These three ids are the only template values getValidTemplates keeps; any other id read from
     * JSON is dropped.
     */
    public static final String TEMPLATE_ID = "11727329";
    public static final String LARGE_BANNER_TEMPLATE_ID = "12070870";
    public static final String CUBE_TEMPLATE_ID = "12338545";
    private static final String TAG = "BottomBarDfp";
    /**
     * excludeTags and includeTags are only exposed through getters and play no part in validation,
     * defaults, equals or hashCode.
     */
    @SerializedName("exclude_tags")
    private Set<String> excludeTags;
    @SerializedName("include_tags")
    private Set<String> includeTags;
    @SerializedName("templates")
    private Set<String> templates;
    @SerializedName("ad_unit")
    private String adUnit;
    @SerializedName("notification_ad_unit")
    private String notificationAdUnit;
    @SerializedName("refresh_interval")
    private Long refreshInterval;
    @SerializedName("max_ads")
    private Integer maxAds;
    @SerializedName("session_max_ads")
    private Integer sessionMaxAds;
    @SerializedName("session_time")
    private Long sessionTime;
    @SerializedName("size")
    private List<AdSizeObj> size;
    @SerializedName("show_adaptive_banner")
    private Boolean showAdaptiveBanner;
    @SerializedName("show_inline_adaptive_banner")
    private Boolean showInlineAdaptiveBanner;

    /**
     * Returns null for null or empty input, for JSON that Gson maps to null, for objects failing
     * isValid, and when parsing throws; the throwable is logged rather than propagated.
     */
    @Nullable
    public static BottomBarDfp fromJson(String string) {
        try {
            if (!TextUtils.isEmpty(string)) {
                BottomBarDfp bottomBarDfp = InShortsApp.getInstance().getGson().fromJson(string, BottomBarDfp.class);
                if (bottomBarDfp != null && bottomBarDfp.isValid()) {
                    // Defaults come after isValid because validation reads the raw templates; for
                    // example {"1", TEMPLATE_ID} passes, and setDefaults narrows it to
                    // {TEMPLATE_ID}.
                    bottomBarDfp.setDefaults();
                    return bottomBarDfp;
                }
            }
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception", ex);
        }
        return null;
    }


    /**
     * Filter the list of templates only to include supported templates
     */
    private static Set<String> getValidTemplates(Set<String> templates) {
        // A new set is returned in every case, and null or empty input gives an empty set.
        Set<String> validTemplates = new HashSet<>();
        if (Utilities.isCollectionEmpty(templates)) {
            return validTemplates;
        }

        for (String template : templates) {
            if (isValidTemplate(template)) {
                validTemplates.add(template);
            }
        }
        return validTemplates;
    }

    private static boolean isValidTemplate(String templateId) {
        return TEMPLATE_ID.equals(templateId) ||
                LARGE_BANNER_TEMPLATE_ID.equals(templateId) ||
                CUBE_TEMPLATE_ID.equals(templateId);
    }

    private void setDefaults() {
        templates = getValidTemplates(templates);
        if (maxAds == null || maxAds < 0) {
            maxAds = 10;
        }
        if (sessionMaxAds == null || sessionMaxAds < 0) {
            sessionMaxAds = 100;
        }
        if (sessionTime == null || sessionTime < 0) {
            // Ten minutes, 600000 ms.
            sessionTime = DateUtils.MINUTE_IN_MILLIS * 10;
        }
        // showInlineAdaptiveBanner gets no default here; its getter treats null as false instead.
        if (showAdaptiveBanner == null) {
            showAdaptiveBanner = false;
        }

    }

    /**
     * Normalizes the passed object in place through setDefaults before serializing, so the
     * caller's instance also ends up with filtered templates and filled-in limits.
     */
    @Nullable
    public static String toJson(BottomBarDfp bottomBarDfp) {
        try {
            if (bottomBarDfp != null && bottomBarDfp.isValid()) {
                bottomBarDfp.setDefaults();
                return InShortsApp.getInstance().getGson().toJson(bottomBarDfp);
            }
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception", ex);
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BottomBarDfp that = (BottomBarDfp) o;

        // adUnit and refreshInterval are dereferenced directly, so both must be non-null, as
        // isValid ensures for parsed instances. The tag sets and showInlineAdaptiveBanner are not
        // compared.
        return adUnit.equals(that.adUnit) &&
                refreshInterval.equals(that.refreshInterval) &&
                Utilities.areEqual(templates, that.templates) &&
                Utilities.areEqual(maxAds, that.maxAds) &&
                Utilities.areEqual(sessionMaxAds, that.sessionMaxAds) &&
                Utilities.areEqual(sessionTime, that.sessionTime) &&
                Utilities.areEqual(notificationAdUnit, that.notificationAdUnit) &&
                Utilities.areEqual(size, that.size) && Utilities.areEqual(showAdaptiveBanner, that.showAdaptiveBanner);
    }

    public String getAdUnit() {
        return adUnit;
    }

    public Set<String> getExcludeTags() {
        return excludeTags;
    }

    public Set<String> getIncludeTags() {
        return includeTags;
    }

    public int getMaxAds() {
        // The fallback here is 50, while setDefaults writes 10, so an absent max_ads gives 10
        // after fromJson or toJson and 50 otherwise.
        if (maxAds == null || maxAds < 0) {
            return 50;
        }
        return maxAds;
    }

    public String getNotificationAdUnit() {
        // An empty or missing notification ad unit falls back to adUnit.
        if (TextUtils.isEmpty(notificationAdUnit)) {
            return getAdUnit();
        }
        return notificationAdUnit;
    }

    public Long getRefreshInterval() {
        return refreshInterval;
    }

    public int getSessionMaxAds() {
        if (sessionMaxAds == null || sessionMaxAds < 0) {
            return 100;
        }
        return sessionMaxAds;
    }

    public long getSessionTime() {
        if (sessionTime == null || sessionTime < 0) {
            return DateUtils.MINUTE_IN_MILLIS * 10;
        }
        return sessionTime;
    }

    public boolean getShowAdaptiveBanner() {
        return showAdaptiveBanner != null && showAdaptiveBanner;
    }

    public boolean getShowInlineAdaptiveBanner() {
        return showInlineAdaptiveBanner != null && showInlineAdaptiveBanner;
    }

    public List<AdSizeObj> getSize() {
        return size;
    }

    public Set<String> getTemplates() {
        return templates;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash equally; like equals, it needs
        // adUnit and refreshInterval to be non-null.
        int result = adUnit.hashCode();
        result = 31 * result + refreshInterval.hashCode();
        result = 31 * result + (templates != null ? templates.hashCode() : 0);
        result = 31 * result + (maxAds != null ? maxAds.hashCode() : 0);
        result = 31 * result + (sessionMaxAds != null ? sessionMaxAds.hashCode() : 0);
        result = 31 * result + (sessionTime != null ? sessionTime.hashCode() : 0);
        result = 31 * result + (notificationAdUnit != null ? notificationAdUnit.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (showAdaptiveBanner != null ? showAdaptiveBanner.hashCode() : 0);
        return result;
    }

    public boolean isValid() {
        // Filters a temporary copy of templates, so checking does not change the object; {"abc"}
        // filters to empty and the config is rejected.
        return !TextUtils.isEmpty(adUnit) &&
                refreshInterval != null &&
                !Utilities.isCollectionEmpty(getValidTemplates(templates));
    }

}
