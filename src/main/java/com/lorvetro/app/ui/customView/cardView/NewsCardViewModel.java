/*
 * Backs a news story card. It holds observable flags the layout binds to and click listeners the
 * view assigns, loads the card image through Glide, opens the story's link or a capsule card, and
 * rewrites nis:link tags in the story body into HTML anchors. The constructor injects the
 * repositories and helpers through the app component. newsCard must be set before most methods
 * run, since they read it. The click handlers do no work themselves; each fires a
 * DebouncedClickListener field, so the view must assign those listeners before a binding can call
 * the handler. When a loaded image arrives, it reaches the view through data.setCardImage only if
 * the card still shows the same story id.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideRequest;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.overlay.OverlayAnalyticsData;
import com.lorvetro.app.network.models.overlay.ImageOverlay;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class NewsCardViewModel extends CardViewModel<NewsCardViewNavigator> {
	private final String logTag = NewsCardViewModel.class.getName();

	@Inject public AnalyticsManager analyticsManager;
	@Inject NewsDataRepository newsRepository;
	@Inject OverlayDataRepository overlayRepository;
	@Inject BookmarkDataRepository bookmarkRepository;
	@Inject ImageUtils imageUtils;
	/**
	 * This is the story the card shows now. The image callbacks compare its id with the id the
	 * load started for.
	 */
	NewsCard newsCard;

	public final ObservableBoolean isBookmarked = new ObservableBoolean();
	public final ObservableBoolean isLiked = new ObservableBoolean();
	public final ObservableBoolean isSocialBarShown = new ObservableBoolean();
	public final ObservableBoolean isOverlayVisible = new ObservableBoolean(false);
	public final ObservableBoolean isFooterVisible = new ObservableBoolean();
	public final ObservableBoolean isTitleVisible = new ObservableBoolean();
	public final ObservableBoolean isCaptionVisible = new ObservableBoolean();
	public final ObservableBoolean isMenuVisible = new ObservableBoolean();
	public final ObservableBoolean isLoading = new ObservableBoolean();
	public final ObservableBoolean showInfoIcon = new ObservableBoolean();
	public final ObservableBoolean showInfoLabel = new ObservableBoolean();
	public final ObservableBoolean showInfoOverlay = new ObservableBoolean();
	public final ObservableBoolean showSponsored = new ObservableBoolean();
	public final ObservableBoolean showCornerAd = new ObservableBoolean();
	public final ObservableBoolean cornerAdClickable = new ObservableBoolean();
	public final ObservableBoolean showTrendingLabel = new ObservableBoolean();
	public final ObservableBoolean trendingLabelClickable = new ObservableBoolean();
	/**
	 * Set by the view when the story carries a video that is not on YouTube.
	 */
	public boolean hasNonYoutubeVideo;

	public DebouncedClickListener menuClickListener;
	public DebouncedClickListener likeClickListener;
	public DebouncedClickListener shareClickListener;
	public DebouncedClickListener captionClickListener;
	public DebouncedClickListener titleClickListener;
	public DebouncedClickListener imageClickListener;
	public DebouncedClickListener bookmarkClickListener;
	public DebouncedClickListener footerClickListener;
	public DebouncedClickListener overlayClickListener;
	public DebouncedClickListener cardClickListener;
	public DebouncedClickListener headlineClickListener;
	public DebouncedClickListener sourceClickListener;
	public DebouncedClickListener optionsClickListener;
	public DebouncedClickListener relevancyClickListener;

	int pendingCount = 0;
	public boolean isDetached = false;

	public NewsCardViewModel(NewsCardViewNavigator viewModelNavigator, CardActivity context) {
		super(viewModelNavigator, context);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	public NewsCard getNewsCard() {
		return newsCard;
	}

	public ImageOverlay getOverlayForView(NewsCardView view) {
		// The overlay is looked up by the card's current position in the activity, not by story
		// id.
		int position = activity.getCardPosition(view);
		return overlayRepository.getOverlayAt(position);
	}


    public void onCaptionClick() {
		cardClickListener.click();
    }

	/**
	 * The text-size option stores 0 for the small size and 1 for the large one.
	 */
	public boolean isSmallFont() {
		return preferenceManager.getTextSizePreference() == 0;
	}

	public boolean isDarkModeEnabled() {
		return preferenceManager.isNightMode();
	}

	public boolean isOverlayEnabled() {
		// Overlays need both the activity and the story to allow them. If the activity refuses,
		// the && stops before newsCard is read.
		return activity.isOverlayAllowed() && newsCard.getModel().isOverlaySupported();
	}

	void loadImage(String url, String thumbnailUrl, int placeholderId, boolean
			animateImage, String newsId, ImageView imageView) {

		// The placeholder resource goes on the view's background straight away, so something shows
		// before Glide draws anything.
		imageView.setBackgroundResource(placeholderId);

		// The request loads the thumbnail when one is given, and the full URL otherwise.
		// SIZE_ORIGINAL keeps the image's own pixel size instead of scaling it to the view.
		GlideRequest<Drawable> builder = GlideApp
				.with(InShortsApp.getInstance().getApplicationContext())
				.load(TextUtils.isEmpty(thumbnailUrl) ? url :
						thumbnailUrl)
				.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.clone();

		// The app-wide cached background, when present, is used as Glide's placeholder. Otherwise
		// the request has no placeholder.
		Drawable placeHolderDrawable = InShortsApp.getInstance().getCachedBackground();
		if (placeHolderDrawable != null) {
			builder.placeholder(placeHolderDrawable);
		}

		if (animateImage) {
			builder = builder.transition(DrawableTransitionOptions.withCrossFade());
		}
		// With no thumbnail there is a single request, and its listener decides whether the loaded
		// drawable is shown.
		if (TextUtils.isEmpty(thumbnailUrl)) {
			builder.listener(new RequestListener<Drawable>() {
				// This returns false when the card still shows newsId, so Glide also puts the
				// drawable into imageView. It returns true to consume the result when the story is
				// gone or has changed. For example, if the load started for story a and the card
				// now shows story b, nothing is drawn.
				private boolean applyIfSameNews(Drawable resource) {
					if (newsCard.getModel().news != null && newsCard.getModel().news.getNewsId().equals
							(newsId)) {
						data.setCardImage(resource);
						return false;
					}
					return true;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
											   DataSource dataSource, boolean isFirstResource) {
					return applyIfSameNews(resource);
				}

				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
											boolean isFirstResource) {
					// Returning false lets Glide apply its normal failure handling to the target.
					return false;
				}
			});
		} else {
			// With a thumbnail, the full URL is loaded separately into a target that passes the
			// drawable to the view only if the story id still matches. The same URL is also set
			// below as the builder's thumbnail request.
			GlideApp.with(context)
					.load(url)
					.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
					.clone()
					.into(new SimpleTarget<Drawable>() {
						@Override
						public void onResourceReady(Drawable resource,
													Transition<? super Drawable> transition) {
							if (newsCard.getModel().news != null && newsCard.getModel().news.getNewsId().equals
									(newsId)) {
								data.setCardImage(resource);
							}
						}
					});
			builder.thumbnail(GlideApp.with(context).load(url)
					.override(Target.SIZE_ORIGINAL,
							Target.SIZE_ORIGINAL)
					.clone()
			);
		}

		// The request starts here, so the placeholder, transition, listener and thumbnail must all
		// be set on the builder before this line.
		builder.into(imageView);
	}


	public void onBookmarkClick() {
		bookmarkClickListener.click();
	}


	public void onShareClick() {
		shareClickListener.click();
	}

	public void openCapsuleCard() {
		NewsCardData data = newsCard.getModel();
		final String capsuleCustomCardId =  data.getCapsuleCustomCardId();
		final String capsuleCustomCardUrl =  data.getCapsuleCustomCardUrl();
		final String capsuleCampaign =  data.getCapsuleCampaign();
		// A capsule opens only when both its URL and its id are non-empty. The campaign is passed
		// on as it is, even when empty.
		if (!TextUtils.isEmpty(capsuleCustomCardUrl) && !TextUtils.isEmpty(capsuleCustomCardId)) {
			Intent intent = CustomCardActivity.createIntent(activity, "capsule", capsuleCustomCardUrl, capsuleCustomCardId, capsuleCampaign);
			activity.startActivity(intent);
			// The two animation resources replace the default activity transition for entering and
			// leaving.
			activity.overridePendingTransition(com.lorvetro.app.R.anim.e, com.lorvetro.app.R.anim.g);
			// The analytics event is sent only after the capsule activity has been started.
			analyticsManager.sendCapsuleClicked(newsCard.getId(), capsuleCustomCardId, capsuleCampaign);
		}
	}

	public void onLikeClick() {
		captionClickListener.click();
	}


	public void onImageClick() {
		imageClickListener.click();
	}

	/**
	 * The button after the last gallery photo acts as a tap on the image.
	 */
	public void onPhotoGalleryLastClick() {
		onImageClick();
	}


	public void onTitleClick() {
		// Set only for a flagged story (InfoIconViewHelper).
		if (titleClickListener != null) titleClickListener.click();
	}


	public void onSourceClick() {
		likeClickListener.click();
	}

	public void onMenuClick() {
		menuClickListener.click();
	}

	public void onRelevancyClick() {
		relevancyClickListener.click();
	}


	public void onOverlayClick() {
		// Set only for a story with a trending label (ImageTrendingLabelViewHelper).
		if (overlayClickListener != null) overlayClickListener.click();
	}

	/**
	 * The link is read from news.getRegion(). Any exception, including one from a null news, is
	 * caught and logged at debug level, so a tap that fails does nothing visible.
	 */
	public void openNewsLink() {
		try {
			String link = newsCard.getModel().news.getRegion();
			if (!TextUtils.isEmpty(link)) {
				// Links that shouldShouldOpenExternally approves go to an intent URI. Every other
				// link opens in the in-app web view, with a tenant taken from the story's source
				// language code.
				if (Utils.shouldOpenExternally(link)) {
					IntentHelper.openIntentUri(context, link);
				} else {
					activity.openWebView(link,
							Tenant.fromLanguageCode(newsCard.getModel().news.getSource()), true,
							newsCard.getModel().getWebviewLinkHandler(),
							newsCard.getModel().news.getNewsId(),
							newsCard.getModel().news.getSourceName());
				}
			}
		} catch (Exception e) {
			Log.d(logTag, "Error while opening news link is: " + e.getMessage());
		}
	}


	public void onFooterClick() {
		sourceClickListener.click();
	}


	public void setOverlayAnalyticsData(ImageOverlay overlay) {
		// Records the overlay's id and campaign id on the card for later analytics.
		newsCard.setOverlayAnalyticsData(new OverlayAnalyticsData(overlay.getId(), overlay.getCampaignId()));
	}

    /*
     * Regular expression to match <nis:link> tag in news body which has following order of
     * attributes: nis:type, nis:id, nis:value, nis:url, nis:enabled and an optional nis:color
     */
	public String replaceNisLinks(String newsBody) {
		// The attributes must appear in exactly this order. Each value runs lazily up to the
		// whitespace before the next attribute name, so values may contain spaces. The optional
		// color must be exactly seven characters from '#' and hex digits. For example,
		// nis:type=STOCK nis:id=Acme Co nis:value=ACM nis:url=X nis:enabled=true gives type STOCK,
		// shown text "Acme Co", url X and enabled true.
		Pattern pattern = Pattern.compile(
				"<nis:link\\s+" +
						"nis:type=([\\s\\S]*?)\\s(?=nis:id=)" +
						"nis:id=([\\s\\S]*?)\\s(?=nis:value=)" +
						"nis:value=([\\s\\S]*?)\\s(?=nis:url=)" +
						"nis:url=([\\s\\S]*?)\\s(?=nis:enabled=)" +
						"nis:enabled=([\\s\\S]*?)" +
						"(?:\\snis:color=([#A-Fa-f0-9]{7}))?" + // Optional color
						"\\snis:link/>"
		);
		Matcher matcher = pattern.matcher(newsBody);
		StringBuilder modifiedString = new StringBuilder();

		// lastEnd marks the end of the previous match, so text between tags is copied over
		// unchanged.
		int lastEnd = 0;
		while (matcher.find()) {
			// Groups 1 and 5 always take part in a match, so requireNonNull never fires here. Type
			// and enabled are stripped, while the shown text and the url are used as they were
			// captured.
			String type = Objects.requireNonNull(matcher.group(1)).strip();
			// The shown text is nis:id (it may hold spaces); nis:value is the stock's code, as
			// StocksBottomButtonViewVM reads the same tag.
			String value = matcher.group(2);
			String urlScheme = matcher.group(4);
			String enabled = Objects.requireNonNull(matcher.group(5)).strip();
			// color is null when the optional color attribute is absent, and the STOCK branch then
			// writes an empty data-color.
			String color = matcher.group(6);
			// Append text before the match
			modifiedString.append(newsBody, lastEnd, matcher.start());

			// Any enabled value other than "true" in any letter case, such as "false" or "yes",
			// leaves plain text and no link.
			if (!"true".equalsIgnoreCase(enabled)) {
				// If the link is not enabled, just display the value text.
				modifiedString.append(value);
			} else {
				// If the link is enabled, construct the <a> tag
				if ("STOCK".equalsIgnoreCase(type)) {
					// The theme is appended after '&', so a STOCK url is expected to already carry
					// a query. For example, in night mode X?id=1 becomes href "X?id=1&theme=dark".
					String theme = preferenceManager.isNightMode() ? "dark" : "light";
					modifiedString.append("<a href=\"")
							.append(urlScheme)
							.append("&theme=")
							.append(theme)
							.append("\" data-color=\"")
							.append(color == null ? "" : color)
							.append("\">")
							.append(value)
							.append("</a>");
				} else {
					// Other link types get a plain anchor, with no theme and no data-color.
					modifiedString.append("<a href=\"")
							.append(urlScheme)
							.append("\">")
							.append(value)
							.append("</a>");
				}
			}

			// lastEnd moves past the tag, so the tag text itself never reaches the output.
			lastEnd = matcher.end();
		}

		// Append remaining text after the last match
		modifiedString.append(newsBody.substring(lastEnd));
		// A body with no tags comes back unchanged, because the final append copies all of it from
		// index 0.
		return modifiedString.toString();
	}

}
