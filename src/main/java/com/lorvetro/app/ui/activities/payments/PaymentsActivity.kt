package com.lorvetro.app.ui.activities.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.solnotra.sdk.payments.Payments
import com.solnotra.sdk.payments.PaymentsScreenContent
import com.solnotra.sdk.payments.config.PaymentsSdk
import com.solnotra.sdk.payments.config.PaymentsSession
import com.solnotra.sdk.payments.config.PaymentsSessionConfig
import com.solnotra.sdk.payments.config.PaymentsUserInfo
import java.util.UUID

/**
 * Activity that hosts the Payments SDK UI.
 *
 * The [PaymentsSession] is stored in a [ViewModel] so it survives configuration changes.
 *
 * @see PaymentsSdk
 * @see PaymentsScreen
 */
class PaymentsActivity : ComponentActivity() {
    private val viewModel: PaymentsSessionHolder by viewModels()
    private lateinit var paymentsSession: PaymentsSession
    private var resultCode = 0

    /**
     * [ViewModel] that owns the current [PaymentsSession] across configuration changes.
     *
     * [getOrCreateSession] is keyed by the stored session ID:
     * - Different ID → previous session is reset and a fresh one created.
     * - Same ID → return the existing session in its current state.
     */
    internal class PaymentsSessionHolder : ViewModel() {
        private var paymentsSession: PaymentsSession? = null
        private var sessionId: String? = null

        override fun onCleared() {
            // Reset the held session and forget it.
            paymentsSession?.reset()
            paymentsSession = null
            sessionId = null
        }

        fun getOrCreateSession(
            sessionId: String,
            factory: (String) -> PaymentsSession,
        ): PaymentsSession {
            val existing = paymentsSession
            // Both the session and the ID must match. A held session under another ID is replaced.
            if (existing != null && this.sessionId == sessionId) {
                return existing
            }
            // The replaced session is reset before the new one is stored, so the holder never
            // keeps two sessions.
            existing?.reset()
            return factory(sessionId).also {
                paymentsSession = it
                this.sessionId = sessionId
            }
        }

        fun getSessionId(): String? = sessionId
    }

    companion object {
        /** Creates an intent to launch this Activity with the purchase params as extras. */
        fun createIntent(
            context: Context,
            params: MakePurchase.PurchaseParams,
        ): Intent =
            Intent(context, PaymentsActivity::class.java).apply {
                // These keys must match the ones read in createPaymentsSession. A missing extra
                // reaches the config as null.
                putExtra("extra_type", params.type)
                putExtra("extra_source", params.source)
                putExtra("extra_feature", params.feature)
                putExtra("extra_campaign", params.campaign)
            }
    }

    private fun getSessionHolder(): PaymentsSessionHolder = viewModel

    /**
     * Creates a [PaymentsSession] with the given [sessionId], configured from the
     * launch intent's extras.
     */
    private fun createPaymentsSession(sessionId: String): PaymentsSession {
        val type = intent?.getStringExtra("extra_type")
        val source = intent?.getStringExtra("extra_source")
        val feature = intent?.getStringExtra("extra_feature")
        val campaign = intent?.getStringExtra("extra_campaign")

        // userInfoProvider is a function reference, so Firebase is read whenever the SDK calls it,
        // not when the session is created.
        return PaymentsSdk.createSession(
            config =
                PaymentsSessionConfig(
                    type = type,
                    source = source,
                    feature = feature,
                    campaign = campaign,
                    fallbackEmailId = "feedback@payments.example",
                    userInfoProvider = ::getUserInfo,
                ),
            sessionId = sessionId,
        )
    }

    /**
     * Extracts user info from Firebase Auth.
     */
    private fun getUserInfo(): PaymentsUserInfo {
        val currentUser = FirebaseAuth.getInstance().currentUser
        // With no signed-in user both fields are null. A number like "+11234567890" becomes
        // "1234567890", and a shorter one is kept whole.
        return PaymentsUserInfo(
            phoneNumber =
                currentUser
                    ?.phoneNumber
                    ?.takeLast(10), // Take last 10 characters
            emailId = currentUser?.email,
        )
    }

    @Composable
    private fun composeContent() {
        MaterialTheme(
            colorScheme = darkColorScheme(background = Color(0xFF020202), surface = Color(0xFF020202)),
        ) {
            paymentsScreen()
        }
    }

    @Composable
    private fun paymentsScreen() {
        // Listen to session results and handle them
        // LaunchedEffect restarts when paymentsSession changes
        LaunchedEffect(paymentsSession) {
            // Statuses other than -1, -2 and -3 are ignored, so the flow stays open. Collection
            // runs until the effect is cancelled.
            paymentsSession.state.collect { result ->
                when (result.resultStatus) {
                    -1 -> {
                        // This must be set before finish(), because finish() passes it to
                        // setResult.
                        resultCode = -1
                        Log.d("PaymentsActivity", "Payment flow completed")
                        finish()
                    }
                    -3 -> {
                        resultCode = -3
                        Log.d("PaymentsActivity", "Payment flow failed: errorCode=${result.errorCode}")
                        finish()
                    }
                    -2 -> {
                        resultCode = -2
                        Log.d("PaymentsActivity", "Payment flow verify yourself")
                        finish()
                    }
                }
            }
        }

        PaymentsScreenContent(session = paymentsSession)
    }

    override fun finish() {
        // Every exit path, including back navigation, reports resultCode. It stays 0
        // (RESULT_CANCELED) unless a final status was seen first.
        setResult(resultCode)
        super.finish()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward result to SDK for processing
        if (::paymentsSession.isInitialized) {
            Payments.handleRazorpayResult(paymentsSession, requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // With no saved ID a random UUID is used, so a fresh launch never matches a held ID and
        // always gets a new session.
        val sessionId =
            savedInstanceState?.getString("state_session_id")
                ?: UUID.randomUUID().toString()

        // getOrCreateSession is keyed by sessionId:
        // - Same ID (recreation with saved state): returns the existing session.
        // - New ID: resets the previous session and creates a fresh one.
        paymentsSession =
            getSessionHolder().getOrCreateSession(
                sessionId = sessionId,
                factory = ::createPaymentsSession,
            )

        setContent {
            composeContent()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the held ID lets a recreated activity pass the same key to getOrCreateSession and
        // get back the existing session instead of a new one. Nothing is written while the holder
        // has no ID.
        getSessionHolder().getSessionId()?.let { outState.putString("state_session_id", it) }
    }
}
