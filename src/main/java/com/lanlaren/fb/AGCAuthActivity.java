/*
 * Runs a sign-in screen that authenticates a user with AGConnect Auth through Google, Facebook,
 * Twitter, Huawei ID, phone or email, and shows only the buttons whose boolean flags arrive in the
 * launch intent. The flows return by different routes. Huawei ID, the Facebook login button, the
 * Twitter authorize screen and the phone and email child activities come back through
 * onActivityResult. The Google authorization redirect arrives as a new intent and is handled by
 * handleNewIntent. completeAgcSignIn packs userProfile and the current AGC user into a success
 * result, showError packs an error, and both end in finishWithResult, which closes the activity.
 * App restrictions are re-read on every resume and can supply a Google login hint or block the
 * user.
 */
package com.lanlaren.fb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.lanlaren.email.EmailAuthActivity;
import com.lanlaren.utils.JsonUtils;
import com.lanlaren.utils.LogUtils;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.widget.LoginButton;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.AGConnectUser;
import com.huawei.agconnect.auth.FacebookAuthProvider;
import com.huawei.agconnect.auth.GoogleAuthProvider;
import com.huawei.agconnect.auth.HwIdAuthProvider;
import com.huawei.agconnect.auth.SignInResult;
import com.huawei.agconnect.auth.TokenResult;
import com.huawei.agconnect.auth.TwitterAuthProvider;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.feature.result.AbstractAuthAccount;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.services.AccountService;

import e.a.a.c_2;
import e.a.b.b_2;
import e.c.c.a.e_2;
import e.c.c.a.f_2;
import e.c.c.a.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base authentication activity.
 */
