/*
 * Holds tracker display settings read from JSON and converts both ways through the application's
 * shared Gson instance. fromJson returns null for null or empty text and for any parse failure,
 * logging the throwable; toJson returns null for a null argument or a serialization failure. No
 * value is checked or defaulted, so every getter can return null, including the nested CardMeta.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

import java.lang.reflect.Type;

public class CryptoConfig {

    private     static  final String TAG = "CryptoConfig";

    /**
     * Boxed Boolean: null means the key was absent, so callers face three states rather than two.
     */
    @SerializedName("show_crypto_tracker")
    private Boolean showCryptoTracker;

    @SerializedName("show_crypto_tracker_hi")
    private Boolean showCryptoTrackerHi;

    @SerializedName("crypto_tracker_data_validity")
    private  Long cryptoTrackerDataVaalidity;

    @SerializedName("crypto_tracker_poll_interval")
    private  Long cryptoTrackerPollInterval;

    @SerializedName("crypto_tracker_powered_by")
    private String cryptoTrackerPoweredBy;

    /**
     * Parsed as a nested object using CardMeta's own keys.
     */
    @SerializedName("card_meta")
    private CardMeta cardMeta;


    @Nullable
    public static CryptoConfig fromJson(String jsonString) {
        try {
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            // The TypeToken describes the plain class, so this parses the same as passing
            // CryptoConfig.class.
            Type cryptoConfigType = new TypeToken<CryptoConfig>() {}.getType();
            // Gson yields null for the JSON text null, and that result is passed straight through.
            return InShortsApp.getInstance().getGson().fromJson(jsonString, cryptoConfigType);
        }catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson",ex);
            return null;
        }
    }

    public static String toJson(CryptoConfig cryptoConfig) {
        if( null == cryptoConfig){
            return null;
        }
        try{
            return InShortsApp.getInstance().getGson().toJson(cryptoConfig);
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", ex);
            return null;
        }
    }


    public CardMeta getCardMeta() {
        return cardMeta;
    }

    public Long getCryptoTrackerDataVaalidity() {
        return cryptoTrackerDataVaalidity;
    }

    public Long getCryptoTrackerPollInterval() {
        return cryptoTrackerPollInterval;
    }

    public String getCryptoTrackerPoweredBy() {
        return cryptoTrackerPoweredBy;
    }

    /**
     * Returns the raw boxed value with no default; unboxing it directly fails when the key was
     * absent.
     */
    public Boolean getShowCryptoTracker() {
        return showCryptoTracker;
    }

    public Boolean getShowCryptoTrackerHi() {
        return showCryptoTrackerHi;
    }

    public void setCardMeta(CardMeta cardMeta) {
        this.cardMeta = cardMeta;
    }

    public void setCryptoTrackerDataVaalidity(Long cryptoTrackerDataVaalidity) {
        this.cryptoTrackerDataVaalidity = cryptoTrackerDataVaalidity;
    }

    public void setCryptoTrackerPollInterval(Long cryptoTrackerPollInterval) {
        this.cryptoTrackerPollInterval = cryptoTrackerPollInterval;
    }

    public void setCryptoTrackerPoweredBy(String cryptoTrackerPoweredBy) {
        this.cryptoTrackerPoweredBy = cryptoTrackerPoweredBy;
    }

    public void setShowCryptoTracker(Boolean showCryptoTracker) {
        this.showCryptoTracker = showCryptoTracker;
    }

    public void setShowCryptoTrackerHi(Boolean showCryptoTrackerHi) {
        this.showCryptoTrackerHi = showCryptoTrackerHi;
    }
}
