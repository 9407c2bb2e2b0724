/*
 * Renders the multi-provider login screen from the AuthSDK singleton's config and login options.
 * It logs a screen-view event once and shows LoginScreenContent only when the config has a logo.
 * When a provider is tapped, the tap is mapped to a LoginMethod and an AuthType, and the view
 * model is told which login was chosen. The Google or Facebook flow is then started. Google
 * results come back through an activity-result launcher into the view model, and a back press
 * finishes the host activity.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen1

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solnotra.sdk.auth.FacebookLoginActivity
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.SocialProvider
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.common.rememberFacebookLoginLauncherWithDefaultBehavior
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen1.components.LoginScreenContent
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel

/**
 * The default model comes from the host context's ViewModelStore, so anything using that same
 * owner gets the same AuthViewModel instance.
 */
@Composable
fun LoginScreen(
    onNavigate: (Navigate) -> Unit,
    modifier: Modifier = Modifier,
    model: AuthViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner),
    onStateChange: (AuthDomainStates) -> Unit = {}
) {
    val authSDK = AuthSDK.getInstance()
    val appConfig = authSDK.getConfig()
    val loginOptions = authSDK.getLoginOptions()


    val listener = authSDK.getListener()
    val context = LocalContext.current
    val activityResult = LocalActivity.current
    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        listener?.onEvent(
            eventName = "SCREEN_VIEW",
            parameters = emptyMap(),
            eventBundle = Bundle().apply {
                putString("type", "LOGIN")
                // Provider param names are joined with a comma and a space, so options a and b
                // give "a, b". Null options give an empty string.
                putString("providers", authSDK.getLoginOptions()?.joinToString(", ") { it.loginMethod.paramName } ?: "")
            }
        )
    }
    // Back closes the whole host activity instead of returning to an earlier screen. If there is
    // no activity, nothing happens.
    BackHandler {
        activityResult?.finish()
    }

    // A null result intent, such as from a cancelled sign-in, skips signInWithGoogle entirely.
    val googleSignInLauncher: ActivityResultLauncher<Intent> =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.data?.let(model::signInWithGoogle)
        }

    val facebookLoginLauncher = rememberFacebookLoginLauncherWithDefaultBehavior(activityResult)


    // If the config or its logo is null, the screen draws nothing.
    appConfig?.logo?.let {
        LoginScreenContent(
            modifier = modifier,
            backgroundImageResId = it,
            socialProviderClicked = appConfig.appMessage,
            viewModel = model,
            onStateChange = { state ->
                onStateChange(state)

            },
            onNavigate = { state ->
                onNavigate(state)
            },
            onPriradorClicked = { it ->
                val loginMethod = when (it) {
                    SocialProvider.GOOGLE -> LoginMethod.GOOGLE_LOGIN
                    SocialProvider.FACEBOOK -> LoginMethod.FACEBOOK_LOGIN
                    SocialProvider.PHONE -> LoginMethod.PHONE_LOGIN
                    else -> LoginMethod.PHONE_LOGIN
                }

                val authType = authSDK.getLoginOptions()?.find { option ->
                    option.loginMethod == loginMethod
                }?.authType ?: AuthType.FIREBASE

                when (loginMethod) {
                    LoginMethod.GOOGLE_LOGIN -> {
                        // The auth type is recorded here, before the launcher's callback later
                        // calls signInWithGoogle.
                        model.selectGoogleLogin(authType)
                        // An ID token is requested for the configured web client ID, and the email
                        // address is requested too.
                        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(
                                authSDK.getConfig()?.webClientId
                                    ?: ""
                            )
                            .requestEmail()
                            .build()

                        // This needs the host activity and throws if LocalActivity is null.
                        val googleSignInClient =
                            GoogleSignIn.getClient(activityResult!!, gso)
                        googleSignInLauncher.launch(googleSignInClient.signInIntent)
                    }

                    LoginMethod.FACEBOOK_LOGIN -> {
                        model.selectFacebookLogin(authType)
                        // Facebook starts FacebookLoginActivity through its launcher, then calls
                        // signInWithFacebook, then starts LoginManager with the email and
                        // public_profile permissions.
                        val intent = Intent(context, FacebookLoginActivity::class.java)
                        facebookLoginLauncher.launch(intent)
                        model.signInWithFacebook()
                        LoginManager.getInstance()
                            .logInWithReadPermissions(
                                activityResult!!,
                                listOf("email", "public_profile")
                            )
                    }

                    else -> {
                        // Phone Login
                    }
                }
            }
        )
    }

}
