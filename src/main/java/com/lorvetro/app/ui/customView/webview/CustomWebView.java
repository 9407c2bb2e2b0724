/*
 * Hosts a WebView inside a toolbar layout and sends every link the page tries to open through a
 * configurable link handler. It also shows load progress, a host label, an overflow menu and a
 * video fullscreen mode. setActivity must run once before pages load: it installs the settings and
 * both WebView clients, builds the popup menu and captures the window state that exitFullscreen
 * later restores. Page events feed the progress bar, the title label and load-time analytics
 * through shared fields such as pageStartTime and hashId. The view model supplies preferences,
 * analytics and the close listener, and calls back into dismissMenu through the navigator
 * interface.
 */
package com.lorvetro.app.ui.customView.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.lorvetro.app.R;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.CustomWebViewBinding;
import com.lorvetro.app.models.WebViewActivityData;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.ui.activities.WebViewActivity;
import com.lorvetro.app.ui.activities.WebViewActivityVM;
import com.lorvetro.app.ui.base.BaseRelativeLayout;
import com.lorvetro.app.ui.customView.FullStoryViewModel;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.Arrays;

public class CustomWebView extends BaseRelativeLayout<CustomWebViewBinding, CustomWebViewModel> implements
        CustomWebViewNavigator,
        AdapterView.OnItemClickListener {
    /**
     * Set in initWebView and null until setActivity runs, which is why handleBackPressed checks it
     * before asking it to consume a back press.
     */
    private VideoEnabledWebChromeClient chromeClient;
    private Activity activity;
    /**
     * Overflow menu anchored to the close button; it stays null until setActivity, so dismissMenu
     * and handleBackPressed check for null first.
     */
    ListPopupWindow popupWindow;

    /**
     * Window flags and system UI visibility are captured in setActivity before any fullscreen
     * change, so that exitFullscreen can write them back exactly.
     */
    private int savedWindowFlags;
    private int savedUiVisibility;
    /**
     * Chooses where followed links load; setLinkHandler replaces null with DEFAULT, so this field
     * is never null.
     */
    private WebviewLinkHandler linkHandler = WebviewLinkHandler.DEFAULT;
    /**
     * Sent with each page-load timing event.
     */
    private String hashId = "";
    /**
     * Wall-clock start of the current load in milliseconds; 0 means no timing is pending, so only
     * the first finish after a start is reported.
     */
    private long pageStartTime = 0;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyClose() {
        viewModel.notifyCloseListener();
    }

    /**
     * When no app can handle the view intent, the failure is logged instead of thrown.
     */
    private void openLinkExternal(String url) {
        try {
            activity.startActivity(IntentHelper.viewIntent(url));
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("CustomWebView", "exception in openLinkExternal", e);
        }
    }

    /**
     * Builds the overflow menu as a modal list of fixed width (220 dp scaled for density),
     * anchored to the close button and aligned to its end. The anonymous adapter wires the
     * back/forward row to this WebView's history, and taps on the text rows arrive at onItemClick.
     */
    private void initPopupMenu() {
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(binding.closeButton);
        popupWindow.setModal(true);
        popupWindow.setWidth(Utilities.scaleDpForDensity(220, getContext()));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setDropDownGravity(Gravity.END);
        popupWindow.setOnItemClickListener(this);
        CustomWebViewPopupAdapter adapter = new CustomWebViewPopupAdapter(getContext()) {
            @Override
            boolean canGoBack() {
                return CustomWebView.this.canGoBack(binding.webView);
            }

            @Override
            boolean canGoForward() {
                return CustomWebView.this.canGoForward(binding.webView);
            }

            @Override
            void dismissPopup() {
                popupWindow.dismiss();
            }

            @Override
            void goBack() {
                binding.webView.goBack();
            }

            @Override
            void goForward() {
                binding.webView.goForward();
            }
        };
        popupWindow.setAdapter(adapter);
    }

    /**
     * A failure while building the user agent is swallowed, so the WebView keeps its own agent.
     * Mixed HTTP content on HTTPS pages is always blocked. The final setLinkHandler call applies
     * the multiple-window setting that matches the current handler.
     */
    private void configureWebSettings() {
        WebSettings settings = binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        try {
            String userAgent = buildUserAgent(viewModel.preferenceManager);
            settings.setUserAgentString(userAgent);
        } catch (Exception ignored) {

        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        setLinkHandler(linkHandler);
    }

    private void initWebView() {
        configureWebSettings();
        binding.webView.setBackgroundColor(Color.WHITE);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setLongClickable(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning true always stops the WebView from loading the URL by itself. Web URLs go
            // through openLink, so for DEFAULT and INTERNAL handlers they are loaded back into
            // this same WebView. Other schemes open as an intent only when external links are
            // enabled in preferences and are dropped otherwise; for example, a tel: link with the
            // preference off does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        if (Utilities.isWebUrl(url)) {
                            openLink(url);
                        } else if (viewModel.preferenceManager.isExternalLinksEnabled()) {
                            IntentHelper.openIntentUri(view.getContext(), url);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.logErrorWithThrowable("CustomWebView", "caught exception in " +
                            "shouldOverrideUrlLoading", e);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgress();
                super.onPageStarted(view, url, favicon);
                // Timing starts after the progress bar is shown; for example, a start at 10,000 ms
                // and a finish at 12,500 ms reports 2.5 seconds.
                pageStartTime = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Blank pages are never timed, and the start time is reset after reporting, so a
                // later finish without a new start does not report again.
                if (pageStartTime > 0 && !"about:blank".equals(url)) {
                    double timeTaken = (System.currentTimeMillis() - pageStartTime) / 1000D;
                    viewModel.analyticsManager.sendWebviewPageLoaded(hashId, url, timeTaken);
                    pageStartTime = 0;
                }

                // onProgressChanged ignores about:blank, so its 100% never hides the bar; the bar
                // is hidden here instead, for example after pauseAndClear.
                if ("about:blank".equals(url)) {
                    hideProgress();
                }
                // Uses the WebView's current URL rather than the url argument.
                updateUrlLabel(Utilities.getHostFromUrl(view.getUrl()));
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, with no prompt to continue.
                handler.cancel();
            }
        });
        chromeClient = new VideoEnabledWebChromeClient(binding.webView, binding.actionBarLayout, null, binding
                .webView) {
            // Runs only when the page opens a new window, which the DEFAULT link handler alone
            // enables. The new WebView is never attached to the layout. Its client catches each
            // navigation and hands the URL to an intent: web URLs always, other schemes only when
            // external links are enabled. It returns true, so nothing loads inside it. The
            // transport in msg hands the new WebView to the opener, and sendToTarget completes the
            // request.
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message msg) {
                try {
                    WebView newWebView = new WebView(view.getContext());
                    newWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            try {
                                String url = request.getUrl().toString();
                                if (Utilities.isWebUrl(url)
                                        || viewModel.preferenceManager.isExternalLinksEnabled()) {
                                    IntentHelper.openIntentUri(view.getContext(), url);
                                }
                            } catch (Exception e) {
                                LogUtils.logErrorWithThrowable("CustomWebView", "caught " +
                                        "exception in shouldOverrideUrlLoading", e);
                            }
                            return true;
                        }
                    });
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
                    transport.setWebView(newWebView);
                    msg.sendToTarget();
                } catch (Exception e) {
                    LogUtils.logErrorWithThrowable("CustomWebView", "caught exception in " +
                            "onCreateWindow", e);
                }

                return true;
            }

            // Maps progress from 0 to 100 onto the divider's horizontal scale, so 40 gives 0.4; at
            // 100 the bar is hidden. Progress of about:blank is ignored, so clearing the page
            // never shows the bar.
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if ("about:blank".equals(view.getUrl())) {
                    return;
                }

                if (progress < 100) {
                    updateProgress(progress / 100.0f);
                } else if (progress == 100) {
                    hideProgress();
                }
            }

            // Refreshes the host label as soon as a title arrives, before the page finishes
            // loading.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                updateUrlLabel(Utilities.getHostFromUrl(view.getUrl()));
            }

        };

        // Entering fullscreen hides the toolbar and the progress container. Leaving fullscreen
        // restores the window and brings back only the toolbar, because the container is shown
        // again by the next showProgress.
        chromeClient.setOnToggledFullscreen((fullscreen -> {
            if (fullscreen) {
                enterFullscreen();
                hideLoadingIndicators();
            } else {
                exitFullscreen();
                showToolbar();
            }
        }));

        binding.webView.setWebChromeClient(chromeClient);
    }

    /**
     * Must run before enterFullscreen changes the window, because exitFullscreen writes these
     * saved values back.
     */
    private void saveWindowState(Activity activity) {
        savedWindowFlags = activity.getWindow().getAttributes().flags;
        savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    /**
     * Fallback agent made of the platform's http.agent system property with a fixed suffix
     * appended; it returns null only if building the string throws.
     */
    private static String getOldUserAgent() {
        try {
            return System.getProperty("http.agent") + ";Mobile;Android;briefnews(v,934)";
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Uses the stored activity, so setActivity must have run first. The clip carries a fixed
     * label, and the toast uses the tenant from preferences.
     */
    private void copyLinkToClipboard(String link) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("briefnews", link);
        clipboard.setPrimaryClip(clipData);
        UIUtils.showTenantToastWithDuration(activity, R.string.link_copied, viewModel.preferenceManager.getTenant(), Toast
                .LENGTH_SHORT);
    }

    /**
     * Fills placeholders in the user agent template from preferences. {release} becomes the OS
     * release, {model} the device model or empty, {build} "Build/" plus the build ID or empty, and
     * {app_version} the fixed number 934. For example, "App/{release} ({model}; {build})" on
     * release 13, model M1 and build ID AB1 gives "App/13 (M1; Build/AB1)". An empty or null
     * template uses getOldUserAgent instead.
     */
    public static String buildUserAgent(PreferenceManager preferenceManager) {
        String useragent = preferenceManager.getUserAgent();
        if (TextUtils.isEmpty(useragent)) {
            return getOldUserAgent();
        }
        useragent = useragent.replace("{release}", Build.VERSION.RELEASE);
        useragent = useragent.replace("{model}", !TextUtils.isEmpty(Build.MODEL) ? Build.MODEL : "");
        useragent = useragent.replace("{build}", !TextUtils.isEmpty(Build.ID) ? "Build/" + Build.ID : "");
        useragent = useragent.replace("{app_version}", String.valueOf(934));

        return useragent;
    }

    /**
     * Sends one URL where the handler says, taking all its state as parameters. DEFAULT and
     * INTERNAL load the URL in the given WebView.
     */
    public static void handleLink(Activity activity, WebView webView, WebviewLinkHandler linkHandler, String url) {
        switch (linkHandler) {
            case DEFAULT:
            case INTERNAL:
                webView.loadUrl(url);
                break;
            case ACTIVITY:
                // Inside a WebViewActivity the link loads in place. From any other activity a new
                // WebViewActivity is launched with the same handler, so its links keep this
                // routing.
                if (activity instanceof WebViewActivity) {
                    webView.loadUrl(url);
                } else {
                    WebViewActivityData config = new WebViewActivityData(url);
                    config.setTenant(Tenant.ENGLISH);
                    config.setPushFromBottom(true);
                    config.setLinkHandler(linkHandler); //Ensure its the same linkHandler
                    WebViewActivityVM.launch(activity, config);
                }
                break;
            case EXTERNAL:
                // Offers two candidates in order, one pinned to a fixed browser package and one
                // plain view intent, and starts whichever findResolvableIntent returns. If it
                // returns null, the plain intent is started anyway, and a failure to start is only
                // logged.
                try {
                    Intent viewIntentChrome = IntentHelper.viewIntent(url);
                    viewIntentChrome.setPackage("com.android.chrome");
                    Intent viewIntent = IntentHelper.viewIntent(url);
                    Intent resolvableIntent = IntentHelper.findResolvableIntent(activity, Arrays.asList(viewIntentChrome,
                            viewIntent));
                    if (resolvableIntent == null) {
                        activity.startActivity(viewIntent);
                    } else {
                        activity.startActivity(resolvableIntent);
                    }
                } catch (Exception e) {
                    LogUtils.logErrorWithThrowable("CustomWebView", "exception in handleLink", e);
                }
                break;
        }
    }

    /**
     * Called on entering fullscreen so that only the video remains visible.
     */
    void hideLoadingIndicators() {
        binding.toolbar.setVisibility(GONE);
        binding.container.setVisibility(GONE);
    }

    /**
     * Required setup that must run once before loadPage. It stores the activity used for intents,
     * fullscreen and the clipboard, installs the WebView clients, builds the menu and saves the
     * window state.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        initWebView();
        initPopupMenu();
        saveWindowState(activity);
    }

    /**
     * A null or malformed URL, or no network connection, shows the error view instead of loading.
     * The error action is wired to notifyClose, so it closes the view through the close listener
     * rather than reloading.
     */
    public void loadPage(String url) {
        if (url == null
                || !URLUtil.isValidUrl(url)
                || !Connectivity.isConnected(getContext())) {
            binding.errorView.setVisibility(VISIBLE);
            binding.webView.setVisibility(GONE);
            binding.errorView.showError(R.drawable.ic_webview_error, R.string.webview_error_title,
                    R.string.webview_error_message, R.string.webview_error_action);
            binding.errorView.getViewModel().setRetryListener(this::notifyClose);
        } else {
            binding.errorView.setVisibility(GONE);
            binding.webView.setVisibility(VISIBLE);
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Back is consumed in priority order: first the chrome client's own handling, then an open
     * menu, then WebView history. Returning false tells the caller that nothing here used the
     * press.
     */
    public boolean handleBackPressed() {
        if ((chromeClient != null) && (chromeClient.onBackPressed())) {
            return true;
        } else if ((popupWindow != null) && (popupWindow.isShowing())) {
            popupWindow.dismiss();
            return true;
        } else if ((canGoBack(binding.webView))) {
            binding.webView.goBack();
            return true;
        }

        return false;
    }

    /**
     * Pauses the WebView, then swaps to about:blank. onProgressChanged and onPageFinished treat
     * that URL specially, so no progress is shown and no load time is sent.
     */
    public void pauseAndClear() {
        binding.webView.onPause();
        binding.webView.loadUrl("about:blank");
    }

    public void refresh() {
        pauseAndRefresh(true);
    }

    /**
     * Always pauses the WebView, even when reloadPage is true; the reload then runs as a
     * JavaScript URL in the current page.
     */
    public void pauseAndRefresh(boolean reloadPage) {
        binding.webView.onPause();
        if (reloadPage) {
            binding.webView.loadUrl("javascript:window.location.reload(false)");
        }
    }

    public void resumeWebView() {
        binding.webView.onResume();
    }

    void hideProgress() {
        binding.divider.setScaleX(1.0f);
        binding.container.setVisibility(GONE);
    }

    void updateProgress(float progress) {
        binding.divider.setScaleX(progress);
    }

    /**
     * Shows the bar only while the back button is visible, starting it at 5% so it appears before
     * the first progress event.
     */
    void showProgress() {
        if (binding.backButton.getVisibility() == VISIBLE) {
            binding.divider.setScaleX(0.05f);
            binding.container.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing on API level 26 or when no activity is set. Otherwise it forces portrait and
     * restores the window flags and system UI visibility saved by setActivity.
     */
    public void exitFullscreen() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (activity == null)
                return;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags = savedWindowFlags;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
        }
    }

    /**
     * Does nothing on API level 26 or when no activity is set. Otherwise it lets the sensor rotate
     * the screen, adds fullscreen and keep-screen-on to the existing flags, and switches the
     * system bars to low profile.
     */
    void enterFullscreen() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (activity == null)
                return;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    public void setBackIcon() {
        binding.backButton.setImageResource(R.drawable.ic_back_arrow);
    }

    void showToolbar() {
        binding.toolbar.setVisibility(VISIBLE);
    }

    /**
     * Hides the label for an empty host or for one containing a fixed host string; otherwise it
     * shows the label.
     */
    void updateUrlLabel(String title) {
        if (!TextUtils.isEmpty(title) && !title.contains("briefnews.example")) {
            binding.titleView.setText(title);
            binding.titleView.setVisibility(VISIBLE);
        } else {
            binding.titleView.setVisibility(GONE);
        }
    }

    /**
     * Toggles the menu: closes it if it is showing and opens it otherwise. The view model reaches
     * this method through requestClose.
     */
    @Override
    public void dismissMenu() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.show();
            }
        }
    }

    @Override
    protected void afterBindingInit() {
        super.afterBindingInit();
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_web_view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
        switch (position) {
            case 0:
                // Back button bar handles it, no need to handle it here.
                break;
            case 1:
                copyLinkToClipboard(binding.webView.getUrl());
                break;
            case 2:
                openLinkExternal(binding.webView.getUrl());
                break;
        }
    }

    /**
     * Null-safe history check shared by the popup adapter and handleBackPressed.
     */
    boolean canGoBack(WebView webView) {
        return webView != null && webView.canGoBack();
    }

    /**
     * Stored on the view model, which notifies it both from the error view's action and from its
     * own close method.
     */
    public void setCloseListener(FullStoryViewModel.CloseListener closeListener) {
        this.viewModel.closeListener = closeListener;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    /**
     * Null becomes DEFAULT. Only DEFAULT enables multiple windows, so onCreateWindow is reached
     * only under that handler. This method touches the WebView settings, so the binding must
     * already exist.
     */
    public void setLinkHandler(WebviewLinkHandler linkHandler) {
        this.linkHandler = linkHandler == null ? WebviewLinkHandler.DEFAULT : linkHandler;
        WebSettings settings = binding.webView.getSettings();
        switch (this.linkHandler) {
            case DEFAULT:
                settings.setSupportMultipleWindows(true);
                break;

            case INTERNAL:
            case ACTIVITY:
            case EXTERNAL:
                settings.setSupportMultipleWindows(false);
        }
    }

    boolean canGoForward(WebView webView) {
        return webView != null && webView.canGoForward();
    }

    @Override
    public CustomWebViewModel createViewModel() {
        return new CustomWebViewModel(this, getContext());
    }

    public boolean onBackPressed() {
        return handleBackPressed();
    }

    /**
     * Routes a link from the page with the current handler; shouldOverrideUrlLoading calls it for
     * every web URL it catches.
     */
    void openLink(String target) {
        handleLink(activity, binding.webView, linkHandler, target);
    }
}
