/*
 * Tracks the connection state across connectivity and Wi-Fi broadcasts and acts only when that
 * state changes. A matching broadcast injects dependencies, reads the last state saved in
 * preferences and derives the current state from Connectivity. If the two differ, it saves the new
 * state and picks a follow-up: leaving the disconnected state triggers an FCM token fetch, and any
 * change from a connected state goes to onNetworkConnected.
 */
package com.lorvetro.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.utils.Connectivity;

public class NetworkChangeReceiver extends BroadcastReceiver {
    RxBus rxBus;
    PreferenceManager preferenceManager;
    FcmRegistration fcmRegistration;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())
                || "android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction()))) {
            // Injection happens only for matching actions. It must come before the preference read
            // below, because the fields stay null until it runs.
            InShortsApp.getInstance().getAppComponent().inject(this);
            // States: -1 not connected, 0 mobile, 1 wifi
            int lastEventState = preferenceManager.getLastInternetEventStatus();
            int currentState = -1;
            // Any negative stored value is folded to -1. For example, a stored -5 with no
            // connection now compares equal to the current state, so nothing is done.
            if (lastEventState < 0) {
                lastEventState = -1;
            }

            NetworkInfo networkInfo = Connectivity.getNetworkInfo(context);
            if (Connectivity.isConnected(context)) {
                if (Connectivity.isWifi(networkInfo)) {
                    currentState = 1;
                } else {
                    currentState = 0;
                }
            }

            // Example: a stored -1 with Wi-Fi now gives 1, which is saved and triggers a token
            // fetch. A stored 1 with mobile now gives 0, which is saved and goes to
            // onNetworkConnected.
            if (currentState != lastEventState) {
                preferenceManager.setLastInternetEventStatus(currentState);
                if (lastEventState < 0) {
                    refreshFcmRegistration(context);
                } else {
                    onNetworkConnected(context);
                }
            }
        }
    }

    private void onNetworkConnected(Context context) {
    }

    private void refreshFcmRegistration(Context context) {
        fcmRegistration.fetchToken();
    }
}
