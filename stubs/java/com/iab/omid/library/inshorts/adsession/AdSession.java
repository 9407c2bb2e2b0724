// Stand-in for the IAB Open Measurement SDK (OM SDK for Android), which the registry does not serve.
// Only the members the app calls; it measures nothing.
package com.iab.omid.library.inshorts.adsession;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AdSession {
    private final Map<View, FriendlyObstructionPurpose> obstructions = new HashMap<>();
    private View adView;
    private boolean started;

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        AdSession session = new AdSession();
        session.adView = context.getWebView();
        return session;
    }

    public void registerAdView(View view) {
        adView = view;
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        obstructions.put(view, purpose);
    }

    public void removeFriendlyObstruction(View view) {
        obstructions.remove(view);
    }

    public void start() {
        started = true;
    }

    public void finish() {
        started = false;
        obstructions.clear();
        adView = null;
    }
}
