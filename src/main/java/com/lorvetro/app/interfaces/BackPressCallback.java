/*
 * Two callbacks: one when back is pressed, one when it is cancelled.
 */
package com.lorvetro.app.interfaces;

public interface BackPressCallback {
    void onBackCancelled();

    void onBackPressed();
}
