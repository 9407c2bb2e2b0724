/*
 * Shows a full-page custom ad as HTML in a WebView and measures it with an Open Measurement (OM
 * SDK) session. Inflation sets up the WebView, installs the link-routing clients and the JS
 * bridge, then builds the page from the ad's tag, OM SDK HTML, trackers and fallback image. The
 * page-finished callback starts the measurement session, and a held session or the stopped flag
 * keeps a second one from starting. Selection changes resume or pause the WebView and drive a
 * non-skippable overlay. The overlay reports back through two callbacks that lock home-screen
 * paging and keep the overlay registered as a friendly obstruction. Links from ad content go
 * either to the configured link handler or out as browsable intents.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iab.omid.library.inshorts.adsession.AdSession;
import com.iab.omid.library.inshorts.adsession.FriendlyObstructionPurpose;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.ads.omsdk.OmSdkManager;
import com.lorvetro.app.databinding.CardDfpAdTagOmSdkBinding;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewAction;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.customView.webview.CustomWebView;
import com.lorvetro.app.utils.AdTagHTMLBuilder;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.net.URISyntaxException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPAdTagOmSdkCardView
    extends CardView<CardDfpAdTagOmSdkBinding, DFPAdTagOmSdkCardViewModel>
    implements DFPAdTagOmSdkCardNavigator {

  /**
   * Bridge object exposed to page script under the name "android"; created during inflation,
   * before the first page load.
   */
  CustomCardViewJSInterface jsInterface;
  /**
   * Starts as EXTERNAL but is replaced during inflation by the ad's configured handler, or by
   * DEFAULT when that lookup gives null.
   */
  WebviewLinkHandler linkHandler = WebviewLinkHandler.EXTERNAL;
  /**
   * Whether this card is currently selected; volatile so reads from other threads, such as through
   * the JS bridge's isDAP, see the latest write.
   */
  volatile boolean visible;
  /**
   * Current OM SDK session, or null when none is running; startAdSession only creates one while
   * this is null, and endAdSession clears it.
   */
  private AdSession adSession;
  /**
   * Set on each load from whether the ad carries OM SDK HTML, and handed on to
   * OmSdkManager.startSession.
   */
  private boolean hasOmSdkHtml;
  /**
   * Latched to true once the overlay reports a change made by the ad itself; after that
   * updateOverlay no longer re-shows the overlay for this card, and nothing shown resets it.
   */
  private boolean overlayShown = false;
  /**
   * Once true, loadAdHtml and startAdSession return at once; only onVisible sets it.
   */
  private boolean stopped = false;
  /**
   * Called by the overlay with whether skipping is allowed; when the host is the home screen it
   * turns card paging on or off to match, and for any other activity it does nothing.
   */
  private final Function1<Boolean, Unit> onSkipVisibilityChange =
      skipEnabled -> {
        CardActivity activity = viewModel.activity;
        if (activity instanceof HomeActivity) {
          HomeActivity homeActivity = (HomeActivity) activity;
          if (skipEnabled) {
            homeActivity.enablePaging();
          } else {
            homeActivity.disablePaging();
          }
        }
        return Unit.INSTANCE;
      };

  /**
   * Called by the overlay when it shows or hides; keeps the overlay's visibility and its
   * friendly-obstruction registration in step, so measurement does not treat the overlay as
   * covering the ad.
   */
  private final Function2<Boolean, Boolean, Unit> onOverlayChanged =
      (shown, visibilityChangedByAd) -> {
        // A change reported as coming from the ad latches overlayShown even when shown is false.
        if (visibilityChangedByAd) {
            overlayShown = true;
        }
        if (shown) {
          binding.nonSkippableLayout.setVisibility(View.VISIBLE); // Show NonSkippableLayout
          setFriendlyObstruction(true);
        } else {
          binding.nonSkippableLayout.setVisibility(View.GONE); // Hide NonSkippableLayout
          setFriendlyObstruction(false);
        }
        return Unit.INSTANCE;
      };

  public DFPAdTagOmSdkCardView(Card card, CardActivity activity) {
    super(activity);
    // The card must be an AdCard, or this cast throws ClassCastException.
    viewModel.adCard = (AdCard) card;
  }

  @Override
  public void onVisible() {
    stopped = true;
    endAdSession();
    binding.webView.stopLoading();
    binding.webView.onPause();
  }

  @Override
  public void onHidden() {
    onSelectedChanged(false);
  }

  @Override
  public void onDestroyView() {
    onSelectedChanged(true);
  }

  @Override
  public void onSelectedChanged(boolean selected) {
    visible = selected;
    if (selected) {
        binding.webView.onResume();
    } else {
      binding.webView.onPause();
    }
    updateOverlay(selected);
  }

  @Override
  public void bindData() {
    loadAdHtml();
  }

  @Override
  protected DFPAdTagOmSdkCardViewModel createViewModel(CardActivity activity) {
    return new DFPAdTagOmSdkCardViewModel(this, activity);
  }

  void openLink(String link) {
    CustomWebView.handleLink(viewModel.activity, binding.webView, linkHandler, link);
  }

  @Override
  protected CardDfpAdTagOmSdkBinding inflateInternal(
      LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
    super.inflateInternal(inflater, container, attachToRoot);

    // Touch handling follows the ad's own flags for all, vertical and horizontal touches.
    binding.webView.setConsumeTouches((viewModel.isConsumeTouches()));
    binding.webView.setConsumeVerticalTouches(viewModel.isConsumeVerticalTouches());
    binding.webView.setConsumeHorizontalTouches(viewModel.isConsumeHorizontalTouches());

    final WebSettings webSettings = binding.webView.getSettings();
    // Enables script, DOM storage and media playback without a user gesture for the ad markup; the
    // cache mode serves cached resources before going to the network.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    webSettings.setDomStorageEnabled(true);
    webSettings.setMediaPlaybackRequiresUserGesture(false);
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

    CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

    // Applies the ad's link handler, which also decides whether the page may open new windows.
    setLinkHandler(WebviewLinkHandler.fromString(viewModel.getLinkHandlerName()));

    binding.webView.setWebViewClient(new DFPAdTagOmSdkWebViewClient());
    binding.webView.setWebChromeClient(new DFPWebChromeClient());

    // The bridge is registered before bindData loads the page, because an added JavaScript
    // interface only shows up in pages loaded after the call.
    jsInterface = createJsInterface();
    binding.webView.addJavascriptInterface(jsInterface, "android");
    binding.webView.setIsVideo(viewModel.isVideo());
    // Video ads always keep the default layer; other ads use a software layer only when the
    // preference asks for it.
    if (!viewModel.isVideo() && viewModel.preferenceManager.isWebViewSoftwareLayerEnabled()) {
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    bindData();
    // Resume right away if this card is already the one on screen
    binding.getRoot().post(() -> {
      // Runs on a later pass of the UI loop, after inflation has returned, so the activity's
      // current card can be compared with this one.
      if (viewModel.activity.isAttached() && viewModel.activity.getCurrentCardView() == this) {
        onSelectedChanged(true);
      }
    });
    return binding;
  }

  /**
   * Overridable hook for the bridge object; the default one forwards page calls to this card.
   */
  protected CustomCardViewJSInterface createJsInterface() {
    return new DFPJsInterface(viewModel.activity);
  }

  /**
   * Only DEFAULT lets the page open new windows, which then reach
   * DFPWebChromeClient.onCreateWindow; EXTERNAL, INTERNAL and ACTIVITY turn that off. A null
   * handler is treated as DEFAULT.
   */
  void setLinkHandler(WebviewLinkHandler linkHandler) {
    if (linkHandler == null) {
      linkHandler = WebviewLinkHandler.DEFAULT;
    }
    this.linkHandler = linkHandler;

    WebSettings webSettings = binding.webView.getSettings();
    switch (linkHandler) {
      case DEFAULT:
        webSettings.setSupportMultipleWindows(true);
        break;
      case EXTERNAL:
      case INTERNAL:
      case ACTIVITY:
        webSettings.setSupportMultipleWindows(false);
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.card_dfp_ad_tag_om_sdk;
  }

  /**
   * Hands the current session, possibly null, to OmSdkManager to finish and forgets it so the next
   * page can start a fresh one.
   */
  private void endAdSession() {
    OmSdkManager.finishSession(adSession);
    adSession = null;
  }

  // Intent URIs from ad content may only reach browsable activities, never a named component
  private static String toBrowsableIntentUri(String url) throws URISyntaxException {
    // A plain web address has neither marker and comes back unchanged. A URI such as
    // "intent:#Intent;component=a/.B;end" is parsed, loses its component and selector, gains the
    // browsable category and is written back out. A malformed intent URI throws
    // URISyntaxException, which both callers catch and log.
    if (!url.regionMatches(true, 0, "intent:", 0, 7) && !url.contains("#Intent;")) {
      return url;
    }
    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
    intent.setComponent(null);
    intent.setSelector(null);
    intent.addCategory(Intent.CATEGORY_BROWSABLE);
    return intent.toUri(Intent.URI_INTENT_SCHEME);
  }

  /**
   * On the current page, a non-skippable ad whose overlay has not been latched gets the overlay
   * shown, registered and configured with its duration and text. In every other case the overlay
   * is hidden and unregistered; on leaving the page it is also configured off with the same
   * callbacks.
   */
  private void updateOverlay(boolean onCurrentPage) {
    // The ad must be a FullPageAdCustom; any other type throws ClassCastException.
    FullPageAdCustom ad = (FullPageAdCustom) viewModel.adCard.getAd();
    if (onCurrentPage) {
      if (ad.isNonSkipAd() && !overlayShown ) {
        binding.nonSkippableLayout.setVisibility(View.VISIBLE);
                setFriendlyObstruction(true);
        binding.nonSkippableLayout.configure(true,
            ad.getNonSkipAdDuration(),
            ad.getNonSkipAdText(),
            onSkipVisibilityChange,
            onOverlayChanged);
      } else {
        binding.nonSkippableLayout.setVisibility(View.GONE);
          setFriendlyObstruction(false);
      }
    } else {
      binding.nonSkippableLayout.setVisibility(View.GONE);
        setFriendlyObstruction(false);
      binding.nonSkippableLayout.configure(false,
          ad.getNonSkipAdDuration(),
          ad.getNonSkipAdText(),
          onSkipVisibilityChange,
          onOverlayChanged);
    }
  }

  /**
   * Ends any previous session, builds a page from the ad's fields with nulls turned into empty
   * strings, adds the OM SDK script and loads it; the new session starts later in onPageFinished.
   */
  private void loadAdHtml() {
    if (stopped) {
      return;
    }

    endAdSession();

    FullPageAdCustom ad = (FullPageAdCustom) viewModel.adCard.getAd();
    String adTagOmSdk = Utilities.firstNonNull(ad.getAdTagOmSdk(), "");
    String omSdkHtml = Utilities.firstNonNull(ad.getOmSdkHtml(), "");
    String tracker1 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker(), "");
    String tracker2 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker2(), "");
    String tracker3 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker3(), "");
    String clickTracker = Utilities.firstNonNull(ad.getThirdPartyClickTracker(), "");
    String imageFallbackUrl = Utilities.firstNonNull(ad.getImage(), "");
    String redirectionUrl = Utilities.firstNonNull(ad.getCampaign(), "");

    // With no tag, no OM SDK HTML and no image there is nothing to show, so no new page is loaded
    // and no session starts.
    if (TextUtils.isEmpty(adTagOmSdk) && TextUtils.isEmpty(omSdkHtml) && TextUtils.isEmpty(imageFallbackUrl)) {
      LogUtils.logDebug("DFPAdTagOmSdkCardView", "AdTagOmSdk card has no AdTagOmSdk / OmSdkHtml / Image to render");
      return;
    }

    hasOmSdkHtml = !TextUtils.isEmpty(omSdkHtml);

    // The click tracker is passed as the extra value and the campaign redirection URL as the
    // title.
    String htmlData = new AdTagHTMLBuilder.Builder()
        .setPreAdHtml(adTagOmSdk)
        .setPostAdHtml(omSdkHtml)
        .setPixelUrl(tracker1)
        .setPixel2Url(tracker2)
        .setPixel3Url(tracker3)
        .setExtraValue(clickTracker)
        .setBackgroundUrl(imageFallbackUrl)
        .setTitle(redirectionUrl)
        .build();

    htmlData = OmSdkManager.injectOmSdkScript(viewModel.activity, htmlData);

    // A fixed https base URL gives the markup an https origin instead of a blank one; the final
    // null means no history URL.
    binding.webView.loadDataWithBaseURL("https://app.example/", htmlData, "text/html", "utf-8", null);
  }

  /**
   * Runs after each page finishes loading. A held session or a stopped card keeps it from starting
   * another, and the overlay view is passed in along with the WebView.
   */
  private void startAdSession() {
    if (stopped  || adSession != null) {
      return;
    }

    adSession = OmSdkManager.startSession(viewModel.activity, binding.webView, hasOmSdkHtml, binding.nonSkippableLayout);
  }

  /**
   * Does nothing before a session exists; failures from the OM SDK call are logged rather than
   * thrown, so the overlay change itself still goes through.
   */
  private void setFriendlyObstruction(boolean add) {
    if (adSession != null) {
      try {
        if (add) {
          adSession.addFriendlyObstruction(binding.nonSkippableLayout, FriendlyObstructionPurpose.OTHER, "non_skippable_overlay");
        } else {
          adSession.removeFriendlyObstruction(binding.nonSkippableLayout);
        }
      } catch (Exception e) {
        LogUtils.logErrorWithThrowable("DFPAdTagOmSdkCardView", "failed to update OM SDK friendly obstruction", e);
      }
    }
  }

  /**
   * Bridge for page script. WebView calls and card clearing are posted to the UI thread, and
   * clicks are forwarded to the view model.
   */
  class DFPJsInterface extends CustomCardViewJSInterface {

    public DFPJsInterface(CardActivity activity) {
      super(activity, null);
    }

    @Override
    protected void callWebFunction(final String script, final String... arguments) {
      viewModel.activity.runOnUiThread(
          () -> Utilities.callJavascriptFunction(getOuterView().binding.webView, script, arguments));
    }

    @Override
    protected void openInWebView(final String url) {
      viewModel.activity.runOnUiThread(() -> getOuterView().binding.webView.loadUrl(url));
    }

    @Override
    protected void markCardForDeletion() {
      viewModel.activity.runOnUiThread(() -> getOuterView().viewModel.clearActivityCard());
    }

    @Override
    protected void onDfpAdClicked() {
      getOuterView().viewModel.onPrimaryClick();
    }

    @Override
    protected void onDfpAdClickedWithoutAppSwitch() {
      getOuterView().viewModel.onSecondaryClick();
    }

    @Override
    protected boolean isDAP() {
      return visible;
    }

    @Override
    protected void toggleActionBar() {
    }

    @Override
    @JavascriptInterface
    public String supportedActions() {
      // Gives page script every action name the bridge knows.
      return CustomCardViewAction.joinAllNames();
    }

    private DFPAdTagOmSdkCardView getOuterView() {
      return DFPAdTagOmSdkCardView.this;
    }
  }

  class DFPAdTagOmSdkWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      startAdSession();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      try {
        if (!TextUtils.isEmpty(url)) {
          if (Utilities.isWebUrl(url)) {
            if (linkHandler == WebviewLinkHandler.DEFAULT || linkHandler == WebviewLinkHandler.INTERNAL) {
              binding.webView.setConsumeTouches(false);
            }
            viewModel.analyticsManager.sendAdClickedForCard();
            openLink(url);
          } else {
            IntentHelper.openIntentUri(view.getContext(), toBrowsableIntentUri(url));
          }
        }
      } catch (Exception e) {
        LogUtils.logErrorWithThrowable("DFPAdTagOmSdkCardView", "caught exception in shouldOverrideUrlLoading", e);
      }
      return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
    }
  }

  class DFPWebChromeClient extends WebChromeClient {
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      try {
        final WebView.HitTestResult hitResult = view.getHitTestResult();
        String url = null;
        if (hitResult != null) {
          url = hitResult.getExtra();
        }
        if (!TextUtils.isEmpty(url)) {
          IntentHelper.openIntentUri(view.getContext(), toBrowsableIntentUri(url));
        }
      } catch (Exception e) {
        LogUtils.logErrorWithThrowable("DFPAdTagOmSdkCardView", "caught exception in onCreateWindow", e);
      }

      // The link is opened externally, so no new window is created
      return false;
    }
  }
}
