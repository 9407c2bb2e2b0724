/*
 * Renders one news story as a swipeable card: the title and body with colored, tappable links, the
 * image, gallery or video, a byline, a publisher or capsule block and a bottom bar, and it reacts
 * to card lifecycle events such as selection, visibility and pausing. setCard stores the card on
 * the view model, and each inflate runs setupViews, which wires the helper objects once and then
 * binds everything through bindData. bindData applies the story language's fonts and spacing and
 * posts the image-height pass until the body's lines are laid out; that pass then posts a final
 * height check. The tenant field set during binding feeds the error and toast texts. Delayed tasks
 * share one handler that onVisible clears, and the view model's hasNonYoutubeVideo flag tells
 * updateVideoState whether the native player is in use.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.solnotra.sdk.magazine.utils.SimpleRequestListener;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.network.models.overlay.ImageOverlay;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.customView.cardView.newsCardViewHelper.BylineViewHelper;
import com.lorvetro.app.ui.customView.cardView.newsCardViewHelper.CornerAdViewHelper;
import com.lorvetro.app.ui.customView.cardView.newsCardViewHelper.ImageTrendingLabelViewHelper;
import com.lorvetro.app.ui.customView.cardView.newsCardViewHelper.InfoIconViewHelper;
import com.lorvetro.app.ui.customView.cardView.newsCardViewHelper.NewsImageGalleryViewHelper;
import com.lorvetro.app.ui.customView.cardView.newsCardViewHelper.QuickArticleIndicatorHelper;
import com.lorvetro.app.ui.customView.cardView.newsCardViewHelper.YoutubeAutoplayViewHelper;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerView;
import com.lorvetro.app.ui.customView.sensitiveImage.SensitiveImageView;
import com.lorvetro.app.ui.customView.webview.BottomSheetWebView;
import com.lorvetro.app.ui.customView.webview.CustomWebView;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.app.utils.YoutubeUtils;
import com.lorvetro.app.utils.extension.ExtensionsKt;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsCardView extends
		CardView<MainCardBinding, NewsCardViewModel> implements
		NewsCardViewNavigator, SensitiveImageView.SensitiveClickHandler, NonYTPlayerView.NonYTPlayerNewsImageHandler {

	/**
	 * Set true after the first inflateInternal. It guards both the superclass inflate and the
	 * one-time helper wiring in setupViews, while setupViews itself runs again on every later
	 * inflate.
	 */
	private boolean bound = false;

	/**
	 * Stored by applyTenantStyles during bindData. getTenant, the pending toast and the error
	 * overlay text read it, so it is null until the first bindData has run.
	 */
	private Tenant tenant;
	/**
	 * Holds the hideBottomBarDelayed and scheduleSwipeHint tasks. onVisible removes every pending
	 * callback on it, which cancels both.
	 */
	private final Handler handler = new Handler();
	/**
	 * Set by updateRelevancyFlag: true only when relevancy is enabled for the story's tenant and
	 * the card carries at least one tag.
	 */
	boolean hasRelevancyTags;
	ImageTrendingLabelViewHelper trendingLabelHelper = new ImageTrendingLabelViewHelper();

	/**
	 * Instance initializers run after the superclass constructor returns, so these helpers depend
	 * on viewModel already being set by then. The byline helper's absolute-time flag is captured
	 * once here, not re-read on later binds.
	 */
	CornerAdViewHelper cornerAdHelper = new CornerAdViewHelper(viewModel.imageUtils);
	BylineViewHelper bylineHelper = new BylineViewHelper(viewModel.preferenceManager.isAbsoluteTimeEnabled());
	YoutubeAutoplayViewHelper youtubeAutoplayHelper = new YoutubeAutoplayViewHelper(
			viewModel.imageUtils);
	QuickArticleIndicatorHelper quickArticleHelper = new QuickArticleIndicatorHelper();
	InfoIconViewHelper infoIconHelper = new InfoIconViewHelper();
	NewsImageGalleryViewHelper imageGalleryHelper = new NewsImageGalleryViewHelper(
			viewModel.imageUtils);

	/**
	 * The superclass constructor runs first, then the field initializers, then setCard puts the
	 * card on the view model. Views are bound later, when inflateInternal runs.
	 */
	public NewsCardView(Card card, CardActivity cardActivity) {
		super(cardActivity);
		setCard(card);
	}

	@Override
	public NewsCardViewModel createViewModel(CardActivity cardActivity) {
		return new NewsCardViewModel(this, cardActivity);
	}

	@Override
	public void onDestroyView() {
		// This uses a fresh Handler, so onVisible's clearing of the shared handler does not cancel
		// this 50 ms task. The bottom bar views are cleared right away.
		new Handler().postDelayed(() -> updateVideoState(true, true, false), 50);
		binding.bottomBar.clearAllViews();
	}

	@Override
	public int getLayoutId() {
		return R.layout.j4;
	}

	@Override
	protected MainCardBinding inflateInternal(LayoutInflater inflater,
			ViewGroup container, boolean attachToParent) {
		// Only the first call inflates the binding, always with attachToParent false. Later calls
		// reuse the same binding but still rebind the data through setupViews.
		if (!bound) {
			super.inflateInternal(inflater, container, false);
		}
		setupViews();
		// This is set after setupViews so that the first setupViews call still sees bound as false
		// and wires the helpers.
		bound = true;
		return binding;
	}

	public void onCardPaused() {
		binding.bottomBar.pauseAd();
	}

	public void onCardHidden() {
		binding.bottomBar.resetState();
	}

	@Override
	public void onSelectedChanged(boolean selected) {
		super.onSelectedChanged(selected);
		// An exception in any step is logged and skips every step after it, including the bottom
		// bar, gallery and title refresh.
		try {
			if (selected) {
				youtubeAutoplayHelper.setUpVideo();
				showErrorState();
			}
			binding.vendorInfoCapsule.onSelectedChanged(selected);
			updateVideoState(selected, true, true);
			if (selected) {
				binding.bottomBar.resumeAd();
			} else {
				binding.bottomBar.pauseAd();
			}
			imageGalleryHelper.setGalleryInteractive(selected);
			refreshSocialAndTitle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onVisible() {
		youtubeAutoplayHelper.stopVideo();
		binding.nonYoutubePlayer.setPlaybackActive(false);
		binding.bottomBar.showBottomBar();
		bylineHelper.clear();
		// Cancels the pending hideBottomBarDelayed and scheduleSwipeHint tasks. If the swipe-hint
		// task is removed before its 200 ms pass, the hint is never marked shown, so
		// showErrorState shows it again on a later selection.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onHidden() {
		// Stops YouTube playback and, on cards with a native video, the native player too, then
		// pauses the ad.
		updateVideoState(false, true, true);
		binding.bottomBar.pauseAd();
	}

	public void refreshSocialAndTitle() {
		binding.bottomBar.refreshNews();
		updateTitleColor();
	}

	/**
	 * Returns null when cardLayoutOne is gone, which bindData does when publisher info is shown.
	 * Otherwise it takes cardFrameThree's window-visible bounds and shifts them up by the status
	 * bar height plus 35 dp. For example, a 24 px status bar at density 2 moves the rect up 24 +
	 * 70 = 94 px.
	 */
	public Rect getFooterVisibleRect() {
		if (binding.cardLayoutOne.getVisibility() == View.GONE) {
			return null;
		}
		Rect bounds = new Rect();
		binding.cardFrameThree.getGlobalVisibleRect(bounds);
		int statusBarHeight = InShortsApp.getInstance().getStatusBarHeight();
		int infoBarAtBottomHeight =
				Utilities.dpToPxWithMetrics(35f, viewModel.getContext().getResources().getDisplayMetrics());
		bounds.offset(0, -statusBarHeight - infoBarAtBottomHeight);
		return bounds;
	}


	public Rect getTitleVisibleRect() {
		Rect visibleRect = new Rect();
		binding.cardTextTwo.getGlobalVisibleRect(visibleRect);
		return visibleRect;
	}

	/**
	 * Reports cardMenuButton's visible bounds in window coordinates. With no binding it returns an
	 * empty Rect, not null.
	 */
	public Rect getImageVisibleRect() {
		Rect visibleRect = new Rect();
		if (binding != null) {
			binding.cardMenuButton.getGlobalVisibleRect(visibleRect);
		}

		return visibleRect;
	}

	/**
	 * Social actions are refreshed only while the preference enables them.
	 */
	public void refreshSocialActions() {
		if (viewModel.preferenceManager.isSocialActionEnabled()) {
			binding.bottomBar.refreshSocialAction();
		}
	}

	/**
	 * Moves the menu button opposite to the bottom bar's social action view. When that view is
	 * visible, the button slides down by its own height with acceleration and is set gone at the
	 * end. Otherwise it slides up from its height to 0 with deceleration and becomes visible as
	 * the slide starts. Both directions take 200 ms.
	 */
	public void animateBottomBar() {
		// Mode 0 selects cardMenuButtonTwo; any other mode animates cardMenuButton.
		boolean isUserFirstTime = viewModel.activity.getMode() == 0;

		if (binding.bottomBar.getBinding()
				.socialActionView.getVisibility() == View.VISIBLE) {
			ObjectAnimator slideDown;
			if (isUserFirstTime) {
				slideDown = ObjectAnimator.ofFloat(binding.cardMenuButtonTwo,
						View.TRANSLATION_Y, binding.cardMenuButtonTwo.getHeight());
			} else {
				slideDown = ObjectAnimator.ofFloat(binding.cardMenuButton,
						View.TRANSLATION_Y, binding.cardMenuButton.getHeight());
			}

			slideDown.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (isUserFirstTime) {
						binding.cardMenuButtonTwo.setVisibility(View.GONE);
					} else {
						binding.cardMenuButton.setVisibility(View.GONE);
					}
				}
			});

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(slideDown);
			animatorSet.setDuration(200);
			animatorSet.setInterpolator(new AccelerateInterpolator());
			animatorSet.start();
		} else {
			ObjectAnimator slideUp;
			if (isUserFirstTime) {
				slideUp = ObjectAnimator.ofFloat(binding.cardMenuButtonTwo,
						View.TRANSLATION_Y, binding.cardMenuButtonTwo.getHeight(), 0);
			} else {
				slideUp = ObjectAnimator.ofFloat(binding.cardMenuButton,
						View.TRANSLATION_Y, binding.cardMenuButton.getHeight(), 0);
			}

			slideUp.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animator) {
					if (isUserFirstTime) {
						// In a search result activity the second button is not made visible, so
						// the slide plays on a view that stays hidden.
						if (!(viewModel.activity instanceof SearchResultActivity)) {
							binding.cardMenuButtonTwo.setVisibility(View.VISIBLE);
						}
					} else {
						binding.cardMenuButton.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAnimationEnd(Animator animator) {
				}
			});

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(slideUp);
			animatorSet.setDuration(200);
			animatorSet.setInterpolator(new DecelerateInterpolator());
			animatorSet.start();
		}
	}

	public void collapseSocialBar() {
		binding.bottomBar.setBottomViewsShown(false);
	}

	/**
	 * Opens the gallery first, then logs the click with the story id and the tapped position.
	 */
	public void onImageClicked(int imagePosition) {
		openImageGallery(imagePosition);
		viewModel.analyticsManager.trackImageClick(viewModel.newsCard.getModel().news.getNewsId(), imagePosition);
	}

	/**
	 * With gallery images, the shared-element transition uses the image inside the gallery's
	 * current transition view, or starts the slider with no transition when there is no such view.
	 * Without a gallery, the single card image carries the transition under a name built from
	 * imagePosition.
	 */
	private void openImageGallery(int imagePosition) {
		if (imageGalleryHelper.hasImages()) {
			View selectedView = imageGalleryHelper.findTransitionView();
			if (selectedView != null) {
				ImageView selectedImage = selectedView.findViewById(R.id.m8);
				viewModel.activity.setExitSharedElementCallback(new SharedElementCallback() {
					@Override
					public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
						// The view is looked up again when the transition maps its elements,
						// instead of reusing selectedImage, so the image showing at that moment is
						// bound to the first shared name.
						ImageView transitionCardImage = imageGalleryHelper.findTransitionView().findViewById(R.id.m8);
						if (transitionCardImage != null && !names.isEmpty()) {
							sharedElements.put(names.get(0), transitionCardImage);
						}
					}
				});
				NativeImageSliderActivity.startWithTransition(viewModel.activity, viewModel.newsCard.getModel().news, imagePosition, selectedImage);
			} else {
				NativeImageSliderActivity.start(viewModel.activity, viewModel.newsCard.getModel().news, imagePosition);
			}
		} else {
			ImageView transitionCardImage = binding.cardImageSix;
			// The transition name is derived from the same position passed to the slider, so both
			// ends refer to the same image index.
			transitionCardImage.setTransitionName(UIUtils.getNewsImageSharedKey(imagePosition));
			viewModel.activity.setExitSharedElementCallback(new SharedElementCallback() {
				@Override
				public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
					if (!names.isEmpty()) {
						sharedElements.put(names.get(0), transitionCardImage);
					}
				}
			});
			NativeImageSliderActivity.startWithTransition(viewModel.activity, viewModel.newsCard.getModel().news, imagePosition, transitionCardImage);
		}
	}

	@Override
	public void onSensitiveImageClick() {
		binding.cardImageSix.setVisibility(View.VISIBLE);
		binding.sensitiveImage.setVisibility(View.GONE);
	}

	public QuickArticleIndicatorHelper getQuickArticleIndicator() {
		return quickArticleHelper;
	}

	/**
	 * Returns without touching the bottom bar once the activity is destroyed. Otherwise the
	 * drawable becomes the bottom bar background.
	 */
	@Override
	public void setCardImage(Drawable drawable) {
		if (viewModel.getActivity().isDestroyed()) {
			return;
		}

		binding.bottomBar.setBottomBackground(drawable);
	}

	public void showNewsDetail() {
		viewModel.activity.openNewsDetail(viewModel.newsCard.getModel().news);
	}

	/**
	 * Runs on every inflate. Order matters here: helpers must be wired before their bind calls,
	 * and bindData must set the text sizes and line limits before the fit check that follows it.
	 */
	private void setupViews() {
		// In immersive bucketing both menu buttons start invisible, and animateBottomBar later
		// reveals one of them on card taps.
		if (Boolean.TRUE.equals(viewModel.preferenceManager.getBucketingImmersive())) {
			binding.cardMenuButton.setVisibility(View.INVISIBLE);
			binding.cardMenuButtonTwo.setVisibility(View.INVISIBLE);
		}
		Tenant tenant = Tenant.fromLanguageCode(viewModel.newsCard.getModel().news.getSource());
		// Helper wiring and the text views' scroll disabling happen once; the helpers keep this
		// view for every later bind.
		if (!bound) {
			binding.bottomBar.showNewsCard(this);
			trendingLabelHelper.setNewsCardView(this);
			cornerAdHelper.setNewsCardView(this);
			youtubeAutoplayHelper.setNewsCardView(this);
			bylineHelper.setNewsCardView(this);
			quickArticleHelper.setNewsCardView(this);
			infoIconHelper.setNewsCardView(this);
			imageGalleryHelper.setNewsCardView(this);
			binding.cardTextTwo.setCanScrollDisabled(true);
			binding.cardTextOne.setCanScrollDisabled(true);
		}
		binding.nonYoutubePlayer.setVisibility(View.GONE);
		// The native player is used only when the story is not a top story, has a non-empty cover
		// and has no YouTube video. In that case the static image is hidden and made unclickable,
		// and the flag lets updateVideoState drive this player.
		if (!viewModel.newsCard.getModel().news.getTop() &&
				!TextUtils.isEmpty(viewModel.newsCard.getModel().news.getCover()) &&
				!YoutubeUtils.hasYoutubeVideo(viewModel.newsCard.getModel().news)) {
			viewModel.hasNonYoutubeVideo = true;
			binding.nonYoutubePlayer.bindCard(viewModel.newsCard, viewModel.activity.getMode());
			binding.cardImageSix.setVisibility(View.GONE);
			binding.cardImageSix.setClickable(false);
			binding.youtubePlayer.setVisibility(View.GONE);
			binding.nonYoutubePlayer.setVisibility(View.VISIBLE);
			// The player is initialized with this view as its image handler, and this step is
			// skipped when its view model already reports its visibility flag set.
			if (!binding.nonYoutubePlayer.getViewModel().getVisibilityFlag()) {
				binding.nonYoutubePlayer.initialize(this);
			}
		} else {
			viewModel.hasNonYoutubeVideo = false;
			binding.nonYoutubePlayer.setVisibility(View.GONE);
		}
		binding.cardTextTwo.setAutoFit(false);
		binding.cardTextTwo.setMaxLines(4);
		binding.cardTextOne.setAutoFit(false);
		binding.bottomBar.setupNews(viewModel.newsCard);
		binding.topAd.setup(viewModel.newsCard);
		imageGalleryHelper.bindGallery();
		// setHtmlText reduces the title's HTML to plain text before linking, so only links
		// produced by replaceNisLinks become tappable in the title.
		String title = this.viewModel.newsCard.getModel().news.getImageUrl();
		setHtmlText(binding.cardTextTwo, title);

		// When ext71 is present, the body keeps its anchors, which replaceNisLinks rewrites and
		// setLinkedText turns into colored tappable spans. Otherwise the HTML from
		// getThumbnailUrl, or an empty string when it is null, is shown with no link handling.
		if (viewModel.newsCard.getModel().news.getExt71() != null) {
			String html = viewModel.newsCard.getModel().news.getExt71();
			String newText = viewModel.replaceNisLinks(html);
			setLinkedText(binding.cardTextOne, newText);
		} else {
			String html = Utilities.firstNonNull(
					viewModel.newsCard.getModel().news.getThumbnailUrl(), "");
			binding.cardTextOne.setText(Html.fromHtml(html));
		}


		bindData();
		// Autofit is turned on only for cards flagged to show exact text, and only for a view
		// whose text does not already fit. A null flag counts as false.
		if (Utilities
				.firstNonNull(viewModel.newsCard.getModel()
						.getShowExactText(), false)) {

			if (!binding.cardTextTwo.isTextFitting()) {
				binding.cardTextTwo.setAutoFit(true);
			}
			if (!binding.cardTextOne.isTextFitting()) {
				binding.cardTextOne.setAutoFit(true);
			}
		}
		youtubeAutoplayHelper.setUpVideo();
		cornerAdHelper.bindCornerAd();
		trendingLabelHelper.bindTrendingLabel();
		quickArticleHelper.updateVisibility();
		infoIconHelper.bind();
		// A null sponsored flag counts as false.
		viewModel.showSponsored.set(
				Utilities.firstNonNull(
						viewModel.newsCard.getModel().getCtaShowSponsored(),
						false));
		setupClickListeners();
		binding.cardImageThree.setVisibility(View.GONE);
		// A null or false ext44 leaves cardImageThree gone, as set just above, so a rebind does
		// not keep it from an earlier story.
		if (viewModel.newsCard.getModel().news.getExt44() != null &&
				viewModel.newsCard.getModel().news.getExt44()) {
			binding.cardImageThree.setVisibility(View.VISIBLE);
		}
		showPendingToast();
	}

	/**
	 * Shows the pending toast once for 2 seconds in the card's tenant language, then clears the
	 * flag so later binds skip it.
	 */
	private void showPendingToast() {
		if (!viewModel.preferenceManager.hasPendingToast()) {
			return;
		}

		viewModel.activity.showToast(Utilities.getTenantString(viewModel.activity,
						getTenant(), R.string.y5),
				2000);

		viewModel.preferenceManager.setPendingToast(false); // Disable after showing
	}

	/**
	 * Taps on the bottom bar, body, content layout and title all go to onCaptionClick, except a
	 * tap that lands on a link span, which the touch listener from setLinkedText consumes. The
	 * view model's listeners are debounced at 200 ms, except share, which uses 500 ms.
	 */
	private void setupClickListeners() {
		binding.bottomBar.setOnClickListener(v -> viewModel.onCaptionClick());
		binding.cardTextOne.setOnClickListener(v -> viewModel.onCaptionClick());
		binding.cardContentLayout.setOnClickListener(v -> viewModel.onCaptionClick());
		binding.cardTextTwo.setOnClickListener(v -> viewModel.onCaptionClick());

		// In immersive bucketing outside a deck activity, a card tap also slides the menu button.
		// Every card tap notifies the bottom bar and returns the YouTube player to its thumbnail.
		viewModel.cardClickListener =
				new DebouncedClickListener(200, () -> {
					if (Boolean.TRUE.equals(viewModel.preferenceManager.getBucketingImmersive()) && !(viewModel.getActivity() instanceof DeckCardActivity)) {
						animateBottomBar();
					}
					binding.bottomBar.onCardClicked();
					binding.youtubePlayer.showThumbnail();
				});
		viewModel.menuClickListener =
				new DebouncedClickListener(200, () -> {
					viewModel.preferenceManager.setMenuOpened(true);
					viewModel.getActivity().openMenu();
				});
		viewModel.optionsClickListener =
				new DebouncedClickListener(200, () -> viewModel.getActivity().openOptions());
		// The source footer opens the story's link, as the quick-article control does.
		viewModel.sourceClickListener = new DebouncedClickListener(200, viewModel::openNewsLink);
		viewModel.shareClickListener =
				new DebouncedClickListener(500, () -> {
					// The share button is disabled for 500 ms on top of the 500 ms debounce, so a
					// quick repeat tap cannot open a second share sheet.
					binding.cardImageTen.setEnabled(false);

					viewModel.analyticsManager.sendNewsShareOpened(viewModel.getNewsCard().getModel().news);
					Sharer.shareNewsCard(viewModel.activity, viewModel.getNewsCard().getModel(), viewModel.preferenceManager, viewModel.imageUtils, viewModel.analyticsManager);
					if (viewModel.getContext() instanceof HomeActivity) {
						((HomeActivityViewModel) ((HomeActivity) viewModel.getContext()).getViewModel()).onCardAction(true, "share");
					}
					binding.cardImageTen.postDelayed(() -> binding.cardImageTen.setEnabled(true), 500);
				});
		viewModel.bookmarkClickListener =
				new DebouncedClickListener(200, () -> {
					Tenant tenant = viewModel.preferenceManager.getTenant();
					// Until the user has learned about bookmarks, the bookmark pugmark opens
					// first. Any exception from opening it is ignored, so the bookmark still
					// toggles.
					if (!viewModel.preferenceManager.isLearnedAboutBookmarks()) {
						try {
							viewModel.activity.openPugmark(Pugmark.BOOKMARK_PUGMARK);
						} catch (Exception ignored) {

						}
					}
					News news = viewModel.newsCard.getModel().news;
					// The toggle is subscribed on the io scheduler and its errors are dropped.
					// isMarked is then read from the News object straight away, and the toast, the
					// home action, the icon and the tracker all use that value.
					viewModel.bookmarkRepository.toggleNewsBookmark(news, "newsTitle")
							.subscribeOn(Schedulers.io())
							.onErrorComplete().subscribe();
					boolean isMarked = Utilities.firstNonNull(news.getBookmarked(), false);
					String markString = viewModel.activity.getBookmarkOrUnbookmarkMessage(isMarked, tenant);
					viewModel.activity.showToast(markString, viewModel.preferenceManager.getBookmarkToastDuration());
					if (viewModel.activity instanceof HomeActivity) {
						((HomeActivityViewModel) ((HomeActivity) viewModel.activity).getViewModel()).onCardAction(isMarked,
								"bookmark");
					}

					updateBookmarkIcon();
					sendBookmarkRequest(isMarked, tenant);
				});


		// Both buttons play the press animation before calling their debounced listener, so the
		// animation still plays on a tap that the debounce swallows.
		binding.cardImageOne.setOnClickListener(v -> {
			playPressAnimation(v);
			viewModel.bookmarkClickListener.onClick(v);
		});
		binding.cardImageTen.setOnClickListener(v -> {
			playPressAnimation(v);
			viewModel.shareClickListener.onClick(v);
		});


		// Logs the button click, then opens the relevancy sheet with the card's tags and tenant,
		// passing hidePublisherInfo as the unfollow callback.
		viewModel.relevancyClickListener = new DebouncedClickListener(200,
				() -> {
					NewsCardData cardData = viewModel.newsCard.getModel();
					viewModel.analyticsManager.sendRelevancyButtonClicked(cardData.news.getNewsId());
					new RelevancyBottomSheet2.Builder()
							.setRelevancyTags(
									Arrays.asList(cardData.getRelevancyTags()))
							.setTitle("BOTTOM_BAR").setNewsCard(cardData)
							.setTenant(Tenant.fromLanguageCode(cardData.news.getSource()))
							.setUnfollowListener(this::hidePublisherInfo).build(viewModel.activity)
							.show(viewModel.activity.getSupportFragmentManager(),
									RelevancyBottomSheet2.class.getSimpleName());
				});
	}

	/**
	 * Applies the tenant's fonts and spacing, the theme colors, the publisher block or capsule,
	 * the meta line, the overlay and the bookmark icon, then hides the progress indicator and the
	 * error overlay.
	 */
	@Override
	public void bindData() {
		Tenant tenant = Tenant.fromLanguageCode(viewModel.newsCard.getModel().news.getSource());
		applyTenantStyles(tenant);

		boolean nightModeOn = viewModel.preferenceManager.isNightMode();
		boolean isHindi = Tenant.HINDI == tenant;
		// Body max lines are 8 for Hindi, 13 for Tamil and Kannada and 11 for others, plus one
		// with the small font. For example, Tamil with the small font allows 14 lines.
		int cardMaxLines = getMaxLinesForTenant(tenant);

		if (viewModel.isSmallFont()) {
			cardMaxLines += 1;
		}


		binding.cardTextOne.setMaxLines(cardMaxLines);

		binding.cardRelativeLayout.setBackgroundResource(
				nightModeOn ? R.color.D4 : R.color.x8);

		updateTitleColor();
		applyTextColor(nightModeOn, isHindi);
		binding.bottomBar.refreshNews();
		binding.vendorInfoCapsule.applyTheme();
		// The publisher capsule and cardLayoutOne take turns. With publisher info, the capsule
		// shows and both cardLayoutOne and the capsule image are gone, which also makes
		// getFooterVisibleRect return null.
		if (viewModel.newsCard.getModel().isShowPublisherInfo()) {
			binding.vendorInfoCapsule.setVisibility(View.VISIBLE);
			binding.cardLayoutOne.setVisibility(View.GONE);
			binding.vendorInfoCapsule.bindData(viewModel.newsCard.getModel().getVendorInfo(), viewModel.newsCard.getModel());
			binding.cardImageFive.setVisibility(View.GONE);
		} else {
			binding.vendorInfoCapsule.setVisibility(View.GONE);
			updateCapsuleImage();
		}
		binding.cardLayoutOne.setVisibility(
				viewModel.newsCard.getModel().isShowPublisherInfo() ? View.GONE : View.VISIBLE);
		// The image height depends on the body's line count, so wait for its layout
		binding.cardTextOne.post(() -> updateImageHeight(tenant));
		updateOverlay();
		updateMetaText();
		// Both themes set these colors and drawables explicitly, so a rebind after a theme switch
		// replaces the earlier ones.
		if (nightModeOn) {
			binding.cardView.setCardBackgroundColor(Color.parseColor("#000000"));
			UIUtils.setTextColorResFromView(binding.cardTextFour, R.color.v4);
			binding.cardSourceText.setTextColor(Color.parseColor("#FFFFFF"));
			binding.cardImageFour.setImageResource(R.drawable.Y0);
			binding.cardConstraintRoot.setBackgroundResource(R.drawable.V2);
		} else {
			binding.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
			UIUtils.setTextColorResFromView(binding.cardTextFour, R.color.u4);
			binding.cardSourceText.setTextColor(Color.parseColor("#0C0C0C"));
			binding.cardImageFour.setImageResource(R.drawable.X0);
			binding.cardConstraintRoot.setBackgroundResource(R.drawable.U2);
		}
		updateBookmarkIcon();
		binding.cardImageTen.setImageResource(nightModeOn ? R.drawable.i4 : R.drawable.h4);
		// Refreshes hasRelevancyTags from the tenant's preference and the card's tags.
		updateRelevancyFlag();

		hideProgress();
		setOverlayVisible(false);
	}


	/**
	 * Picks the body size dimension by tenant. Hindi and Marathi share one, and any unlisted
	 * tenant uses the default. The display agent then scales it for the small-font setting.
	 */
	private float getBodyTextSize(Tenant tenant) {
		DisplayAgent agent = InShortsApp.getInstance().getDisplayAgent();
		int dimenResId;
		if (tenant == Tenant.HINDI || tenant == Tenant.MARATHI) {
			dimenResId = R.dimen.W;
		} else if (tenant == Tenant.TAMIL) {
			dimenResId = R.dimen.Z;
		} else if (tenant == Tenant.KANNADA) {
			dimenResId = R.dimen.X;
		} else if (tenant == Tenant.TELUGU) {
			dimenResId = R.dimen.a0;
		} else if (tenant == Tenant.GUJARATI) {
			dimenResId = R.dimen.V;
		} else if (tenant == Tenant.ORIYA) {
			dimenResId = R.dimen.Y;
		} else {
			dimenResId = R.dimen.U;
		}
		return agent.getTextSize(viewModel.activity, viewModel.isSmallFont(), dimenResId);
	}

	/**
	 * Same tenant mapping as the body size, using the title dimensions.
	 */
	private float getTitleTextSize(Tenant tenant) {
		DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
		int dimenResId;
		if (tenant == Tenant.HINDI || tenant == Tenant.MARATHI) {
			dimenResId = R.dimen.k0;
		} else if (tenant == Tenant.TAMIL) {
			dimenResId = R.dimen.n0;
		} else if (tenant == Tenant.KANNADA) {
			dimenResId = R.dimen.l0;
		} else if (tenant == Tenant.TELUGU) {
			dimenResId = R.dimen.o0;
		} else if (tenant == Tenant.GUJARATI) {
			dimenResId = R.dimen.j0;
		} else if (tenant == Tenant.ORIYA) {
			dimenResId = R.dimen.m0;
		} else {
			dimenResId = R.dimen.i0;
		}
		return displayAgent.getTextSize(viewModel.activity, viewModel.isSmallFont(), dimenResId);
	}

	/**
	 * Width left for text is the larger of the screen's short side and the laid-out card width,
	 * minus two scaled paddings and twice a fixed margin. Before layout the card width is 0, so
	 * the screen short side is used. For example, 1080 px minus 120 px of padding gives 960 px.
	 */
	private int getAvailableWidth() {
		DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
		Resources resources = viewModel.activity.getResources();
		int horizontalPadding =
				displayAgent.getScaledDimension(viewModel.activity,
						R.dimen.O) + displayAgent.getScaledDimension(viewModel.activity,
						R.dimen.Q) + resources.getDimensionPixelSize(R.dimen.C) * 2;

		return Math.max(
				InShortsApp.getScreenShortSidePx(),
				binding.cardRelativeLayout.getWidth())
				- horizontalPadding;
	}

	/**
	 * Strips the HTML to plain text, rewrites links with replaceNisLinks and passes the result to
	 * setLinkedText. Any exception shows a tenant-language message and leaves the view's earlier
	 * text in place.
	 */
	private void setHtmlText(TextView textView, String html) {
		try {
			Tenant tenant = Tenant.fromLanguageCode(viewModel.newsCard.getModel().news.getSource());
			Spanned spanned = Html.fromHtml(html);
			String text = spanned.toString();
			Typeface boldTypeface =
					Utils.getTypefaceForStyle(viewModel.activity, FontStyle.SEMIBOLD);
			float titleTextSize = getTitleTextSize(tenant);
			int availableWidth = getAvailableWidth();
			String newText = viewModel.replaceNisLinks(text);
			setLinkedText(textView, newText);

		} catch (Exception e) {
			viewModel.activity.showMessage(Utilities.getTenantString(viewModel.activity, getTenant(), R.string.d4));
			e.printStackTrace();
		}
	}

	private void setLinkedText(TextView textView, String htmlText) {
		Map<String, String> colorMap = new HashMap<>();
		// Collects one color per href. The pattern needs href before data-color inside the tag and
		// plain anchor text with no nested tags. For example, <a href="u"
		// data-color="#FF0000">go</a> maps u to #FF0000. Anchors that do not match get no entry
		// and use the default link color, and a repeated URL keeps the last color found.
		Pattern pattern = Pattern.compile(
				"<a\\s+href=\"([^\"]+)\"[^>]*data-color=\"([^\"]+)\"[^>]*>([^<]+)</a>");
		Matcher matcher = pattern.matcher(htmlText);
		while (matcher.find()) {
			String url = matcher.group(1);
			String color = matcher.group(2);
			colorMap.put(url, color);
		}
		Spanned spanned = Html.fromHtml(htmlText);
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(spanned);
		int length = spannable.length();
		URLSpan[] spans = spannable.getSpans(0, length, URLSpan.class);

		for (URLSpan span : spans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			// Each URLSpan is removed and a ClickableSpan is put over the same range, so the
			// default URL handling never opens the link.
			spannable.removeSpan(span);
			String url = span.getURL();
			String color = colorMap.get(url);
			spannable.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {

					ViewGroup rootView = (ViewGroup) widget.getRootView();
					// The click is logged before the sheet opens, and the sheet attaches to the
					// tapped view's root.
					viewModel.analyticsManager.trackLinkClick(url);
					BottomSheetWebView.INSTANCE.showWebViewBottomSheet(
							widget.getContext(), url, rootView, viewModel.analyticsManager);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					if (color != null) {
						// The data-color string goes to Color.parseColor. A value it cannot parse
						// falls back to the default link colour.
						try {
							ds.setColor(Color.parseColor(color));
						} catch (IllegalArgumentException e) {
							ds.setColor(ds.linkColor);
						}
					} else {
						ds.setColor(ds.linkColor);
					}
					// Links are colored but not underlined.
					ds.setUnderlineText(false);
				}
			}, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		textView.setText(spannable);
		textView.setMovementMethod(LinkMovementMethod.getInstance());

		// Hit-tests links by hand. The touch point is shifted by padding and scroll, then mapped
		// to a line and a character offset, and any ClickableSpan at that offset is used. A down
		// or up on a link returns true, which consumes it before the view's own handling, so the
		// link fires once, on up. Touches elsewhere, and all moves, return false, which lets the
		// caption click listener run.
		textView.setOnTouchListener((v, event) -> {
			CharSequence text = textView.getText();
			if (text instanceof Spannable) {
				Spanned spannedText = (Spannable) text;
				int action = event.getAction();

				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
					int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
					Layout layout = textView.getLayout();

					// Before the first layout there is nothing to hit-test, so the touch passes
					// through.
					if (layout == null) {
						return false;
					}

					int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
					ClickableSpan[] link = spannedText.getSpans(offset, offset, ClickableSpan.class);

					if (link.length > 0) {
						if (action == MotionEvent.ACTION_UP) {
							link[0].onClick(textView);
						}
						return true;
					}
				}
			}
			return false;
		});
	}

	/**
	 * Prefers a non-empty raw URL over the image URL and passes the GIF URL alongside. Both URLs
	 * honor the HD preference, and the placeholder is chosen by night mode.
	 */
	private void loadImage(ImageView imageView, NewsCardData cardData, boolean firstLoad) {
		// Holds the night-mode flag, which picks the placeholder.
		boolean canBindOn = viewModel.preferenceManager.isNightMode();
		boolean isHDImage = viewModel.preferenceManager.isHdImagePreferenceEnabled();
		imageView.setPadding(0, 0, 0, 0);
		viewModel.loadImage(
				viewModel.imageUtils.getImageUrl(
						StringUtils.
								firstNonEmpty(cardData.getRawUrl(),
								cardData.getImageUrl()),
						isHDImage),
				viewModel.imageUtils.getImageUrl(
						cardData.getGifImageUrl(), isHDImage),
				canBindOn ? R.drawable.m3 : R.drawable.n3, firstLoad, cardData.news.getNewsId(), imageView);

		// A sensitive image keeps cardImageSix invisible, so it still takes its space, and shows
		// the sensitive view instead. onSensitiveImageClick later swaps them back.
		if (cardData.getSensitiveImage()) {
			binding.cardImageSix.setVisibility(View.INVISIBLE);
			binding.sensitiveImage.setVisibility(View.VISIBLE);

			binding.sensitiveImage.loadImage(viewModel.imageUtils
							.getImageUrl(StringUtils.firstNonEmpty(cardData.getRawUrl(), cardData.getImageUrl()),
									isHDImage),
					viewModel.imageUtils.getImageUrl(cardData.getGifImageUrl(), isHDImage), this);
		} else {
			binding.cardImageSix.setVisibility(View.VISIBLE);
			binding.sensitiveImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the bottom bar and gives it the card image's current drawable, which is null if
	 * nothing has loaded yet.
	 */
	public void onCardLoaded() {
		binding.bottomBar.showBottomBar();
		Drawable d = binding.cardImageSix.getDrawable();
		setCardImage(d);
	}


	/**
	 * Releases the native player and hides both menu buttons, and does nothing when the binding is
	 * null.
	 */
	public void releaseCard() {
		if (binding != null) {
			binding.nonYoutubePlayer.releasePlayer();
			binding.cardMenuButton.setVisibility(View.INVISIBLE);
			binding.cardMenuButtonTwo.setVisibility(View.INVISIBLE);
		}
	}

	public void onCardResumed() {
		updateTitleColor();
		binding.bottomBar.resumeAd();
	}

	@Override
	public void onScrolled(int yScrollDiff) {
		imageGalleryHelper.onScrolled(yScrollDiff);
	}

	public void onCardStopped() {
		binding.bottomBar.pauseAd();
	}

	public void onImageGalleryUpdate(NativeImageSliderActivityViewModel.UpdateImageGalleryEvent event) {
		imageGalleryHelper.onImageUpdate(event);
	}

	/**
	 * Does nothing when the card has no gallery images.
	 */
	public void updateGalleryPosition(int position) {
		if (imageGalleryHelper.hasImages()) {
			imageGalleryHelper.scrollTo(position);
		}
	}

	/**
	 * Sets the image frame's height from the number of body lines, cutting a larger amount as the
	 * body gets longer. Hindi and Telugu add one extra dimension to the base and use thresholds
	 * two lines lower. For example, a default-tenant body of 10 lines falls in the third band and
	 * loses dimension I, while the same 10 lines in Hindi fall in the fifth band and lose K.
	 */
	private void updateImageHeight(Tenant tenant) {
		DisplayAgent displayAgent =
				InShortsApp.getInstance().getDisplayAgent();
		int imageHeight = displayAgent.getScaledDimension(viewModel.activity, R.dimen.G);
		int minLinesThreshold = 8;
		int maxLinesThreshold = 9;
		int midLinesThreshold = 10;
		int threeLinesThreshold = 11;
		int fourLinesThreshold = 12;

		if (tenant == Tenant.HINDI || tenant == Tenant.TELUGU) {
			imageHeight += displayAgent.getDimension(viewModel.activity, R.dimen.F);
			minLinesThreshold = 6;
			maxLinesThreshold = 7;
			midLinesThreshold = 8;
			threeLinesThreshold = 9;
			fourLinesThreshold = 10;
		}

		// getLineCount needs a layout, which is why bindData posts this method instead of calling
		// it directly.
		int cardLines = binding.cardTextOne.getLineCount();
		if (cardLines <= minLinesThreshold) {
			imageHeight -= 0;
		} else if (cardLines <= maxLinesThreshold) {
			imageHeight -= displayAgent.getDimension(viewModel.activity, R.dimen.H);
		} else if (cardLines <= midLinesThreshold) {
			imageHeight -= displayAgent.getDimension(viewModel.activity, R.dimen.I);
		} else if (cardLines <= threeLinesThreshold) {
			imageHeight -= displayAgent.getDimension(viewModel.activity, R.dimen.J);
		} else if (cardLines <= fourLinesThreshold) {
			imageHeight -= displayAgent.getDimension(viewModel.activity, R.dimen.K);
		} else {
			imageHeight -= displayAgent.getDimension(viewModel.activity, R.dimen.L);
		}

		// A title longer than two lines reserves extra space, N for three lines and M for four or
		// more. That space is taken from the image only when distanceBetweenViews puts
		// cardTextThree within 30 of the bottom bar.
		int offsetLines = 2;
		int additionalSpace = 0;
		int titleLines = binding.cardTextTwo.getLineCount();
		if (titleLines > offsetLines) {
			if (titleLines <= 3) {
				additionalSpace = displayAgent.getDimension(viewModel.activity, R.dimen.N);
			} else {
				additionalSpace = displayAgent.getDimension(viewModel.activity, R.dimen.M);
			}
		}

		if (UIUtils.distanceBetweenViews(binding.cardTextThree,
				binding.bottomBar) <= 30) {
			imageHeight -= additionalSpace;
		}

		// With large images on, the height is scaled to 95 percent and truncated, so 1000 becomes
		// 950.
		if (viewModel.preferenceManager.isLargeImageEnabled()) {
			imageHeight = (int) (0.95f * imageHeight);
		}

		Utilities.setViewHeight(binding.cardFrameOne, imageHeight);
		// Posted so that the frame's new height is laid out before adjustCardHeight measures the
		// views below it.
		binding.cardFrameOne.post(this::adjustCardHeight);
	}

	/**
	 * Shrinks the image frame when the gap between the lower of the content layout and body
	 * bottoms and the top of the bottom bar's ad view is smaller than the minimum dimension.
	 */
	private void adjustCardHeight() {
		DisplayAgent displayAgent =
				InShortsApp.getInstance().getDisplayAgent();

		int minCardHeight =
				displayAgent.getDimension(viewModel.activity, R.dimen.c);
		// With large images, the 1.0526316 factor reverses the 95 percent scale from
		// updateImageHeight: 950 becomes 1000 after the int truncation.
		int measuredCardHeight = binding.cardFrameOne.getHeight();
		// Increase card height by 5.26%
		if (viewModel.preferenceManager.isLargeImageEnabled()) {
			measuredCardHeight *= 1.0526316f;
		}

		int capsuleBottom = binding.cardContentLayout.getBottom();
		int textBottom = binding.cardTextOne.getBottom();
		int bottomY = Math.max(capsuleBottom, textBottom);
		int bottomBarTopY = binding.bottomBar.getTop()
				+ binding.bottomBar.getAdViewTop();
		int availableSpace = bottomBarTopY - bottomY;

		// For example, a 120 px minimum and a 90 px gap give a difference of 30, so a 1000 px
		// frame becomes 970 px. When the space is enough, the height set by updateImageHeight
		// stays as it is, including the 95 percent scale.
		if (availableSpace < minCardHeight) {
			int difference = minCardHeight - availableSpace;
			int adjustedHeight = measuredCardHeight - difference;

			Utilities.setViewHeight(binding.cardFrameOne, adjustedHeight);
		}
	}

	public void onAnswerError(QuestionEvents.AnswerError answerError) {
		binding.bottomBar.onPollAnswerError(answerError);
	}

	public void onQuestionsUpdated(QuestionEvents.QuestionsUpdated questionsUpdated) {
		binding.bottomBar.onPollQuestionsUpdated(questionsUpdated);
	}

	public void onRelevancyChanged(RelevancyDataRepository.RelevancyChanged relevancyChanged) {
		binding.bottomBar.onRelevancyChanged(relevancyChanged);
	}

	/**
	 * The non-YouTube player shows its picture: the card's image gives way to it.
	 */
	@Override
	public void onImageVisible() {
		binding.cardImageSix.setVisibility(View.GONE);
		binding.cardImageSix.setClickable(false);
		binding.nonYoutubePlayer.setVisibility(View.VISIBLE);
	}

	/**
	 * Fires the tenant's bookmark or unbookmark tracker URL, and an empty URL sends nothing. The
	 * hit runs on the computation scheduler and blocks that worker until it completes; any error
	 * is swallowed.
	 */
	public void sendBookmarkRequest(boolean isBookmarked, Tenant tenant) {
		String rawUrl;
		if (isBookmarked) {
			rawUrl = viewModel.preferenceManager.getBookmarkTracker(tenant);
		} else {
			rawUrl = viewModel.preferenceManager.getUnbookmarkTracker(tenant);
		}
		if (TextUtils.isEmpty(rawUrl)) {
			return;
		}
		Completable.fromAction(() -> {
					String customUserAgent = CustomWebView.buildUserAgent(viewModel.preferenceManager);
					Map<String, String> headers = new HashMap<>();
					// The custom user agent is sent only when it is non-empty printable ASCII.
					// Otherwise the request goes out without that header.
					if (!TextUtils.isEmpty(customUserAgent) && StringUtils.isPrintableAscii(customUserAgent)) {
						headers.put("User-Agent", customUserAgent);
					}
					String urlWithPlaceholdersReplaced =
							AnalyticsManager.replaceAdPlaceholders(rawUrl,
									viewModel.preferenceManager);
					viewModel.newsRepository.trackHits(headers, urlWithPlaceholdersReplaced).blockingAwait();
				}).onErrorComplete()
				.subscribeOn(Schedulers.computation())
				.subscribe();
	}

	public void hideSocialBar() {
		binding.bottomBar.setBottomViewsShown(false);
	}

	public void hidePublisherInfo() {
		ExtensionsKt.hide(binding.vendorInfoCapsule);
	}

	public Tenant getTenant() {
		return tenant;
	}

	public boolean isSocialBarShown() {
		return binding.bottomBar.getSocialActionViewState();
	}

	@Override
	public boolean isDismissible() {
		return youtubeAutoplayHelper.isDismissible();
	}

	public boolean isSocialActionVisible() {
		return binding.bottomBar.getSocialActionViewState();
	}

	@Override
	public void onVisibilityChanged(boolean isListenWidgetVisible) {

	}

	/**
	 * prepare either starts YouTube playback with the mute preference or stops it. autoplay
	 * additionally switches the native player on or off, but only on cards that bound one.
	 */
	private void updateVideoState(boolean prepare, boolean autoplay,
								  boolean resume) {
		if (prepare) {
			youtubeAutoplayHelper.playVideo(viewModel.preferenceManager.isMuteVideoPreference(), null);
		} else {
			youtubeAutoplayHelper.stopVideo();
		}
		if (autoplay && viewModel.hasNonYoutubeVideo) {
			binding.nonYoutubePlayer.setPlaybackActive(prepare);
		}

	}

	public boolean isBottomBarExpanded() {
		return binding.bottomBar.isStocksBarExpanded();
	}

	/**
	 * Whether the image gallery has an earlier image to go back to.
	 */
	public boolean canNavigateBack() {
		return imageGalleryHelper.hasImages() && imageGalleryHelper.currentPosition() > 0;
	}

	/**
	 * Whether the story text has more below to scroll to.
	 */
	public boolean canScrollNewsCard() {
		return binding.cardTextOne.canScrollVertically(1);
	}

	/**
	 * Always plays the scale-down animation. Only for a ripple background is the pressed state
	 * forced and then released 100 ms later along with the scale-up animation; other backgrounds
	 * get only the scale-down.
	 */
	private void playPressAnimation(View cardImageTen) {
		Animation scaleDown = AnimationUtils.loadAnimation(
				viewModel.getContext(), R.anim.j);
		final Animation scaleUp = AnimationUtils.loadAnimation(
				viewModel.getContext(), R.anim.f);
		cardImageTen.startAnimation(scaleDown);
		if (cardImageTen.getBackground() instanceof RippleDrawable) {
			((RippleDrawable) cardImageTen.getBackground()).setState(
					new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled });
			// Release the pressed ripple after 100 milliseconds
			cardImageTen.postDelayed(() -> {
				cardImageTen.setPressed(false);
				cardImageTen.startAnimation(scaleUp);
			}, 100);
		}
	}

	/**
	 * The bookmarked icon is the same in both themes, and a null bookmark flag counts as not
	 * bookmarked.
	 */
	private void updateBookmarkIcon() {
		boolean isNightModeOn = viewModel.preferenceManager.isNightMode();
		boolean isBookmarked = Utilities.firstNonNull(
				viewModel.getNewsCard().getModel().news.getBookmarked(), false);
		if (isBookmarked) {
			binding.cardImageOne.setImageResource(R.drawable.V3);
		} else {
			binding.cardImageOne.setImageResource(isNightModeOn ? R.drawable.n : R.drawable.m);
		}
	}

	/**
	 * Resets the capsule image on every bind: the listener is cleared, the placeholder is set and
	 * the width goes back to wrap content. Only a card that asks for a capsule image gets a tap
	 * handler, debounced by the double-tap timeout, and a Glide load with 30 dp rounded corners.
	 */
	private void updateCapsuleImage() {
		showBrandIfNeeded();
		NewsCardData cardData = viewModel.newsCard.getModel();
		Context context = viewModel.getContext();
		int placeholderResId;
		if (viewModel.preferenceManager.isNightMode()) {
			placeholderResId = R.drawable.N2;
		} else {
			placeholderResId = R.drawable.M2;
		}

		binding.cardImageFive.setOnClickListener(null);
		binding.cardImageFive.setImageResource(placeholderResId);
		Utilities.setWidth(binding.cardImageFive, ViewGroup.LayoutParams.WRAP_CONTENT);

		if (cardData.getShowCapsuleImage()) {
			binding.cardImageFive.setOnClickListener(new DebouncedClickListener(
					ViewConfiguration.getDoubleTapTimeout(), () -> viewModel.openCapsuleCard()));

			GlideApp.with(binding.cardImageFive)
					.load(cardData.getCapsuleImageUrl())
					.placeholder(placeholderResId)
					.transform(new RoundedCorners(Utilities.dpToPx(30)))
					.listener(new SimpleRequestListener<Drawable>() {
						@Override
						public void handleResource(Drawable resource) {
							// The width follows the loaded image's aspect ratio at a fixed height
							// dimension. For example, a 300 by 100 image at 40 px gives 120 px.
							float widthVsHeight =
									(float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();

							float width = widthVsHeight *
									context.getResources().getDimensionPixelOffset(R.dimen.d);
							Utilities.setWidth(binding.cardImageFive, (int) width);
							binding.cardImageFive.setPadding(0, 0, 0, 0);
						}
					})
					.into(binding.cardImageFive);
		}
	}

	/**
	 * Stores the tenant for getTenant, then sets fonts, sizes, line spacing and bottom margins for
	 * the title, the body and the content layout. Hindi and Marathi share values throughout, while
	 * Tamil and Kannada get their own sizes but the default spacing.
	 */
	private void applyTenantStyles(Tenant tenant) {
		DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
		if (this.tenant == null || this.tenant != tenant) {
			this.tenant = tenant;
		}
		Typeface defaultTypeface =
				Utils.getTypefaceForStyle(viewModel.activity, FontStyle.REGULAR);

		Typeface boldTypeface =
				Utils.getTypefaceForStyle(viewModel.activity, FontStyle.SEMIBOLD);
		binding.cardTextOne.setTypeface(defaultTypeface);
		binding.cardTextTwo.setTypeface(boldTypeface);


		float titleTextSize = getTitleTextSize(tenant);
		Utilities.setTextSizePx(binding.cardTextTwo, titleTextSize);
		int lineSpacingDimen;
		if (tenant == Tenant.HINDI || tenant == Tenant.MARATHI) {
			lineSpacingDimen = R.dimen.r0;
		} else if (tenant == Tenant.TELUGU) {
			lineSpacingDimen = R.dimen.t0;
		} else if (tenant == Tenant.GUJARATI) {
			lineSpacingDimen = R.dimen.q0;
		} else if (tenant == Tenant.ORIYA) {
			lineSpacingDimen = R.dimen.s0;
		} else {
			lineSpacingDimen = R.dimen.p0;
		}
		float lineSpacing = displayAgent.getLineSpacing(viewModel.activity, lineSpacingDimen);
		// With a multiplier of 0, the line height comes from the added value alone.
		binding.cardTextTwo.setLineSpacing(lineSpacing, 0);

		float bodyTextSize = getBodyTextSize(tenant);
		Utilities.setTextSizePx(binding.cardTextOne, bodyTextSize);

		int bodyTextLineSpacingDimen;

		if (tenant == Tenant.HINDI || tenant == Tenant.MARATHI) {
			bodyTextLineSpacingDimen = R.dimen.d0;
		} else if (tenant == Tenant.TELUGU) {
			bodyTextLineSpacingDimen = R.dimen.f0;
		} else if (tenant == Tenant.GUJARATI) {
			bodyTextLineSpacingDimen = R.dimen.c0;
		} else if (tenant == Tenant.ORIYA) {
			bodyTextLineSpacingDimen = R.dimen.e0;
		} else {
			bodyTextLineSpacingDimen = R.dimen.b0;
		}
		float bodyTextLineSpacing =
				displayAgent.getLineSpacing(viewModel.activity,
						bodyTextLineSpacingDimen);
		binding.cardTextOne.setLineSpacing(bodyTextLineSpacing, 0);

		int horizontalPadding =
				displayAgent.getScaledDimension(
						viewModel.activity,
						R.dimen.O);
		int topPadding = displayAgent.getScaledDimension(viewModel.activity,
				R.dimen.P);
		int spaceBelowTitleDimen;
		if (tenant == Tenant.HINDI || tenant == Tenant.MARATHI) {
			spaceBelowTitleDimen = R.dimen.v0;
		} else {
			spaceBelowTitleDimen = R.dimen.u0;
		}

		int spaceBelowTitleOne =
				displayAgent.getScaledDimension(viewModel.activity,
						spaceBelowTitleDimen);
		Utilities.setBottomMargin(binding.cardTextTwo, spaceBelowTitleOne);

		int bodyTextSpacingBelowTitle;
		if (tenant == Tenant.HINDI || tenant == Tenant.MARATHI) {
			bodyTextSpacingBelowTitle = R.dimen.h0;
		} else {
			bodyTextSpacingBelowTitle = R.dimen.g0;
		}
		int bodyTextSpaceBelowTitle =
				displayAgent.getScaledDimension(viewModel.activity,
						bodyTextSpacingBelowTitle);
		Utilities.setBottomMargin(binding.cardTextOne, bodyTextSpaceBelowTitle);

		int cardSpaceBelowBody =
				displayAgent.getScaledDimension(viewModel.activity, R.dimen.E);
		Utilities.setBottomMargin(binding.cardContentLayout, cardSpaceBelowBody);
	}

	/**
	 * Uses the card's byline when present. Otherwise it builds the time, then adds the author and
	 * the source, each after " | " and only when non-empty. For example, a time of 5m with no
	 * author and source S gives "5m | S". Absolute or relative time follows the preference.
	 */
	private void updateMetaText() {
		News news = viewModel.newsCard.getModel().news;
		Tenant tenant = Tenant.fromLanguageCode(news.getSource());
		String metaText = viewModel.newsCard.getModel().getByline();

		if (TextUtils.isEmpty(metaText)) {
			String author = news.getSummary();
			Long timestamp = viewModel.newsCard.getModel().getCreatedAt();
			String source = news.getTag();

			String timeAgo;
			if (viewModel.preferenceManager.isAbsoluteTimeEnabled()) {
				timeAgo = DateUtils.formatDateTime(timestamp);
			} else {
				timeAgo = DateUtils.getTimeAgo(timestamp, tenant);
			}

			StringBuilder metaTextBuilder = new StringBuilder().append(timeAgo);
			if (!TextUtils.isEmpty(author)) {
				metaTextBuilder.append(" | ").append(author);
			}
			if (!TextUtils.isEmpty(source)) {
				metaTextBuilder.append(" | ").append(source);
			}
			metaText = metaTextBuilder.toString();
		}
		binding.cardTextFour.setText(metaText);
		binding.cardTextSix.setText(news.getTag()); // the source footer names the story's source
	}

	private void applyTextColor(boolean nightMode, boolean isHindi) {
		int bodyTextColor;
		if (nightMode) {
			bodyTextColor = isHindi ? R.color.z4 : R.color.A4;
		} else {
			bodyTextColor = isHindi ? R.color.y4 : R.color.x4;
		}
		binding.cardTextOne.setTextColor(UIUtils.getColorOrZero(viewModel.activity, bodyTextColor));
	}

	/**
	 * Unlisted tenants, Marathi among them, get 11 lines.
	 */
	private int getMaxLinesForTenant(Tenant tenant) {
		if (tenant == Tenant.HINDI) {
			return 8;
		} else if (tenant == Tenant.TAMIL) {
			return 13;
		} else if (tenant == Tenant.KANNADA) {
			return 13;
		} else {
			return 11;
		}
	}

	public void showBrandIfNeeded() {
		boolean showBrandName = viewModel.newsCard.getModel().getShowInshortsBrandName();
		boolean showCapsuleImage = viewModel.newsCard.getModel().getShowCapsuleImage();
		if (showBrandName || showCapsuleImage) {
			binding.cardImageFive.setVisibility(View.VISIBLE);
		} else {
			binding.cardImageFive.setVisibility(View.GONE);
		}
	}

	/**
	 * Because of the cast, any card other than a NewsCard throws ClassCastException here.
	 */
	public void setCard(Card card) {
		viewModel.newsCard = (NewsCard) card;
	}

	/**
	 * Hides the social bar and shows the overlay with its tenant text. A tap runs retryAction, or,
	 * when it is null, just dismisses the overlay.
	 */
	public void showErrorWithRetry(Runnable retryAction) {
		hideSocialBar();
		setOverlayVisible(true);
		Utilities.setTenantText(viewModel.getContext(), tenant,
				binding.swipeUpPugmark.text, R.string.i4);
		if (retryAction != null) {
			binding.swipeUpPugmark.getRoot()
					.setOnClickListener(view -> retryAction.run());
		} else {
			binding.swipeUpPugmark.getRoot()
					.setOnClickListener(view -> clearErrorListener());
		}
		viewModel.activity.onPugmarkShown(true, true);
	}

	public void hideProgress() {
		binding.bottomBar.hideProgress();
	}

	/**
	 * Hides both menu buttons after 2 s unless onVisible clears the handler first.
	 */
	public void hideBottomBarDelayed() {
		handler.postDelayed(() -> {
			if (binding != null) {
				binding.cardMenuButton
						.setVisibility(View.INVISIBLE);
				binding.cardMenuButtonTwo
						.setVisibility(View.INVISIBLE);
			}
		}, 2000);
	}

	/**
	 * Shows the one-time swipe-up hint. Once the hint has been marked shown, the overlay is hidden
	 * instead. Both paths return false.
	 */
	public boolean showErrorState() {
		if (viewModel.preferenceManager.isNewsSwipeUpPugmarkShown()) {
			hideProgress();
			setOverlayVisible(false);
			return false;
		}

		hideSocialBar();
		setOverlayVisible(true);
		Utilities.setTenantText(viewModel.getContext(),
				tenant,
				binding.swipeUpPugmark.text,
				R.string.i4);
		// Logs the hint and marks it shown 200 ms later, on the shared handler.
		scheduleSwipeHint();
		viewModel.activity.onPugmarkShown(true, true);
		return false;
	}

	public void clearErrorListener() {
		binding.swipeUpPugmark.getRoot().setOnClickListener(null);
		hideProgress();
		setOverlayVisible(false);
		viewModel.activity.onPugmarkDismissed(false);
	}

	/**
	 * The overlay shows only when overlays are enabled and the view model returns one for this
	 * view, and its analytics data is recorded before binding.
	 */
	public void updateOverlay() {
		if (viewModel.isOverlayEnabled()) {
			ImageOverlay overlay = viewModel.getOverlayForView(this);
			if (overlay != null) {
				viewModel.setOverlayAnalyticsData(overlay);
				binding.imageOverlay.setVisibility(View.VISIBLE);
				binding.imageOverlay.bindOverlay(viewModel.getActivity(), overlay);
			} else {
				binding.imageOverlay.setVisibility(View.GONE);
			}
		} else {
			binding.imageOverlay.setVisibility(View.GONE);
		}
	}

	private void setOverlayVisible(boolean isVisible) {
		binding.swipeUpPugmark.getRoot()
				.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	public void updateTitleColor() {
		binding.cardTextTwo.setTextColor(UIUtils.getColorOrZero(viewModel.activity,
				viewModel.preferenceManager.isNightMode() ? R.color.C4 : R.color.B4));
	}

	private void scheduleSwipeHint() {
		handler.postDelayed(() -> {
			viewModel.analyticsManager.sendPugmarkDisplayed(Pugmark.NEWS_SWIPE_UP_PUGMARK.name());
			viewModel.preferenceManager.markNewsSwipeUpPugmarkShown();
		}, 200);
	}

	public void resetPlayer() {
		binding.topAd.reset();
	}

	/**
	 * The non-YouTube player hid itself (e.g. on an error): the card's image shows again.
	 */
	@Override
	public void onImageHidden() {
		binding.cardImageSix.setVisibility(View.VISIBLE);
		binding.cardImageSix.setClickable(true);
		binding.nonYoutubePlayer.setVisibility(View.GONE);
	}

	/**
	 * Resets the bottom type before rebinding the bottom bar and the gallery, so an earlier change
	 * of bottom type does not carry over.
	 */
	public void refreshNews() {
		viewModel.newsCard.getModel().resetBottomTypeToDefault();
		binding.bottomBar.setupNews(viewModel.newsCard);
		imageGalleryHelper.bindGallery();
	}

	/**
	 * Loads the image only when isInAlignment is true, passing autoplay through as the firstLoad
	 * flag.
	 */
	public void updateImage(boolean isInAlignment, boolean autoplay) {
		if (isInAlignment) {
			loadImage(binding.cardImageSix,
					viewModel.newsCard.getModel(), autoplay);
		}
	}

	/**
	 * Because of the &&, the card's tags are read only when relevancy is enabled for the tenant.
	 */
	public void updateRelevancyFlag() {
		Tenant tenant =
				Tenant.fromLanguageCode(viewModel.newsCard.getModel().news.getSource());
		hasRelevancyTags =
				viewModel.preferenceManager.isRelevancyEnabled(tenant) &&
						viewModel.newsCard.getModel().getRelevancyTags().length > 0;
	}
}
