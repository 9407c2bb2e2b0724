/*
 * Answers sign-in questions from FirebaseAuth's current user: whether one exists, which linked
 * provider entry it has other than the "firebase" one, and whether an ID matches the user ID kept
 * in preferences. Provider ID strings are mapped to the Provider enum by prefix.
 */
package com.lorvetro.app.utils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

public class FirebaseUserUtils {
	public static UserInfo getSocialUserInfo() {
		FirebaseUser user;
		FirebaseAuth auth = FirebaseAuth.getInstance();
		if (auth == null) {
			LogUtils.logErrorWithThrowable("FirebaseUtils", "FirebaseAuth instance null",
					new NullPointerException("FirebaseAuth instance null"));
		}
		user = auth == null ? null : auth.getCurrentUser();
		if (user == null) {
			return null;
		}
		// Returns the first provider entry whose ID is not "firebase", in the order the user
		// reports them; null when there is none.
		for (UserInfo info : user.getProviderData()) {
			if (! Provider.FIREBASE.getName().equals(info.getProviderId())) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Prefix match, e.g. "google.com" gives GOOGLE and "password" gives EMAIL; any other ID,
	 * "phone" included, gives FIREBASE.
	 */
	public static Provider getProvider(String provider) {
		if (provider.startsWith("facebook")) {
			return Provider.FACEBOOK;
		}
		if (provider.startsWith("google")) {
			return Provider.GOOGLE;
		}
		if (provider.startsWith("twitter")) {
			return Provider.TWITTER;
		}
		if (provider.startsWith("password")) {
			return Provider.EMAIL;
		}
		return Provider.FIREBASE;
	}

	public static boolean isLoggedIn() {
		FirebaseAuth auth = FirebaseAuth.getInstance();
		if (auth == null) {
			LogUtils.logErrorWithThrowable("FirebaseUtils", "FirebaseAuth instance null",
					new NullPointerException("FirebaseAuth instance null"));
		}
		return auth != null && auth.getCurrentUser() != null;
	}

	public static boolean isStoredUserId(String userId) {
		String id = InShortsApp.getInstance().getPreferenceManager().getFirebaseUserId();
		// False when no ID is stored.
		return id != null && id.equals(userId);

	}

	public enum Provider {
		FIREBASE("firebase"),
		FACEBOOK("facebook"),
		GOOGLE("google"),
		TWITTER("twitter"),
		EMAIL("email"),
		PHONE("phone");

		String providerName;

		Provider(String provider) {
			providerName = provider;
		}

		public String getName() {
			return providerName;
		}
	}
}
