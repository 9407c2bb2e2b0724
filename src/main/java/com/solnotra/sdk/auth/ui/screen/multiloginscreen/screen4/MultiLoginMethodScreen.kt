/*
 * Builds the login-method menu for the auth SDK and connects each button to its sign-in flow.
 * LoginMethodsContent is a stateless layout that draws the logo, the supplied buttons and the
 * terms and privacy links. MultiLoginMethodsScreen reads config, listener and login options from
 * the AuthSDK singleton, rewrites the view model's button list with localized labels and click
 * handlers, and passes the result to that layout. Google results return through an activity-result
 * launcher into the view model, Facebook uses its own launcher plus LoginManager, and phone login
 * navigates to the phone-number route. A collector on the view model's events closes the activity
 * with RESULT_OK and the auth data on success.
 */
package com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solnotra.sdk.auth.FacebookLoginActivity
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.common.rememberFacebookLoginLauncherWithDefaultBehavior
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.model.LoginMethodInfo
import com.solnotra.sdk.auth.ui.navigation.EnterPhoneNumber
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.screen.multiloginscreen.screen3.TermsAndPolicySection
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState
import kotlinx.coroutines.flow.collectLatest

/**
 * Renders the login methods menu – the app logo, every login button,
 * plus the terms and privacy links.
 */
@Composable
fun LoginMethodsContent(
    modifier: Modifier = Modifier,
    logInMethodInfoList: List<LoginMethodInfo>,
    @DrawableRes logoRes: Int,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 25.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the logo share the spare height equally, so the logo is
        // centred in the space above the button block, which sits at the bottom at its natural
        // height.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = logoRes),
            contentDescription = "App Logo",
            modifier = Modifier.size(width = 285.dp, height = 120.dp)
        )
        Spacer(modifier = Modifier.weight(1f))

        // Login buttons
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Buttons appear in list order, and each one is followed by a 12 dp gap, the last
            // included. The gap before the terms section is therefore 12 + 4 = 16 dp.
            logInMethodInfoList.forEach {
                LoginMethodButton(it)
                Spacer(Modifier.height(12.dp))
            }

            // Terms and Privacy section
            Spacer(modifier = Modifier.height(4.dp))
            TermsAndPolicySection(
                onTermsClick = onTermsClicked,
                onPrivacyClick = onPrivacyClicked
            )
        }
    }
}

/**
 * Logic/stateful wrapper for the login-methods menu.
 */
