/*
 * Callback for service binding changes; each call passes the service and whether a connection to
 * it exists.
 */
package com.lorvetro.app.interfaces;

import android.app.Service;

public interface ServiceConnectionListener {
    void onServiceConnected(final Service service, final boolean connectedToService);
    void onServiceDisconnected(final Service service, final boolean connectedToService);
}
