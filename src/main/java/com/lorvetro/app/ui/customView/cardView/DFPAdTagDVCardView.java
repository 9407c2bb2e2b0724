/*
 * Renders a full-page custom ad card by building HTML from the ad's tag, trackers, background
 * image and title, and loading it into a CustomWebView with JavaScript enabled and a bridge named
 * "android". inflateInternal configures the WebView from the view model's ad flags, then installs
 * the link handler, the clients and the bridge, loads the HTML, and posts a selection update for
 * once this card is current. Selection changes resume or pause the WebView and drive the
 * non-skippable overlay through updateAdVisibility; the overlay's callbacks feed back into that
 * overlay and into HomeActivity paging. Link taps, new-window requests and bridge calls go to the
 * activity, to external intents or to the view model's click handlers.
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

import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.databinding.CardDfpAdTagDvBinding;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewAction;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.customView.webview.CustomWebView;
import com.lorvetro.app.utils.AdTagDVHTMLBuilder;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.net.URISyntaxException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPAdTagDVCardView extends CardView<CardDfpAdTagDvBinding, DFPAdTagDVCardViewModel>
		implements DFPAdTagDVCardViewNavigator {

	/**
	 * Assigned in inflateInternal via createJsInterface, so it is null until the view is inflated.
	 */
	CustomCardViewJSInterface jsInterface;
	/**
	 * Holds this value only until inflateInternal calls setLinkHandler with the ad's configured
	 * handler name; shouldOverrideUrlLoading and openClickUrl read it.
	 */
	WebviewLinkHandler linkHandler    = WebviewLinkHandler.EXTERNAL;
	/**
	 * Volatile because DFPJsInterface.isDAP() reads it, and bridge calls can arrive off the UI
	 * thread.
	 */
	volatile boolean   visible;
	/**
	 * Set to true by onVisibilityChanged once the overlay reports full screen. Nothing in this
	 * class resets it, so after that, selecting the card no longer shows the non-skippable
	 * overlay.
	 */
	private  boolean fullScreenShown = false;

    /**
     * The card is cast to AdCard, so any other Card type throws ClassCastException here; every
     * view model getter depends on adCard being set.
     */
    public DFPAdTagDVCardView(Card card, CardActivity activity) {
		super(activity);
		viewModel.adCard = (AdCard) card;
    }

	/**
	 * Callback handed to the non-skippable layout. Only a HomeActivity host is affected: true
	 * calls enablePaging and false calls disablePaging, while other hosts ignore it.
	 */
	private final Function1<Boolean, Unit> onFullScreenChanged = fullScreen -> {
		CardActivity cardActivity = viewModel.activity;
		if (cardActivity instanceof HomeActivity) {
			HomeActivity activity = ((HomeActivity) cardActivity);
			if (fullScreen) {
				activity.enablePaging();
			} else {
				activity.disablePaging();
			}
		}
		return Unit.INSTANCE;
	};

	/**
	 * Shows and configures the overlay only when all three hold: the card is visible, the ad is
	 * non-skippable, and full screen has not yet been shown. For example, isVisible true,
	 * isNonSkipAd true and fullScreenShown false give VISIBLE plus configure(true, ...). isVisible
	 * false hides the overlay and still calls configure with false and the same duration, text and
	 * callbacks.
	 */
	private void updateAdVisibility(boolean isVisible) {
		FullPageAdCustom ad = (FullPageAdCustom) viewModel.getAdCard().getAd();
		if (isVisible) {
			if (ad.isNonSkipAd() && !fullScreenShown) {
				binding.nonSkippableLayout.setVisibility(View.VISIBLE);
				binding.nonSkippableLayout.configure(true, ad.getNonSkipAdDuration(),
						ad.getNonSkipAdText(), onFullScreenChanged, onVisibilityChanged);
			} else {
				binding.nonSkippableLayout.setVisibility(View.GONE);
			}
		} else {
			binding.nonSkippableLayout.setVisibility(View.GONE);
			binding.nonSkippableLayout.configure(false, ad.getNonSkipAdDuration(),
					ad.getNonSkipAdText(), onFullScreenChanged, onVisibilityChanged);
		}
	}

	/**
	 * Called by the overlay with its playback and full-screen state. The overlay is shown exactly
	 * while it reports a video playing, and any full-screen report sets the flag that
	 * updateAdVisibility reads.
	 */
	private final Function2<Boolean, Boolean, Unit> onVisibilityChanged = (videoPlaying, isFullScreen) -> {
		if (isFullScreen)
			fullScreenShown = true;
		if (videoPlaying) {
			binding.nonSkippableLayout.setVisibility(View.VISIBLE);
		} else {
			binding.nonSkippableLayout.setVisibility(View.GONE);
		}
		return Unit.INSTANCE;
	};

    /**
     * Each ad field passes through Utilities.firstNonNull with an empty-string fallback before
     * reaching AdTagDVHTMLBuilder. The ad tag becomes the custom HTML, the three impression
     * trackers become the pixel URLs, the click tracker becomes the extra value, the image becomes
     * the background and the campaign becomes the title.
     */
    private void loadAdHtml() {
       FullPageAdCustom ad = (FullPageAdCustom) viewModel.getAdCard().getAd();

		String adTag = Utilities.firstNonNull(ad.getAdTag(), "");

		// Third party impression trackers
		final String dfpAdTagImpressionTracker = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker(), "");
		final String dfpAdTagImpressionTracker2 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker2(), "");
		final String dfpAdTagImpressionTracker3 = Utilities.firstNonNull(ad.getThirdPartyImpressionTracker3(), "");
		
       	// Third party click trackers
        final String dfpAdTagClickTracker   = Utilities.firstNonNull(ad.getThirdPartyClickTracker(), "");
		final String dfpAdTagBackgroundImageUrl = Utilities.firstNonNull(ad.getImage(), "");
		final String dfpAdTag = Utilities.firstNonNull(ad.getCampaign(), "");

		String htmlContent = new AdTagDVHTMLBuilder.Builder()
				.setCustomHtml(adTag)
				.setPixelUrl(dfpAdTagImpressionTracker)
				.setPixel2Url(dfpAdTagImpressionTracker2)
				.setPixel3Url(dfpAdTagImpressionTracker3)
				.setExtraValue(dfpAdTagClickTracker)
				.setBackgroundUrl(dfpAdTagBackgroundImageUrl)
				.setTitle(dfpAdTag)
				.build();
	
		// The HTML is loaded under a fixed https base URL, so relative references and the page
		// origin resolve against it; the null history URL leaves the default.
		binding.webView.loadDataWithBaseURL("https://news.example/", htmlContent, "text/html", "utf-8", null);
    }
	
	/**
	 * Pauses the WebView and hides the overlay instead of resuming; only onSelectedChanged(true)
	 * resumes it.
	 */
	@Override
	public void onVisible() {
		binding.webView.onPause();
		updateAdVisibility(false);
	}

	@Override
	public void onHidden() {
		onSelectedChanged(false);
	}

	@Override
	public void onDestroyView() {
		// Marks the card selected, which resumes the WebView and updates the overlay, then calls
		// updateAdVisibility(true) once more.
		onSelectedChanged(true);
		updateAdVisibility(true);
	}

	/**
	 * Only place that writes visible, which the bridge's isDAP reads. true resumes the WebView and
	 * false pauses it; then the overlay is updated with the same flag.
	 */
	@Override
	public void onSelectedChanged(boolean isSelected) {
		visible = isSelected;
		if (isSelected) {
			binding.webView.onResume();
		} else {
			binding.webView.onPause();
		}
		updateAdVisibility(isSelected);
	}
	
    @Override
	public void bindData() {
		loadAdHtml();
	}

	@Override
	protected DFPAdTagDVCardViewModel createViewModel(CardActivity activity) {
		return new DFPAdTagDVCardViewModel(this, activity);
	}

	/**
	 * Delegates to CustomWebView.handleLink with the current linkHandler, so where the URL opens
	 * depends on the ad's configured handler.
	 */
	void openClickUrl(String url) {
		CustomWebView.handleLink(viewModel.activity, binding.webView, linkHandler, url);
	}

	private static String toBrowsableIntentUri(String uri) throws URISyntaxException {
		if (!uri.regionMatches(true, 0, "intent:", 0, 7)) {
			return uri;
		}
		Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setComponent(null);
		intent.setSelector(null);
		intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
				| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
				| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
		return intent.toUri(Intent.URI_INTENT_SCHEME);
	}

	@Override
	protected CardDfpAdTagDvBinding inflateInternal(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
		super.inflateInternal(inflater, container, attachToRoot);

		binding.webView.setConsumeTouches(viewModel.isConsumeTouches());
		binding.webView.setConsumeVerticalTouches(viewModel.isConsumeVerticalTouches());
		binding.webView.setConsumeHorizontalTouches(viewModel.isConsumeHorizontalTouches());

		WebSettings webSettings = binding.webView.getSettings();
		// JavaScript must be on for the page to reach the "android" bridge registered below.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setDomStorageEnabled(true);
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

		// setLinkHandler maps a null result to DEFAULT and sets multiple-window support to match
		// the handler.
		setLinkHandler(WebviewLinkHandler.fromString(viewModel.getLinkHandlerName()));

		binding.webView.setWebViewClient(new DFPAdTagWebViewClient());
		binding.webView.setWebChromeClient(new DFPWebChromeClient());

		// The bridge is registered before bindData loads the page, so scripts can call it on the
		// first load.
		jsInterface = createJsInterface();
		binding.webView.addJavascriptInterface(jsInterface, "android");

		binding.webView.setIsVideo(viewModel.isVideo());
		// The software layer applies only to non-video cards and only when the preference is on;
		// video cards keep their default layer.
		if (!viewModel.isVideo() && viewModel.preferenceManager.isWebViewSoftwareLayerEnabled()) {
			binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		bindData();

		// Queued to run later on the UI thread. It does nothing if the activity has detached or
		// another card has become current in the meantime; otherwise it marks this card selected.
		binding.getRoot().post(() -> {
			if (!viewModel.activity.isAttached() || viewModel.activity.getCurrentCardView() != this) {
				return;
			}
			onSelectedChanged(true);
		});

		return binding;
	}

	/**
	 * Protected so a subclass can return its own bridge; inflateInternal calls it once per
	 * inflation.
	 */
	protected CustomCardViewJSInterface createJsInterface() {
    	return new DFPJsInterface(viewModel.activity);
	}

    /**
     * onPageFinished and onReceivedError only call super; all link handling is in
     * shouldOverrideUrlLoading.
     */
    class DFPAdTagWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
				if (TextUtils.isEmpty(url)) {
					return true;
				}

				if (Utilities.isWebUrl(url)) {
					if (linkHandler == WebviewLinkHandler.DEFAULT || linkHandler == WebviewLinkHandler.INTERNAL) {
						binding.webView.setConsumeTouches(false);
					}
					viewModel.analyticsManager.sendAdClickedForCard();
					openClickUrl(url);
				} else {
					IntentHelper.openIntentUri(view.getContext(), toBrowsableIntentUri(url));
				}
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("DFPAdTagDVCardView", "caught exception in shouldOverrideUrlLoading", e);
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
					IntentHelper.openIntentUri(view.getContext(), toBrowsableIntentUri(data));
				}
			} catch (Exception e) {
				LogUtils.logErrorWithThrowable("DFPAdTagDVCardView", "caught exception in onCreateWindow", e);
			}
			return false;
		}
	}
    
    /**
     * Bridge exposed to the page as "android". The overrides that touch the WebView or clear the
     * card post their work through runOnUiThread, while the ad-click callbacks call the view model
     * directly.
     */
    class DFPJsInterface extends CustomCardViewJSInterface {
		public DFPJsInterface(CardActivity activity) {
			super(activity, null);
		}

        @Override
        protected void toggleActionBar() {
        }

        @Override
        protected void openInWebView(String url) {
            viewModel.activity.runOnUiThread(() -> binding.webView.loadUrl(url));
        }

		@Override
		protected boolean isDAP() {
			return visible;
		}

		@Override
		protected void markCardForDeletion() {
			viewModel.activity.runOnUiThread(() -> viewModel.clearActivityCard());
		}
  
       @Override
       protected void callWebFunction(String function, String... args) {
           viewModel.activity.runOnUiThread(() -> Utilities.callJavascriptFunction(binding.webView, function, args));
       }

	   /**
	    * Tap and dismiss differ only in which ads-manager call the view model makes; both perform
	    * a click on the native ad.
	    */
	   @Override
	   protected void onDfpAdClicked() {
		   viewModel.onAdTapped();
	   }

	   @Override
	   protected void onDfpAdClickedWithoutAppSwitch() {
		   viewModel.onAdDismissed();
	   }

	   @Override
	   @JavascriptInterface
	   public String supportedActions() {
		   return CustomCardViewAction.joinAllNames();
	   }
    }

	/**
	 * A null handler becomes DEFAULT. Only DEFAULT turns on multiple-window support, which lets
	 * new-window requests reach DFPWebChromeClient.onCreateWindow; the other three handlers turn
	 * it off. It reads binding, so it needs an inflated view.
	 */
	void setLinkHandler(WebviewLinkHandler linkHandler) {
		if (linkHandler == null) {
			linkHandler = WebviewLinkHandler.DEFAULT;
		}

		this.linkHandler = linkHandler;
		WebSettings webSettings = binding.webView.getSettings();

		switch (linkHandler) {
			case ACTIVITY:
			case EXTERNAL:
			case INTERNAL: {
				webSettings.setSupportMultipleWindows(false);
				break;
			}

			case DEFAULT:
				webSettings.setSupportMultipleWindows(true);

				break;
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.card_dfp_ad_tag_dv;
	}
}
