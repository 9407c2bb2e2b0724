package com.solnotra.sdk.auth.domain

import com.solnotra.sdk.auth.ui.model.LoginOption

/**
 * A login option handed to AuthSDK.Builder.setLoginOptions: a login method and the provider
 * (AuthType) that serves it.
 */
typealias LoginRegistrationOptions = LoginOption
