/*
 * Holds one settings-menu entry with a default label, a "label_hi" label and a URL, plus static
 * helpers that turn a JSON array string into a list of entries and back using the app's shared
 * Gson. Failures are logged and give null.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

public class SettingsMenuItem {
	@SerializedName("label")
	private String label;

	@SerializedName("label_hi")
	private String labelHi;

	@SerializedName("url")
	private String url;

	public String getLabel() {
		return label;
	}

	public String getLabelHi() {
		return labelHi;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Only Tenant.ENGLISH gets label; every other tenant, and null, gets labelHi, which may itself
	 * be null if the JSON left it out.
	 */
	public String getLabelForItem(Tenant tenant) {
		return tenant == Tenant.ENGLISH ? label : labelHi;
	}

	public static List<SettingsMenuItem> fromJson(String listString) {
		try {
			// Null or empty input returns null without parsing.
			if (TextUtils.isEmpty(listString)) {
				return null;
			}
			Gson gson = InShortsApp.getInstance().getGson();
			return gson.fromJson(listString, new TypeToken<List<SettingsMenuItem>>() {}.getType());
		} catch (Exception | IncompatibleClassChangeError e) {
			LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e);
		}
		return null;
	}

	public static String toJson(List<SettingsMenuItem> notificationConfigItemList) {
		try {
			// An empty or null list gives null rather than "[]", so saving an empty list and
			// reading it back yields null, not an empty list.
			if (Utilities.isCollectionEmpty(notificationConfigItemList)) {
				return null;
			}
			Gson gson = InShortsApp.getInstance().getGson();
			return gson.toJson(notificationConfigItemList);
		} catch (Exception | IncompatibleClassChangeError e) {
			LogUtils.logErrorWithThrowable(TAG, "exception in toJson", e);
		}
		return null;
	}

	private static final String TAG = "SettingsMenuItem";
}
