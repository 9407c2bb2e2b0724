/*
 * An empty marker type that the sign-in view passes to its view model.
 */
package com.lorvetro.app.ui.customView.profile

interface ProfileSignInNavigator
