package com.prirador.authfusion

/**
 * The Google (Credential Manager) sign-in of the auth-fusion module: startAuth takes the SDK auth
 * params as JSON and calls back with the SSO result.
 */
interface GoogleCredentialSdk : AuthFusionSdk
