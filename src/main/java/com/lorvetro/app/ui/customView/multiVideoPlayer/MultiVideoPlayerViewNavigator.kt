/*
 * Marker interface typing the view model's navigator; it declares no members.
 */
package com.lorvetro.app.ui.customView.multiVideoPlayer

interface MultiVideoPlayerViewNavigator
