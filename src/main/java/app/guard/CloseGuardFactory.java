/*
 * Supplies a new android.util.CloseGuard instance on each static call.
 */
package app.guard;

import android.util.CloseGuard;

public abstract class CloseGuardFactory {
    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }
}
