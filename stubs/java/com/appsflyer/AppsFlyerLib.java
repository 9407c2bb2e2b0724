// Plain stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt here;
// the served SDK cannot start on this host without its optional vendor add-ons). It keeps the
// calls' state and sends nothing: no install is ever attributed, so the conversion listener
// hears a failure when the session starts.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;
    private String customerUserId;
    private boolean waitForCustomerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void waitForCustomerUserId(boolean wait) {
        waitForCustomerUserId = wait;
    }

    public void setDebugLog(boolean debug) {
    }

    public void start(Context context) {
        if (!waitForCustomerUserId || customerUserId != null) {
            startSession();
        }
    }

    public void setCustomerIdAndLogSession(String id, Context context) {
        customerUserId = id;
        startSession();
    }

    private void startSession() {
        if (listener != null) {
            listener.onConversionDataFail("attribution service not available");
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }
}
