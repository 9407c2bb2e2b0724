/*
 * Extends the default card navigator with a close request, which is called on login results.
 */
package com.lorvetro.app.ui.activities.customcard

import com.lorvetro.app.ui.activities.DefaultCardActivityNavigator

interface CustomCardActivityNavigator : DefaultCardActivityNavigator {
  fun onCloseRequested()
}
