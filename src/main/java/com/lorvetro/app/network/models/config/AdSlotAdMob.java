/*
 * AdMob variant of an ad slot that converts slot lists to and from JSON through the app's shared
 * Gson instance and builds native-ad loaders for a placement. Parsing and serialization both go
 * through AdSlot.getValid, so only valid slots survive and setDefaults narrows supportedAdTypes to
 * the two recognised ad types. requestAd builds a plain AdRequest and hands it to the loader from
 * getAdLoader.
 */
package com.lorvetro.app.network.models.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.ads.GoogleAdLoader;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdSlotAdMob extends AdSlot {

    private static final String TAG = "AdSlotAdMob";

    @SerializedName("supported_ad_types")
    private Set<String> supportedAdTypes;

    /**
     * Returns null for empty input or any parse failure, including IncompatibleClassChangeError;
     * otherwise a possibly empty list of validated slots.
     */
    public static List<AdSlotAdMob> fromJson(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            Gson gson = InShortsApp.getInstance().getGson();
            List<AdSlotAdMob> list = gson.fromJson(json, new TypeToken<List<AdSlotAdMob>>() {
            }.getType());
            return AdSlot.getValid(list);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e);
            return null;
        }
    }

    /**
     * Keeps only INSTALL and CONTENT entries, and when none remain both are allowed. For example
     * {INSTALL, VIDEO} yields {INSTALL}, while {VIDEO}, an empty set or null yields {INSTALL,
     * CONTENT}.
     */
    private static Set<String> getValidAdTypesOrDefault(Set<String> supportedAdTypes) {
        Set<String> validAdTypes = new HashSet<>();
        if (!Utilities.isCollectionEmpty(supportedAdTypes)) {
            for (String adTypes : supportedAdTypes) {
                if (isValidAdType(adTypes)) {
                    validAdTypes.add(adTypes);
                }
            }
        }

        if (validAdTypes.isEmpty()) {
            // Default to both ad types allowed
            validAdTypes.add(AdSlot.AD_TYPE_INSTALL);
            validAdTypes.add(AdSlot.AD_TYPE_CONTENT);
        }
        return validAdTypes;
    }

    private static boolean isValidAdType(String adType) {
        return !TextUtils.isEmpty(adType)
                && (AdSlot.AD_TYPE_INSTALL.equals(adType) || AdSlot.AD_TYPE_CONTENT.equals(adType));
    }

    /**
     * Validates first, which sorts positions and fills defaults on the passed slots, and returns
     * null rather than an empty JSON array when nothing is valid or serialization fails.
     */
    public static String toJson(List<AdSlotAdMob> adSlots) {
        try {
            List<AdSlotAdMob> list = AdSlot.getValid(adSlots);
            if (Utilities.isCollectionEmpty(list)) {
                return null;
            }
            Gson gson = InShortsApp.getInstance().getGson();
            return gson.toJson(list);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", e);
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AdSlotAdMob that = (AdSlotAdMob) o;
        // Adds supportedAdTypes to the base comparison; setDefaults always leaves it a non-null
        // set.
        return supportedAdTypes.equals(that.supportedAdTypes);
    }

    @Override
    public AdLoader getAdLoader(Context context, GoogleAdLoader googleAdLoader,
        boolean startMuted, boolean skipContent) {

        // The placement id serves as the ad unit id, and load callbacks are routed to
        // googleAdLoader through GoogleAdLoader.AdListener.
        AdLoader.Builder adBuilder = new AdLoader.Builder(context, getPlacementId())
            .withAdListener(new GoogleAdLoader.AdListener(googleAdLoader))
            .withNativeAdOptions(new NativeAdOptions.Builder()
                .setMediaAspectRatio(3)
                .setReturnUrlsForImageAssets(true)
                .setRequestMultipleImages(false)
                .setAdChoicesPlacement(3)
                .build());

        getSupportedAdTypes();

        return adBuilder.build();
    }

    public Set<String> getSupportedAdTypes() {
        return supportedAdTypes;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + supportedAdTypes.hashCode();
        return result;
    }

    @Override
    public void requestAd(InShortsApp inShortsApp, GoogleAdLoader googleAdLoader,
        boolean startMuted, boolean skipContent) {

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The loader is built fresh for each request, so every call creates a new listener bound
        // to googleAdLoader.
        AdLoader adLoader = getAdLoader(inShortsApp, googleAdLoader, startMuted, skipContent);
        adLoader.loadAd(adRequest);
    }

    @Override
    public void setDefaults() {
        super.setDefaults();
        // Replaces supportedAdTypes with a filtered copy, falling back to both types when the
        // configured set is missing or holds no recognised value.
        supportedAdTypes = getValidAdTypesOrDefault(supportedAdTypes);
    }
}
