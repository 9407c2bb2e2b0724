/*
 * Empty navigator contract for the profile streak view; it declares no callbacks.
 */
package com.lorvetro.app.ui.customView.streaks

interface ProfileStreakViewNavigator