public class AGCAuthActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The Google button.
     */
    AppCompatButton googleButton,
    /**
     * The Facebook button.
     */
    facebookButton,
    /**
     * The Twitter button.
     */
    twitterButton,

    /**
     * The Huawei button.
     */
    huaweiButton,

    /**
     * The Phone button.
     */
    phoneButton,

    /**
     * The Email button.
     */
    emailButton;

    /**
     * Holds the outcome of the latest Google authorization redirect, whether a response or an
     * error, and is passed on to the profile request built in exchangeAuthCode.
     */
    AuthState authState;

    /**
     * Built in startSignIn with the requested scopes; the sign-in intent it provides is launched
     * with request code 10001.
     */
    private HuaweiIdAuthService huaweiIdService;

    /**
     * The User info.
     */
    private JSONObject userInfo = new JSONObject();

    /**
     * The Login result.
     */
    e.a.b.a_2 loginResult = new e.a.b.a_2();

    /**
     * The User profile.
     */
    b_2 userProfile = new b_2();

    /**
     * The Auth service.
     */
    AuthorizationService authService;

    /**
     * The Facebook login button.
     */
    LoginButton facebookLoginButton;

    /**
     * Created only when loginWithTwitter finds no saved session, and onActivityResult forwards a
     * result to it only when it is non-null and the request code equals twitterAuthClient.a().
     */
    private TwitterAuthClient twitterAuthClient;

    /**
     * The Login hint.
     */
    String loginHint;

    /**
     * Each flag is read from the launch intent extra with the same name; Bundle.getBoolean returns
     * false for a missing extra, so that provider's button is hidden.
     */
    private boolean facebookEnabled, googleEnabled, twitterEnabled, huaweiEnabled, phoneEnabled, emailEnabled;

    /**
     * Login with twitter button.
     */
    final void loginWithTwitter() {
        try {
            // An existing Twitter session skips the authorize screen and goes straight to
            // credential verification. Any exception is logged and finishes with an error result.
            TwitterSession session = TwitterCore.e().f().b();

            // With no session, the authorize flow starts, and its activity result is later
            // forwarded to twitterAuthClient from onActivityResult.
            if (session == null) {
                twitterAuthClient = new TwitterAuthClient();
                twitterAuthClient.authorize(this, new TwitterLoginCallback(this));
            } else {
                verifyTwitterCredentials(session);
            }
        } catch (Exception e) {
            Log.e("TAGC", "Twitter login failed", e);
            showError(80005, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it receives restriction changes only
     * while the activity is in the foreground.
     */
    private BroadcastReceiver restrictionsReceiver;

    /**
     * Check app restrictions.
     */
    final void checkAppRestrictions() {
        // getApplicationRestrictions returns an empty bundle when no restrictions are set, and
        // then loginHint keeps its current value.
        RestrictionsManager restrictionsManager = (RestrictionsManager) getSystemService (Context.RESTRICTIONS_SERVICE);
        Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();
        // block the user if restrictions_pending received as true from the AppConfig provider
        if (!appRestrictions.isEmpty()) {
            // A missing restrictions_pending key reads as false, so only login_hint is read; if
            // that key is absent too, loginHint becomes null and startGoogleLogin sends no hint.
            if (!appRestrictions.getBoolean("restrictions_pending")) {
                // Parsing restrictions here
                loginHint = appRestrictions.getString("login_hint");
            } else {
                // blocking the user
                Toast.makeText(this, StringIds.restrictions_pending_block_user,
                        Toast.LENGTH_LONG).show();
                // finish() is called without setResult, so the caller gets RESULT_CANCELED and no
                // response extra, unlike the paths through finishWithResult.
                finish();
            }
        }
    }

    /**
     * Refresh the AGC authentication user.
     * <p>
     * Requests a fresh token for the current AGC user, if there is one.
     */
    private void refreshAgcToken() {
        // Passing true to getToken forces a new token from the server instead of returning a
        // cached one.
        AGConnectUser user = AGConnectAuth.getInstance().getCurrentUser();
        if (user != null) {
            g_2<TokenResult> task = user.getToken(true);
            task.a(new TokenSuccessListener(this, user));
            task.a(new TokenFailureListener(this));
        }
    }

    /**
     * Start sign in process.
     */
    final void startSignIn() {
        // When an AGC user is already signed in, only that user's token is refreshed and no Huawei
        // ID sign-in screen is shown.
        AGConnectUser user = AGConnectAuth.getInstance().getCurrentUser();
        if (user != null) {
            refreshAgcToken();
        } else {
            //If user is not logged in loging with HuaweiId
            HuaweiIdAuthParamsHelper authParamsHelper =
                    new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM);

            // The scopes request the base profile, the email, and the mobile number with its flag;
            // setAccessToken makes the returned account carry the access token that
            // onActivityResult passes to signInWithProvider.
            List<Scope> scopeList = new ArrayList<>();
            scopeList.add(new Scope("https://www.huawei.com/auth/account/base.profile"));
            scopeList.add(new Scope("email"));
            scopeList.add(new Scope("https://www.huawei.com/auth/account/mobile.flag"));
            scopeList.add(new Scope("https://www.huawei.com/auth/account/mobile.number"));
            authParamsHelper.setScopeList(scopeList);
            authParamsHelper.setAccessToken().setMobileNumber();
            HuaweiIdAuthParams authParams = authParamsHelper.createParams();
            huaweiIdService = HuaweiIdAuthManager.getService(AGCAuthActivity.this, authParams);
            // 10001 is the request code that onActivityResult checks before parsing the Huawei ID
            // result from the returned intent.
            startActivityForResult(huaweiIdService.getSignInIntent(), 10001);
        }
    }

    /**
     * Start google login process.
     */
    final void startGoogleLogin() {
        // The authorization and token endpoints are those of Google's OAuth 2.0 service.
        AuthorizationServiceConfiguration serviceConfiguration =
                new AuthorizationServiceConfiguration(
                        Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),
                        Uri.parse("https://www.googleapis.com/oauth2/v4/token"));
        String clientId = getString(StringIds.google_client_id);
        Uri redirectUri = Uri.parse(getString(StringIds.redirect_uri));
        // The "code" response type selects the authorization code flow, so the redirect carries a
        // code that handleAuthorizationResponse later exchanges.
        AuthorizationRequest.Builder builder =
                new AuthorizationRequest.Builder(
                        serviceConfiguration,
                        clientId,
                        "code",
                        redirectUri);

        builder.a(new String[]{"email profile"});

        // loginHint comes only from app restrictions read in checkAppRestrictions. When it is set,
        // it is sent as the standard login_hint parameter so the account chooser can be
        // pre-filled.
        if (getLoginHint() != null) {
            Map<String, String> loginHintParam = new HashMap<>();
            loginHintParam.put("login_hint", getLoginHint());
            builder.setAdditionalParameters(loginHintParam);
            LogUtils.info(AGCAuthActivity.this, "AppAuthSample", String.format("login_hint: %s", getLoginHint()));
        }

        AuthorizationRequest request = builder.a();

        // The intent is limited to this package and carries the custom action that handleNewIntent
        // matches, so the redirect can be recognised when it comes back to this activity.
        Intent intent = new Intent("com.example.agauth.HANDLE_AUTHORIZATION_RESPONSE");
        intent.setPackage(getPackageName());
        // request.hashCode() is used as the PendingIntent request code, so each authorization
        // request gets its own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, request.hashCode(), intent, PendingIntent.FLAG_MUTABLE);
        authService.performAuthorizationRequest(request, pendingIntent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes select the flow: 10001 is the Huawei ID screen from startSignIn; 10007 and
        // 10008 are the phone and email activities started in onClick; the Facebook login offset
        // and the code reported by twitterAuthClient cover the other two providers.
        if (requestCode == 10001) {
            //Huawei ID login
            g_2 authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.e()) {
                // The Huawei account's display name, email and avatar URI are passed to
                // userProfile before its access token goes to signInWithProvider with provider
                // "huawei" and no secret.
                AbstractAuthAccount authHuaweiId = (AuthHuaweiId) authHuaweiIdTask.b();
                LogUtils.debug(AGCAuthActivity.this, getLocalClassName(), "accessToken received");
                userProfile.a(authHuaweiId.getDisplayName());
                userProfile.b(authHuaweiId.getEmail());
                userProfile.d(authHuaweiId.getAvatarUriString());
                signInWithProvider(authHuaweiId.getAccessToken(), "huawei", null);
            } else {
                LogUtils.debug(AGCAuthActivity.this, getLocalClassName(), "sign in failed : " + ((ApiException) authHuaweiIdTask.a()).getStatusCode());
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.b()) {
            AuthManager.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 10007 && data != null) {
            // The phone and email activities return a string under the "response" key, from which
            // JsonUtils builds a b_2 that replaces userProfile. The empty token and provider then
            // skip the facebook-only branch in completeAgcSignIn.
            String userViewFromParser = data.getExtras().getString("response");
            userProfile = JsonUtils.getInstance().a(userViewFromParser, b_2.class);
            completeAgcSignIn("", "");
        } else if (requestCode == 10008 && data != null) {
            String userViewFromParser = data.getExtras().getString("response");
            userProfile = JsonUtils.getInstance().a(userViewFromParser, b_2.class);
            completeAgcSignIn("", "");
        } else if (twitterAuthClient != null && requestCode == twitterAuthClient.a()) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The two checks are separate ifs, but a click can match only one of them because the two
        // fields hold different views.
        if (view == phoneButton) {
            startActivityForResult(new Intent(this, PhoneRegisterActivity.class), 10007);
        }
        if (view == emailButton) {
            startActivityForResult(new Intent(this, EmailAuthActivity.class), 10008);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.agc_auth_activity);
        googleButton = findViewById(ViewIds.google_authorize);
        facebookButton = findViewById(ViewIds.facebook_authorize);
        twitterButton = findViewById(ViewIds.twitter_authorize);
        huaweiButton = findViewById(ViewIds.huawei_authorize);
        phoneButton = findViewById(ViewIds.phone_authorize);
        emailButton = findViewById(ViewIds.email_authorize);

        // Only the phone and email buttons use this activity as their click listener; the
        // Facebook, Google, Twitter and Huawei buttons get their own listener classes built with
        // this activity.
        phoneButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);

        facebookButton.setOnClickListener(new FacebookButtonListener(this));
        googleButton.setOnClickListener(new GoogleButtonListener(this));
        twitterButton.setOnClickListener(new TwitterButtonListener(this));

        //Facebook login button
        facebookLoginButton = findViewById(ViewIds.login_button);
        // The Facebook login button asks for the public profile and email. Its callback is
        // registered on AuthManager's callback manager, which onActivityResult calls for the
        // Facebook login request code.
        facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email"));
        facebookLoginButton.a(AuthManager.getCallbackManager(), new FacebookLoginCallback(this));

        //Hw Id login
        huaweiButton.setOnClickListener(new HuaweiButtonListener(this));

        if (getIntent() != null) {
            // Fetch the value of the custom field from the intent extras
            facebookEnabled = getIntent().getExtras().getBoolean("facebook");
            googleEnabled = getIntent().getExtras().getBoolean("google");
            twitterEnabled = getIntent().getExtras().getBoolean("twitter");
            huaweiEnabled = getIntent().getExtras().getBoolean("huawei");
            phoneEnabled = getIntent().getExtras().getBoolean("phone");
            emailEnabled = getIntent().getExtras().getBoolean("email");
        }

        // Show only the configured login options
        if (facebookEnabled) {
            facebookButton.setVisibility(View.VISIBLE);
        } else {
            facebookButton.setVisibility(View.GONE);
        }

        if (googleEnabled) {
            googleButton.setVisibility(View.VISIBLE);
        } else {
            googleButton.setVisibility(View.GONE);
        }

        if (twitterEnabled) {
            twitterButton.setVisibility(View.VISIBLE);
        } else {
            twitterButton.setVisibility(View.GONE);
        }

        if (phoneEnabled) {
            phoneButton.setVisibility(View.VISIBLE);
        } else {
            phoneButton.setVisibility(View.GONE);
        }

        if (emailEnabled) {
            emailButton.setVisibility(View.VISIBLE);
        } else {
            emailButton.setVisibility(View.GONE);
        }

        if (huaweiEnabled) {
            huaweiButton.setVisibility(View.VISIBLE);
        } else {
            huaweiButton.setVisibility(View.GONE);
        }


        // Twitter is initialised in onCreate, with the API key and secret read from string
        // resources, so the configuration is in place before a Twitter button can be tapped.
        TwitterConfig.Builder twitterConfig = new TwitterConfig.Builder(this);
        twitterConfig.logger(new DefaultLogger(3));

        twitterConfig.twitterAuthConfig(new TwitterAuthConfig(getResources().getString(StringIds.twitter_api_key), getResources().getString(StringIds.twitter_api_secret)));
        twitterConfig.debug(true);
        Twitter.initialize(twitterConfig.a());

    }

    @Override
    protected void onDestroy() {
        if (authService != null) {
            authService.b();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Google authorization redirect can arrive here as a new intent, and handleNewIntent
        // checks its action.
        handleNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers the case where no receiver has been registered yet.
        if (restrictionsReceiver != null) {
            unregisterReceiver(restrictionsReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restrictions are read again on every resume, so a changed login hint or a new pending
        // block applies when the user comes back to the screen.
        checkAppRestrictions();
        registerRestrictionsReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Gets login hint.
     *
     * @return the login hint
     */
    public String getLoginHint() {
        return loginHint;
    }

    /**
     * The user sign in handler.
     *
     * @param intent the intent
     */
    private void handleNewIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            switch (action) {
                case "com.example.agauth.HANDLE_AUTHORIZATION_RESPONSE":
                    handleAuthorizationResponse(intent);
                    break;
                default:
            }
        }
    }

    private void handleAuthorizationResponse(Intent intent) {
        // retrieve the auth response and auth exception from the callback
        AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(intent);
        // AuthState records both values, whichever of them the redirect actually carries.
        AuthorizationException error = AuthorizationException.fromIntent(intent);
        authState = new AuthState(authorizationResponse, error);
        // Only a successful response has an authorization code to exchange; when there is an
        // error, nothing more happens here.
        if (authorizationResponse != null) {
            // exchange authorization code which redirect back from the auth server with code.
            authService.a(authorizationResponse.b(),
                    new AuthResponseCallback(this));
        }
    }

    /**
     * If an AGC user already exists, no credential is built and completeAgcSignIn runs at once.
     * Otherwise the provider name, compared without regard to case, picks the credential type, and
     * tokenSecret is used only for Twitter. An unknown provider matches no branch, so nothing
     * happens and the activity stays open.
     */
    public void signInWithProvider(String token, String provider, String tokenSecret) {
        if (AuthManager.getCurrentUser() != null) {
            completeAgcSignIn(token, provider);
        } else {
            if (provider.equalsIgnoreCase("google")) {
                AGConnectAuthCredential credential = GoogleAuthProvider.credentialWithToken(token);
                g_2<SignInResult> signInTask = AuthManager.getAuth().signIn(credential);
                signInTask.a(this, new GoogleSignInSuccessListener(this, token));
                signInTask.a((e_2) f -> showError(80006, f.getMessage()));
            } else if (provider.equalsIgnoreCase("facebook")) {
                AGConnectAuthCredential credential = FacebookAuthProvider.credentialWithToken(token);
                g_2<SignInResult> signInTask = AuthManager.getAuth().signIn(credential);
                signInTask.a(this, new FacebookSignInSuccessListener(this, token));
                signInTask.a((e_2) f -> showError(80005, f.getMessage()));
            } else if (provider.equalsIgnoreCase("twitter")) {
                AGConnectAuthCredential credential = TwitterAuthProvider.credentialWithToken(token, tokenSecret);
                g_2<SignInResult> signInTask = AuthManager.getAuth().signIn(credential);
                signInTask.a(this, new TwitterSignInSuccessListener(this, token));
                signInTask.a((e_2) f -> showError(80005, f.getMessage()));
            } else if (provider.equalsIgnoreCase("huawei")) {
                AGConnectAuthCredential credential = HwIdAuthProvider.credentialWithToken(token);
                g_2<SignInResult> signInTask = AuthManager.getAuth().signIn(credential);
                // The Huawei branch completes inline and passes the same token and the provider
                // name "huawei" to completeAgcSignIn.
                signInTask.a((f_2<SignInResult>) signInResult -> completeAgcSignIn(token, "huawei"));
                signInTask.a((e_2) f -> showError(80009, f.getLocalizedMessage()));
            }
        }
    }

    public void handleFacebookToken(AccessToken accessToken) {
        String token = accessToken.n();
        LogUtils.debug(AGCAuthActivity.this, "AppAuthSample", "accessToken.getToken() received");
        GraphRequest request = GraphRequest.a(
                accessToken,
                new GraphRequestCallback(AGCAuthActivity.this, token));

        Bundle parameters = new Bundle();
        // The Graph request asks only for these profile fields, and its callback object receives
        // this activity together with the raw token string.
        parameters.putString("fields", "id,name,link,email,first_name,last_name");
        request.a(parameters);
        request.c();
    }

    public void showError(int errorCode, String msg) {
        // The message and the error code go into a new result object. Its String form from e.b.c.q
        // goes to finishWithResult with success false, so every error path ends the activity.
        e.a.b.a_2 result = new e.a.b.a_2();
        result.a(msg);
        result.a(errorCode);
        String loginError = new e.b.c.q().a(result);
        finishWithResult(false, loginError);
    }

    /**
     * The result goes to three places: the AuthManager result listener, the "response" key in the
     * "com.lanlaren.fb" preferences, and the activity result extra. RESULT_OK is set even on failure,
     * so callers must read the flag inside the response.
     */
    private void finishWithResult(boolean success, String resultResponse) {
        AuthManager.getResultListener().a(success);
        getSharedPreferences("com.lanlaren.fb", MODE_PRIVATE).edit().putString("response", resultResponse).apply();
        Intent data = new Intent();
        data.putExtra("response", resultResponse);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The result needs a signed-in AGC user; without one, the call ends with error 80001. For
     * Facebook only, the email-verified flag and the photo are taken from the AGC user. The login
     * result then carries userProfile, the uid, the provider id, the token (empty for phone and
     * email), 200 and a success message.
     */
    final void completeAgcSignIn(String token, String provider) {
        AGConnectUser fbUser = AuthManager.getCurrentUser();
        if (fbUser != null) {
            if (provider.equalsIgnoreCase("facebook")) {
                // getEmailVerified returns an int, and only 1 becomes true; 0 or any other value
                // becomes false.
                if (fbUser.getEmailVerified() == 1) {
                    userProfile.a(true);
                } else {
                    userProfile.a(false);
                }
                userProfile.d((fbUser.getPhotoUrl()));
            }
            loginResult.a(userProfile);
            loginResult.d(fbUser.getUid());
            loginResult.b(fbUser.getProviderId());
            loginResult.c(token);
            loginResult.a(200);
            loginResult.a("Successfully login into AGC");
            finishWithResult(true, JsonUtils.getInstance().a(loginResult));
        } else {
            showError(80001, "AGC user not found");
        }
    }

    /**
     * A new receiver is created on every resume, matching the unregister that happens on every
     * pause.
     */
    private void registerRestrictionsReceiver() {
        final IntentFilter restrictionsFilter = new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED);
        restrictionsReceiver = new AppRestrictionsReceiver(this);
        registerReceiver(restrictionsReceiver, restrictionsFilter);
    }

    /**
     * Load auth state.
     */
    final AuthState loadAuthState() {
        // Returns null both when nothing is stored and when the stored JSON cannot be parsed, so
        // callers must handle a null result.
        String state = getSharedPreferences("AuthStatePreference", Context.MODE_PRIVATE)
                .getString("AUTH_STATE", null);
        if (!TextUtils.isEmpty(state)) {
            try {
                return AuthState.jsonDeserialize(state);
            } catch (JSONException jsonException) {
                return null;
            }
        }
        return null;
    }

    /**
     * Save auth state.
     *
     * @param state the state
     */
    private void saveAuthState(@NonNull AuthState state) {
        // commit() writes to disk before returning, unlike the apply() used in finishWithResult.
        getSharedPreferences("AuthStatePreference", Context.MODE_PRIVATE)
                .edit()
                .putString("AUTH_STATE", state.g())
                .commit();
    }

    /**
     * Each profile value is looked up under two key names, one Facebook style (first_name) and one
     * OpenID style (given_name). When both are present the later key wins: first_name "A" and
     * given_name "B" leave "B". A JSONException stops parsing and ends the activity through
     * showError with code 80003.
     */
    private void parseUserInfo(JSONObject userInfo) {
        try {
            if (userInfo.has("name")) {
                userProfile.a(userInfo.getString("name"));
            }
            if (userInfo.has("email")) {
                userProfile.b(userInfo.getString("email"));
            }
            if (userInfo.has("first_name")) {
                userProfile.e(userInfo.getString("first_name"));
            }
            if (userInfo.has("given_name")) {
                userProfile.e(userInfo.getString("given_name"));
            }
            if (userInfo.has("last_name")) {
                userProfile.f(userInfo.getString("last_name"));
            }
            if (userInfo.has("family_name")) {
                userProfile.f(userInfo.getString("family_name"));
            }
            if (userInfo.has("profile_url")) {
                userProfile.d(userInfo.getString("profile_url"));
            }
            if (userInfo.has("picture")) {
                userProfile.d(userInfo.getString("picture"));
            }
            if (userInfo.has("email_verified")) {
                userProfile.a(userInfo.getBoolean("email_verified"));
            }
            if (userInfo.has("is_email_verified")) {
                userProfile.a(userInfo.getBoolean("is_email_verified"));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            showError(80003, jsonException.getMessage());
        }
    }

    /**
     * Handles the token response.
     *
     * @param response the response
     */
    private void exchangeAuthCode(TokenResponse response, String authCode) {
        // The c_2 object receives authState, authService and a ProfileRequestCallback that carries
        // the token response and the authorization code.
        new c_2(authState, authService, new ProfileRequestCallback(this, response, authCode));
    }

    /**
     * Verify twitter credentials.
     *
     * @param twitterSession the twitter session
     */
    private void verifyTwitterCredentials(final TwitterSession twitterSession) {
        // In the verifyCredentials call, includeEntities and includeEmail are true and the
        // skip-status flag is false. The reply goes to TwitterCredentialsCallback together with
        // the session.
        AccountService accountService = new TwitterApiClient(twitterSession).a();
        Boolean includeEntities = true;
        Boolean includeEmail = true;
        accountService.verifyCredentials(includeEntities, false, includeEmail)
                .a(new TwitterCredentialsCallback(this, twitterSession));
    }
}
