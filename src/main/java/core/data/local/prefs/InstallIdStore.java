/*
 * Stores one install id string in a private SharedPreferences file, generating a random UUID the
 * first time it is read while none is stored.
 */
package core.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the app's install id: made once on first read, restored from backup by the backup agent.
 */
public class InstallIdStore {

    private static final String PREFS_NAME = "install_id_store";
    private static final String KEY_APP_INSTALL_ID = "APP_INSTALL_ID";

    private final SharedPreferences preferences;

    public InstallIdStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two first reads from creating two different ids. The write uses apply,
     * which saves to disk in the background, but reads in this process see the new value at once.
     */
    public synchronized String getAppInstallId() {
        String installId = preferences.getString(KEY_APP_INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            setAppInstallId(installId);
        }
        return installId;
    }

    public synchronized void setAppInstallId(String installId) {
        preferences.edit().putString(KEY_APP_INSTALL_ID, installId).apply();
    }
}
