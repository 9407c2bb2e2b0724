/*
 * Marker navigator for the overlay detail screen that adds nothing to
 * DefaultCardActivityNavigator.
 */
package com.lorvetro.app.ui.activities.overlay

import com.lorvetro.app.ui.activities.DefaultCardActivityNavigator

interface OverlayDetailActivityNavigator : DefaultCardActivityNavigator
