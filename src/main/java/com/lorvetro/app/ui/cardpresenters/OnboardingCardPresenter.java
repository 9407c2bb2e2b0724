/*
 * Presents one onboarding card: it inflates a layout chosen by the card's type and, for language
 * and region cards, wires two choice buttons, a swipe-up hint and a referral row. createView reads
 * the stored tenant and region from the preference manager to localize texts and to highlight the
 * current choice. Button taps go through onClick either to switchLanguage, which saves the tenant,
 * restyles the buttons, pulses the hint and notifies the home activity, or to onRegionSelected,
 * which shows the USA beta dialogs. The view fields are set only in createView, so the click, text
 * and animation code needs it to have run first.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.interfaces.OnServerResponseListener;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.fragments.PermissionDialogFragment;
import com.lorvetro.app.ui.fragments.ReferralInputDialogFragment;
import com.lorvetro.app.ui.listeners.DebouncedOnClickListener;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

@HanselInclude
public class OnboardingCardPresenter extends CardPresenter implements View.OnClickListener {
	/**
	 * Assigned in createView; the buttons and swipeUpView are looked up only for language and
	 * region cards, so they stay null for every other type.
	 */
	View rootView;
	TextView leftButton;
	TextView rightButton;
	View swipeUpView;

	/**
	 * Referral row views, looked up only for language and region cards and updated after a
	 * successful referral entry.
	 */
	private ImageView referralLeftArrow;
	private ImageView referralRightArrow;
	private TextView referralCodeText;
	private View referralLayout;

	private OnboardingCard card;
	/**
	 * Last pulse animation, kept so a new pulse can end the running one before starting.
	 */
	AnimatorSet animatorSet = null;

	public OnboardingCardPresenter(Card card) {
		super();
		// Any Card that is not an OnboardingCard makes this cast throw a ClassCastException.
		this.card = (OnboardingCard) card;
	}

	@Override
	public void applyTheme() {

	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup viewGroup) {

		int layout = 0;
		// Each onboarding type maps to its own layout resource.
		switch (card.getOnboardingType()) {
			case LANGUAGE:
				layout = R.layout.onboarding_language;
				break;
			case SIXTY_WORDS:
				layout = R.layout.onboarding_60_words;
				break;
			case PERSONALISED:
				layout = R.layout.onboarding_personalised;
				break;
			case SEARCH:
				layout = R.layout.onboarding_search;
				break;
			case REGION:
				layout = R.layout.onboarding_region;
				break;
		}

		rootView = inflater.inflate(layout, viewGroup, false);

		// Only the language and region layouts carry two choice buttons; both share this presenter
		// as listener, and onClick tells them apart by view id.
		if (OnboardingCard.Type.LANGUAGE == card.getOnboardingType() || OnboardingCard.Type.REGION == card.getOnboardingType()) {
			leftButton = (TextView) rootView.findViewById(R.id.button_1);
			rightButton = (TextView) rootView.findViewById(R.id.button_2);
			swipeUpView = rootView.findViewById(R.id.swipe_up);

			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);

			referralCodeText = (TextView) rootView.findViewById(R.id.txt_referral_code);
			referralLeftArrow = (ImageView) rootView.findViewById(R.id.img_referral_left_arrow);
			referralRightArrow = (ImageView) rootView.findViewById(R.id.img_referral_right_arrow);
			referralLayout = rootView.findViewById(R.id.layout_referral);

			// The referral row may be absent from the layout, so the listener is attached only
			// when it is found.
			if (referralLayout != null) {
				referralLayout.setOnClickListener(new DebouncedOnClickListener(600) {
					@Override
					public void onDebouncedClick(View view) {
						showReferralInput();
					}
				});
			}
		}

		Tenant language = preferenceManager.getTenant();
		Region region = preferenceManager.getRegion();
		// Texts are rewritten only for a non-English tenant; with English the layout's own texts
		// stay.
		if (Tenant.ENGLISH != language) {
			updateTexts(language);
		}

		// The right button is highlighted when the stored choice is Hindi on a language card or
		// USA on a region card; any other value highlights the left one.
		if (OnboardingCard.Type.LANGUAGE == card.getOnboardingType()) {
			updateLanguageButtons(Tenant.HINDI == language);
		} else if (OnboardingCard.Type.REGION == card.getOnboardingType()) {
			updateLanguageButtons(Region.USA == region);
		}


		return rootView;
	}

	@Override
	public void onSettingsChanged(boolean isDarkTheme) {

	}

	@Override
	public void onStart() {

	}

	/**
	 * True shows the right button pressed with white text and the left unpressed with dark blue
	 * text; false swaps them. Each branch sets all four properties, so exactly one button looks
	 * pressed.
	 */
	private void updateLanguageButtons(boolean checkRight) {
		int colorHintText = UIUtils.getColor(cardActivity, R.color.darkBlue);
		int textColor = UIUtils.getColor(cardActivity, R.color.white);
		if (checkRight) {
			leftButton.setBackgroundResource(R.drawable.language_selection_bg_left);
			rightButton.setBackgroundResource(R.drawable.language_selection_bg_right_pressed);
			leftButton.setTextColor(colorHintText);
			rightButton.setTextColor(textColor);
		} else {
			leftButton.setBackgroundResource(R.drawable.language_selection_bg_left_pressed);
			rightButton.setBackgroundResource(R.drawable.language_selection_bg_right);
			leftButton.setTextColor(textColor);
			rightButton.setTextColor(colorHintText);
		}
	}

	private void switchLanguage(Tenant selectedTenant) {
		// Re-selecting the current tenant returns here, so nothing is saved, animated, notified or
		// logged.
		if (selectedTenant == preferenceManager.getTenant()) {
			return;
		}

		updateLanguageButtons(Tenant.HINDI == selectedTenant);
		preferenceManager.setTenant(selectedTenant);
		startPulseAnimation();

		// cardActivity must be a HomeActivity; any other activity makes this cast throw.
		HomeActivity homeActivity = (HomeActivity) cardActivity;
		homeActivity.onTenantChanged();
		analyticsManager.logTenantChanged(selectedTenant);
	}

	/**
	 * Static, so strings resolve through the application instance rather than cardActivity.
	 */
	private static String getString(@StringRes int resource) {
		return StringUtils.getString(InShortsApp.getInstance(), resource);
	}

	/**
	 * Shown on a USA tap once the beta has been applied for; it has only an OK button, so the
	 * negative callback does nothing.
	 */
	private void showUsaBetaAlreadyDialog() {
		String title = getString(R.string.usa_beta_already_title);
		String message = getString(R.string.usa_beta_already_message);
		String positiveText = getString(R.string.ok);

		cardActivity.showActionDialog(
				title,
				message,
				null,
				positiveText,
				null,
				new PermissionDialogFragment.ActionListener() {
					@Override
					public void onPositiveClick(PermissionDialogFragment dialog, View button) {
						dialog.dismiss();
					}

					@Override
					public void onNegativeClick(PermissionDialogFragment dialog, View button) {

					}
				}
		);
	}

	/**
	 * Shown right after Apply in the join dialog, with a single OK button.
	 */
	private void showUsaBetaThanksDialog() {
		String title = getString(R.string.usa_beta_thanks_title);
		String message = getString(R.string.usa_beta_thanks_message);
		String positiveText = getString(R.string.ok);

		cardActivity.showActionDialog(
				title,
				message,
				null,
				positiveText,
				null,
				new PermissionDialogFragment.ActionListener() {
					@Override
					public void onPositiveClick(PermissionDialogFragment dialog, View button) {
						dialog.dismiss();
					}

					@Override
					public void onNegativeClick(PermissionDialogFragment dialog, View button) {

					}
				}
		);
	}


	private void showUsaBetaJoinDialog() {
		final PreferenceManager prefs = preferenceManager;

		String title = getString(R.string.usa_beta_join_title);
		String message = getString(R.string.usa_beta_join_message);
		String positiveText = getString(R.string.apply);
		String negativeText = getString(R.string.later);

		cardActivity.showActionDialog(
				title,
				message,
				null,
				positiveText,
				negativeText,
				new PermissionDialogFragment.ActionListener() {
					@Override
					public void onPositiveClick(PermissionDialogFragment dialog, View button) {
						dialog.dismiss();
						// The applied flag is stored before the URL opens, so any later USA tap
						// shows the already-applied dialog instead of this one.
						prefs.setUsaBetaApplied(true);
						IntentHelper.openUrl(cardActivity, prefs.getUsaBetaUrl());
						showUsaBetaThanksDialog();
					}

					@Override
					public void onNegativeClick(PermissionDialogFragment dialog, View button) {
						dialog.dismiss();
					}
				}
		);
	}

	/**
	 * Only USA leads to a dialog; INDIA does nothing, and no region preference is written here.
	 */
	private void onRegionSelected(Region region) {
		final PreferenceManager prefs = this.preferenceManager;

		if (region == Region.USA) {
			if (prefs.isUsaBetaApplied()) {
				showUsaBetaAlreadyDialog();
			} else {
				showUsaBetaJoinDialog();
			}
		}

	}

	@Override
	public void onClick(View view) {
		// Example: on a language card, button_2 calls switchLanguage(HINDI); the same id on a
		// region card calls onRegionSelected(USA). Other card types ignore both ids.
		OnboardingCard.Type type = card.getOnboardingType();

		switch (view.getId()) {
			case R.id.button_1:
				if (type == OnboardingCard.Type.LANGUAGE) {
					switchLanguage(Tenant.ENGLISH);
				} else if (type == OnboardingCard.Type.REGION) {
					onRegionSelected(Region.INDIA);
				}
				break;
			case R.id.button_2:
				if (type == OnboardingCard.Type.LANGUAGE) {
					switchLanguage(Tenant.HINDI);
				} else if (type == OnboardingCard.Type.REGION) {
					onRegionSelected(Region.USA);
				}
				break;
		}
	}

	public void updateTexts(Tenant language) {
		// isEnglish comes from the stored tenant, not the language argument, so the image swaps
		// follow the stored preference.
		boolean isEnglish = preferenceManager.getTenant() == Tenant.ENGLISH;
		TextView titleText = (TextView) rootView.findViewById(R.id.title);
		TextView subTitle = (TextView) rootView.findViewById(R.id.subtitle);
		TextView swipeUp = (TextView) rootView.findViewById(R.id.swipe_up);
		ImageView image = (ImageView) rootView.findViewById(R.id.image);

		// Sixty-words, personalised and search cards get a title and subtitle; the language card
		// only relocalizes its referral prompt; the region card gets just the swipe-up text below.
		if (OnboardingCard.Type.SIXTY_WORDS == card.getOnboardingType()) {
			Utilities.setLocalizedText(cardActivity, language, titleText, R.string.onboarding_sixty_words_title);
			Utilities.setLocalizedText(cardActivity, language, subTitle, R.string.onboarding_sixty_subtitle);
		} else if (OnboardingCard.Type.PERSONALISED == card.getOnboardingType()) {
			Utilities.setLocalizedText(cardActivity, language, titleText, R.string.onboarding_personalised_title);
			Utilities.setLocalizedText(cardActivity, language, subTitle, R.string.onboarding_personalised_subtitle);
			// Non-English personalised cards show a different image than the layout's default.
			if (!isEnglish) image.setImageResource(R.drawable.ic_onboarding_offline);
		} else if (OnboardingCard.Type.SEARCH == card.getOnboardingType()) {
			Utilities.setLocalizedText(cardActivity, language, titleText, R.string.onboarding_search_title);
			Utilities.setLocalizedText(cardActivity, language, subTitle, R.string.onboarding_search_subtitle);
			if (!isEnglish) image.setImageResource(R.drawable.ic_onboarding_share);
		} else if (OnboardingCard.Type.LANGUAGE == card.getOnboardingType()) {
			Utilities.setLocalizedText(cardActivity, language, referralCodeText, R.string.enter_referral_code);
		}
		// Every card type gets its swipe-up text relocalized, so each layout is expected to have a
		// swipe_up view.
		Utilities.setLocalizedText(cardActivity, language, swipeUp, R.string.swipe_up);
	}

	private void startPulseAnimation() {
		// end() jumps the previous set to its final scale before new animators are built, so rapid
		// language switches do not overlap pulses.
		if (animatorSet != null) {
			animatorSet.end();
		}

		// Scale runs 1 to 1.2 and back to 1.0 over 200 ms on both axes together, so the hint
		// briefly grows by 20 percent.
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(swipeUpView, "scaleX", 1f, 1.2f, 1.0f);
		animatorX.setDuration(200);

		ObjectAnimator animatorY = ObjectAnimator.ofFloat(swipeUpView, "scaleY", 1f, 1.2f, 1.0f);
		animatorY.setDuration(200);

		animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorX, animatorY);
		animatorSet.start();
	}

	private void showReferralInput() {
		// The source tag "onboarding" separates this entry point in analytics.
		analyticsManager.logReferralInputShown("onboarding");
		ReferralInputDialogFragment.show(cardActivity.getFragmentManager(), new OnServerResponseListener() {
			@Override
			public void onSuccess() {
				// On success the applied flag is saved, the prompt becomes the success text in the
				// stored tenant's language, is greyed, and both arrows are hidden; failure leaves
				// the row unchanged.
				preferenceManager.setReferralCodeApplied(true);
				Utilities.setLocalizedText(cardActivity, preferenceManager.getTenant(), referralCodeText,
						R.string.enter_referral_code_success_onboarding);
				referralCodeText.setTextColor(UIUtils.getColor(cardActivity, R.color.lightGray));
				referralLeftArrow.setVisibility(View.GONE);
				referralRightArrow.setVisibility(View.GONE);
			}

			@Override
			public void onFailure() {

			}
		});
	}
}
