/*
 * Describes a time-limited sponsored footer button read from a JSON object. The static converters
 * accept an object only when isValid holds, so a button missing its link, image or either time is
 * dropped on the way in and on the way out. isLive then checks the current clock against the start
 * and end times.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

public class SponsoredFooterButton {

	@SerializedName("campaign")
	private String campaign;

	/**
	 * A primitive long, so a missing key leaves 0, which isValid rejects; isLive compares it with
	 * System.currentTimeMillis, so it is read as epoch milliseconds.
	 */
	@SerializedName("start_time")
	private long startTime;

	@SerializedName("end_time")
	private long endTime;

	@SerializedName("image")
	private String image;

	@SerializedName("image_night")
	private String imageNight;

	@SerializedName("link")
	private String link;

	@SerializedName("text")
	private String text;


    /**
     * Returns null for empty input, unparseable JSON, a JSON null, or an object that fails
     * isValid.
     */
    public static SponsoredFooterButton fromJson(String sponsoredFooterButtonString) {
        try {
            if (TextUtils.isEmpty(sponsoredFooterButtonString)) {
                return null;
            }
	        Gson gson = InShortsApp.getInstance().getGson();
            SponsoredFooterButton sponsoredFooterButton = gson.fromJson(sponsoredFooterButtonString, SponsoredFooterButton.class);

            // Gson returns null for the JSON literal "null", so this check comes before isValid.
            if (sponsoredFooterButton != null && sponsoredFooterButton.isValid()) {
                return sponsoredFooterButton;
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception", e);
        }
        return null;
    }

    /**
     * Writes nothing for a null or invalid button, so an invalid one is never stored as a string.
     */
    public static String toJson(SponsoredFooterButton sponsoredFooterButton) {
        try {
            if (sponsoredFooterButton != null && sponsoredFooterButton.isValid()) {
                return InShortsApp.getInstance().getGson().toJson(sponsoredFooterButton);
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception", e);
        }
        return null;
    }

	private static final String TAG = "SponsoredFooterButton";

	public String getCampaign() {
		return campaign;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getImage() {
		return image;
	}

	public String getImageNight() {
		return imageNight;
	}

	public String getLink() {
		return link;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getText() {
		return text;
	}

	/**
	 * Example: start 1000, end 2000, link and image set gives true; a missing "end_time" leaves 0
	 * and gives false. It does not check that endTime is after startTime.
	 */
	public boolean isValid() {
		return startTime > 0 && endTime > 0 && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(image);
	}

	public boolean isLive() {
		long currentTimeStamp = System.currentTimeMillis();
		// The start is inclusive and the end exclusive: with start 1000 and end 2000, now 1000 is
		// live and now 2000 is not. isValid is not consulted, so all-zero times are simply never
		// live.
		return startTime <= currentTimeStamp && currentTimeStamp < endTime;
	}
}
