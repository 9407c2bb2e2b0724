/*
 * Empty navigator contract for the feed streak view; it declares no callbacks.
 */
package com.lorvetro.app.ui.customView.streaks

interface FeedStreakViewNavigator
