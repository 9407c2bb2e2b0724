/*
 * Hosts the SDK's sign-in screen. On creation it checks that AuthSDK has been built and finishes
 * with RESULT_CANCELED if it has not; otherwise it styles the status bar from the SDK config,
 * starts the auth service in the background, registers the phone-hint launcher and sets the
 * Compose content. The navigation route reports states back through handleAuthState, which
 * restarts the service after an init failure or starts Truecaller sign-in. Activity results are
 * passed on to PriradorSDK, and the manager is torn down in onDestroy.
 */
package com.solnotra.sdk.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.solnotra.sdk.auth.di.modules.DataAccessModule
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.model.AppName
import com.solnotra.sdk.auth.ui.navigation.AuthNavigationRoute
import com.solnotra.sdk.auth.ui.theme.AuthSdkTheme
import com.prirador.v2.android.sdk.main.PriradorPhoneHint
import com.prirador.v2.android.sdk.main.PriradorSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthActivity : AppCompatActivity() {
    private val priradorPhoneHint: PriradorPhoneHint by lazy { createPriradorPhoneHint() }
    private val authSdkManager: AuthSdkManagerImpl by lazy { createAuthSdkManager() }
    /**
     * Set only by initAuthSdk. Every reader runs after onCreate has confirmed that call returned
     * true.
     */
    private lateinit var authSdk: AuthSDK

    private fun createAuthSdkManager() = DataAccessModule.getAuthSdkManager()

    private fun createPriradorPhoneHint() = DataAccessModule.getPriradorPhoneHint()

    /**
     * Receives states from AuthNavigationRoute. An init failure retries initAuthService; a
     * Truecaller request runs on lifecycleScope, which is cancelled with the activity. All other
     * states are ignored.
     */
    private fun handleAuthState(state: Any) {
        when (state) {
            is AuthDomainStates.AuthSdkInitFailed -> {
                initAuthService()
            }

            is AuthDomainStates.SignInWithTrueCaller -> lifecycleScope.launch {
                authSdkManager.initTruecaller(this@AuthActivity)
            }

            else -> {}
        }
    }

    /**
     * Returning false tells onCreate to stop before anything reads authSdk. The activity finishes
     * with an empty Intent, so a caller parsing the result finds no auth result.
     */
    private fun initAuthSdk(): Boolean {
        if (AuthSDK.isBuilt().not()) {
            setResult(RESULT_CANCELED, Intent())
            finish()
            return false
        }
        authSdk = AuthSDK.getInstance()
        return true
    }

    private fun initAuthService() {
        // Dispatchers.Default keeps SDK start-up off the main thread. lifecycleScope cancels it if
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            authSdkManager.initSdk(this@AuthActivity)
        }
    }

    private fun requestPhoneHint() {
        priradorPhoneHint.registerLauncher(
            activity = this,
        )
    }

    /**
     * A light appearance means dark status-bar icons. AppName.INSHORTS always gets light icons;
     * otherwise the icons follow the theme. With a null config, isDarkTheme is false, so the icons
     * are dark.
     */
    private fun setLightStatusBars(darkTheme: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            if (authSdk.getConfig()?.appName == AppName.INSHORTS) {
                false
            } else {
                !darkTheme
            }
    }

    private fun setupUi(darkTheme: Boolean) = setContent {
        // Falls back to "en" when there is no config, metaData or tenant.
        val sdkLanguage = authSdk.getConfig()?.metaData?.tenant ?: "en"
        AuthSdkTheme(
            darkTheme = darkTheme,
            tenant = sdkLanguage,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                contentAlignment = Alignment.Center
            ) {
                AuthNavigationRoute(
                    modifier = Modifier.fillMaxSize(),
                    onState = ::handleAuthState,
                )
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("AuthActivity", "onActivityResult: $requestCode $resultCode $data")
        // Forwards every result so Prirador flows started from this activity receive their
        // responses.
        PriradorSDK.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        if (initAuthSdk().not()) return
        // A null config counts as a light theme.
        val isDarkTheme = authSdk.getConfig()?.isDarkTheme == true
        setLightStatusBars(isDarkTheme)
        initAuthService()
        requestPhoneHint()
        setupUi(isDarkTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        authSdkManager.destroyManagers()
    }
}
