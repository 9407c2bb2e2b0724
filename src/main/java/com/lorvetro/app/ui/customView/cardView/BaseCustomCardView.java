/*
 * Hosts a web page inside a feed card and links it to the app. inflateInternal configures the
 * WebView, installs the page and chrome clients and the JavaScript object named "android", loads
 * the card URL with device and user headers, and subscribes to login results. Selection changes
 * resume or pause the WebView and request missing camera or microphone permissions. They also tell
 * the page through its custom_card_did_appear and custom_card_did_hide functions. The page's
 * navigations are intercepted and routed by the link handler or as intent URIs. Location, camera
 * and microphone requests are answered only for origins in ALLOWED_ORIGINS.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.databinding.CustomCardBinding;
import com.lorvetro.app.events.LoginEvent;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.network.models.custom_card_js.JsParams;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.customView.webview.CustomWebView;
import com.lorvetro.app.utils.CustomCardUtils;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseCustomCardView<VM extends BaseCustomCardViewModel> extends CardView<CustomCardBinding, VM>
        implements BaseCustomCardViewNavigator {

    /**
     * Each action that touches the WebView or the view model is posted with runOnUiThread, so
     * these hooks can be called from any thread, such as the WebView's JavaScript bridge thread.
     * isDAP simply reports the selection flag.
     */
    abstract class BaseJsInterface extends CustomCardViewJSInterface {
        public BaseJsInterface(CardActivity activity, CustomCard card) {
            super(activity, card);
        }

        @Override
        protected boolean isDAP() {
            return isResumed;
        }

        @Override
        protected void openInWebView(final String url) {
            // The new URL is loaded with the same headers as the card URL, rebuilt from the
            // current preferences at that moment.
            viewModel.activity.runOnUiThread(() -> binding.webView.loadUrl(url, getParamsFor(BaseCustomCardView.this)));
        }

        @Override
        protected void markCardForDeletion() {
            viewModel.activity.runOnUiThread(() -> viewModel.clearActivityCard());
        }

        @Override
        protected void callWebFunction(final String function, final String... args) {
            viewModel.activity.runOnUiThread(() -> Utilities.callJavascriptFunction(binding.webView, function, args));
        }
    }

    class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.webView.setContentLoadStarted(true);
            // loadFailed is set when the main frame fails during this load. In that case the
            // loading flag stays raised, as showError left it.
            if (!loadFailed) {
                viewModel.loading.set(false);
            }
            // The bridge is asked for device and card params after every finished page, including
            // reloads. This relies on jsInterface having been set in inflateInternal before the
            // first load.
            jsInterface.getDeviceParams(null);
            jsInterface.getCardParams(null);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Only main-frame failures count, so a failing image or script inside the page does
            // not switch the card to its error state.
            if (request.isForMainFrame()) {
                loadFailed = true;
                showError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never follows a navigation itself. Web URLs, as
            // judged by Utilities.isWebUrl, go to openLink under the current link handler, and any
            // other scheme is opened as an intent URI. Empty URLs are ignored, and any exception
            // is logged and swallowed.
            try {
                if (!TextUtils.isEmpty(url)) {
                    if (Utilities.isWebUrl(url)) {
                        if (linkHandler == WebviewLinkHandler.DEFAULT || linkHandler == WebviewLinkHandler.INTERNAL) {
                            // Under DEFAULT or INTERNAL handling the card stops consuming touches
                            // before the link opens, while ACTIVITY and EXTERNAL leave the setting
                            // as it was.
                            binding.webView.setConsumeTouches(false);
                        }
                        openLink(url);
                    } else {
                        IntentHelper.openIntentUri(view.getContext(), url);
                    }
                }
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("BaseCustomCV", "caught exception in shouldOverrideUrlLoading", e);
            }
            return true;
        }
    }

    class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Content counts as started once progress passes 30, which is earlier than
            // onPageFinished: 31 sets it, 30 does not.
            if (newProgress > 30) {
                binding.webView.setContentLoadStarted(true);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The WebView calls this only when multiple windows are enabled, which
            // applyLinkHandler does for DEFAULT alone. The hit-test extra, the target of the last
            // tap, is opened as an intent URI. Returning false tells the WebView that no window
            // was created, so resultMsg goes unused.
            try {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result == null ? null : result.getExtra();
                if (!TextUtils.isEmpty(data)) {
                    IntentHelper.openIntentUri(view.getContext(), data);
                }
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("BaseCustomCV", "caught exception in onCreateWindow", e);
            }
            return false;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // only the allowed origins get location access
            if (callback == null) {
                return;
            }
            // The final false means the answer is not retained, so every prompt is decided again,
            // and the origin must equal a list entry exactly.
            callback.invoke(origin, getAllowedOrigins().contains(origin), false);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // While the card is not selected, the request is neither granted nor denied.
            if (!isResumed) {
                return;
            }
            // only the allowed origins get camera and microphone access
            String origin = request.getOrigin() == null ? null : request.getOrigin().toString();
            if (origin == null || !getAllowedOrigins().contains(origin)) {
                request.deny();
                return;
            }
            // Collects at most one CAMERA and one RECORD_AUDIO permission even if a capture type
            // repeats. For example, resources [video, audio] with only the camera missing yield
            // [CAMERA].
            List<String> permissionsToAsk = new ArrayList<>();
            boolean askedCamera = false;
            boolean askedAudio = false;
            for (String resource : request.getResources()) {
                if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE) && !hasPermissions(cameraPermissions)
                        && !askedCamera) {
                    askedCamera = true;
                    permissionsToAsk.add(Manifest.permission.CAMERA);
                }

                if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE) && !hasPermissions(audioPermissions)
                        && !askedAudio) {
                    askedAudio = true;
                    permissionsToAsk.add(Manifest.permission.RECORD_AUDIO);
                }
            }
            // If anything is missing, the activity requests it with code 111 and this web request
            // gets no answer here. Otherwise every requested resource is granted, including any
            // besides video and audio. getContext() must be an Activity or the cast throws.
            if (!permissionsToAsk.isEmpty()) {
                ((Activity) viewModel.getContext()).requestPermissions(
                        permissionsToAsk.toArray(new String[permissionsToAsk.size()]), 111);
            } else {
                request.grant(request.getResources());
            }
        }
    }

    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * Origins, compared as whole strings, that may receive location, camera and microphone access.
     */
    private static final List ALLOWED_ORIGINS = ListFactory2.pairToList("https://news.example/", "https://news.example");
    WebviewLinkHandler linkHandler = WebviewLinkHandler.DEFAULT;
    /**
     * volatile so that isDAP, which may run on another thread, sees the latest value written by
     * onSelectedChanged.
     */
    volatile boolean isResumed;
    boolean cardLoaded, loadFailed;
    CustomCardViewJSInterface jsInterface;
    Disposable loginDisposable = null;
    /**
     * Set when a login result arrives while the card exists. The next selection sends
     * login_success and clears it, so a card that was off screen still learns of the login.
     */
    private boolean pendingLoginReload = false;

    public BaseCustomCardView(CardActivity cardActivity) {
        super(cardActivity);
    }

    private void subscribeLoginEvents() {
        // On a successful result, or whenever a user is already logged in despite a failed one,
        // the authenticated observable is started on the io scheduler with its result ignored. The
        // page notification is deferred to the next selection.
        loginDisposable = viewModel.rxBus.observe()
                .ofType(LoginEvent.FirebaseLoginResult.class)
                .subscribe(loginEvent -> {
                    if (loginEvent.getResult().getSuccess() || FirebaseUserUtils.isLoggedIn()) {
                        viewModel.userDataRepository.getAuthenticatedObservable()
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                        pendingLoginReload = true;
                    }
                });
    }

    private Map buildJsParams() {
        // Values are read fresh on every call, so later loads and page-opened URLs carry current
        // tokens and ids. A null sub-district becomes an empty string.
        final String deviceId = viewModel.preferenceManager.getDeviceId();
        final String gaid = viewModel.preferenceManager.getAdvertisingId();
        return CustomCardUtils.buildRequestHeaders(deviceId, viewModel.preferenceManager.getDeviceRegId(),
                viewModel.preferenceManager.getTenant().getLanguageCode(),
                viewModel.preferenceManager.isNightMode(), gaid,
                viewModel.preferenceManager.getAuthToken(), Utilities.getOsVersion(),
                viewModel.preferenceManager.getDeviceName(), viewModel.preferenceManager.getFirebaseUserId(),
                viewModel.preferenceManager.getFirebaseUserToken(),
                Utilities.firstNonNull(viewModel.preferenceManager.getCurrentSubDistrict(), ""));
    }

    private void loadCardUrl() {
        // The device id goes both into the URL and into the headers. loadFailed is reset on each
        // load so that an earlier failure does not stop the new page from clearing the loading
        // flag when it finishes.
        final String deviceId = viewModel.preferenceManager.getDeviceId();
        final String url = CustomCardUtils.appendDeviceId(viewModel.getBaseUrl(), deviceId);
        binding.webView.loadUrl(url, buildJsParams());
        loadFailed = false;
    }

    protected abstract WebViewClient createWebViewClient();

    protected abstract CustomCardViewJSInterface createJsInterface();

    protected WebChromeClient createChromeClient() {
        return new BaseWebChromeClient();
    }

    @Override
    public void onCreated() {
        super.onCreated();

        // Params the bridge is holding decide the action: a reloadFeed flag, with null treated as
        // false, makes a home screen load more cards, and any other params just send
        // login_success. jsInterface must already exist.
        JsParams jsParams = jsInterface.getParamsToProcess();
        if (jsParams != null) {
            if (Utilities.firstNonNull(jsParams.getReloadFeed(), false)) {
                // reload current feed
                if (viewModel.activity instanceof HomeActivity) {
                    ((HomeActivityViewModel) (((HomeActivity) viewModel.activity).getViewModel())).loadMoreCards();
                }
            } else {
                notifyLoginSuccess();
            }
        }
    }

    @Override
    public void onVisible() {
        binding.webView.onPause();
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
    }

    @Override
    public void onHidden() {
        // Unless the view model keeps the card alive, hiding is treated as deselection: the
        // WebView pauses, and the page hears custom_card_did_hide if the card was selected.
        if (!viewModel.isKeepAlive()) {
            onSelectedChanged(false);
        }
    }

    @Override
    public void onDestroyView() {
        onSelectedChanged(true);
    }

    @Override
    public void onSelectedChanged(boolean isSelected) {
        // change must be computed before isResumed is overwritten. For example, calls with true,
        // true in a row resume the WebView and check permissions twice, but call
        // custom_card_did_appear only once.
        boolean change = isSelected != isResumed;
        isResumed = isSelected;
        if (isSelected) {
            binding.webView.onResume();
            List<String> toRequest = new ArrayList<>();

            // Requests only the runtime permissions that the view model declares and that are not
            // yet granted, using the same code 111 and Activity cast as page requests.
            if (viewModel.needsCameraPermission() && !hasPermissions(cameraPermissions)) {
                toRequest.add(Manifest.permission.CAMERA);
            }
            if (viewModel.needsAudioPermission() && !hasPermissions(audioPermissions)) {
                toRequest.add(Manifest.permission.RECORD_AUDIO);
            }

            if (!toRequest.isEmpty()) {
                ((Activity) viewModel.getContext()).requestPermissions(
                        toRequest.toArray(new String[toRequest.size()]),
                        111);
            }
            // A pending reloadOnResume is passed to onLifecycleEvent once and then cleared, so the
            // next selection does not repeat it.
            if (viewModel.reloadOnResume) {
                viewModel.onLifecycleEvent("Background");
                viewModel.reloadOnResume = false;
            }

            if (pendingLoginReload) {
                notifyLoginSuccess();
                pendingLoginReload = false;
            }

        } else {
            binding.webView.onPause();
            // The flag is not cleared on this path, so a pending reload survives hiding and is
            // still seen at the next selection.
            if (viewModel.reloadOnResume) {
                viewModel.onLifecycleEvent("Foreground");
            } else {
                viewModel.onHidden();
            }
            if (viewModel.activity instanceof HomeActivity) {
                ((HomeActivityViewModel) (((HomeActivity) viewModel.activity).getViewModel())).clearTopicCards();
            }
        }
        if (change) {
            // Only on a real transition: a home screen holding a notification extra makes the card
            // reload its URL, and then the page is told whether it is shown.
            if (viewModel.activity instanceof HomeActivity &&
                    ((HomeActivityViewModel) (((HomeActivity) viewModel.activity).getViewModel())).getNotificationExtra() != null) {
                loadCardUrl();
            }
            notifyCardVisibility(isSelected);
        }
    }

    @Override
    public void bindData() {
        cardLoaded = false;
        viewModel.loading.set(false);
        loadCardUrl();
    }

    void notifyLoginSuccess() {
        Utilities.callJavascriptFunction(binding.webView, "login_success");
    }

    void notifyCardVisibility(boolean isVisible) {
        if (isVisible) {
            Utilities.callJavascriptFunction(binding.webView, "custom_card_did_appear");
        } else {
            Utilities.callJavascriptFunction(binding.webView, "custom_card_did_hide");
        }
    }

    void applyLinkHandler(WebviewLinkHandler handler) {
        if (handler == null) {
            handler = WebviewLinkHandler.DEFAULT;
        }

        this.linkHandler = handler;

        WebSettings settings = binding.webView.getSettings();
        // Only DEFAULT enables multiple windows, so with the other handlers onCreateWindow is
        // never reached.
        switch (handler) {
            case DEFAULT:
                settings.setSupportMultipleWindows(true);
                break;
            case ACTIVITY:
            case INTERNAL:
            case EXTERNAL:
                settings.setSupportMultipleWindows(false);
                break;
        }
    }

    public void showError() {
        // Raises the loading flag and shows the card's error texts. Retry from that view reloads
        // through the listener set in inflateInternal.
        viewModel.loading.set(true);
        binding.errorView.showError(R.drawable.ic_custom_card_error, R.string.custom_card_error_title,
                R.string.custom_card_error_message, R.string.custom_card_error_retry);
    }

    void openLink(String url) {
        CustomWebView.handleLink(viewModel.activity, binding.webView, linkHandler, url);
    }

    public boolean hasPermissions(String... permissions) {
        // True only if every permission is granted, and an empty list gives true. With the camera
        // granted but the microphone denied, asking for both gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(viewModel.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected CustomCardBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        super.inflateInternal(inflater, parent, attachToParent);

        // Retry raises the loading flag, clears the error view and reloads. onPageFinished lowers
        // the flag again only if the new load has no main-frame error.
        binding.errorView.getViewModel().setRetryListener(() -> {
            viewModel.loading.set(true);
            binding.errorView.resetErrorFlags();
            loadCardUrl();
        });
        binding.webView.setConsumeTouches(viewModel.isConsumeTouches());
        binding.webView.setConsumeVerticalTouches(viewModel.isConsumeVerticalTouches());
        binding.webView.setConsumeHorizontalTouches(viewModel.isConsumeHorizontalTouches());
        binding.webView.setContentLoadStarted(false);

        WebSettings settings = this.binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The null check avoids unboxing a null Boolean. When the value is true, cached resources
        // are used even if stale, and the network is used only on a miss.
        if (viewModel.shouldUseCache() != null && viewModel.shouldUseCache()) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        settings.setTextZoom(100);
        settings.setGeolocationEnabled(true);

        applyLinkHandler(WebviewLinkHandler.fromString(viewModel.getLinkHandlerName()));

        binding.webView.setWebViewClient(createWebViewClient());
        binding.webView.setWebChromeClient(createChromeClient());

        // The bridge is created before bindData starts the first load, so onPageFinished finds it.
        // The page reaches it as the global object android.
        this.jsInterface = createJsInterface();
        binding.webView.addJavascriptInterface(this.jsInterface, "android");
        binding.webView.setIsVideo(viewModel.isVideo());

        if (!viewModel.isVideo()) {
            // disable hardware acceleration
            if (viewModel.preferenceManager.isHardwareAccHackEnabled()) {
                binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

        bindData();

        // Runs after the current message-queue pass. If the activity is still attached and this
        // card is its current one, the card is selected, so the first card on screen resumes and
        // asks for permissions.
        binding.getRoot().post(() -> {
            if (viewModel.activity.isAttached() && viewModel.activity.getCurrentCardView() == this) {
                onSelectedChanged(true);
            }
        });

        subscribeLoginEvents();

        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_card;
    }

    static List getAllowedOrigins() {
        return ALLOWED_ORIGINS;
    }

    /**
     * Static route to buildJsParams so the inner bridge class can build headers for its outer
     * view.
     */
    static Map getParamsFor(BaseCustomCardView view) {
        return view.buildJsParams();
    }
}
