package com.solnotra.sdk.auth

/**
 * Declares no members. AuthActivity works with AuthSdkManagerImpl directly.
 */
internal interface AuthSdkManager
