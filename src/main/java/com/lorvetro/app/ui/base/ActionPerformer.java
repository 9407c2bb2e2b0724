/*
 * Optional action callbacks; performAction ignores resultCode and delegates to handleAction.
 */
package com.lorvetro.app.ui.base;

public interface ActionPerformer {
    default void handleAction(Action action) {}
    default void performAction(Action action, int resultCode) { handleAction(action); }
}
