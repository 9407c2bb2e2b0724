/*
 * Prefetches images for cards near the visible one: subclasses supply cards by position through
 * getCard, and prefetchAround collects image URLs from cards two to four places either side,
 * posting a PreloadImageEvent on the RxBus for each URL not yet posted. preloadedUrls remembers
 * what was posted for the current window and is pruned every run, while lastPosition throttles
 * runs. Dependencies are set by the app component's inject call during construction.
 */
package com.lorvetro.app.utils;

import android.text.TextUtils;

import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.ads.models.FullPageAdNative;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.network.models.config.AdSlotDfp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class ImagePrefetch {

	PreferenceManager preferenceManager;

	ImageUtils imageUtils;

	RxBus rxBus;

	QuestionDataRepository questionRepository;

	/**
	 * -1 means no prefetch has run since construction or reset, so the next call is never
	 * throttled.
	 */
	private int lastPosition = -1;

	private LinkedHashSet preloadedUrls = new LinkedHashSet();

	public ImagePrefetch() {
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	private ArrayList getImageUrls(int position, boolean hdUrl) {
		ArrayList urls = new ArrayList();
		try {
			// Negative positions yield no card; positions past the other end are left to getCard,
			// and a null card contributes nothing.
			Card card = position < 0 ? null : getCard(position);
			if (card != null) {
				if (Card.Type.NEWS == card.getCardType()) {
					NewsCardData data = ((NewsCard) card).getModel();
					// Main image is the raw URL when non-empty, else the regular image URL, passed
					// through imageUtils with the HD flag.
					urls.add(imageUtils.getImageUrl(
							StringUtils.firstNonEmpty(data.getRawUrl(), data.getImageUrl()), hdUrl)
					);
					String gifUrl = imageUtils.getDefaultImageUrl(data.getGifImageUrl(), hdUrl);
					if (!TextUtils.isEmpty(gifUrl)) {
						urls.add(gifUrl);
					}

					// A non-empty ext30 value is looked up as a question ID, and that question's
					// key is resolved as one more image.
					String questionId = data.news.getExt30();
					if (!TextUtils.isEmpty(questionId)) {
						Question question = questionRepository.getQuestion(questionId);
						if (question != null) {
							String questionImage = imageUtils.getImageUrl(question.getKey(), hdUrl);
							if (!TextUtils.isEmpty(questionImage)) {
								urls.add(questionImage);
							}
						}

					}

				} else if (Card.Type.AD == card.getCardType()) {
					FullPageAd adData = ((AdCard) card).getAd();
					if (adData instanceof FullPageAdNative) {
						FullPageAdNative nativeAd = ((FullPageAdNative) adData);
						nativeAd.getNativeAd();
					} else if (adData instanceof FullPageAdCustom) {
						FullPageAdCustom customAd = (FullPageAdCustom) adData;
						String formatId = customAd.getCustomFormatId();
						if (AdSlotDfp.TEMPLATE_IMAGE_AD.equals(formatId)) {

							String imgUrl = customAd.getImage();

							if (!TextUtils.isEmpty(imgUrl)) {
								urls.add(imgUrl);
							}
						} else if (AdSlotDfp.TEMPLATE_GIF_AD.equals(formatId)) {
							String gifUrl = customAd.getGifImage();
							if (!TextUtils.isEmpty(gifUrl)) {
								urls.add(gifUrl);
							}

						}
					}
				} else if (Card.Type.CUSTOM == card.getCardType()) {
					CustomTypeCard customTypeCard = (CustomTypeCard) card;
					CustomCard customCard = customTypeCard.getModel();
					if (customCard != null) {
						// Greeting cards add their image URL and, when non-empty, the description
						// text as a further entry.
						if (customCard.isShareableGreetingsCard()) {
							String imageUrl = customCard.getImageUrl();
							String descText = customCard.getDescriptionText();
							urls.add(imageUrl);
							if (!TextUtils.isEmpty(descText)) {
								urls.add(descText);
							}
						}

						if (!TextUtils.isEmpty(customCard.getShareImages())) {
							//Note : Assuming images are separated by ||
							String images = customCard.getShareImages();
							// Share images come as one string split on "||": "a.jpg||b.jpg" gives
							// two entries.
							urls.addAll(Arrays.asList(images.split("\\|\\|")));

						}
					}

				}
			}
		} catch (Exception e) {
			// swallow exception
		}
		return urls;
	}

	private void preloadImage(String url) {
		rxBus.post(new PreloadImageEvent(url));
	}

	protected abstract Card getCard(int position);

	public void prefetchAround(int position) {

		try {
			// skip until the position has moved at least three cards from the last prefetch
			if (lastPosition >= 0 && Math.abs(position - lastPosition) < 3) {
				return;
			}

			// After a run at 10, calls for 11 and 12 return early and 13 runs; lastPosition is
			// recorded before collecting, so a failing run still counts.
			lastPosition = position;

			final boolean hdUrl = preferenceManager.isHdImagePreferenceEnabled();

			LinkedHashSet urls = new LinkedHashSet();

			// prefetch images out of viewport by up to three cards in both directions
			for (int i = 2, maxAbsIncr = 3; i < maxAbsIncr + 2; i++) {
				// Offsets 2, 3 and 4 each side: around position 10 the set fills from cards 12, 8,
				// 13, 7, 14, 6, the order events are posted.
				urls.addAll(getImageUrls(position + i, hdUrl));
				urls.addAll(getImageUrls(position - i, hdUrl));
			}

			// remove outdated urls
			for (Iterator<String> it = preloadedUrls.iterator(); it.hasNext(); ) {
				String url = it.next();
				// Pruning means a URL that leaves the window and later returns is posted again.
				if (! urls.contains(url)) {
					it.remove();
				}
			}

			for (Object url : urls) {
				// URLs already posted for this window are skipped, so a URL shared by several
				// cards is posted once.
				if (preloadedUrls.contains(url)) {
					continue;
				}
				preloadedUrls.add(url);
				preloadImage((String) url);
			}
		} catch (Exception e) {
			// swallow exception
		}
	}

	public void reset() {
		// Lets the next prefetchAround run at any position; preloadedUrls is kept, so URLs still
		// in the window are not reposted.
		lastPosition = -1;
	}

	public static class PreloadImageEvent {
		public String url;
		public PreloadImageEvent(String url) {
			this.url = url;
		}
	}
}
