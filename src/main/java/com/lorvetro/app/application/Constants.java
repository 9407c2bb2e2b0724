/*
 * Holds app-wide static values: color and view resource ids, image host names, sign-in provider
 * configurations built with FirebaseUI AuthUI, permission names, a retry count and a card type
 * string. Every field gets its value when the class initializes. Only audioCardType can be
 * reassigned afterwards. The nested classes serve only as names and hold nothing.
 */
package com.lorvetro.app.application;

import android.app.Activity;

import com.firebase.ui.auth.AuthUI;
import com.solnotra.sdk.auth.AuthActivity;
import com.lorvetro.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Constants {
    public static final int primaryColor = R.color.w;
    public static final int secondaryColor = R.color.x8;
    public static final int tertiaryColor = R.color.u7;
    /**
     * Copies secondaryColor, so this field and secondaryColorAlias2 below both resolve to the same
     * resource id as secondaryColor.
     */
    public static final int secondaryColorAlias = Constants.secondaryColor;

    public static final int surfaceColor = R.color.D4;
    public static final int dividerColor = R.color.i4;
    public static final int textColor = R.color.n4;
    public static final int hintColor = R.color.n7;
    public static final int secondaryColorAlias2 = Constants.secondaryColorAlias;

    public static final int accentColor = R.color.l4;
    public static final int errorColor = R.color.l3;

    /**
     * Plain host names with no scheme or path; final fixes only the array reference, so its
     * elements can still be reassigned.
     */
    public static final String[] imageHosts = {"assets.newsapp.example", "static.newsapp.example", "static.photoapp.example", "assets.photoapp.example"};

    /**
     * Raw, fixed-size list from Arrays.asList: set works, but add or remove throws
     * UnsupportedOperationException. Its four configs are new instances, separate from the single
     * configs below, and only its phone entry has the default country ISO code IN.
     */
    public static final List authProviders = Arrays.asList(
            new AuthUI.IdpConfig.FacebookBuilder().build(),
            new AuthUI.IdpConfig.GoogleBuilder().build(),
            new AuthUI.IdpConfig.TwitterBuilder().build(),
            new AuthUI.IdpConfig.PhoneBuilder()
                    .setDefaultCountryIso("IN").build());

    public static final AuthUI.IdpConfig googleIdpConfig = new AuthUI.IdpConfig.GoogleBuilder().build();
    public static final AuthUI.IdpConfig facebookIdpConfig = new AuthUI.IdpConfig.FacebookBuilder().build();
    public static final AuthUI.IdpConfig phoneIdpConfig = new AuthUI.IdpConfig.PhoneBuilder().build();
    /**
     * Holds the two shared config objects declared just above but not phoneIdpConfig, and is
     * fixed-size like authProviders.
     */
    public static final List defaultIdpConfigs = Arrays.asList(googleIdpConfig, facebookIdpConfig);

    public static final Integer retryLimit = 3;

    /**
     * Filled by an instance initializer in an anonymous ArrayList subclass; unlike the
     * Arrays.asList lists, this one can still grow or shrink.
     */
    public static final List authActivities = new ArrayList<Class<? extends Activity>>() {
        {
            add(AuthActivity.class);
        }
    };

    public static final int uiViewId = R.id.Ui;
    public static final String[] amPmMarkers = new String[]{"AM", "PM"};

    /**
     * Full manifest permission strings, in the String array form that Android's permission request
     * calls take.
     */
    public static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * Not final, so any class can reassign it at run time and every later reader sees the new
     * value.
     */
    public static String audioCardType = "audio_card";

    /**
     * This class and every nested class below declare no members.
     */
    public static final class CardStyle {
    }

    public static final class Intents {
    }

    public static class NewsShare {
    }

    public static class VideoOpinionShare {
    }

    public static final class Parse {
    }

    public static final class UserAgent {
    }

    public static final class Files {
    }

    public static class ONBOARDING_CARDS {
    }

    public static class RELEVANCY_SUB_TYPE {

    }

    public static final class FEED_PROGRESS_PUGMARK {
    }

    public static final class THRESHOLD_CROSS_SRC {
    }

    public static final class HEADER_TOPIC_SCREEN_TYPE {
    }

    public static final class DECK_V3_VIEW_TYPE {
    }

    public static final class DECK_EXPLORE_TYPE {
    }

    public static final class NEWS_LOAD_SOURCES {
    }

    public static final class IS_MUTED_VIDEO_STATES {
    }

    public static final class VIDEO_AUTOPLAY_STATES {
    }

    public static class ReferrerData {
    }

    public static class FEED_ACTIONS {
    }

    public static class HTTP_STATUS {
    }

    public static final class LiveScoreState {
    }

    public static final class CubeAdType {
    }

    public static final class LocationPermissionResult {
    }

    public static final class NotificationPermissionResult {
    }

    public static final class CustomCardType {
    }


    public static final class YOUTUBE_QUERY_PARAM {
    }

    public static final class USER_LOCATION_TYPE {
    }
}
