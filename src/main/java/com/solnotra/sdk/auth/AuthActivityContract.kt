/*
 * Launches AuthActivity with no input. It reads the outcome as the AuthResult parcelable stored
 * under the "auth_result" extra.
 */
package com.solnotra.sdk.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solnotra.sdk.auth.domain.model.AuthResult

/**
 * Activity contract for launching the Auth SDK
 */
internal class AuthActivityContract : ActivityResultContract<Unit, AuthResult?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, AuthActivity::class.java)
    }

    /**
     * Gives null when the activity returns no intent or the intent lacks that extra.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AuthResult? {
        return intent?.getParcelableExtra("auth_result")
    }
}
