/*
 * Extends the auth entry point with a hook for forwarding activity results.
 */
package com.prirador.authfusion

import android.content.Intent

interface FacebookSignInSdk : AuthFusionSdk {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
