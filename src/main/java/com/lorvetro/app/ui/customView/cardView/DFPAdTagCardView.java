/*
 * Renders a full-page custom ad inside a WebView by wrapping the ad's tag, trackers, image and
 * campaign name into one HTML page loaded under a fixed base URL. Inflation configures the
 * WebView, its two clients and a JavaScript bridge named "android". It then binds the HTML and,
 * after layout, activates the card if it is the current one. Selection changes resume or pause the
 * WebView, update the isVisible flag read by the bridge, and arm or stop the same non-skippable
 * overlay logic as the image ad card. Link taps are routed through the configured
 * WebviewLinkHandler or opened as intents.
 */
package com.lorvetro.app.ui.customView.cardView;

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

import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.databinding.CardDfpAdTagBinding;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPAdTagCardView extends CardView<CardDfpAdTagBinding, DFPAdTagCardViewModel> implements DFPAdTagCardNavigator {
	private final Function2<Boolean, Boolean, Unit> visibilityCallback;
	private final Function1<Boolean, Unit> fullscreenCallback;
	/**
	 * Created in inflateInternal by createJsInterface, which a subclass may override.
	 */
	CustomCardViewJSInterface jsInterface;
	/**
	 * Replaced by setLinkHandler during inflation and read by the WebView client on every
	 * intercepted link.
	 */
	WebviewLinkHandler linkHandler = WebviewLinkHandler.EXTERNAL;
	private boolean hasLoaded = false;
	/**
	 * Volatile so that reads through isDAP from other threads see the latest value written by
	 * onSelectedChanged.
	 */
	volatile boolean isVisible;

	public DFPAdTagCardView(Card card, CardActivity activity) {
		super(activity);
		// Unlike the image ad card, this checks for HomeActivity first, so in any other activity
		// the callback changes nothing.
		fullscreenCallback = visible -> {
			CardActivity cardActivity = viewModel.activity;
			if (cardActivity instanceof HomeActivity) {
				HomeActivity homeActivity = (HomeActivity) cardActivity;
				if (visible) {
					homeActivity.enablePaging();
				} else {
					homeActivity.disablePaging();
				}
			}
			return Unit.INSTANCE;
		};
		visibilityCallback = (visible, userAction) -> {
			if (userAction) {
				// Once the user acts on the overlay, updateAdVisibility stops showing it for this
				// card.
				hasLoaded = true;
			}
			if (visible) {
				binding.nonSkippableLayout.setVisibility(View.VISIBLE);
			} else {
				binding.nonSkippableLayout.setVisibility(View.GONE);
			}
			return Unit.INSTANCE;
		};
		viewModel.card = (AdCard) card;
	}

	private void updateAdVisibility(boolean visible) {
		FullPageAdCustom fullPageAdCustom = (FullPageAdCustom)viewModel.card.getAd();
		if (visible) {
			// Arms the overlay only for a non-skippable ad the user has not acted on yet; in every
			// other case it stays hidden.
			if (fullPageAdCustom.isNonSkipAd() && !hasLoaded) {
				binding.nonSkippableLayout.setVisibility(View.VISIBLE);
				binding.nonSkippableLayout.configure(true, fullPageAdCustom.getNonSkipAdDuration(), fullPageAdCustom.getNonSkipAdText(), fullscreenCallback, visibilityCallback);
			} else {
				binding.nonSkippableLayout.setVisibility(View.GONE);
			}
		} else {
			binding.nonSkippableLayout.setVisibility(View.GONE);
			binding.nonSkippableLayout.configure(false, fullPageAdCustom.getNonSkipAdDuration(), fullPageAdCustom.getNonSkipAdText(), fullscreenCallback, visibilityCallback);
		}
	}

	private void loadAdHtml() {
		FullPageAdCustom ad = (FullPageAdCustom) viewModel.card.getAd();
		// Every field falls back to an empty string, so the builder never receives null.
		String adTag = Utilities.firstNonNull(ad.getAdTag(), "");
		String tracker1 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker(), "");
		String tracker2 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker2(), "");
		String tracker3 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker3(), "");
		String clickTracker = Utilities.firstNonNull(ad.getThirdPartyClickTracker(), "");
		String offerImage = Utilities.firstNonNull(ad.getImage(), "");
		String campaignName = Utilities.firstNonNull(ad.getCampaign(), "");

		String html = new AdTagHTMLBuilder.Builder()
				.setPostAdHtml(adTag)
				.setPixelUrl(tracker1)
				.setPixel2Url(tracker2)
				.setPixel3Url(tracker3)
				.setExtraValue(clickTracker)
				.setBackgroundUrl(offerImage)
				.setTitle(campaignName)
				.build();
		// The fixed https base URL gives the page a web origin for relative links, cookies and
		// storage instead of an opaque one.
		binding.webView.loadDataWithBaseURL("https://app.example/", html, "text/html", "utf-8", null);
	}

	@Override
	public void onVisible() {
		// Becoming visible pauses the WebView; it resumes only through onSelectedChanged(true).
		binding.webView.onPause();
	}

	@Override
	public void onHidden() {
		onSelectedChanged(false);
	}

	@Override
	public void onDestroyView() {
		// Routes through onSelectedChanged(true), which resumes the WebView and may arm the
		// overlay.
		onSelectedChanged(true);
	}

	@Override
	public void onSelectedChanged(boolean selected) {
		// Written before the WebView resumes or pauses, so the bridge sees the new selection state
		// first.
		isVisible = selected;
		if (selected) {
			binding.webView.onResume();
		} else {
			binding.webView.onPause();
		}
		updateAdVisibility(selected);
	}

	@Override
	public void bindData() {
		loadAdHtml();
	}

	@Override
	protected DFPAdTagCardViewModel createViewModel(CardActivity activity) {
		return new DFPAdTagCardViewModel(this, activity);
	}

	@Override
	public int getLayoutId() {
		return R.layout.P;
	}

	void loadUrlInWebView(String url) {
		CustomWebView.handleLink(viewModel.activity, binding.webView, linkHandler, url);
	}

	@Override
	protected CardDfpAdTagBinding inflateInternal(LayoutInflater inflater, ViewGroup container, boolean addToContainer) {
		super.inflateInternal(inflater, container, addToContainer);
		// The touch-consumption flags come from the ad's settings through the view model.
		binding.webView.setConsumeTouches(viewModel.isConsumeTouches());
		binding.webView.setConsumeVerticalTouches(viewModel.isConsumeVerticalTouches());
		binding.webView.setConsumeHorizontalTouches(viewModel.isConsumeHorizontalTouches());
		WebSettings settings = binding.webView.getSettings();
		// Enables JavaScript and DOM storage for the ad tag and prefers the cache over the
		// network. Mixed content is always allowed, and the WebView accepts third-party cookies.
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setDomStorageEnabled(true);
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
		setLinkHandler(WebviewLinkHandler.fromString(viewModel.getLinkHandlerName()));
		binding.webView.setWebViewClient(new DFPAdTagWebViewClient());
		binding.webView.setWebChromeClient(new DFPWebChromeClient());
		jsInterface = createJsInterface();
		// The page reaches this bridge as window.android.
		binding.webView.addJavascriptInterface(jsInterface, "android");
		binding.webView.setIsVideo(viewModel.isVideo());

		// Uses a software layer only for non-video cards when the preference is on; video cards
		// keep the default layer type.
		if (!viewModel.isVideo() && viewModel.preferenceManager.isWebViewSoftwareLayerEnabled()) {
			binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		bindData();
		// Once laid out, activate the card if it is already the current one
		binding.getRoot().post(() -> {
			// The posted task runs later, so this checks again that the activity is still attached
			// and that this view is still the current card.
			if (viewModel.activity.isAttached() && viewModel.activity.getCurrentCardView() == this) {
				onSelectedChanged(true);
			}
		});
		return binding;
	}

	protected CustomCardViewJSInterface createJsInterface() {
		return new DFPJsInterface(viewModel.activity);
	}

	/**
	 * A null handler falls back to DEFAULT. Only DEFAULT enables multiple windows, so only then
	 * can the WebView call DFPWebChromeClient.onCreateWindow for new-window links.
	 */
	void setLinkHandler(WebviewLinkHandler handler) {
		if (handler == null) {
			handler = WebviewLinkHandler.DEFAULT;
		}
		linkHandler = handler;
		WebSettings settings = binding.webView.getSettings();
		switch (handler) {
			case ACTIVITY:
			case EXTERNAL:
			case INTERNAL:
				settings.setSupportMultipleWindows(false);
				break;
			case DEFAULT:
				settings.setSupportMultipleWindows(true);
				break;
		}
	}

	class DFPAdTagWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		/**
		 * Always returns true, so the WebView never navigates on its own. A web URL is counted as
		 * an ad click and handed to loadUrlInWebView. For the DEFAULT or INTERNAL handler, touches
		 * are released first. Other schemes open as intents, empty URLs are ignored, and any
		 * exception is logged rather than thrown.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				if (!TextUtils.isEmpty(url)) {
					if (Utilities.isWebUrl(url)) {
						if (linkHandler == WebviewLinkHandler.DEFAULT || linkHandler == WebviewLinkHandler.INTERNAL) {
							binding.webView.setConsumeTouches(false);
						}
						viewModel.analyticsManager.sendAdClickedForCard();
						loadUrlInWebView(url);
					} else {
						IntentHelper.openIntentUri(view.getContext(), url);
					}
				}
			} catch (Exception e) {
				LogUtils.logErrorWithThrowable("DFPAdTagCardView", "caught exception in shouldOverrideUrlLoading", e);
			}
			return true;
		}
	}

	class DFPWebChromeClient extends WebChromeClient {
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			try {
				WebView.HitTestResult result = view.getHitTestResult();
				String data = result == null ? null : result.getExtra();
				if (!TextUtils.isEmpty(data)) {
					IntentHelper.openIntentUri(view.getContext(), data);
				}
			} catch (Exception e) {
				LogUtils.logErrorWithThrowable("DFPAdTagCardView", "caught exception in onCreateWindow", e);
			}
			return false;
		}
	}

	/**
	 * Bridge subclass that ties the shared JavaScript interface to this card's view model and
	 * WebView.
	 */
	class DFPJsInterface extends CustomCardViewJSInterface {
		public DFPJsInterface(CardActivity activity) {
			super(activity, null);
		}

		@Override
		protected boolean isDAP() {
			// Reports whether the card is currently selected, as last set by onSelectedChanged.
			return isVisible;
		}

		@JavascriptInterface
		@Override
		public String supportedActions() {
			return CustomCardViewAction.joinAllNames();
		}

		@Override
		protected void markCardForDeletion() {
			// Posted to the UI thread because bridge calls can arrive on another thread.
			viewModel.activity.runOnUiThread(() -> viewModel.clearActivityCard());
		}

		@Override
		protected void toggleActionBar() {
		}

		@Override
		protected void callWebFunction(String functionName, String... args) {
			// WebView calls must run on the UI thread, so the JavaScript call is posted there.
			viewModel.activity.runOnUiThread(() -> Utilities.callJavascriptFunction(binding.webView, functionName, args));
		}

		@Override
		protected void openInWebView(String url) {
			// Posted to the UI thread for the same reason, because loadUrl must run on the UI
			// thread.
			viewModel.activity.runOnUiThread(() -> binding.webView.loadUrl(url));
		}

		@Override
		protected void onDfpAdClicked() {
			// Treats the click as opening the ad, which marks it opened in the ads manager.
			viewModel.onAdClicked();
		}

		@Override
		protected void onDfpAdClickedWithoutAppSwitch() {
			// Handles a click that stays in the app; the ad is set as current with a true flag
			// instead.
			viewModel.onAdClickedAndDismiss();
		}
	}
}
