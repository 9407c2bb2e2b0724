/*
 * Skips any login picker and starts the first configured login method as soon as the screen
 * appears. A one-time effect resets the view model and reports a start event and a screen-view
 * event. A second effect collects view model events and closes the host activity when the flow
 * ends. A third effect picks the method: Phone navigates to number entry, Google launches the
 * Google sign-in intent and passes its result to the view model, and Facebook starts a separate
 * activity. The only visible UI is a spinner shown while the state is Loading.
 */
package com.solnotra.sdk.auth.ui.screen.singleLoginScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solnotra.sdk.auth.FacebookLoginActivity
import com.solnotra.sdk.auth.R
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.common.getLocalizedString
import com.solnotra.sdk.auth.ui.common.rememberFacebookLoginLauncherWithDefaultBehavior
import com.solnotra.sdk.auth.ui.navigation.EnterPhoneNumber
import com.solnotra.sdk.auth.ui.navigation.Navigate
import com.solnotra.sdk.auth.ui.theme.AppThemeDefaults
import com.solnotra.sdk.auth.ui.viewModel.AuthViewModel
import com.solnotra.sdk.auth.ui.viewModel.LoginScreenState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun SingleLoginMethodScreen(
    onNavigate: (Navigate) -> Unit,
    modifier: Modifier = Modifier,
    model: AuthViewModel = viewModel()
) {
    val inShortsAuthSDK = AuthSDK.getInstance()
    val listener = inShortsAuthSDK.getListener()
    val context = LocalContext.current
    val activity = LocalActivity.current
    var domainStates by remember { mutableStateOf<AuthDomainStates>(AuthDomainStates.Idle) }
    // Guards the launch effect so that recomposition within this composition does not start the
    // method a second time.
    var hasStartedLogin by remember { mutableStateOf(false) }
    // Only the first entry of buildLoginMethods is ever used; when the list is empty this is null,
    // nothing is launched, and the screen stays blank.
    val socialLogin = remember { model.buildLoginMethods().firstOrNull() }
    
    // Initialize auth flow and fire event only once
    LaunchedEffect(Unit) {
        model.reset()
        
        // Fire authentication started event
        listener?.onEvent("authenticationStarted", emptyMap(), Bundle())
        
        // Fire screen view event for single login method
        listener?.onEvent("SCREEN_VIEW", emptyMap(), Bundle().apply {
            // Joins the paramName of every login option, giving "a, b" for two options, and falls
            // back to an empty string when getLoginOptions returns null.
            val providers = inShortsAuthSDK.getLoginOptions()?.joinToString(", ") { it.loginMethod.paramName } ?: ""
            putString("type", "LOGIN")
            putString("providers", providers)
        })
    }
    
    // Watch for domain state changes
    LaunchedEffect(Unit) {
        // Each emitted state overwrites domainStates, which drives the loader below; collectLatest
        // drops work for a state once a newer one arrives.
        model.events.collectLatest { state ->
            domainStates = state
            when {
                state is AuthDomainStates.Success -> {
                    val intent = Intent().apply {
                        // The success payload goes into the "auth_result" extra, and the result is
                        // set before finish so the caller receives it.
                        putExtra("auth_result", state.data)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
                // An Error whose errorMessageResInt is 0 leaves the screen open; any other Error
                // closes the activity without setting a result.
                state is AuthDomainStates.Error && state.errorMessageResInt != 0 -> {
                    activity?.finish()
                }
            }
        }
    }
    
    // Ensure state is always reset (even if user backs out)
    DisposableEffect(Unit) {
        onDispose {
            // The launch guard is cleared when the composable leaves the composition.
            hasStartedLogin = false
        }
    }

    // Back closes the whole host activity instead of returning to an earlier screen.
    BackHandler { activity?.finish() }
    
    // For Google SignIn
    val googleLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // A cancelled Google chooser ends the flow with RESULT_CANCELED; any other result code
            // passes the returned intent to signInWithGoogle, and nothing happens when the intent
            // is null.
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        } else result.data?.let(model::signInWithGoogle)
    }
    
    // For Facebook SignIn
    val facebookLauncher = rememberFacebookLoginLauncherWithDefaultBehavior(activity)
    
    val scope = rememberCoroutineScope()
    // Computed once; for Google, Facebook or Phone it uses the localized title, falling back to
    // the method text when there is no activity or the string is empty.
    val firstAvailableTitle = remember {
        when {
            socialLogin?.text?.equals("Google", ignoreCase = true) == true ->
                (activity?.getLocalizedString(R.string.google_login_title) ?: "").ifEmpty { socialLogin.text }
            socialLogin?.text?.equals("Facebook", ignoreCase = true) == true ->
                (activity?.getLocalizedString(R.string.facebook_login_title) ?: "").ifEmpty { socialLogin.text }
            socialLogin?.text?.equals("Phone", ignoreCase = true) == true ->
                (activity?.getLocalizedString(R.string.phone_login_title) ?: "").ifEmpty { socialLogin.text }
            else -> socialLogin?.text ?: ""
        }
    }

    // Launch single login method
    LaunchedEffect(socialLogin) {
        if (socialLogin != null && !hasStartedLogin) {
            hasStartedLogin = true
            scope.launch {
                when {
                    // Phone is matched by exact text ignoring case, while the Google and Facebook
                    // checks are case-sensitive substring matches, so text such as "Continue with
                    // Google" still counts as Google.
                    socialLogin.text.equals("Phone", ignoreCase = true) -> {
                        // Send tracking event before navigation
                        listener?.onEvent("Button Clicked", emptyMap(), Bundle().apply {
                            putString("type", "LOGIN")
                            putString("label", "PHONE")
                        })
                        onNavigate(Navigate.To(EnterPhoneNumber(LoginScreenState.PHONE_INPUT, "")))
                        // Returning here skips onClick and every sign-in launch below.
                        return@launch
                    }
                    socialLogin.text.contains("Google") -> {
                        // Delay only for Google
                        delay(500)
                    }
                }
                
                // Click the button
                socialLogin.onClick()
                
                // Launch the appropriate sign-in
                if (socialLogin.text.contains("Google")) {
                    val googleSignInOptions = GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(inShortsAuthSDK.getConfig()?.webClientId ?: "")
                        .requestEmail()
                        .build()
                    // activity!! throws when the composable is not hosted in an activity.
                    val signInClient = GoogleSignIn.getClient(activity!!, googleSignInOptions)
                    googleLauncher.launch(signInClient.signInIntent)
                } else if (socialLogin.text.contains("Facebook")) {
                    // Launch Facebook login activity
                    facebookLauncher.launch(
                        Intent(context, FacebookLoginActivity::class.java)
                    )
                    // signInWithFacebook is called right after the launch, without waiting for the
                    // Facebook activity's result; that result goes to the launcher from
                    // rememberFacebookLoginLauncherWithDefaultBehavior.
                    model.signInWithFacebook()
                }
            }
        }
    }
    
    // Show loading state or progress indicator while processing
    Box(contentAlignment = Alignment.Center) {
        when {
            domainStates is AuthDomainStates.Loading -> {
                // No loader for Facebook
                val shouldShowLoader = socialLogin?.text?.contains("Facebook") != true
                if (shouldShowLoader) {
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(38.dp),
                            color = AppThemeDefaults.colors.buttonColorPrimary,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
        }
    }
}
