/*
 * Empty contract implemented by NotificationPreferenceActivity for its view model.
 */
package com.lorvetro.app.ui.activities;

public interface NotificationPreferenceActivityNavigator {
}
