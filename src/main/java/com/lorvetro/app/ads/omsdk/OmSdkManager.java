package com.lorvetro.app.ads.omsdk;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.inshorts.Omid;
import com.iab.omid.library.inshorts.ScriptInjector;
import com.iab.omid.library.inshorts.adsession.AdSession;
import com.iab.omid.library.inshorts.adsession.AdSessionConfiguration;
import com.iab.omid.library.inshorts.adsession.AdSessionContext;
import com.iab.omid.library.inshorts.adsession.CreativeType;
import com.iab.omid.library.inshorts.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.inshorts.adsession.ImpressionType;
import com.iab.omid.library.inshorts.adsession.Owner;
import com.iab.omid.library.inshorts.adsession.Partner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Open Measurement sessions for HTML ad-tag cards: activates the SDK once, puts its service
 * script into the ad HTML, and starts and finishes one session per shown web view.
 */
public final class OmSdkManager {

    private static final String PARTNER_NAME = "Lorvetro";
    private static final String PARTNER_VERSION = "6.12.34";
    // The OM SDK service script, shipped as an asset beside the SDK.
    private static final String SERVICE_SCRIPT_ASSET = "omsdk-v1.js";

    private static String serviceScript;

    private OmSdkManager() {
    }

    public static void init(Context context) {
        try {
            Omid.activate(context.getApplicationContext());
        } catch (Exception ignored) {
            // Measurement is optional; ads still show without it.
        }
    }

    /**
     * Returns the HTML with the service script in it, or unchanged when the SDK is not active or
     * the script can't be read.
     */
    public static String injectOmSdkScript(Context context, String html) {
        if (!Omid.isActive()) {
            return html;
        }
        try {
            return ScriptInjector.injectScriptContentIntoHtml(getServiceScript(context), html);
        } catch (Exception e) {
            return html;
        }
    }

    /**
     * Starts a session on the web view. When the ad HTML carries its own OM SDK code, the creative
     * reports the impression; otherwise the app does. The overlay is a friendly obstruction.
     */
    public static AdSession startSession(Context context, WebView webView, boolean hasOmSdkHtml, View obstruction) {
        if (!Omid.isActive() || webView == null) {
            return null;
        }
        try {
            Partner partner = Partner.createPartner(PARTNER_NAME, PARTNER_VERSION);
            AdSessionContext sessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, null, "");
            AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER,
                    hasOmSdkHtml ? Owner.JAVASCRIPT : Owner.NATIVE, Owner.NONE, false);
            AdSession adSession = AdSession.createAdSession(configuration, sessionContext);
            adSession.registerAdView(webView);
            if (obstruction != null) {
                adSession.addFriendlyObstruction(obstruction, FriendlyObstructionPurpose.OTHER, "non_skippable_overlay");
            }
            adSession.start();
            return adSession;
        } catch (Exception e) {
            return null;
        }
    }

    public static void finishSession(AdSession adSession) {
        if (adSession != null) {
            adSession.finish();
        }
    }

    private static synchronized String getServiceScript(Context context) throws Exception {
        if (serviceScript == null) {
            try (InputStream in = context.getAssets().open(SERVICE_SCRIPT_ASSET)) {
                serviceScript = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return serviceScript;
    }
}
