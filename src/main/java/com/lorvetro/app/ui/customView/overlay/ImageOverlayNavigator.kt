/*
 * Empty interface that the overlay view implements and passes to its view model.
 */
package com.lorvetro.app.ui.customView.overlay

interface ImageOverlayNavigator
