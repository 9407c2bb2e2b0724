/*
 * Drives a feed card that shows how loading more onboarding content is going. createView inflates
 * the card, looks up its child views, wires two buttons, then applies theme and state. Each method
 * first asks the crash reporter for a patch keyed by class, a name string and parameter types; if
 * one is returned it runs in place of the body. refreshForState maps the card's LoadMoreCard.State
 * to visible images, button texts and the onboarding-load-failed preference, and updateState
 * stores a new state before refreshing. Views stay null until createView runs, so applyTheme,
 * updateState and refreshForState must only be called after it.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.LoadOnboardingCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customviews.ShimmerFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class LoadOnboardingCardPresenter extends CardPresenter {

    /**
     * Root layout of the card; applyTheme switches its background drawable between the dark and
     * light variants.
     */
    View loadMoreLayout;

    ImageView downwardArrowRed;

    ImageView phoneWhite;

    ImageView phoneRed;

    ImageView emojiCrying;

    ImageView clouds;

    ImageView finishedImage;

    TextView titleText;

    TextView messageText;

    /**
     * Status image, hidden by applyTheme and while loading; refreshForState shows it with the
     * swipe drawable on success or the no-internet drawable otherwise.
     */
    private ImageView blueIndicator;

    /**
     * Wraps the arrow and runs an endlessly repeating shimmer only in STATE_LOADING; every other
     * state hides it.
     */
    private ShimmerFrameLayout shimmerLayout;

    /**
     * Opens the system settings in STATE_NO_INTERNET and retries loading in any other state.
     */
    Button primaryButton;

    /**
     * Shown only in STATE_NO_INTERNET; clears the failed flag and then retries.
     */
    Button secondaryButton;

    View cardView;

    /**
     * refreshForState ends both only when both are non-null and both are running.
     */
    ObjectAnimator firstAnimator = null;
    ObjectAnimator secondAnimator = null;

    /**
     * Its state decides what refreshForState shows, and the primary button reads it on each click.
     */
    LoadOnboardingCard card;

    /**
     * The cast throws ClassCastException if the card passed in is not a LoadOnboardingCard.
     */
    public LoadOnboardingCardPresenter(Card card) {
        super();
        this.card = (LoadOnboardingCard) card;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyTheme() {
        // When a patch is found it runs with this presenter as target and the return skips the
        // local body; the later methods use the same check with their own parameter types.
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "a", (Class[]) null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // Night mode picks both the text color and the card background, e.g. night mode gives
        // lighterGray text on the black shadow drawable.
        boolean isDarkTheme = preferenceManager.isNightModeOn();

        int textColor = UIUtils.getColor(cardActivity,
                isDarkTheme ? R.color.lighterGray : R.color.darkerGray);


        // refreshForState runs right after this in createView and makes the indicator visible
        // again in every state except loading.
        blueIndicator.setVisibility(View.GONE);

        // Backgrounds
        if(isDarkTheme) {
            // Card
            loadMoreLayout.setBackgroundResource(
                    R.drawable.rounded_corners_shadow_black);
        } else {
            // Card
            loadMoreLayout.setBackgroundResource(
                    R.drawable.rounded_corners_shadow_white);
        }
        // texts
        titleText.setTextColor(textColor);
        messageText.setTextColor(textColor);
    }

    @Override
    public void onSettingsChanged(boolean isNightModeChange) {
        // The boolean parameter type separates this lookup from applyTheme's under the same name;
        // with no patch the method does nothing, so a night mode change does not re-theme the card
        // here.
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "a", boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(isNightModeChange)}).toPatchJoinPoint());
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "a", LayoutInflater.class,
                ViewGroup.class);
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, parent}).toPatchJoinPoint());
        }

        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // when the view is attached.
        cardView = inflater.inflate(R.layout.card_load_more, parent, false);

        loadMoreLayout = cardView.findViewById(R.id.rl_card_load_more);
        downwardArrowRed = (ImageView) cardView.findViewById(R.id.iv_downward_arrow_red);
        phoneWhite = (ImageView) cardView.findViewById(R.id.iv_phone_white);
        phoneRed = (ImageView) cardView.findViewById(R.id.iv_phone_red);
        emojiCrying = (ImageView) cardView.findViewById(R.id.iv_emoji_crying);
        clouds = (ImageView) cardView.findViewById(R.id.iv_clouds);
        finishedImage = (ImageView) cardView.findViewById(R.id.iv_finished);
        titleText = (TextView) cardView.findViewById(R.id.tv_load_more_title);
        messageText = (TextView) cardView.findViewById(R.id.tv_load_more_message);
        blueIndicator = (ImageView) cardView.findViewById(R.id.img_blue_indicator);
        shimmerLayout = (ShimmerFrameLayout) cardView.findViewById(R.id.layout_shimmer_for_arrow);
        primaryButton = (Button) cardView.findViewById(R.id.bt_primary);
        secondaryButton = (Button) cardView.findViewById(R.id.bt_secondary);

        // Read once at creation and used only to decide on tenant text below; refreshForState
        // reads the tenant again itself.
        final Tenant tenant = preferenceManager.getTenant();

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the listener getClass() is the anonymous listener class, so click patches
                // are looked up apart from the presenter's own patches.
                Patch patch = HanselCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                } else if(card.getState()==LoadMoreCard.State.STATE_NO_INTERNET){
                    // With no connection the button opens the device Settings screen rather than
                    // retrying.
                    cardActivity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                }else {
                    retryLoading();
                }
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                } else {
                    // The flag is cleared before retrying; retryLoading then sets the loading
                    // state, whose branch also writes false.
                    preferenceManager.setOnboardingLoadFailed(false);
                    retryLoading();
                }
            }
        });

        // Only non-English tenants get the tenant retry text on the primary button here; the
        // failure and no-internet branches of refreshForState overwrite it with their own text.
        if( Tenant.ENGLISH != tenant) {
            applyTenantText(tenant);
        }

        // Theme must come before state: applyTheme hides blueIndicator and refreshForState shows
        // it again, so reversing the order would leave it hidden in the success, failure and
        // no-internet states.
        applyTheme();
        refreshForState();

        return cardView;
    }

    /**
     * Stores the state on the card first so that the redraw and the primary button's later
     * no-internet check both see the new state.
     */
    public void updateState(LoadMoreCard.State loadingState) {
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "a", LoadMoreCard.State.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loadingState})
                    .toPatchJoinPoint());
            return;
        }

        card.setState(loadingState);
        refreshForState();
    }

    public void refreshForState() {
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "d", (Class[]) null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        final Tenant tenant = preferenceManager.getTenant();

        // A state with no matching case leaves the views unchanged.
        switch (card.getState()) {
            case STATE_SUCCESS:
                // If only one animator is running neither is ended, because the guard requires
                // both.
                if(firstAnimator != null && secondAnimator != null && firstAnimator.isRunning() && secondAnimator.isRunning()) {
                    firstAnimator.end();
                    secondAnimator.end();
                }
                shimmerLayout.setVisibility(View.GONE);
                phoneWhite.setVisibility(View.GONE);
                phoneRed.setVisibility(View.GONE);
                emojiCrying.setVisibility(View.GONE);
                clouds.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
                blueIndicator.setVisibility(View.VISIBLE);
                blueIndicator.setImageResource(R.drawable.ic_swipe_for_more);
                // Success shows no title, only the tenant's swipe-up message.
                titleText.setText("");

                Utilities.setTenantText(cardActivity, tenant, messageText, R.string.swipe_up);

                // Reaching success clears any earlier failure flag.
                preferenceManager.setOnboardingLoadFailed(false);
                break;
            // Finished falls through to failure, so both show the same layout: only the primary
            // button, with the failure texts.
            case STATE_FINISHED:
            case STATE_FAILURE:
                if(firstAnimator != null && secondAnimator != null && firstAnimator.isRunning() && secondAnimator.isRunning()) {
                    firstAnimator.end();
                    secondAnimator.end();
                }
                shimmerLayout.setVisibility(View.GONE);
                phoneWhite.setVisibility(View.GONE);
                phoneRed.setVisibility(View.GONE);
                emojiCrying.setVisibility(View.GONE);
                clouds.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                blueIndicator.setVisibility(View.VISIBLE);
                blueIndicator.setImageResource(R.drawable.ic_no_internet);

                Utilities.setTenantText(cardActivity, tenant, titleText, R.string.card_load_more_failure_title);
                Utilities.setTenantText(cardActivity, tenant, messageText, R.string.card_load_more_failure_subtitle);
                Utilities.setTenantText(cardActivity, tenant, primaryButton, R.string.card_load_more_failure_button);

                // The flag becomes true only if the failure has not been handled yet, e.g.
                // isOnboardingFailureHandled() returning true stores false.
                preferenceManager.setOnboardingLoadFailed(preferenceManager.isOnboardingFailureHandled() ? false : true);
                break;
            case STATE_NO_INTERNET:
                if(firstAnimator != null && secondAnimator != null && firstAnimator.isRunning() && secondAnimator.isRunning()) {
                    firstAnimator.end();
                    secondAnimator.end();
                }
                shimmerLayout.setVisibility(View.GONE);
                phoneWhite.setVisibility(View.GONE);
                phoneRed.setVisibility(View.GONE);
                emojiCrying.setVisibility(View.GONE);
                clouds.setVisibility(View.GONE);
                // Only this state shows both buttons: the primary one opens settings and the
                // secondary one retries.
                primaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.VISIBLE);
                blueIndicator.setVisibility(View.VISIBLE);
                blueIndicator.setImageResource(R.drawable.ic_no_internet);

                Utilities.setTenantText(cardActivity, tenant, titleText, R.string.card_load_more_no_internet_title);
                Utilities.setTenantText(cardActivity, tenant, messageText, R.string.card_load_more_no_internet_subtitle);
                Utilities.setTenantText(cardActivity, tenant, primaryButton, R.string.card_load_more_no_internet_button);
                Utilities.setTenantText(cardActivity, tenant, secondaryButton, R.string.card_load_more_retry);

                // Same rule as failure: the flag is set only while the failure is still unhandled.
                preferenceManager.setOnboardingLoadFailed(preferenceManager.isOnboardingFailureHandled() ? false : true);
                break;
            case STATE_LOADING:
                phoneWhite.setVisibility(View.GONE);
                emojiCrying.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                blueIndicator.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
                clouds.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.VISIBLE);
                phoneRed.setVisibility(View.VISIBLE);
                // Shimmer settings: a 90-degree clockwise linear mask, a repeat count of -1 for
                // endless repeats, no delay between runs, a 1000 ms duration, restarting from the
                // start each time.
                shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_90);
                shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
                shimmerLayout.setRepeatCount(-1);
                shimmerLayout.setRepeatDelay(0);
                shimmerLayout.setDuration(1000);
                shimmerLayout.setRepeatMode(Animation.RESTART);
                // Started after all settings so the first run already uses them.
                shimmerLayout.startShimmerAnimation();

                Utilities.setTenantText(cardActivity, tenant, titleText, R.string.card_load_more_please_wait);
                Utilities.setTenantText(cardActivity, tenant, messageText, R.string.card_load_more_loading_subtitle);
                messageText.setText("");

                // Loading never counts as failed, so the flag is cleared.
                preferenceManager.setOnboardingLoadFailed(false);
                break;
        }
    }

    /**
     * Package-private so both listeners can call it. It does nothing unless the host is a
     * HomeActivity; the state is set to loading before loadMoreCards so the card shows the loading
     * layout when the request starts.
     */
    void retryLoading() {
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "e", (Class[]) null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        if(cardActivity instanceof HomeActivity) {
            updateState(LoadMoreCard.State.STATE_LOADING);
            ((HomeActivity) cardActivity).loadMoreCards();
        }
    }

    @Override
    public void onStart() {
        // Apart from a patch, starting has no effect on this card.
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "b", (Class[]) null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Sets only the primary button's text to the tenant's retry string; the other views get their
     * texts in refreshForState.
     */
    private void applyTenantText(Tenant tenant) {
        Patch patch = HanselCrashReporter.getPatch(LoadOnboardingCardPresenter.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant})
                    .toPatchJoinPoint());
            return;
        }

        Utilities.setTenantText(cardActivity, tenant, primaryButton, R.string.card_load_more_retry);
    }

}
