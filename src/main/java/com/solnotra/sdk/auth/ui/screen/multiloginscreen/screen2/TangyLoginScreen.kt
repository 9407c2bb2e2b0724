/*
 * Shows the multi-provider login screen. It reads config, login options and the event listener
 * from the `AuthSDK` singleton and hands layout to `TangyLoginScreenContent`. When the user picks
 * Google or Facebook, it first tells `AuthViewModel` which `AuthType` that provider uses, then
 * starts the provider's sign-in. The Google result returns through an activity-result launcher
 * into `model.signInWithGoogle`. A screen-view event is sent when the screen enters composition,
 * and Back closes the hosting activity.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solnotra.sdk.auth.FacebookLoginActivity
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.SocialProvider
import com.solnotra.sdk.auth.ui.common.rememberFacebookLoginLauncherWithDefaultBehavior
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen2.components.TangyLoginScreenContent
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel

/**
 * `model` defaults to `viewModel()`, which comes from the nearest `ViewModelStoreOwner`, so the
 * same instance survives recomposition.
 */
@Composable
fun TangyLoginScreen(
    onNavigate: (Navigate) -> Unit,
    modifier: Modifier = Modifier,
    model: AuthViewModel = viewModel(),
    onAuthState: (AuthDomainStates) -> Unit = {},
) {
    val authSdk = AuthSDK.getInstance()
    // `config` may be null. Later reads fall back to the bundled logo, an empty message and an
    // empty web client ID.
    val config = authSdk.getConfig()
    val loginOptions = authSdk.getLoginOptions()
    val listener = authSdk.getListener()
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Back finishes the whole activity instead of returning to an earlier screen.
    BackHandler {
        activity?.finish()
    }

    // Launcher for login activity result
    val activityResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let(model::signInWithGoogle)
        }

    // Launcher for the Facebook login activity
    val facebookLoginLauncher = rememberFacebookLoginLauncherWithDefaultBehavior(activity)

    // The `Unit` key runs this once on entering composition, not on each recomposition. With no
    // listener, no event is sent.
    LaunchedEffect(Unit) { listener?.onEvent("SCREEN_VIEW", emptyMap(), Bundle().apply
        {
            putString("type", "LOGIN")
            // Each option's `paramName` is joined with ", ". Two options give "a, b", one gives
            // "a", and null options give "".
            putString("providers", authSdk.getLoginOptions()?.joinToString(", ") { it.loginMethod.paramName } ?: "")
        })
    }

    // Providers other than Google and Facebook fall to the empty branch and do nothing.
    TangyLoginScreenContent(
        { provider ->
            when (provider) {
                SocialProvider.GOOGLE -> {
                    // Takes the `authType` of the first Google option. If options are null or none
                    // are for Google, it uses `FIREBASE`.
                    val unregisterAuthType = authSdk.getLoginOptions()?.firstOrNull {
                        it.loginMethod == LoginMethod.GOOGLE_LOGIN
                    }?.authType ?: AuthType.FIREBASE
                    // Set before the intent is launched, so the selection is already in the model
                    // when the result reaches `signInWithGoogle`.
                    model.selectGoogleLogin(unregisterAuthType)
                    // Asks for an ID token for `webClientId` plus the email address.
                    val googleSignInOptions = GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_SIGN_IN
                    ).requestIdToken(authSdk.getConfig()?.webClientId ?: "").requestEmail().build()

                    val googleSignInClient = GoogleSignIn.getClient(activity!!, googleSignInOptions)
                    val signInIntent = googleSignInClient.signInIntent
                    // The result callback above forwards only non-null result data. A result with
                    // no data calls nothing on the model.
                    activityResultLauncher.launch(signInIntent)
                }

                SocialProvider.FACEBOOK -> {
                    // Same lookup as for Google: the first Facebook option's type, else
                    // `FIREBASE`.
                    val unregisterAuthType = authSdk.getLoginOptions()?.firstOrNull {
                        it.loginMethod == LoginMethod.FACEBOOK_LOGIN
                    }?.authType ?: AuthType.FIREBASE
                    model.selectFacebookLogin(unregisterAuthType)
                    val intent = Intent(context, FacebookLoginActivity::class.java)

                    // These calls run in order: launch `FacebookLoginActivity`, tell the model to
                    // sign in with Facebook, then start `LoginManager` with the email and
                    // public_profile read permissions on the current activity.
                    facebookLoginLauncher.launch(intent)
                    model.signInWithFacebook()
                    LoginManager.getInstance().logInWithReadPermissions(activity!!, listOf("email", "public_profile"))
                }

                else -> {}
            }
        },
        modifier = modifier,
        imageRes = config?.logo ?: R.drawable.auth_ic_logo,
        label = config?.appMessage ?: "",
        viewModel = model,
        onAuthStateChanged = { onAuthState(it) },
        onNavigate = onNavigate,
    )
}
