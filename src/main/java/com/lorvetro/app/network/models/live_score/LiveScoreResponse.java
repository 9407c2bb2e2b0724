/*
 * Carries the state of one live match card read from JSON: scores, overs, comment text, status,
 * team names, colors, logos, penalty scores, a progress pair, and header and footer text. fromJson
 * and toJson both use the application's shared Gson instance. Each logs any failure and returns
 * null, so callers can treat null as no usable score. setEndTime is the only setter; the private
 * fields are reachable only through getters.
 */
package com.lorvetro.app.network.models.live_score;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

import java.lang.reflect.Type;

/**
 * Gson fills public and private fields alike, because it reads and writes fields by reflection
 * whatever their access.
 */
public class LiveScoreResponse {
    private static final String TAG = "LiveScoreResponse";

    @SerializedName("team1_score")
    public String team1Score;

    @SerializedName("team2_score")
    public String team2Score;

    @SerializedName("team1_over")
    public String team1Over;

    @SerializedName("team2_over")
    public String team2Over;

    /**
     * This is a primitive long, so a payload without end_time parses to 0 rather than null.
     */
    @SerializedName("end_time")
    public long   endTime;

    @SerializedName("hash")
    public String hash;

    @SerializedName("comment")
    public String comment;

    @SerializedName("comment_unformatted")
    public String commentUnformatted;

    @SerializedName("status")
    public String status;

    @SerializedName("header_text")
    public String headerText;

    @SerializedName("sponsored_text")
    private String sponsoredText;

    @SerializedName("sponsored_logo")
    private String sponsoredLogo;

    @SerializedName("team1_name")
    private String team1Name;

    @SerializedName("team2_name")
    private String team2Name;

    @SerializedName("team1_text_bg_color")
    private String team1TextBackgroundColor;

    @SerializedName("team1_text_color")
    private String team1TextColor;

    @SerializedName("team2_text_bg_color")
    private String team2TextBackgroundColor;

    @SerializedName("team2_text_color")
    private String team2TextColor;

    @SerializedName("team1_logo")
    private String team1Logo;

    @SerializedName("team2_logo")
    private String team2Logo;

    @SerializedName("team1_penalty_score")
    private String team1PenaltyScore;

    @SerializedName("team2_penalty_score")
    private String team2PenaltyScore;

    /**
     * Unlike endTime, this is a boxed Long. A missing value stays null, so callers of the getter
     * must check for null before unboxing.
     */
    @SerializedName("progress_total")
    private Long   progressTotal;

    @SerializedName("progress_current")
    private Long   progressCurrent;

    @SerializedName("footer_text")
    private String footerText;

    /**
     * Returns null for null or empty input without touching Gson, and also for malformed JSON or a
     * failure inside Gson. A null result therefore does not tell the caller which of these cases
     * happened.
     */
    public static LiveScoreResponse fromJson(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Gson gson = InShortsApp.getInstance()
                                   .getGson();

            // The TypeToken of a non-generic class gives the plain class type, the same as passing
            // LiveScoreResponse.class.
            Type type = new TypeToken<LiveScoreResponse>() {}.getType();
            return gson.fromJson(json, type);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e);
            return null;
        }
    }

    /**
     * A null argument returns null before Gson is fetched. Serialization failures are logged and
     * also give null, so callers cannot tell the two cases apart.
     */
    public static String toJson(LiveScoreResponse liveScoreResponse) {
        if (null == liveScoreResponse) {
            return null;
        }
        try {
            Gson gson = InShortsApp.getInstance()
                                   .getGson();
            return gson.toJson(liveScoreResponse);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", e);
            return null;
        }
    }

    public String getComment() {
        return comment;
    }

    public String getCommentUnformatted() {
        return commentUnformatted;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getHash() {
        return hash;
    }

    public String getHeaderText() {
        return headerText;
    }

    public Long getProgressCurrent() {
        return progressCurrent;
    }

    public Long getProgressTotal() {
        return progressTotal;
    }

    public String getSponsoredLogo() {
        return sponsoredLogo;
    }

    public String getSponsoredText() {
        return sponsoredText;
    }

    public String getStatus() {
        return status;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam1Over() {
        return team1Over;
    }

    public String getTeam1PenaltyScore() {
        return team1PenaltyScore;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    public String getTeam1TextBackgroundColor() {
        return team1TextBackgroundColor;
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

    public String getTeam2Over() {
        return team2Over;
    }

    public String getTeam2PenaltyScore() {
        return team2PenaltyScore;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    public String getTeam2TextBackgroundColor() {
        return team2TextBackgroundColor;
    }

    public String getTeam2TextColor() {
        return team2TextColor;
    }

    /**
     * The value set here is the one toJson writes under end_time.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
