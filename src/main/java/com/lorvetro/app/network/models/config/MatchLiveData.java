/*
 * Holds the display and timing data for a two-team match card read from JSON, with a way to
 * compare its teams against a live score response. fromJson and toJson convert through the shared
 * Gson instance and return null for empty or null input and for any caught failure, which is
 * logged. Fields are set either by Gson or by the public setters, and none is checked or
 * defaulted. isSameTeams is the only logic beyond conversion: it matches team names exactly and in
 * order.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.live_score.LiveScoreResponse;
import com.lorvetro.core.utility.LogUtils;

import java.lang.reflect.Type;

public class MatchLiveData {

    private static final String TAG = "MatchLiveData";

    /**
     * Every field is optional; strings and boxed Longs stay null when their keys are absent.
     */
    @SerializedName("match_id")
    private String matchId;

    @SerializedName("team1_logo")
    private String team1Logo;

    /**
     * startTime and endTime are stored as received, with no unit conversion and no check on their
     * order.
     */
    @SerializedName("start_time")
    private  Long startTime;


    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("team1_text_color")
    private String team1TextColor;

    @SerializedName("team2_logo")
    private String team2Logo;

    @SerializedName("team2_name")
    private String team2Name;

    @SerializedName("end_time")
    private Long endTime;

    @SerializedName("sport")
    private String sport;

    @SerializedName("campaign")
    private String campaign;

    @SerializedName("display_template")
    private String displayTempelate;

    @SerializedName("team1_text_bg_color")
    private String team1TextBackgroundColor;

    @SerializedName("team2_text_bg_color")
    private String team2TextBackgroundColor;

    @SerializedName("team1_name")
    private String team1Name;

    @SerializedName("team2_text_color")
    private String team2TextColor;

    @SerializedName("tournament_id")
    private String tournamentId;
    
    /**
     * Nested object parsed with ClickAction's own mapping; may be null.
     */
    @SerializedName("click_action")
    private ClickAction clickAction;

    @SerializedName("click_url")
    private String clickUrl;

    /**
     * Kept as received; nothing here enforces a minimum or rejects zero.
     */
    @SerializedName("polling_interval")
    private Long pollingInterval;
    
    @SerializedName("category_background_image")
    private String categoryBackgroundImage;
    
    @SerializedName("sponsored_logo")
    private String sponsoredLogo;

    @SerializedName("sponsored_text")
    private String sponsoredText;

    @SerializedName("custom_card_id")
    private String customCardId;


    public static MatchLiveData fromJson(String jsonString) {
        try {
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            // The TypeToken names the plain class, so parsing matches passing MatchLiveData.class.
            Type matchLiveDataType = new TypeToken<MatchLiveData>() {}.getType();
            return InShortsApp.getInstance().getGson().fromJson(jsonString, matchLiveDataType);
        }catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", ex);
            return null;
        }
    }



    /**
     * Returns true only when both team1 names and both team2 names are equal as strings, with case
     * and order counted. Example: local (A, B) against response (A, B) gives true, and against (B,
     * A) gives false. A null argument or a null team1 name on either side gives false.
     */
    public static boolean isSameTeams(MatchLiveData matchLiveData, LiveScoreResponse liveScoreResponse) {
        if (matchLiveData == null || liveScoreResponse == null) {
            return false;
        }
  
        if (matchLiveData.getTeam1Name() == null) {
            return false;
        }
        if (liveScoreResponse.getTeam1Name()  == null) {
            return false;
        }
        // A null team2 name in the response fails equals, so (A, B) against (A, null) is false; a
        // null team2 on this side is checked first so equals is never called on null.
        if (matchLiveData.getTeam1Name().equals(liveScoreResponse.getTeam1Name()) &&
                matchLiveData.getTeam2Name() != null &&
                matchLiveData.getTeam2Name().equals(liveScoreResponse.getTeam2Name())) {
            return true;
        }
        return false;
    }

    /**
     * Null input returns null; a serialization failure is logged and also gives null.
     */
    public static String toJson(MatchLiveData matchLiveData) {
        if(null == matchLiveData){
            return null;
        }
        try{
            return InShortsApp.getInstance().getGson().toJson(matchLiveData);
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", ex);
            return null;
        }

    }
    
    /**
     * Accessors read and write fields directly, with no copying or checks, so a setter can put any
     * field back to null, including the team names that isSameTeams reads.
     */
    public String getMatchId() {
        return matchId;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTeam1TextColor() {
        return team1TextColor;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getSport() {
        return sport;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getDisplayTempelate() {
        return displayTempelate;
    }

    public String getTeam1TextBackgroundColor() {
        return team1TextBackgroundColor;
    }

    public String getTeam2TextBackgroundColor() {
        return team2TextBackgroundColor;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2TextColor() {
        return team2TextColor;
    }

    public ClickAction getClickAction() {
        return clickAction;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTeam1TextColor(String team1TextColor) {
        this.team1TextColor = team1TextColor;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setDisplayTempelate(String displayTempelate) {
        this.displayTempelate = displayTempelate;
    }

    public void setTeam1TextBackgroundColor(String team1TextBackgroundColor) {
        this.team1TextBackgroundColor = team1TextBackgroundColor;
    }

    public void setTeam2TextBackgroundColor(String team2TextBackgroundColor) {
        this.team2TextBackgroundColor = team2TextBackgroundColor;
    }

    /**
     * Changing team names here changes what isSameTeams reports for this object.
     */
    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public void setTeam2TextColor(String team2TextColor) {
        this.team2TextColor = team2TextColor;
    }


    public void setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * Returned as the boxed value, so callers must handle null when the key was absent.
     */
    public Long getPollingInterval() {
        return pollingInterval;
    }

    public void setPollingInterval(Long pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    public String getCategoryBackgroundImage() {
        return categoryBackgroundImage;
    }

    public void setCategoryBackgroundImage(String categoryBackgroundImage) {
        this.categoryBackgroundImage = categoryBackgroundImage;
    }

    public String getSponsoredLogo() {
        return sponsoredLogo;
    }

    public void setSponsoredLogo(String sponsoredLogo) {
        this.sponsoredLogo = sponsoredLogo;
    }

    public String getSponsoredText() {
        return sponsoredText;
    }

    public void setSponsoredText(String sponsoredText) {
        this.sponsoredText = sponsoredText;
    }

    public String getCustomCardId() {
        return customCardId;
    }

    /**
     * Stores the id as given; when set, toJson writes it under the key custom_card_id.
     */
    public void setCustomCardId(String customCardId) { this.customCardId = customCardId;  }
}