@Composable
fun MultiLoginMethodsScreen(
    onNavigate: (Navigate) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AuthViewModel = viewModel(),
    onAuthState: (AuthDomainStates) -> Unit = {}
) {
    // These values are read on every recomposition. A null listener silently skips all event
    // reporting, and a null config means nothing is drawn at all (see config?.let below).
    val authSDKinstance = AuthSDK.getInstance()
    val config = authSDKinstance.getConfig()
    val eventListener = authSDKinstance.getListener()

    val context = LocalContext.current

    val activity = LocalActivity.current

    // Back finishes the hosting activity without setting a result, instead of popping navigation.
    // With no activity it does nothing.
    BackHandler {
        activity?.finish()
    }

    // The callback drops any result whose data intent is null, so only results that carry data
    // reach signInWithGoogle.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        //Send the event result.data to SDK for process
        result.data?.let { viewModel.signInWithGoogle(it) }
    }

    // The Facebook launcher comes from a shared helper bound to the same activity, which may be
    // null.
    val launcherForFacebook = rememberFacebookLoginLauncherWithDefaultBehavior(activity)

    // Track SCREEN_VIEW event
    LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once when the screen enters composition, not on
            // recomposition. With two login options, "providers" holds their two paramName values
            // joined as "a, b". It is an empty string when getLoginOptions returns null.
            val params = Bundle().apply {
                putString("type", "LOGIN")
                putString("providers", authSDKinstance.getLoginOptions()?.joinToString(", ") { it.loginMethod.paramName } ?: "")
            }
            eventListener?.onEvent(eventName = "SCREEN_VIEW", parameters = null, eventBundle = params)
    }

    // Observe auth results
    LaunchedEffect(Unit) {
        // collectLatest cancels handling of a previous event when a new one arrives. Collection
        // lasts as long as this screen stays composed.
        viewModel.events.collectLatest {
            when (it) {
                is AuthDomainStates.Success -> {
                    // The auth data goes back to the caller under the "auth_result" extra.
                    // Finishing the activity delivers it to the caller's result callback.
                    val intent = Intent().apply {
                        putExtra("auth_result", it.data)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                is AuthDomainStates.Error -> {
                    // Errors are only logged, and the screen stays open so another method can be
                    // chosen.
                    Log.d("MultiLoginMethodsScreen", "Error: ${it.errorMessageResInt}")
                }

                else -> {
                }
            }
        }
    }

    // Inject dynamic onClick based on loginMethod using viewModel and a mapping
    val dynamicLoginMethodInfoList = viewModel.buildLoginMethods().map { info ->
        // Get localized string for the button text using resource ID
        val localizedText = when {
            // Button labels are matched by a case-insensitive part of info.text ("Continue with
            // Google"). The configured text is kept when there is no activity or the localized
            // string is empty.
            info.text.contains("Google", ignoreCase = true) -> {
                val googleStringResId = R.string.login_with_google
                val localizedText = activity?.getLocalizedString(googleStringResId)
                if (!localizedText.isNullOrEmpty()) localizedText else info.text
            }
            
            info.text.contains("Facebook", ignoreCase = true) -> {
                val facebookStringResId = R.string.login_with_facebook
                val localizedText = activity?.getLocalizedString(facebookStringResId)
                if (!localizedText.isNullOrEmpty()) localizedText else info.text
            }
            
            info.text.contains("Phone", ignoreCase = true) -> {
                val phoneStringResId = R.string.login_with_phone
                val localizedText = activity?.getLocalizedString(phoneStringResId)
                if (!localizedText.isNullOrEmpty()) localizedText else info.text
            }

            else -> info.text
        }

        // Phone gets its own branch below. Any label not naming Google, Facebook or Phone
        // is passed through unchanged, with its original onClick.
        val methodType = when {
            info.text.contains("Google", ignoreCase = true) -> LoginMethod.GOOGLE_LOGIN
            info.text.contains("Facebook", ignoreCase = true) -> LoginMethod.FACEBOOK_LOGIN
            else -> null
        }

        // The phone test runs before the Google/Facebook branch. A label naming both "Google" and
        // "Phone" is handled as phone login, yet it shows the Google localized text, because the
        // label `when` above checks Google first.
        if (info.text.contains("Phone", ignoreCase = true)) {
            // Get AuthType from AuthSDK loginOptions for PHONE login
            val phoneAuthType = authSDKinstance.getLoginOptions()?.find { 
                it.loginMethod == LoginMethod.PHONE_LOGIN 
            }?.authType ?: AuthType.FIREBASE
            // copy keeps every other field of info and replaces only the label and the click
            // handler.
            info.copy(
                text = localizedText,
                onClick = {
                    onNavigate(
                        Navigate.To(
                            EnterPhoneNumber(
                                LoginScreenState.PHONE_INPUT,
                                ""
                            )
                        )
                    )

                    // Track Button Clicked Event
                    eventListener?.let { listener ->
                        val params = Bundle().apply {
                            // As with SCREEN_VIEW, the data travels in the bundle and the
                            // parameters argument is null.
                            putString("type", "LOGIN")
                            putString("label", "PHONE")
                        }
                        listener.onEvent(
                            eventName = "Button Clicked",
                            parameters = null,
                            eventBundle = params
                        )
                    }
                }
            )
        } else {
            if (methodType != null) {
                // Get AuthType from AuthSDK loginOptions
                val authType = authSDKinstance.getLoginOptions()?.find { 
                    it.loginMethod == methodType 
                }?.authType ?: AuthType.FIREBASE
                
                // Social login button
                info.copy(
                    text = localizedText,
                    onClick = {
                        when (methodType) {
                            LoginMethod.GOOGLE_LOGIN -> {
                                // The selection and its auth type are recorded on the view model
                                // before the sign-in intent launches. They are already set when
                                // the launcher callback hands the result to signInWithGoogle.
                                viewModel.selectGoogleLogin(authType)

                                //Google login launch
                                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(authSDKinstance?.getConfig()?.webClientId ?: "")
                                    .requestEmail()
                                    .build()

                                // A new client is built on every tap. It uses options that request
                                // an ID token for the configured webClientId plus the user's
                                // email.
                                val googleSignInClient = GoogleSignIn.getClient(activity!!, gso)

                                launcher.launch(googleSignInClient.signInIntent)
                            }
                            LoginMethod.FACEBOOK_LOGIN -> {
                                // Each tap runs these steps in order: record the selection, start
                                // FacebookLoginActivity through its launcher, call
                                // signInWithFacebook, and then start a LoginManager login for the
                                // email and public_profile permissions on the activity.
                                viewModel.selectFacebookLogin(authType)
                                val intent = Intent(context, FacebookLoginActivity::class.java)
                                launcherForFacebook.launch(intent)
                                viewModel.signInWithFacebook()

                                LoginManager.getInstance()
                                    .logInWithReadPermissions(
                                        activity!!,
                                        listOf("email", "public_profile"),
                                    )
                            }
                            else -> {}
                        }
                    }
                )
            } else {
                // Entries that name neither Google, Facebook nor Phone keep their original text
                // and handler.
                info
            }
        }
    }
    // Renders the login menu with logo and invokes the
    // appropriate callback based on the user’s
    // login-method selection.
    config?.let { config ->
        LoginMethodsContent(
            modifier = modifier,
            logInMethodInfoList = dynamicLoginMethodInfoList,
            logoRes = config.logo,
            onTermsClicked = {
                val url = config.termsUrl
                if (!url.isNullOrEmpty() && activity != null) {
                    // The URL opens in whichever app handles ACTION_VIEW, started from the
                    // activity. Nothing happens when the URL is null or empty or there is no
                    // activity.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                }
            },
            onPrivacyClicked = {
                val url = config.privacyUrl
                if (!url.isNullOrEmpty() && activity != null) {
                    // Mirrors the terms handler, using privacyUrl instead.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                }
            }
        )
    }
}
