/*
 * Common base for remotely configured native-ad slots, deserialized by Gson and specialised by the
 * AdMob and DFP subclasses that build the actual AdLoader. Parsed lists pass through getValid,
 * which drops incomplete or expired slots and calls setDefaults on the rest so positions are
 * sorted and the Boolean flags are non-null. comparePriority orders slots for selection, and
 * equals and hashCode cover the configured fields including layouts.
 */
package com.lorvetro.app.network.models.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.google.android.gms.ads.AdLoader;
import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.ads.GoogleAdLoader;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.ads.AdSizeObj;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AdSlot {

    public static final String AD_TYPE_CONTENT = "CONTENT";

    public static final String AD_TYPE_INSTALL = "INSTALL";

    @SerializedName("placement_id")
    protected String placementId;

    @SerializedName("end_time")
    protected Long endTime;

    @SerializedName("start_time")
    protected Long startTime;

    @SerializedName("positions")
    protected List<Integer> positions;

    @SerializedName("reuse")
    protected Boolean reuse;

    @SerializedName("layouts")
    protected Map<String, String> layouts;

    @SerializedName("refresh_interval")
    protected Long refreshInterval;

    @SerializedName("priority")
    protected Integer priority;

    @SerializedName("size")
    protected List<AdSizeObj> size;

    @SerializedName("show_adaptive_banner")
    protected Boolean showAdaptiveBanner;

    /**
     * Transient, so Gson neither reads nor writes these layout resource ids.
     */
    @LayoutRes
    protected transient int layoutInstallAd;

    @LayoutRes
    protected transient int layoutContentAd;

    public AdSlot() {
        // Runs at construction, but Gson fills fields from JSON afterwards, so getValid applies
        // setDefaults again once parsing is done.
        setDefaults();
    }

    /**
     * Comparator-style ordering in three steps: DFP slots before all others, then higher priority
     * first (the arguments are swapped relative to the first step), then the earlier end time. For
     * example two DFP slots with priorities 5 and 2 put the priority-5 slot first whatever their
     * end times.
     */
    public static int comparePriority(AdSlot first, AdSlot second) {
        // DFP slots come first
        int result = Utilities.compareInts(first instanceof AdSlotDfp ? 0 : 1,
            second instanceof AdSlotDfp ? 0 : 1);
        if (result != 0) {
            return result;
        }
        result = Utilities.compareInts(second.getPriority(), first.getPriority());
        if (result != 0) {
            return result;
        }
        return Utilities.compareLongs(first.getEndTime(), second.getEndTime());
    }

    /**
     * Returns a new list, empty when the input is null or empty, holding only non-null slots that
     * pass isValid; setDefaults runs on each kept slot, changing the caller's objects in place.
     */
    public static <T extends AdSlot> List<T> getValid(List<T> list) {
        List<T> result = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(list)) {
            for (T anAdSlotList : list) {
                if (anAdSlotList != null && anAdSlotList.isValid()) {
                    anAdSlotList.setDefaults();
                    result.add(anAdSlotList);
                }
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdSlot adSlot = (AdSlot) o;
        // Layouts may be null and are compared through Utilities.areEqual; the other fields are
        // compared directly.
        return placementId.equals(adSlot.placementId)
            && positions.equals(adSlot.positions)
            && startTime.equals(adSlot.startTime)
            && endTime.equals(adSlot.endTime)
            && reuse.equals(adSlot.reuse)
            && refreshInterval.equals(adSlot.refreshInterval)
            && priority.equals(adSlot.priority)
            && showAdaptiveBanner.equals(adSlot.showAdaptiveBanner)
            && Utilities.areEqual(layouts, adSlot.layouts);
    }

    public abstract AdLoader getAdLoader(Context context, GoogleAdLoader googleAdLoader,
        boolean startMuted, boolean skipContent);

    public Long getEndTime() {
        return endTime;
    }

    public int getLayoutContentAd() {
        return layoutContentAd;
    }

    public int getLayoutInstallAd() {
        return layoutInstallAd;
    }

    public Map<String, String> getLayouts() {
        return layouts;
    }

    public String getPlacementId() {
        return placementId;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public Integer getPriority() {
        return priority;
    }

    public Long getRefreshInterval() {
        return refreshInterval;
    }

    public Boolean getReuse() {
        return reuse;
    }

    public Boolean getShowAdaptiveBanner() {
        return showAdaptiveBanner;
    }

    public List<AdSizeObj> getSize() {
        return size;
    }

    public Long getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        int result = placementId.hashCode();
        result = 31 * result + positions.hashCode();
        result = 31 * result + startTime.hashCode();
        result = 31 * result + endTime.hashCode();
        result = 31 * result + reuse.hashCode();
        result = 31 * result + refreshInterval.hashCode();
        result = 31 * result + priority.hashCode();
        result = 31 * result + showAdaptiveBanner.hashCode();
        result = 31 * result + (layouts != null ? layouts.hashCode() : 0);
        return result;
    }

    /**
     * A slot needs a placement id, at least one position, start and end times with the end
     * strictly after the start and still in the future, plus a refresh interval and a priority.
     * For example start 1000 with end 900 fails, as does any end time already passed.
     */
    public boolean isValid() {
        return (!TextUtils.isEmpty(placementId))
            && (!Utilities.isCollectionEmpty(positions))
            && (startTime != null)
            && (endTime != null && endTime > startTime && System.currentTimeMillis() < endTime)
            && (refreshInterval != null)
            && (priority != null);
    }

    public abstract void requestAd(InShortsApp inShortsApp, GoogleAdLoader googleAdLoader,
        boolean startMuted, boolean skipContent);

    /**
     * Sorts positions ascending in place and turns a null reuse or showAdaptiveBanner into false;
     * subclasses extend this to normalise their own fields.
     */
    public void setDefaults() {
        if (positions != null) {
            Collections.sort(positions);
        }
        if (reuse == null) {
            reuse = false;
        }
        if (showAdaptiveBanner == null) {
            showAdaptiveBanner = false;
        }
    }
}
