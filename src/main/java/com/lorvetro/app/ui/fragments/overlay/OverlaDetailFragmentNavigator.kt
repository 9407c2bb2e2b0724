/*
 * Marker navigator contract with no members, implemented by the overlay detail fragment.
 */
package com.lorvetro.app.ui.fragments.overlay

interface OverlaDetailFragmentNavigator
