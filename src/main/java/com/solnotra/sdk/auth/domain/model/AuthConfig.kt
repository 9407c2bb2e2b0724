/*
 * Holds the settings passed to AuthSDK through setConfig. Only logo has no default; each nullable
 * String defaults to null, and isDarkTheme, isOnboarding and initTruecaller default to false.
 */
package com.solnotra.sdk.auth.domain.model

import com.solnotra.sdk.auth.ui.model.AppName

data class AuthConfig(
    val logo: Int,
    val appMessage: String? = null,
    val appId: String? = null,
    val webClientId: String? = null,
    val termsUrl: String? = null,
    val privacyUrl: String? = null,
    val isDarkTheme: Boolean = false,
    val appName: AppName = AppName.UNSPECIFIED,
    val metaData: AuthConfigMetaData? = null,
    val videoUrl: String? = null,
    val isOnboarding: Boolean = false,
    val initTruecaller:Boolean=false
)
