package com.lorvetro.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.fcm.FcmRegistration;

/**
 * After the device boots, fetches the push token again so the registration stays current.
 */
public class BootReceiver extends BroadcastReceiver {
    PreferenceManager preferenceManager;
    FcmRegistration fcmRegistration;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            InShortsApp.getInstance().getAppComponent().inject(this);
            // Nothing is registered before onboarding; the app registers once it is done.
            if (preferenceManager.isOnboardingCompleted()) {
                fcmRegistration.fetchToken();
            }
        }
    }
}
